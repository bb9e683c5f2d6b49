/* Stand-in for QQ connect's IUiListener: the outcome of a QQ request. */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}

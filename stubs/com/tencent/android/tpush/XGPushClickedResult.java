/* Stand-in for Tencent push's XGPushClickedResult: a notification the user has opened. */
package com.tencent.android.tpush;

public class XGPushClickedResult {
	private String content, customContent;

	XGPushClickedResult(String customContent) {
		this.customContent = customContent;
	}

	/**
	 * Always null here, as only the custom content is ever set; the Tencent push SDK reports the
	 * opened notification's text.
	 */
	public String getContent() {
		return content;
	}

	public String getCustomContent() {
		return customContent;
	}
}

/* Stand-in for QQ connect's UiError: why a QQ request failed. */
package com.tencent.tauth;

public class UiError {
	/**
	 * Only a message is kept; QQ connect's UiError also has an error code and a detail string.
	 */
	public String errorMessage;

	UiError(String message) {
		errorMessage = message;
	}
}

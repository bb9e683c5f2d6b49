/* Stand-in for Tencent push's XGPushShowedResult: a notification the service has shown. */
package com.tencent.android.tpush;

public class XGPushShowedResult {
	private String title, content, customContent;

	/**
	 * Nothing sets these fields, so each getter gives null; the push SDK fills them from the shown
	 * notification.
	 */
	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getCustomContent() {
		return customContent;
	}
}

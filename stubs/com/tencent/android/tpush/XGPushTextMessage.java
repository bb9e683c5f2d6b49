/* Stand-in for Tencent push's XGPushTextMessage: a pushed message that shows no notification. */
package com.tencent.android.tpush;

public class XGPushTextMessage {
	private String content, customContent;

	/**
	 * Never set, so null; the push SDK carries the pushed text.
	 */
	public String getContent() {
		return content;
	}

	public String getCustomContent() {
		return customContent;
	}
}

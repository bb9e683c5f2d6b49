/*
 * Stand-in for Tencent push's XGPushManager. The push service is not reachable: registering and
 * tagging fail, and the failure reaches the app's XGPushBaseReceiver as the service's feedback
 * broadcast would. No notification is ever shown: only a test's own call to clickNotification
 * makes onActivityStarted report one (once) as opened.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class XGPushManager {

	static final int UNREACHABLE = -1;

	public static void registerPush(Context context) {
		feedback(context, XGPushBaseReceiver.TYPE_REGISTER, null);
	}

	public static void setTag(Context context, String tag) {
		feedback(context, XGPushBaseReceiver.TYPE_SET_TAG, tag);
	}

	private static XGPushClickedResult clicked;

	/** For tests: the user opens a notification with this custom content. */
	public static void clickNotification(String customContent) {
		clicked = new XGPushClickedResult(customContent);
	}

	public static XGPushClickedResult onActivityStarted(Activity activity) {
		XGPushClickedResult result = clicked;
		clicked = null;
		return result;
	}

	private static void feedback(Context context, int type, String tag) {
		context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
				.putExtra("type", type).putExtra("code", UNREACHABLE).putExtra("tag", tag));
	}
}

/*
 * Stand-in for Tencent push's XGPushBaseReceiver: turns the push service's broadcasts into the
 * callbacks below. Feedback carries "type" (1 register, 3 set tag), "code" and "tag". The service
 * is not reachable, so no pushed message or notification arrives.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

	public static final int SUCCESS = 0;
	static final int TYPE_REGISTER = 1, TYPE_SET_TAG = 3;
	static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_FEEDBACK.equals(intent.getAction())) {
			int code = intent.getIntExtra("code", XGPushManager.UNREACHABLE);
			switch (intent.getIntExtra("type", 0)) {
			case TYPE_REGISTER:
				onRegisterResult(context, code, new XGPushRegisterResult(XGPushConfig.getToken(context)));
				break;
			case TYPE_SET_TAG:
				onSetTagResult(context, code, intent.getStringExtra("tag"));
				break;
			}
		}
	}

	public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

	/**
	 * Never called here, since onReceive handles only register and set-tag feedback; the Tencent
	 * push SDK calls it after an unregister.
	 */
	public abstract void onUnregisterResult(Context context, int errorCode);

	public abstract void onSetTagResult(Context context, int errorCode, String tagName);

	public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

	public abstract void onTextMessage(Context context, XGPushTextMessage message);

	public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

	public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}

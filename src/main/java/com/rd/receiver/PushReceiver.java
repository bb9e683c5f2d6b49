/*
 * Receives callbacks from the push SDK's base receiver and mostly writes their outcome to the
 * debug log. A successful registration uploads the device token to a server on a pool thread. A
 * shown notification with non-empty custom content is handed to PushMessageParser. Each callback
 * returns early when its context is null, and the callbacks that carry a message or result also
 * return early when that is null.
 */
package com.rd.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.rd.xpk.editor.util.Logger;
import com.rd.util.PushMessageParser;
import com.rd.util.ThreadPoolHelper;
import com.rd.user.UserSession;
import com.rd.http.HttpUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.apache.http.message.BasicNameValuePair;

/**
 * 消息接收的广播接口
 */
public class PushReceiver extends XGPushBaseReceiver {

	/**
	 * On success the token is kept in a final local so the pool task can still post it after this
	 * callback returns. The log text is built for either outcome and written once at the end.
	 */
	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = message + "注册成功";
			final String token = message.getToken();
			Logger.debug("PushReceiver", token);
			// The upload runs off the callback thread through ThreadPoolHelper, and its response
			// is not read here. The product field is 3 when the app's process name equals one
			// fixed package name and 2 otherwise; os is always 2.
			ThreadPoolHelper.execute(new Runnable() {

				public void run() {
					HttpUtil
							.post("http://api.example/openapi/verify/uploaddevicetoken", new BasicNameValuePair(
									"devicetoken", token),
							new BasicNameValuePair("product", Integer.toString(UserSession.getInstance().getContext().getApplicationInfo().processName.equals("com.rd.kxlp") ? 3 : 2)),
							new BasicNameValuePair("os", Integer.toString(2)));
				}
			});
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		Logger.debug("PushReceiver", text);
	}

	/**
	 * Logs only whether unregistering succeeded, adding the error code on failure.
	 */
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		Logger.debug("PushReceiver", text);
	}

	/**
	 * Logs the tag name in quotes with the outcome; the error code appears only on failure.
	 */
	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
		Logger.debug("PushReceiver", text);
	}

	/**
	 * Follows the same pattern as onSetTagResult, for deleting a tag.
	 */
	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
		Logger.debug("PushReceiver", text);

	}

	/**
	 * Text messages are only logged; custom content is parsed only in onNotifactionShowedResult.
	 */
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		Logger.debug("PushReceiver",
				"onTextMessage===========" + message.getContent() + "///"
						+ message.getCustomContent() + "..message.toString()"
						+ message.toString());
		if (context == null || message == null) {
			return;
		}
		String text = message.toString();
		String jsons = message.getCustomContent();

		Logger.debug("PushReceiver", "收到消息:" + text);
	}

	/**
	 * A clicked notification is only logged, with its content and custom content in the first log
	 * line.
	 */
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult result) {
		Logger.debug("PushReceiver",
				"onNotifactionClickedResult///////////" + result.getContent()
						+ "......." + result.getCustomContent());
		if (context == null || result == null) {
			return;
		}
		String text = "通知被打开 :" + result;
		Logger.debug("PushReceiver", text);

	}

	/**
	 * 通知展示
	 */
	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult result) {
		if (context == null || result == null) {
			return;
		}
		String title = result.getTitle();
		String content = result.getContent();
		String customContentString = result.getCustomContent();
		String text = "onNotifactionShowedResult" + "通知被展示 " + "，title:" + title
				+ ",content:" + content + ",custom_content:"
				+ customContentString;
		// A notification without custom content is logged and nothing else; TextUtils.isEmpty
		// treats both null and the empty string as empty.
		if (!TextUtils.isEmpty(customContentString)) {
			PushMessageParser.parsePushMessage(context, customContentString);
		}
		Logger.debug("PushReceiver", text);
	}

}

/*
 * Handles the requests WeChat sends to the app through the ShareSDK handler base class. One
 * handler relaunches the app, and the other toasts the extra info of an app-extend message.
 */
package com.rd.kxlp.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
	/**
	 * 处理微信发出的向第三方应用请求app message
	 * <p>
	 * 此处只是打开本应用
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// Uses the launcher intent for this app's own package, so the default entry screen opens.
		startActivity(getPackageManager().getLaunchIntentForPackage(
				getPackageName()));
	}

	/**
	 * 处理微信向第三方应用发起的消息
	 * <p>
	 * 若消息携带应用的自定义信息，则将其展示出来。
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Messages with no media, or with media of another type, are ignored without any feedback.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Two ways to invite, both using the invite_content text: a text-message draft to a number, or a
 * Sina Weibo post through ShareSDK that names the friend with @.
 */
package com.rd.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.landerix.lib.R;

/** Invites someone who does not use the app yet. */
public class InviteHelper {

	/** Opens a text message with the invitation to a phone number. */
	public static void sendInvite(Context context, String number) {
		// smsto: opens a message draft addressed to the number rather than sending it.
		Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
		sms.putExtra("sms_body", context.getString(R.Strings.invite_content));
		// NEW_TASK lets a context that is not an activity start the messaging screen.
		sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(sms);
	}

	/** Posts the invitation on Sina Weibo, mentioning the friend. */
	public static void inviteByNickname(Context context, String nickname) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.text = "@" + nickname + " " + context.getString(R.Strings.invite_content);
		ShareSDK.getPlatform(context, SinaWeibo.NAME).share(params);
	}
}

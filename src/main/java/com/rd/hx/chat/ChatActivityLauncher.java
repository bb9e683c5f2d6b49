/*
 * Starts ChatActivity with the contact's id lower-cased by getSessionId, the form chat user names
 * are kept in.
 */
package com.rd.hx.chat;

import android.app.Activity;
import android.content.Intent;

/** Opens the chat screen with one contact. */
public class ChatActivityLauncher {

	public static void launch(Activity activity, String userId) {
		activity.startActivity(new Intent(activity, ChatActivity.class).putExtra(
				ChatActivity.EXTRA_USER_ID, ChatSessionStarter.getSessionId(userId)));
	}
}

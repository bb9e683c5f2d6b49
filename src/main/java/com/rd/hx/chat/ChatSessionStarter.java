/*
 * Maps chat user ids to their lower-case session form and gets or makes the cached User for one.
 * Because the same instance is returned each time, a nickname and avatar set through saveContact
 * are seen by every later lookup.
 */
package com.rd.hx.chat;

import java.util.Locale;

/** Gets the contact a chat session is held with. */
public class ChatSessionStarter {

	/** Chat user names are kept in lower case, so a member id maps to its lower-case form. */
	public static String getSessionId(String hxUserId) {
		// Locale.US keeps the lowering the same whatever the device's locale.
		return hxUserId == null ? null : hxUserId.toLowerCase(Locale.US);
	}

	/** The contact for a chat user, made and cached on first use. */
	public static User getUserInfo(String userId) {
		String id = getSessionId(userId);
		User user = ContactCache.get(id);
		return user != null ? user : ContactCache.put(new User(id));
	}

	public static void saveContact(String number, String nickname, String avatar) {
		User user = getUserInfo(number);
		user.setNick(nickname);
		user.setAvatar(avatar);
	}
}

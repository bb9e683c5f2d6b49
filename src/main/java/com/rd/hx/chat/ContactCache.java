/*
 * A process-wide map of contacts by user name, with every access synchronized on the class.
 * getUserInfo fills it one by one, saveContacts fills it in bulk, and logout empties it.
 */
package com.rd.hx.chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The chat contacts known in this run, by chat user name. */
public class ContactCache {
	private static final Map<String, User> contacts = new HashMap<String, User>();

	public static synchronized void saveContacts(List<User> users) {
		for (User user : users) {
			// Keys are the names as the users hold them, with no lowering here. A later user with
			// the same name replaces the earlier one.
			contacts.put(user.getUsername(), user);
		}
	}

	public static synchronized User get(String username) {
		return contacts.get(username);
	}

	static synchronized User put(User user) {
		contacts.put(user.getUsername(), user);
		return user;
	}

	static synchronized void clear() {
		contacts.clear();
	}
}

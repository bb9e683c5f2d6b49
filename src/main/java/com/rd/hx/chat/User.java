/*
 * A contact whose shown name falls back to the user name when no nickname is set. The user name is
 * fixed; the nick and avatar can change.
 */
package com.rd.hx.chat;

/** A chat contact: the chat user name (the member number) with the nickname and avatar shown for it. */
public class User {
	private final String username;
	private String nick, avatar;

	public User(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public String getNick() {
		return nick == null || nick.length() == 0 ? username : nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}

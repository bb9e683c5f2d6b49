/*
 * Holds one fan's avatar URL, displayed nick and account name. All three are fixed in the
 * constructor, and the getters only read them back.
 */
package com.rd.media.modal;

/** A weibo fan: avatar, nick shown, account name. */
public class FriendItem {
	private final String avatarUrl;
	private final String nick;
	private final String name;

	public FriendItem(String avatarUrl, String nick, String name) {
		this.avatarUrl = avatarUrl;
		this.nick = nick;
		this.name = name;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getNick() {
		return nick;
	}

	public String getName() {
		return name;
	}
}

/*
 * Keeps only four of the values IContactInfo lets a parser set: the avatar URL, the nickname, the
 * chat user id and the follow flag. The remaining setters store nothing. toEMChatUser turns the
 * kept nickname and avatar into a chat User for a given session.
 */
package com.rd.model;

import com.rd.hx.chat.User;

/**
 * A recent contact of the message page: who it is, its chat member number and whether this user
 * follows it (observer 1). The other fields the parsers may set are not shown there.
 */
public class ContactEntity implements IContactInfo {
	private String headImageUrl, nickName, hxUserId;
	private int observer;

	/**
	 * Returns whatever setContactObserver stored, or 0 when it was never called.
	 */
	public int getContactObserver() {
		return observer;
	}

	public String getHXUserID() {
		return hxUserId;
	}

	/** The chat contact for the session id, shown with this contact's nickname and avatar; null without an id. */
	public User toEMChatUser(String sessionId) {
		// A chat User needs an id, so a null session id gives null rather than a User with no id.
		if (sessionId == null) {
			return null;
		}
		User user = new User(sessionId);
		user.setNick(nickName);
		user.setAvatar(headImageUrl);
		return user;
	}

	public void setContactGuid(String guid) {
	}

	public void setContactHeadImageUrl(String url) {
		headImageUrl = url;
	}

	public void setContactNickName(String nickname) {
		nickName = nickname;
	}

	public void setHXUserID(String id) {
		hxUserId = id;
	}

	public void setContactObserver(int observer) {
		this.observer = observer;
	}

	public void setContactInfo(String info) {
	}

	public void setContactTime(String time) {
	}

	public void setContactDistance(String distance) {
	}

	public void setContactVideoImageUrl(String url) {
	}

	public void setContactVid(String vid) {
	}

	public void setContextSex(int sex) {
	}

	public void setContextIdol(int idol) {
	}
}

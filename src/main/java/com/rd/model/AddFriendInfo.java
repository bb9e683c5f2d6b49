/*
 * A mutable bean filled field by field by whatever parses a friend source. Each getter returns
 * exactly what its setter stored, or null or 0 until then.
 */
package com.rd.model;

/**
 * A person to follow or invite: a user of the app found among the phone's contacts, the weibo
 * friends or a search. idol: 0 not followed yet, 1 followed, 2 not a user yet (to invite).
 */
public class AddFriendInfo {
	private String id;
	private String guid;
	private String header;
	private String nickname;
	private String localname;
	private String key;
	private int idol;
	private int sex;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/** The avatar's URL. */
	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/** The name the phone's address book or the weibo friend list gives. */
	public String getLocalname() {
		return localname;
	}

	public void setLocalname(String localname) {
		this.localname = localname;
	}

	/** What an invitation goes to (a phone number). */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Holds one of the three values listed in the class comment. An item whose idol was never set
	 * reads 0, so it counts as not followed.
	 */
	public int getIdol() {
		return idol;
	}

	public void setIdol(int idol) {
		this.idol = idol;
	}

	/** 0 male. */
	public int getSex() {
		return sex;
	}

	/**
	 * An item whose sex was never set reads 0, so it counts as male.
	 */
	public void setSex(int sex) {
		this.sex = sex;
	}
}

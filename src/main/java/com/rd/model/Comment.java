/*
 * A plain bean for one video comment, filled through setters. It keeps the writer's ids, nickname
 * and avatar, the text, the display time and the nickname of the comment it answers.
 */
package com.rd.model;

/** A comment on a video; tonickname names the one it answers. */
public class Comment {
	/**
	 * Every field reads null until its setter runs. Nothing here checks or converts a value.
	 */
	private String id;
	private String guid;
	private String nickname;
	private String content;
	private String formattime;
	private String tonickname;
	private String avatar;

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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Kept as the string it was given; nothing here parses or formats it.
	 */
	public String getFormattime() {
		return formattime;
	}

	public void setFormattime(String formattime) {
		this.formattime = formattime;
	}

	public String getTonickname() {
		return tonickname;
	}

	public void setTonickname(String tonickname) {
		this.tonickname = tonickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}

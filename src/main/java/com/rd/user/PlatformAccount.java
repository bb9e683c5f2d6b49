/*
 * Serializable record of one linked third-party account, identified by its select number, which
 * UserSession sets to 1, 3 or 4.
 */
package com.rd.user;

import java.io.Serializable;

public class PlatformAccount implements Serializable {
	/**
	 * This is the same number used as the key in UserProfile's account map, and saveProfile writes
	 * an entry only when the two match.
	 */
	private int select;
	private String uid;
	private String token;
	private long expiresIn;
	private String refreshToken;
	private String tokenSecret;

	public int getSelect() {
		return select;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "TPPAccoutInfo [select=" + select + ", uid=" + uid + ", token=" + token + ", expiresIn=" + expiresIn + ", tokensecret="
						+ tokenSecret + ", refreshToken=" + refreshToken + "]";
	}
}

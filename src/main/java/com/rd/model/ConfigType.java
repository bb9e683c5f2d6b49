/*
 * Enum of config keys, each with a lowercase wire name returned by toString.
 */
package com.rd.model;

public enum ConfigType {
	FRIENDOPEN, IDOLOPEN, OBSERVER, CHAT, PUSHER, FAV, PUSHTIME;

	/**
	 * Maps an ordinal back to a constant, so 2 gives OBSERVER, while negatives or 7 and above
	 * throw.
	 */
	public static ConfigType valueOf(int id) {
		if (id < 0 || id >= values().length)
			throw new IndexOutOfBoundsException("Invalid ordinal");
		return values()[id];
	}

	@Override
	public String toString() {
		String s;
		switch (this) {
		case FRIENDOPEN:
			s = "friendopen";
			break;
		case IDOLOPEN:
			s = "idolopen";
			break;
		case OBSERVER:
			s = "observer";
			break;
		case CHAT:
			s = "chat";
			break;
		case PUSHER:
			s = "pusher";
			break;
		// The only name that differs from its constant: FAV becomes favorite.
		case FAV:
			s = "favorite";
			break;
		case PUSHTIME:
			s = "pushtime";
			break;
		default:
			s = super.toString();
		}
		return s;
	}

}

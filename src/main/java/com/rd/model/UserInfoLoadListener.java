/*
 * Outcomes of a profile load. A refused token is kept apart from other refusals.
 */
package com.rd.model;

import com.rd.user.UserProfile;

/** Hears UserUtils load the signed-in user's profile. */
public interface UserInfoLoadListener {
	/** isNew: the account was just made. */
	void getUser(UserProfile profile, boolean isNew);

	/** The server refused the request and said why. */
	void otherdata(String message);

	/** The token was refused: the session is over. */
	void onTokenFailed();

	/**
	 * Carries no message, unlike otherdata.
	 */
	void error();
}

/*
 * Reuses AddFriendLoader's paging but calls UserUtils.getFriendList, so the search key is the
 * user's guid. It keeps its own single instance, separate from the parent's.
 */
package com.rd.friend2;

import com.rd.net.HttpCallback;
import com.rd.user.UserUtils;

/** Loads a user's friends (both follow each other), page by page; search takes the user's guid. */
public class FriendListLoader extends AddFriendLoader {
	private static FriendListLoader instance;

	public static synchronized FriendListLoader getInstance() {
		if (instance == null) instance = new FriendListLoader();
		return instance;
	}

	@Override
	protected void request(HttpCallback callback, String guid, int page) {
		UserUtils.getFriendList(callback, guid, page);
	}
}

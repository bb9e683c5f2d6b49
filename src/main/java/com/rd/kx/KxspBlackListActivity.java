/*
 * Routes the blacklist screen's user-profile request to VideoUtils.openUserProfile with the given
 * uid.
 */
package com.rd.kx;

import com.rd.activity.BlackListActivity;
import com.rd.kx.utils.VideoUtils;

public class KxspBlackListActivity extends BlackListActivity {

	@Override
	public void onUserHome(String uid) {
		VideoUtils.openUserProfile(this, uid);
	}
}

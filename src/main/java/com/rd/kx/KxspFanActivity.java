/*
 * Opens a user's profile from the fans list through VideoUtils.openUserProfile.
 */
package com.rd.kx;

import com.rd.activity.FansActivity;
import com.rd.kx.utils.VideoUtils;

public class KxspFanActivity extends FansActivity {

	@Override
	public void openUserHome(String uid) {
		VideoUtils.openUserProfile(this, uid);
	}
}

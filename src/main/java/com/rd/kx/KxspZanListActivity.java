package com.rd.kx;

import com.rd.activity.ZanlistActivity;
import com.rd.kx.utils.VideoUtils;

/**
 * Opens the profile of a user tapped in the like list through VideoUtils.openUserProfile.
 */
public class KxspZanListActivity extends ZanlistActivity {

	/* (non-Javadoc)
	 * @see com.rd.activity.ZanlistActivity#handleUserHome(java.lang.String)
	 */
	@Override
	public void handleUserHome(String uid) {
		VideoUtils.openUserProfile(this, uid);
	}
}

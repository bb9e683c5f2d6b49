/*
 * Sends taps on a user or a video in the message screen to the matching VideoUtils page: the
 * profile by uid, or the video detail by item.
 */
package com.rd.kx;

import com.rd.activity.MenuMessageChildActivity;
import com.rd.kx.utils.VideoUtils;
import com.rd.model.IVideoItemInfo;

public class KxspMessageChildActivity extends MenuMessageChildActivity {

	@Override
	protected void openUserHome(String uid) {
		VideoUtils.openUserProfile(this, uid);
	}

	@Override
	protected void playVideoInfo(IVideoItemInfo itemInfo) {
		VideoUtils.openVideoDetail(this, itemInfo);
	}

}

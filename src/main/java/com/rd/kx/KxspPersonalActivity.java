/*
 * Connects the personal page's callbacks to app screens. Profiles, fans and video detail open
 * through VideoUtils, and sharing casts the item to VideoItem. The like list starts
 * KxspZanListActivity with its URL in the zanlisturl extra, the same key KxspListVideoActivity
 * uses.
 */
package com.rd.kx;

import android.content.Intent;

import com.rd.activity.PersonalActivity;
import com.rd.media.modal.VideoItem;
import com.rd.kx.utils.VideoUtils;
import com.rd.model.IVideoItemInfo;

public class KxspPersonalActivity extends PersonalActivity {

	@Override
	public void openUserHome(String uid) {
		VideoUtils.openUserProfile(this, uid);
	}

	@Override
	public void onShareVideoLoaded(IVideoItemInfo item) {
		VideoUtils.shareVideo(this, (VideoItem)item, null, null);
	}

	@Override
	public void openZanList(String zanUrl) {
		Intent intent = new Intent(this, KxspZanListActivity.class);
		intent.putExtra("zanlisturl", zanUrl);
		startActivity(intent);
	}

	@Override
	public void onPlayVideoLoaded(IVideoItemInfo item) {
		VideoUtils.openVideoDetail(this, item);
	}

	@Override
	public void openFansList(String uid) {
		VideoUtils.openFansPage(this, uid);
	}

}

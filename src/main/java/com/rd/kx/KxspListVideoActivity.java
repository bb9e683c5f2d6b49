/*
 * Fills in the video list's navigation hooks. Profiles, video detail and sharing go through
 * VideoUtils, and the like-list URL reaches KxspZanListActivity in the zanlisturl extra.
 */
package com.rd.kx;

import android.content.Intent;

import com.rd.activity.ListVideoActivity;
import com.rd.media.modal.VideoItem;
import com.rd.kx.utils.VideoUtils;
import com.rd.model.IVideoItemInfo;

public class KxspListVideoActivity extends ListVideoActivity {
	
	@Override
	protected void openUserHome(String uid) {
		VideoUtils.openUserProfile(this, uid);
	}
	
	@Override
	protected void showZanList(String zanUrl) {
		Intent intent = new Intent(this, KxspZanListActivity.class);
		intent.putExtra("zanlisturl", zanUrl);
		startActivity(intent);
	}
	
	@Override
	protected void playVideoInfo(IVideoItemInfo item) {
		VideoUtils.openVideoDetail(this, item);
	}
	
	@Override
	protected void shareVideoInfo(IVideoItemInfo item) {
		// The cast requires the item to be a VideoItem; any other IVideoItemInfo throws
		// ClassCastException.
		VideoUtils.shareVideo(this, (VideoItem) item, null, null);
	}
}

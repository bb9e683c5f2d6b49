/*
 * Handles theme-page actions: selected users and videos open through VideoUtils, and recording
 * requires MainActivity.isLogin.
 */
package com.rd.kx;

import com.rd.activity.VideoThemeActivity;
import com.rd.media.modal.VideoIntents;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.model.IVideoItemInfo;
import com.rd.util.ShareHelper;
import com.rd.xpkuisdk.EditorLauncher;
import com.rd.xpkuisdk.ShareCallback;

public class KxspVideoThemeActivty extends VideoThemeActivity {

	@Override
	public void onUserSelected(String uid) {
		VideoUtils.openUserProfile(this, uid);
	}

	@Override
	public void playVideoInfo(IVideoItemInfo itemInfo) {
		VideoUtils.openVideoDetail(this, itemInfo);
	}

	@Override
	public void recordVideo(String locationString) {
		// A logged-out user gets only a sign-in toast. Otherwise the editor is launched, and once
		// a video is exported, its path goes to the share screen with the preview source and the
		// location string.
		if(!MainActivity.isLogin){
			ShareHelper.showToast(this, ResourceIds.StringIds.please_sign_in);
		}else{
			EditorLauncher.launch(this, true, new ShareCallback() {
				@Override
				public void onExported(String path) {
					VideoIntents.startVideoShareWithTopic(KxspVideoThemeActivty.this, path, VideoShareActivity.SOURCE_PREVIEW ,locationString);
				}
			});
		}
	}

}

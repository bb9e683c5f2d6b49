/*
 * Handles search selections. A user opens their profile. A video opens its detail page, unless it
 * is null or its deleted flag equals 1, in which case a toast is shown instead.
 */
package com.rd.kx;

import com.rd.kx.utils.VideoUtils;
import com.rd.model.IVideoItemInfo;
import com.rd.search.SearchActivity;
import com.rd.util.ShareHelper;

public class KxspSearchActivity extends SearchActivity {

	@Override
	protected void onVideoSelected(IVideoItemInfo itemInfo) {
		if(itemInfo == null || 1 == itemInfo.getdeleted()) {
			ShareHelper.showToast(this, "视频不存在");
		} else {
			VideoUtils.openVideoDetail(this, itemInfo);
		}
	}

	@Override
	protected void onUserSelected(String uid) {
		VideoUtils.openUserProfile(this, uid);
	}

}

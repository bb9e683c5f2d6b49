/*
 * Stand-in for ShareSDK's follow-list page, where a user picks friends to mention. The friend
 * list lives on the platform's service, which is not reachable here: there is no one to pick, so
 * the page shows nothing and no selection is reported.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;

public class FollowList {

	public interface AtSelectListener {
		void onSelectFinish(ArrayList<String> selected);
	}

	public void setPlatform(Platform platform) {
	}

	public void setAtSelectListener(AtSelectListener listener) {
	}

	public void show(Context context, Intent intent) {
	}
}

/* Stand-in for the share page's PlatformItem: an app that can take a share, with its label. */
package cn.sharesdk.onekeyshareapi;

import android.content.pm.ResolveInfo;

public class PlatformItem {

	private final String lable;
	private final ResolveInfo res;

	public PlatformItem(String lable, ResolveInfo res) {
		this.lable = lable;
		this.res = res;
	}

	public String getLable() {
		return lable;
	}

	public ResolveInfo getRes() {
		return res;
	}
}

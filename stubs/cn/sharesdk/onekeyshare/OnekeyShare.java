/*
 * Stand-in for ShareSDK's one-key share page: show() lists the platforms; the one picked shares
 * the set text, links and image and reports through the callback (see
 * cn.sharesdk.framework.Platform: only an authorized platform completes).
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.rd.model.IVideoItemInfo;

public class OnekeyShare {

	private final Platform.ShareParams params = new Platform.ShareParams();
	private PlatformActionListener callback;

	/** The notification icon, secrecy flag, silent flag and video info only dress the real page. */
	public void setNotification(int icon, String title) {
	}

	public void setIsSecret(boolean secret) {
	}

	public void setSilent(boolean silent) {
	}

	public void setIVideoInfo(Resources res, IVideoItemInfo info) {
	}

	public void setTitle(String title) { params.title = title; }

	public void setTitleUrl(String url) { params.titleUrl = url; }

	public void setText(String text) { params.text = text; }

	public void setUrl(String url) { params.url = url; }

	public void setSite(String site) { params.site = site; }

	public void setSiteUrl(String url) { params.siteUrl = url; }

	public void setImagePath(String path) { params.imagePath = path; }

	public void setImageUrl(String url) { params.imageUrl = url; }

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		final Platform[] platforms = ShareSDK.getPlatformList(context);
		String[] names = new String[platforms.length];
		for (int i = 0; i < names.length; i++) names[i] = platforms[i].getName();
		new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				platforms[which].setPlatformActionListener(callback);
				platforms[which].share(params);
			}
		}).show();
	}
}

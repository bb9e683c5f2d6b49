/*
 * Fills a OnekeyShare with the title, text, link and picture path and shows it; the listener hears
 * how the share on each platform ends.
 */
package com.rd.util;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

/** Opens the share page for a video: its title and text, where it lies, and a picture of it. */
public class ShareUtils {

	public static void showShare(Context context, String title, String text, String url, String imagePath,
			PlatformActionListener callback) {
		OnekeyShare share = new OnekeyShare();
		share.setTitle(title);
		share.setText(text);
		share.setUrl(url);
		share.setImagePath(imagePath);
		share.setCallback(callback);
		share.show(context);
	}
}

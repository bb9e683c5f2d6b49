/*
 * Declares seven page-to-app calls; AppDown and ListTheme take numbers as well as text, and
 * FindVideo takes nothing.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSFindSquaree {
	void ClassVideoList(String url);

	void AppDown(String apkPackage, String fileUrl, long fileSize, String jumpUrl);

	void ListTheme(String themeName, int themeId);

	void PlayVideo(String url);

	void FindVideo();

	void WebUrlJump(String url);

	void WebUrlEventJump(String themeUrl);
}

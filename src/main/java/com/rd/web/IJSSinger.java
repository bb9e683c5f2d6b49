/*
 * Four page-to-app calls; DowningMusic takes its size as a long, and every other argument is text.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSSinger {
	void SelectedMusic(String musicId, String params);

	void DowningMusic(String url, String duration, long size, String name, String desc);

	void DetailsInfo(String guid);

	void FansListJump(String guid);
}

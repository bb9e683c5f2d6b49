/*
 * Declares seven page-to-app calls; most take one text, and FindUser takes none.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSDynamic {
	void UserHome(String guid);

	void ShareVideo(String videoId);

	void PlayVideo(String url);

	void PingList(String guid);

	void ZanList(String url);

	void FindUser();

	void ZanVideo(String guid);
}

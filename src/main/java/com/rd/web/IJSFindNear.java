/*
 * Declares six page-to-app calls, each taking one text exactly as the page passes it.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSFindNear {
	void UserHome(String url);

	void ShareVideo(String url);

	void PlayVideo(String url);

	void PingList(String url);

	void ZanList(String url);

	void ZanVideo(String url);
}

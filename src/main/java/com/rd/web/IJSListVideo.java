/*
 * Declares six page-to-app calls, each given one guid text by the page.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSListVideo {
	void UserHome(String guid);

	void ShareVideo(String guid);

	void PlayVideo(String guid);

	void PingList(String guid);

	void ZanList(String guid);

	void ZanVideo(String guid);
}

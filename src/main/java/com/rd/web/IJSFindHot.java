/*
 * Declares three page-to-app calls; only FindVideo takes no argument.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSFindHot {
	void UserHome(String url);

	void PlayVideo(String url);

	void FindVideo();
}

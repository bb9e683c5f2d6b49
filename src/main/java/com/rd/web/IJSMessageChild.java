/*
 * Declares two page-to-app calls, each with a single guid text.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSMessageChild {
	void UserHome(String guid);

	void PlayVideo(String guid);
}

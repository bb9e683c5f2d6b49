/*
 * Declares one page-to-app call, UserHome, taking a single text.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSFan {
	void UserHome(String guid);
}

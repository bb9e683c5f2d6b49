/*
 * One page-to-app call, ListTheme: a name and an int id.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSListThemeBack {
	void ListTheme(String themeName, int themeId);
}

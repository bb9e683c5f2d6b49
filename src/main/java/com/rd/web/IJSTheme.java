package com.rd.web;

/** What the editor's theme list calls on the "android" object of its screen. */
public interface IJSTheme {
	/** Downloads the theme with this id from url; the name is the page's. */
	void DownTheme(String id, String name, String url);
}

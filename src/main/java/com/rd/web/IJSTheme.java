package com.rd.web;

/** What the theme store page calls on the "android" object of its screen. */
public interface IJSTheme {
	/** Download a theme: its id, its seed, the archive's URL. */
	void DownTheme(String cartoonname, String seed, String cartoonstar);
}

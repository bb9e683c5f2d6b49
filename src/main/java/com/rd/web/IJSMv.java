/*
 * Two page-to-app calls of five texts each; only the second differs, a url in one and a uuid in
 * the other.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSMv {
	void DowningMv(String id, String url, String name, String thumbnail, String path);

	void SelectedMv(String id, String uuid, String name, String thumbnail, String path);
}

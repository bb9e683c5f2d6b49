/*
 * Two page-to-app calls, both given only text; progress1 takes an id and a second value n.
 */
package com.rd.web;

/** What the transition store page calls on the "android" object of its screen. */
public interface IJSWebTransition {
	void progress1(String id, String n);

	/** Download a transition: its id, its icon's URL, its name, the archive's URL. */
	void DownTranstion(String id, String iconUrl, String name, String download);
}

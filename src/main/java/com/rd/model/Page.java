/*
 * A mutable holder for one tab. items starts as an empty list, and setItems stores the caller's
 * list itself, so later changes to that list show here.
 */
package com.rd.model;

import java.util.ArrayList;

/** One tab of a video list: its type (0 the user's published videos, 1 the local ones, ...) and its items. */
public class Page {
	private int type;
	private ArrayList<IVideoItemInfo> items = new ArrayList<IVideoItemInfo>();

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ArrayList<IVideoItemInfo> getItems() {
		return items;
	}

	public void setItems(ArrayList<IVideoItemInfo> items) {
		this.items = items;
	}
}

/*
 * Holds the action type, the video it applies to and that video's position in its list. All three
 * are fixed in the constructor.
 */
package com.rd.model;

import com.rd.util.ActionType;

/** An action put off until the user has signed in: what, on which item, at which list position. */
public class ActionInfo {
	private final ActionType action;
	private final IVideoItemInfo item;
	private final int index;

	public ActionInfo(ActionType action, IVideoItemInfo item, int index) {
		this.action = action;
		this.item = item;
		this.index = index;
	}

	public ActionType getAction() {
		return action;
	}

	public IVideoItemInfo getItem() {
		return item;
	}
}

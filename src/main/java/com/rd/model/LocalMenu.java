/*
 * Reordering these constants changes their ordinal() values.
 */
package com.rd.model;

/** The entries of the "me" page's menu: the user's videos, and the lists that open in other pages. */
public enum LocalMenu {
	VIDEOS, SHARED, COLLECT, FRIEND, IDOL, FANS
}

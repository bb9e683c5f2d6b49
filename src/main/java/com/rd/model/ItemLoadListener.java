/*
 * Generic in T, so any paged list can share it. Items arrive as a batch per call, with separate
 * signals for the end of a page and the end of all pages.
 */
package com.rd.model;

import java.util.ArrayList;

/** Hears a paged load of items of type T (users found, friends ...). */
public interface ItemLoadListener<T> {
	void onStart();

	/** The list is about to be refilled from the first page. */
	void onClear();

	void getSize(int size);

	void onRefreshItems(ArrayList<T> items);

	void onPageFinish();

	/** Every page is in. */
	void onFinish();

	void onException(String message);
}

/*
 * The firstPage flag separates a first load's result from a later page's.
 */
package com.rd.model;

/** Hears how BaseContactHandler pages through the contacts. */
public interface KXContactDateLoadListener {
	void onStart();

	void onGetContactItem(IContactInfo contact);

	void onGetPageFinish(boolean firstPage);

	void onError(boolean firstPage);
}

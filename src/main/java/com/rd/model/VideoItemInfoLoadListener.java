/*
 * firstPage lets a screen treat a first load apart from later pages, and onGetCount passes a
 * count.
 */
package com.rd.model;

/** Hears MyVideoItems page through a user's published videos. */
public interface VideoItemInfoLoadListener {
	void onStart();

	void onGetPageStart();

	void onGetCount(int count);

	void onGotVideoItem(IVideoItemInfo item);

	void onGetPageFinish(boolean firstPage);

	void onFinish();

	void onError(String message, boolean firstPage);
}

/*
 * MyScoreItems calls these on the main thread. Each page gets onGetPageStart, each entry, the
 * level values when they are sent, then onGetPageFinish or onError.
 */
package com.rd.model;

/** Hears MyScoreItems page through the user's score record, and the level images and score. */
public interface ScoreItemInfoLoadListener {
	void onStart();

	void onGetPageStart();

	void onGotVideoItem(ScoreInfo item);

	void onGetPageFinish();

	void onFinish();

	void onError(String error);

	void getVipimg(String url);

	void getVipbg(String url);

	void getVipfg(String url);

	/** The score and the score the next level needs. */
	void getScore(int score, int nextScore);
}

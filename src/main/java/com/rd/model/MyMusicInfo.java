/*
 * A mutable pair of a WebMusicInfo2 and its download count, both null until their setters run. The
 * count stays text, so callers parse it before doing any arithmetic.
 */
package com.rd.model;

import com.rd.xpkuisdk.model.WebMusicInfo2;

/** A track row of the music picker: the track, and how often it was downloaded (null when unknown). */
public class MyMusicInfo {
	private WebMusicInfo2 mInfo;
	private String downtimes;

	public WebMusicInfo2 getmInfo() {
		return mInfo;
	}

	public void setmInfo(WebMusicInfo2 mInfo) {
		this.mInfo = mInfo;
	}

	public String getDowntimes() {
		return downtimes;
	}

	public void setDowntimes(String downtimes) {
		this.downtimes = downtimes;
	}
}

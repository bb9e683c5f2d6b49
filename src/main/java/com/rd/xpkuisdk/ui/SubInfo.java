/*
 * Holds one text segment: its text, a horizontal span stored in a Rect, a timeline range and a
 * wordId. The timeline constructors leave the text empty and the rect zero. The geometry
 * constructors leave the timeline at 0.
 */
package com.rd.xpkuisdk.ui;

import android.graphics.Rect;

import com.rd.xpkuisdk.model.WordInfo;

public class SubInfo {
	private String text = "";
	/**
	 * getRect returns this instance itself, so callers who change it change this object.
	 */
	private Rect rect = new Rect();
	private int timelineFrom = 0;
	private int timelineTo = 0;
	private int wordId;

	public SubInfo(int start, int end, int wordId) {
		setTimeline(start, end);
		this.wordId = wordId;
	}

	public SubInfo(WordInfo  word) {
		// The word's start and end times are narrowed to int.
		setTimeline((int)word.getStartTime(), (int)word.getEndTime());
		// wordId is filled from the word's text colour.
		this.wordId = word.getTextColor();
	}

	private void initialize(int l, int r, int b, String t, int c) {
		text = t;
		wordId = c;
		// The top is always 0, so b is also the height.
		rect.set(l, 0, r, b);
	}

	public SubInfo(int l, int r, int b, String text, int id) {
		initialize(l, r, b, text, id);
	}

	/**
	 * Copies the span, text and id with a new bottom; the timeline is not copied and stays 0.
	 */
	public SubInfo(SubInfo proto, int b) {
		initialize(proto.getLeft(), proto.getRight(), b, proto.text,
				proto.wordId);
	}

	public int getRight() {
		return rect.right;
	}
	public int getLeft() {
		return rect.left;
	}
	public void setLeft(int x) {
		rect.left = x;
	}

	public void setRight(int x) {
		rect.right = x;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "SubInfo [str=" + text + ", id=" + wordId + ", rect="
				+ rect.toShortString() + ", timelinefrom=" + timelineFrom
				+ ", timelineTo=" + timelineTo + "]";
	}

	public String getText() {
		return text;
	}

	public int getWordId() {
		return wordId;
	}

	public Rect getRect() {
		return rect;
	}

	public void setTimeline(int from, int to) {
		timelineFrom = from;
		timelineTo = to;
	}

	public int getTimelineFrom() {
		return timelineFrom;
	}

	public int getTimelineTo() {
		return timelineTo;
	}
}

/*
 * An immutable pair of a past search's text and its row id, both set in the constructor.
 */
package com.rd.model;

/** A search the user made before: its text and its row id. */
public class HistoryInfo {
	private final String content;
	private final int id;

	public HistoryInfo(String content, int id) {
		this.content = content;
		this.id = id;
	}

	public String getContent() {
		return content;
	}
}

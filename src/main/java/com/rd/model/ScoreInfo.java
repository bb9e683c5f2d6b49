/*
 * Immutable, with all three values kept as the server's text, so score must be parsed before any
 * arithmetic. MyScoreItems builds one for each entry.
 */
package com.rd.model;

/** One entry of the user's score record: what earned it, how many points, when. */
public class ScoreInfo {
	private final String name;
	private final String score;
	private final String createtime;

	public ScoreInfo(String name, String score, String createtime) {
		this.name = name;
		this.score = score;
		this.createtime = createtime;
	}

	public String getName() {
		return name;
	}

	public String getScore() {
		return score;
	}

	public String getCreatetime() {
		return createtime;
	}
}

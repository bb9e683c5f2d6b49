/*
 * Holds one static mapper from a server video JSON object to a VideoItem, returned as
 * IVideoItemInfo.
 */
package com.rd.model;

import com.rd.media.modal.VideoItem;

import org.json.JSONObject;

/** Reads the server's JSON objects into the app's models. */
public class ParseJsonUtils {

	/**
	 * A video object of the server's lists and details: ids, owner, texts, URLs, counts, times,
	 * place. Missing keys leave the item's defaults; status 0 (published) makes it shareable
	 * (check 2).
	 */
	public static IVideoItemInfo ParseToVideoItem(JSONObject o) {
		VideoItem v = new VideoItem();
		// optString and the numeric opt calls return an empty string or 0 for a missing key. That
		// value is still set, not skipped.
		v.setId(o.optLong("id"));
		v.setFid(o.optString("fid"));
		// vid falls back to fid, so {"fid":"f1"} with no vid gives vid f1.
		v.setVid(o.optString("vid", o.optString("fid")));
		v.setGuid(o.optString("guid"));
		v.setTitle(o.optString("title"));
		v.setDescription(o.optString("description"));
		v.setAuthor(o.optString("author"));
		v.setHead(o.optString("head"));
		v.setThumbnail(o.optString("thumbnail"));
		v.setVideoUrl(o.optString("videourl"));
		v.setVideoShareUrl(o.optString("shareurl"));
		v.setDuration(o.optLong("duration"));
		v.setLDuration(o.optInt("vtime"));
		v.setViewCount(o.optString("viewcount"));
		v.setFormatcount(o.optString("formatcount"));
		v.setCmtCount(o.optInt("cmtcount"));
		v.setZan(o.optInt("zan"));
		v.setlike(o.optInt("like"));
		// Only favorited 1 counts, and a missing key reads 0, which gives false.
		v.setFavorited(o.optInt("favorited") == 1);
		v.setFavoriteTime(o.optString("favoritetime"));
		v.setidol(o.optInt("idol"));
		v.setTime(o.optString("pubtime"));
		v.setFormattime(o.optString("formattime"));
		// A missing lat or lon becomes 0.
		v.setCoordinates(o.optDouble("lat", 0), o.optDouble("lon", 0));
		v.setLocation(o.optString("location"));
		v.setVideoTypes(o.optString("videotypes"));
		v.setdistance(o.optString("distance"));
		// A missing status defaults to -1 so that it cannot pass for 0. Status 0 gives check 2,
		// while status 1 or no status gives 0.
		v.setCheck(o.optInt("status", -1) == 0 ? 2 : 0);
		return v;
	}
}

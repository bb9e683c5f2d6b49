/*
 * Posts the given ids as the "mids" form field to the music server's info endpoint through
 * HttpUtil.post and returns the reply text exactly as that call gives it.
 */
package com.rd.util;

import com.rd.http.HttpUtil;

import org.apache.http.message.BasicNameValuePair;

/** The music server's records of the tracks the user downloaded. */
public class MusicApi {

	/**
	 * For comma-joined track ids, the reply {"result":1,"data":[...]}: per id, in the order sent, the
	 * singer ("sid") and the download count ("downcount"); "" when the server can't be reached.
	 */
	public static String queryMusicInfo(String ids) {
		return HttpUtil.post("http://video.example/app/openapi/music/musicinfo", new BasicNameValuePair("mids", ids));
	}
}

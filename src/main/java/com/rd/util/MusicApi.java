package com.rd.util;

import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/** The music server's records of the tracks the user downloaded. */
public class MusicApi {

	/**
	 * For comma-joined track ids, the reply {"result":1,"data":[...]}: per id, in the order sent, the
	 * singer ("sid") and the download count ("downcount"); "" when the server can't be reached or
	 * doesn't answer with result 1, so the tracks are listed without counts.
	 */
	public static String queryMusicInfo(String ids) {
		String reply = HttpUtil.post("http://video.example/app/openapi/music/musicinfo", new BasicNameValuePair("mids", ids));
		try {
			return new TolerantJsonObject(reply).getInt("result") == 1 ? reply : "";
		} catch (JSONException e) {
			return "";
		}
	}
}

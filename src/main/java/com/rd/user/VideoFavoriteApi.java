/*
 * Sends favorite and delete requests for videos. favoriteVideo posts asynchronously and reports
 * back through toasts and an optional callback. deleteVideo posts synchronously through HttpUtil
 * and returns the reply string, along with a token derived from the video id.
 */
package com.rd.user;

import com.rd.http.HttpUtil;
import android.content.Context;

import com.rd.upload.UploadUtil;
import com.rd.model.IVideoItemInfo;
import com.rd.model.VideoPlatform;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;
import com.rd.util.DialogHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class VideoFavoriteApi {
	public static void favoriteVideo(final Context context,
			final IVideoItemInfo video, final Runnable onFavorited) {
		final String url = "https://api.example/app/openapi/upfile/favoritevideo";
		String guid = UserSession.getInstance().getGuid();
		NameValuePair paramHandlerType = new BasicNameValuePair("guid", guid);
		NameValuePair paramFid = new BasicNameValuePair("fid",
				video.getFid());
		HttpClient2.request(url, new HttpCallback() {
			@Override
			public void onSuccess(String t) {
				try {
					TolerantJsonObject jsonObject = new TolerantJsonObject(t);
					// A code of 0 marks the video favorited and runs onFavorited, while the
					// server's message is toasted for any code. A JSONException is printed, and
					// then no toast appears.
					if (jsonObject.optInt("code") == 0) {
						video.setFavorited(true);
						if (onFavorited != null) {
							onFavorited.run();
						}
					}
					DialogHelper.showToast(context, "",
							jsonObject.getString("message"), 1000);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				DialogHelper.showToast(context, "", "收藏失败！", 1000);
			}

		}, paramHandlerType, paramFid);
	}
	public static String deleteVideo(String url, String platform, String id, VideoPlatform vp) {
		NameValuePair fid = new BasicNameValuePair("fid", id);
		// The token is md5Hex of "ffdel_" plus the id, lowercased, hashed again and lowercased
		// once more; for id 42, the first input is "ffdel_42".
		String strParams = "ffdel_" + id;
		String newstr = UploadUtil.md5Hex(strParams);
		newstr = UploadUtil.md5Hex(newstr.toLowerCase());
		newstr = newstr.toLowerCase();
		NameValuePair token = new BasicNameValuePair("token", newstr);
		NameValuePair guid = new BasicNameValuePair("guid",UserSession.getInstance().getGuid());
		return HttpUtil.post(url, fid, guid, token);
	}
}

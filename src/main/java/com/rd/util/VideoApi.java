/*
 * Calls the media service's video endpoints through HttpUtil.post. Every method except
 * deleteUpload runs its request as a ThreadPoolHelper task and returns at once; deleteUpload runs
 * on the caller's thread and returns the raw response. Results reach the app through a callback,
 * through a CommentCounter reset plus a broadcast, or not at all for the statistics calls.
 */
package com.rd.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rd.upload.UploadUtil;
import com.rd.discuss.CommentCounter;
import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.UserSession;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoApi {

    public static String deleteUpload(String fileId) {
        // The token is the lowercase hex MD5 of the lowercase hex MD5 of "fdel_" followed by the
        // id. For example, id 42 makes the first hash input "fdel_42".
        return HttpUtil.post(
                "http://media-api.example/app/openapi/upfile/deleteupload",
                new BasicNameValuePair("fileid", fileId),
                new BasicNameValuePair("token", UploadUtil.md5Hex(UploadUtil.md5Hex("fdel_" + fileId).toLowerCase()).toLowerCase()));
    }

    /**
     * The request is sent and its response is ignored.
     */
    public static void addPlayCount(final String fid) {
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                HttpUtil.post(
                        "http://media-api.example/app/openapi/upfile/setplaycount",
                        new BasicNameValuePair("fid", fid));
            }
        });
    }

    public static void refreshDiscussCount(final Context context) {
        // Does nothing unless the user is logged in. A result of 1 resets CommentCounter and
        // broadcasts an action suffixed with the product id. Any other result, or a JSON error,
        // leaves everything unchanged.
        if (UserSession.getInstance().isLoggedIn()) {
            ThreadPoolHelper.execute(new Runnable() {
                public void run() {
                    final String json =
                            HttpUtil.post(
                                    "http://media-api.example/app/openapi/app/getdiscuss3",
                                    new BasicNameValuePair("guid", UserSession.getInstance().getGuid()),
                                    new BasicNameValuePair("lastid", ""));
                    try {
                        final TolerantJsonObject mResponseJsonUnp = new TolerantJsonObject(json);
                        if (mResponseJsonUnp.getInt("result") == 1) {
                            CommentCounter.reset();
                            Intent intent = new Intent("刷新评论数目_" + UserSession.getInstance().getProduct());
                            intent.putExtra("refleshdiscuss", true);
                            context.sendBroadcast(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * callback is invoked on the pool thread, not the main thread, so any UI work inside it must
     * be posted. An empty response gives the network message, a result other than 1 gives the
     * server's data text or a default, and malformed JSON gives the busy message. Success gives
     * the name of every data entry, in order.
     */
    public static void fetchThemes(final ThemeCallback callback) {
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> list = new ArrayList<String>();
                String json =
                        HttpUtil.post("http://media-api.example/app/openapi/video/videotheme",
                                new BasicNameValuePair("aa", "bb"));
                if (!TextUtils.isEmpty(json)) {
                    try {
                        TolerantJsonObject jr = new TolerantJsonObject(json);
                        if (jr.getInt("result") == 1) {
                            JSONArray jsonArray = jr.getJSONArray("data");
                            int l = jsonArray.length();
                            for (int i = 0; i < l; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String item = jsonObject.getString("name");
                                list.add(item);
                            }
                            callback.onSuccess(list);
                        } else {
                            callback.onError(jr.optString("data", "获取话题失败"));
                        }
                    } catch (JSONException e) {
                        callback.onError("服务器繁忙,请稍后重试");
                        e.printStackTrace();
                    }
                } else {
                    callback.onError("网络繁忙,稍后再试");
                }
            }
        });
    }

    public interface ThemeCallback {

        public void onError(String errorMsg);

        public void onSuccess(ArrayList<String> themes);
    }

    /**
     * Reports one event per call with the product id, os fixed at 2, the fid and a one-letter
     * type. It runs off the caller's thread and ignores the response.
     */
    private static void pushStatistics(final String fid, final String type) {
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                HttpUtil.post("http://media-api.example/app/openapi/push/statistics", new BasicNameValuePair(
                        "product", "" + UserSession.getInstance().getProduct()), new BasicNameValuePair("os",
                        Integer.toString(2)), new BasicNameValuePair("fid", fid), new BasicNameValuePair("type",
                                type));
            }
        });
    }

    /**
     * Reports with type "v"; pushPlayStatistic sends "p" instead.
     */
    public static void pushViewStatistic(final String fid) {
        pushStatistics(fid, "v");
    }

    public static void pushPlayStatistic(final String fid) {
        pushStatistics(fid, "p");
    }
}

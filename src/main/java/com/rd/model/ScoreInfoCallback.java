/*
 * Fetches the session user's score and VIP information as soon as it is constructed. HttpClient2
 * delivers the response text to onSuccess. On code 0, onSuccess reads data.uservip, reports the
 * VIP image first and then the score and next-score values. On any other code, it reports the
 * "data" string as an error. Parse failures are only printed.
 */
package com.rd.model;

import com.rd.net.HttpCallback;
import com.rd.location.LocationFlags;
import com.rd.user.UserSession;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取积分、vip
 *
 */
public class ScoreInfoCallback {
    private onlyScoreListener listener;

    public ScoreInfoCallback(onlyScoreListener listener) {
        this.listener = listener;
        // The request is sent from the constructor, so the listener must be set before it.
        requestScore();
    }

    public interface onlyScoreListener {
        void onError(String message);
        void getScore(int score, int nextScore);
        void getVipimg(String vipImg);
    }

    private void requestScore() {
        String url = "http://api.videoapp.example/vapp/openapi/upfile/getscorelist";
        HttpCallback ajaxCallBack = new HttpCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    TolerantJsonObject jo = new TolerantJsonObject(res);
                    if (jo.getInt("code") == 0) {
                        JSONObject data = jo.getJSONObject("data");
                        JSONObject vipimg = data.getJSONObject("uservip");
                        String imgStr = "vipimg";
                        // The "vipimg_hd" key is read when LocationFlags.enabled is false, and
                        // "vipimg" otherwise.
                        if (!LocationFlags.enabled) {
                            imgStr = "vipimg_hd";
                        }
                        listener.getVipimg(vipimg.optString(imgStr));
                        // score and nextscore arrive as strings and must be numeric. A
                        // NumberFormatException is only logged by the handler below.
                        listener.getScore(Integer.valueOf(vipimg.optString("score")),
                                Integer.valueOf(vipimg.optString("nextscore")));
                    } else {
                        // getString throws JSONException when "data" is absent; the exception is
                        // caught and printed, and no onError is delivered.
                        String message = jo.getString("data");
                        if (message != null) {
                            listener.onError(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        // Only the guid varies; lastid is always "0" and pagesize is always "1".
        HttpClient2.request(url, ajaxCallBack, new BasicNameValuePair("guid", UserSession.getInstance().getGuid()),
                new BasicNameValuePair("lastid", "0"),
                new BasicNameValuePair("pagesize", String.valueOf("1")));
    }
}

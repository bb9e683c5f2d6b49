/*
 * Parses a push payload as JSON and acts on its ptype field. For "S" and "R" it reports the
 * payload's fid through VideoApi.pushViewStatistic. For "M" it stores the fans, like and
 * discussion counts in PushCountStore and then sends two broadcasts. A payload with no ptype or
 * another ptype has no effect, and a JSONException is printed and swallowed.
 */
package com.rd.util;

import com.rd.xpk.editor.util.Logger;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rd.upload.TolerantJsonObject;
import com.rd.user.PushCountStore;

import org.json.JSONException;

/**
 * 解析推送消息
 */
public class PushMessageParser {
    // S、R: 带fid的视频推送，上报fid；M: 更新消息数量并发送广播
    public static void parsePushMessage(Context context, String message) {
        Logger.debug("XgParseUtils", "Parse" + message);
        try {
            TolerantJsonObject mResponse = new TolerantJsonObject(message);
            // The empty default is overwritten only when the payload has a ptype key, and a
            // payload without one skips all handling.
            String ptype = "";
            if (mResponse.has("ptype")) {
                ptype = mResponse.optString("ptype");
                if ("S".equals(ptype) || "R".equals(ptype)) {
                    String fid = mResponse.getString("fid");
                    if (!TextUtils.isEmpty(fid)) {
                        VideoApi.pushViewStatistic(fid);
                    }
                }
                if ("M".equals(ptype)) {//更新消息的数量
                    // Arguments go in the order fans, likes, discussions. Saving happens before
                    // the broadcasts, so receivers that read PushCountStore see the new counts.
                    PushCountStore.getInstance().saveCounts(mResponse.getInt("fanscount"), mResponse.getInt("likecount"), mResponse.getInt("discusscount"));

                    // Receivers must register for exactly these two literal action strings; the
                    // Intents carry no extras.
                    Intent intent = new Intent("tuisongcountreceiver");
                    context.sendBroadcast(intent);

                    context.sendBroadcast(new Intent("点击msg中选项,清除对应的count"));
                }
            }

        } catch (JSONException e) {
            // A parse or missing-field error only prints a stack trace. Counts already saved are
            // kept, but the broadcasts are not sent if the error comes before them.
            e.printStackTrace();
        }
    }


}

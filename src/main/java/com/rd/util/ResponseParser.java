/*
 * Turns a push or response string into a ResponseListener callback, chosen by the JSON field
 * ptype. "M" calls onMessage, "U" calls onUserChanged, and "S", "R" and "A" call onFidReceived
 * when fid is non-empty. Any other ptype passes the result field to onResult. A missing ptype or
 * unparsable JSON calls onResult(0), so each input produces at most one callback.
 */
package com.rd.util;

import com.rd.xpk.editor.util.Logger;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息字符串解析器
 */
public class ResponseParser {

    public static void parseResponse(String value, ResponseListener listener) {
        try {
            JSONObject json = new JSONObject(value);
            Logger.debug("...json....", value);
            if (json.has("ptype")) {
                String ptype = json.optString("ptype");
                if ("M".equals(ptype)) {  //单独通知你消息的数量
                    listener.onMessage();
                } else if ("S".equals(ptype) || "R".equals(ptype) || "A".equals(ptype)) {
                    // An S, R or A push with an empty or missing fid calls no listener method at
                    // all.
                    if (!TextUtils.isEmpty(json.optString("fid"))) {
                        listener.onFidReceived(json.optString("fid"));
                    }
                } else if ("U".equals(ptype)) {
                    listener.onUserChanged();
                } else {
                    // For example {"ptype":"X","result":3} gives onResult(3), and {"ptype":"X"}
                    // gives onResult(0).
                    int result = json.optInt("result", 0);// 获取result code如果没有,获取默认值0
                    listener.onResult(result);
                }
            } else {
                listener.onResult(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Invalid JSON is reported the same way as a response with no ptype, so a result of 0
            // can't tell the two apart.
            listener.onResult(0);
        }
    }

    /**
     * Receives exactly one of the four callbacks per parse, apart from the fid-push case with no
     * fid, which calls none.
     */
    public interface ResponseListener {

        /**
         * 包含fid的推送
         * @param fid
         */
        void onFidReceived(String fid);
        /**
          * 推送中的result字段，没有或解析失败时为0
         */
        void onResult(int result);

        /**
         * 消息数量推送
         */
        void onMessage();

        /**
         * Called for pushes with ptype "U"; the payload's other fields are not passed on.
         */
        void onUserChanged();
    }
}

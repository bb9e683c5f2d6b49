/*
 * Parses a JSON object from text that may have stray characters before the opening brace, dropping
 * them first.
 */
package com.rd.upload;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TolerantJsonObject extends JSONObject {
    public TolerantJsonObject(String jsonString) throws JSONException {
        super(stripLeadingJunk(jsonString));
    }

    /**
     * Returns the part of the string starting at the first occurrence of { or [.
     */
    public static String stripLeadingJunk(String jsonString) {
        // Null or empty input is returned unchanged, and so "xx{}" becomes "{}". If there is no {
        // or [, i reaches the end and the result is empty.
        if (!TextUtils.isEmpty(jsonString)) {
            int i = 0;
            while (i < jsonString.length() && jsonString.charAt(i) != '{' && jsonString.charAt(i) != '[') {
                i++;
            }
            if (i > 0) {
                jsonString = jsonString.substring(i);
            }
        }
        return jsonString;
    }
}

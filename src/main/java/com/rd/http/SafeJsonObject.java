/*
 * Parses JSON after dropping any characters before the first '{' or '[', so responses with a
 * prefix still load.
 */
package com.rd.http;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonObject extends JSONObject {

	public SafeJsonObject(String json) throws JSONException {
		super(stripLeadingGarbage(json));
	}	

	public static String stripLeadingGarbage(String json)
	{
		if ( !TextUtils.isEmpty(json) ) {			
			int startAt = 0;
			// With neither bracket present startAt reaches the length, the substring is empty, and
			// JSONObject rejects it.
			while ( startAt < json.length() && json.charAt(startAt) != '{' && json.charAt(startAt) != '[')
				startAt++;
			
			if ( startAt > 0 ) {
				json = json.substring(startAt);
			}			
		}
		return json;
	}
}

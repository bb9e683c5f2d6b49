/*
 * Requests the message count for the logged-in user, sending only the session guid. When nobody is
 * logged in, no request is made and the callback is never called.
 */
package com.rd.user;

import android.content.Context;

import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MessageCountApi {
	public static void fetchMessageCount(HttpCallback callback, Context context){
		if(UserSession.getInstance().isLoggedIn()){
			NameValuePair paramGuid = new BasicNameValuePair("guid", UserSession.getInstance().getGuid());
			HttpClient2.request("https://api.example/app/openapi/mutual/getmessagecount", callback, paramGuid);
		}
	}
}

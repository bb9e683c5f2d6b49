/*
 * Wraps two upload-service queries sent through HttpClient2, each delivering its response to the
 * given callback. One looks up a file's info by fid together with the current user's guid, and the
 * other looks up its status by file id.
 */
package com.rd.util;

import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.user.UserSession;

import org.apache.http.message.BasicNameValuePair;

public class UploadApi {

	public static void fetchUploadInfo(String fid, HttpCallback callback) {
		HttpClient2.request(
				"http://media-api.example/app/openapi/upfile/getinfo",
				callback,
				new BasicNameValuePair("fid", fid),
				new BasicNameValuePair("guid", UserSession.getInstance().getGuid()));
	}
	
	public static void fetchUploadStatus(HttpCallback callback, String fileId){
		HttpClient2.request(
				"http://media-api.example/app/openapi/upfile/getlocalstatus", 
	            callback,
	            new BasicNameValuePair("fileid", fileId));
	}
}

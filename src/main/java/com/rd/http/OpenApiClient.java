/*
 * Wraps the upload service's open API. Each call posts form fields built from its own arguments,
 * with authorize adding the stored id, secret and any token given to setClientToken. The class
 * keeps no response state: uploadFile needs an access token, and setFileInfo and finishOssUpload
 * need a file id, values the caller must take from earlier responses.
 */
package com.rd.http;

import android.content.Context;

import com.rd.net.HttpCallback;
import com.rd.upload.UploadUtil;

/**
 * Each method builds form parameters and passes them, with the given listener, to
 * UploadUtil.request.
 */
public class OpenApiClient {
	private String clientId = null;
	private String clientSecret = null;
	private String clientToken = null;
	private Context context = null;
	
	public OpenApiClient(String id, String secret, Context c){
		clientId = id;
		clientSecret = secret;
		context = c;
	}
	/**
	 * authorize sends this as client_token; until it is set, the field's null is passed on.
	 */
	public void setClientToken(String token){
		clientToken = token;
	}
	/**
	 * openAPI获取凭证
	 * */
	public void authorize(HttpCallback listener){
		
		RequestParams params = new RequestParams();
		params.put("client_id", clientId);
		params.put("client_secret",clientSecret );
		params.put("client_token", clientToken);
		UploadUtil.request("https://api.example/openapi/oauth2/authorize", params, listener);
	}
	
	/**
	 * 申请上传文件
	 * */
	public void uploadFile(String token,  String suffix, String size, String product, String vtime, String os, String guid, HttpCallback listener){
		// Every value goes out as a string, so the caller formats size and vtime.
		RequestParams params = new RequestParams();
		params.put("access_token", token);
		params.put("filesuffix", suffix);
		params.put("filesize", size);
		params.put("product", product);
		params.put("vtime", vtime);
		params.put("os", os);
		params.put("guid", guid);
		UploadUtil.request("https://api.example/openapi/upfile/openupload", params, listener);
	}
	/**
	 * 设置文件简介及详细信息
	 * */
	public void setFileInfo(String fileid, String title, String description, HttpCallback listener){
		RequestParams params = new RequestParams();
		params.put("fileid", fileid);
		params.put("title", title);
		params.put("description", description);
		UploadUtil.request("https://api.example/openapi/upfile/setinfo", params, listener);
	}
	/**
	 * oss上传是否完成
	 * */
	public void finishOssUpload(String fileid, HttpCallback listener){
		RequestParams params = new RequestParams();
		params.put("fileid", fileid);
		UploadUtil.request("https://api.example/openapi/upfile/ossuploadfinish", params, listener);
	}
	
}

/*
 * Wraps the four upload-service calls: authorize, open upload, set info and upload finish. Each
 * method packs its arguments into a fresh RequestParams and passes it, with the caller's
 * HttpCallback, to UploadUtil.request, which sends it on one shared client. The reply arrives only
 * through that callback. Only the authorize call sends the stored id, secret and client token, so
 * setClientToken must run before requestAuthorize or a null token is sent.
 */
package com.rd.upload;

import android.content.Context;

import com.rd.http.RequestParams;
import com.rd.net.HttpCallback;

/**
 * 用于提供接入接口链接并配置授权信息的类
 */
public class UploadApi {
	private String clientId = null;
	private String clientSecret = null;
	private String clientKey = null;
	private String clientToken = null;
	private Context context = null;
	
  public UploadApi(String id, String secret, Context context){
        clientId = id;
        clientSecret = secret;
        this.context = context;
    }

    /**
     * 配置加密后的token参数
     * @param token
     */
    public void setClientToken(String token){
        clientToken = token;
    }
    
    /**
     * 向oauth2/authorize发送请求，来申请access_token和refresh_token
     * @param callback
     */
    public void requestAuthorize(HttpCallback callback){
        RequestParams params = new RequestParams();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("client_token", clientToken);
        // The reply is read by VideoUploader.handleAuthorizeResult, which takes access_token,
        // refresh_token and expires_in from its data object.
        UploadUtil.request("http://upload.example/openapi/oauth2/authorize", params, callback);
    }

    /**
     * 向openupload接口发送请求，主要用来获取fileid和分片大小range
     * @param accessToken
     * @param fileSuffix
     * @param fileSize
     * @param product
     * @param vtime
     * @param os
     * @param guid
     * @param callback
     */
    public void requestOpenUpload(String accessToken, String fileSuffix, String fileSize, String product, String vtime, String os, String guid, HttpCallback callback){
        RequestParams params = new RequestParams();
        
        params.put("access_token", accessToken);
        params.put("filesuffix", fileSuffix);
        params.put("filesize", fileSize);
        params.put("product", product);
        params.put("vtime", vtime);
        params.put("os", os);
        params.put("guid", guid);
        
        // Sizes go out as strings. The reply's fileid, range and two upload URLs drive every later
        // step.
        UploadUtil.request("http://upload.example/openapi/upfile/openupload", params, callback);
    }
    
    /**
     * 向setinfo接口发送请求，来提交视频标题和描述信息
     * @param fileId
     * @param title
     * @param description
     * @param callback
     */
    public void requestSetInfo(String fileId, String title, String description,
            HttpCallback callback){
        RequestParams params = new RequestParams();
        params.put("fileid", fileId);
        params.put("title", title);
        params.put("description", description);

        UploadUtil.request("http://upload.example/openapi/upfile/setinfo", params, callback);
    }

    /**
     * 向uploadfinish接口发送请求，来提示视频传输完毕
     * @param fileId
     * @param callback
     */
    public void requestUploadFinish(String fileId, HttpCallback callback){
        RequestParams params = new RequestParams();
        params.put("fileid", fileId);
        
        // Sent once a slice reply reports 100 percent; a code of 0 in the reply ends the upload as
        // a success.
        UploadUtil.request("http://upload.example/openapi/upfile/uploadfinish", params, callback);
    }
}

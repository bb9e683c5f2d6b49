/*
 * Drives one video upload as a chain of asynchronous requests: authorize, open upload, set title
 * and description, post a thumbnail, send the file in fixed-size slices, then report finish. All
 * requests share one UploadCallback and one UploadParams. Each handler sets the step before
 * sending the next request, and onSuccess picks the next handler from that step. Results reach the
 * caller as Handler messages: what 1 carries the file id, 2 a failure reason and 3 a progress
 * percent. On cancel or a slice error, the failure reason carries a JSON snapshot that resumes the
 * slice step when passed back as upload_info.
 */
package com.rd.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.rd.http.JsonResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoUploader {
	// access_token
	private String accessToken = null; 

	// refresh_token
	private String refreshToken = null;

	// uploadFileid
	private String fileId;

	// uploadedSize
	private int uploadedSize = 0;

	// uploadRange
	private String range;

	// uploadPercent
	private String percent;

	// uploadUrl
	private String uploadUrl;

	// get accessToken expiryTime
	private int expiresIn = 0;

	// chunk number
	private int chunkCount; 

	private UploadApi api = null;
	private UploadParams params = null;
  private Handler handler = null;
  /**
   * One Bundle per startUpload is reused for every progress, success and failure message, so
   * earlier keys such as progress are still in it when later messages are sent.
   */
  private Bundle bundle = null;

  private String picsUrl;
  private SliceUploader chunkUploader;
  /**
   * Set by startUpload and cleared by cancel, success or failure. The slice loop checks it before
   * every read, and onSuccess ignores replies while it is false.
   */
  private Boolean running = false;

  /**
   * Step codes stored in UploadParams. onSuccess has cases only for 0, 5, 7, 8, 10 and 11.
   */
  private final int stepOpenUpload = 0;
  private final int step1 = 1;
  private final int step2 = 2;
  private final int step3 = 3;
  private final int stepUploadSlices = 4;
  private final int stepUploadFinish = 5;
  private final int step6 = 6;
  private final int step7 = 7;
  private final int stepAuthorize = 8;
  private final int step9 = 9;
  private final int stepSetInfo = 10;
  private final int stepUploadPics = 11;
  
  public static String TAG="RD_Uploader";
  /**
   * 构造方法
   * @param rdId 平台下发给接入方的唯一标志
   * @param rdKey 获取token时需要跟rdId一起md5
   * @param context
   */
	public VideoUploader(String rdId, String rdKey, Context context) {
		// The client token is the MD5 of rdId, a fixed separator and rdKey, lowercased, then
		// hashed and lowercased again; the authorize request sends it together with id and secret.
		String tok = UploadUtil.md5Hex(rdId + "_tk_" + rdKey).toLowerCase();
		tok = UploadUtil.md5Hex(tok).toLowerCase();

		this.api = new UploadApi(rdId, rdKey, context);
		this.api.setClientToken(tok);

		chunkUploader = new SliceUploader(context);
	}

	public void startUpload(HashMap<String, String> options, HashMap<String, String> values, Handler handler){
    this.handler = handler;
    bundle = new Bundle();
    running = true;
    params = new UploadParams(values);
    // prepareFile must succeed first, because it adds file_size, ext and file_md5, which the
    // open-upload request and the slice math read later.
    if(params.prepareFile()){
      if(options.get("debug") != null){
        Defaults.enabled = true;
      }
      UploadUtil.getHttpClient().setTimeout(10 * 1000);

      boolean resume = true;
      String uploadInfo = this.params.getParam("upload_info");

      // upload_info is the snapshot emitted on cancel or slice failure. Resuming needs fileId,
      // range and uploadUrl to be present; a missing uploadedSize means starting at byte 0.
      if(!TextUtils.isEmpty(uploadInfo)){
        try {
          TolerantJsonObject info = new TolerantJsonObject(uploadInfo);

          if(info.has("uploadFileid")){
            this.fileId = info.getString("uploadFileid");
          }else{
            this.fileId = "";
          }

          if(info.has("uploadRange")){
            this.range = info.getString("uploadRange");
          }else{
            this.range = "";
          }

          if(info.has("uploadPercent")){
            this.percent = info.getString("uploadPercent");
          }else{
            this.percent = "";
          }

          if(info.has("uploadedSize")){
            this.uploadedSize = Integer.parseInt(info.getString("uploadedSize"));
          }else{
            this.uploadedSize = 0;
          }

          if(info.has("uploadUrl")){
            this.uploadUrl = info.getString("uploadUrl");
          }else{
            this.uploadUrl = "";
          }

          if(TextUtils.isEmpty(this.fileId) || TextUtils.isEmpty(this.range) || TextUtils.isEmpty(this.uploadUrl)){
            resume = false;
          }
        } catch (JSONException e) {
          e.printStackTrace();
          resume = false;
        }
      }else{
        resume = false;
      }

      if(!resume){ // upload_info为空，非断点续传处理
        this.uploadedSize = 0;

        UploadUtil.logIfDebug(TAG, "STEP_AUTHORIZE_CODE");

        // The step is set before the request so that the callback routes the reply to
        // handleAuthorizeResult.
        this.params.setStep(stepAuthorize);
        this.api.requestAuthorize(new UploadCallback(this.params)); // 取回access_token
      }else{ // 断点续传处理，进行分片上传
        // A resumed upload skips authorize and open upload. A reply with code 0 is built here so
        // the slice handler starts reading the file at once, reusing the saved fileId, range and
        // uploadUrl.
        JSONObject codeJson = new JSONObject();
        try {
          codeJson.put("code", "0");
        } catch (JSONException e) {
          e.printStackTrace();
        }
        handleSliceUploadResult(codeJson, new UploadCallback(this.params));
      }
    }else{ // 上传文件不存在，异常
      this.onUploadFailed("视频文件不存在!");
    }
	}

	public void cancel(){
    // Only clears the flag. A slice already in flight finishes; then the loop stops and reports a
    // failure with reason cancel and a resume snapshot.
    running = false;
	}

	// upload success handler
	private void onUploadSuccess(){
    running = false;
    params = null;

    bundle.putString("success", fileId);
    UploadUtil.sendMessage(1, bundle, handler);
	}

	// upload failed handler
  private void onUploadFailed(String reason){
    running = false;
    params = null;
    bundle.putString("failed", reason);
    UploadUtil.sendMessage(2, bundle, handler);
  }
	
	/**
	 * 取回access_token及access_token过期时间，然后申请上传地址
	 * @param json JSONObject
	 * @param handler UploadCallback
	 */
	public void handleAuthorizeResult(JSONObject json, UploadCallback handler){
		try{
			TolerantJsonObject result = new TolerantJsonObject(json.toString());
			if(result != null && result.getInt("code") == 0){
        bundle.putString("progress", "0");
        UploadUtil.sendMessage(3, bundle, this.handler);

				JSONObject data = result.getJSONObject("data");

				this.accessToken = data.getString("access_token");
				this.refreshToken = data.getString("refresh_token");
				this.expiresIn = data.getInt("expires_in");
				
				//申请上传地址
				handler.getParams().setStep(stepOpenUpload);
				this.api.requestOpenUpload(this.accessToken, this.params.getParam("ext"), this.params.getParam("file_size"), 
						this.params.getParam("product_label"), this.params.getParam("vtime"), "2", this.params.getParam("guid"), handler);
			}else{
        this.onUploadFailed("authorize_ret: code != 0" + (json != null ? json.toString() : "null"));
      }
		}catch(JSONException e){
      this.onUploadFailed("authorize_ret: " + e.getMessage());
		}

	}
	
	/**
	 * 处理申请上传返回的fileid和range，然后发送设置视频信息
	 * @param json JSONObject
	 * @param handler UploadCallback
	 */
	public void handleSetInfoResult(JSONObject json, UploadCallback handler){
		try{
			TolerantJsonObject result = new TolerantJsonObject(json.toString());
			
			if(result != null && result.getInt("code") == 0){
        bundle.putString("progress", "0");
        UploadUtil.sendMessage(3, bundle, this.handler);

				JSONObject data = result.getJSONObject("data");
				// The open-upload reply supplies the file id, the slice size in bytes (range), and
				// separate URLs for the thumbnail and the slices; all later steps read these
				// fields.
				this.fileId = data.getString("fileid");
				this.range = data.getString("range");
				
				int fileSize = Integer.parseInt(this.params.getParam("file_size"));
				int rangeSize = Integer.parseInt(this.range);
				
				// Integer division plus one: a 2500-byte file with a range of 1000 gives 2 + 1 =
				// 3.
				this.chunkCount = (fileSize / rangeSize) + 1;
				this.picsUrl = data.getString("upload_pics_url");
				this.uploadUrl = data.getString("upload_files_url");

				handler.getParams().setStep(stepSetInfo);
				this.api.requestSetInfo(this.fileId, this.params.getParam("title"), this.params.getParam("description"), handler);
			}else{
        this.onUploadFailed("setInfo_ret: code != 0" + json.toString() + (json != null ? json.toString() : "null"));
      }
		}catch(JSONException e){
      this.onUploadFailed("setInfo_ret: " + e.getMessage());
		}
	}
	
	@SuppressLint("NewApi")
  public void handleUploadPicResult(JSONObject json, UploadCallback handler){
		if(!this.running){
			return;
		}
		
		// This local list shadows the params field, and this.params is still the UploadParams. The
		// list records the three copied thumbnail paths so they can be deleted afterwards.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		try{
			TolerantJsonObject result = new TolerantJsonObject(json.toString());
			
			if(result != null && result.getInt("code") == 0){
        handler.getParams().setStep(stepUploadPics);
        // Each thumbnail_nameN under thumbnail_path is copied to <fileId>-slN.jpg in the same
        // folder, and the original is deleted. If a source is missing, copyFile writes nothing.
        String thumbDir = this.params.getParam("thumbnail_path") +"/";

        String firstPath = thumbDir + this.params.getParam("thumbnail_name1");
        String destPath = thumbDir + this.fileId + "-sl1.jpg";
        copyFile(firstPath, destPath);
        File thumb1 = new File(destPath);
        File oldFile = new File(firstPath);
        oldFile.delete();

        String srcPath = thumbDir + this.params.getParam("thumbnail_name2");
        destPath = thumbDir + this.fileId + "-sl2.jpg";
        copyFile(srcPath, destPath);
        File thumb2 = new File(destPath);
        oldFile = new File(srcPath); 
        oldFile.delete();
        
        srcPath = thumbDir + this.params.getParam("thumbnail_name3");
        destPath = thumbDir + this.fileId + "-sl3.jpg";
        copyFile(srcPath, destPath);
        File thumb3 = new File(destPath);
        oldFile = new File(srcPath); 
        oldFile.delete();
        
        params.add(new BasicNameValuePair("upfile", thumb1.getAbsolutePath().trim()));
        params.add(new BasicNameValuePair("upfile", thumb2.getAbsolutePath().trim()));
        params.add(new BasicNameValuePair("upfile", thumb3.getAbsolutePath().trim()));

        // Only the first renamed thumbnail is posted, with the file id as a form field. Its reply
        // is parsed and handed on as the slice step's input.
        List<NameValuePair> picFiles = new ArrayList<NameValuePair>();
        picFiles.add(new BasicNameValuePair("upfile", thumb1.getAbsolutePath().trim()));
        String response = HttpUploader.postMultipart(this.picsUrl, 
                   picFiles, new BasicNameValuePair("fileid", this.fileId));

        bundle.putString("progress", "0");
        UploadUtil.sendMessage(3, bundle, this.handler);
        TolerantJsonObject picResult = new TolerantJsonObject(response);

        int k = 0;
        for(k = 0 ;k<params.size();k++){
          new File(params.get(k).getValue()).delete();
        }
        
        // Called directly rather than through the callback. The thumbnail reply must have code 0,
        // or the slice step fails the upload.
        this.handleSliceUploadResult(picResult, handler); // 转入分片上传
			}else{
        this.onUploadFailed("UploadPic_ret: code != 0");
      }

		}catch(JSONException e){
			// 清理临时封面
			int i = 0;
			for(i = 0 ;i<params.size();i++){
				new File(params.get(i).getValue()).delete();
			}
      this.onUploadFailed("UploadPic_ret: " + e.getMessage());
		}

	}

	/**
	 * Reads the file slice by slice and sends each slice synchronously through SliceUploader, so
	 * the method blocks until the file is sent, cancelled or an error occurs.
	 */
	public void handleSliceUploadResult(JSONObject json, UploadCallback handler){
    if(!this.running){
      return;
    }

		boolean saveProgress = false;
		boolean codeError = false;
		String reason = "";
		// sentSize starts at the saved byte offset and becomes the start field of each slice sent;
		// it is also what the resume snapshot records.
		int sentSize = this.uploadedSize;// 已上传大小
		String currentPercent = this.percent;
		
		try{
			TolerantJsonObject result = new TolerantJsonObject(json.toString());
			
			if(result != null && result.getInt("code") == 0){// code=0时读取文件分片上传
				FileInputStream input = new FileInputStream(this.params.getParam("file_name"));
				try {
				boolean reading = true;
				HashMap<String, String> form = new HashMap<String, String>();
				form.put("fileid", this.fileId);// 新增fileid
				// The buffer holds exactly one slice, so each read returns at most range bytes.
				byte[] buffer = new byte[Integer.parseInt(this.range)];// 断点续传,获取分片长度
				int sliceIndex = 0;

				// Counts the whole slices already sent: with a range of 1000 and an uploadedSize
				// of 2000, slices 1 and 2 are read and skipped, and slice 3 is sent with start
				// 2000.
				int skipSlices = this.uploadedSize / Integer.parseInt(this.range);// 已上传的分片数
				
				handler.getParams().setStep(stepUploadSlices);

				while(reading){
					if(this.running){
						int read = input.read(buffer);
						if(read != -1){
							sliceIndex += 1;
							if(sliceIndex <= skipSlices){
								// 跳过已上传的分片，到最后一片时发送之前的进度
								if(sliceIndex == skipSlices){
									bundle.putString("progress", currentPercent);
									UploadUtil.sendMessage(3, bundle, this.handler);
								}
								continue;
							}
							// The same form map is reused: length and start are overwritten for
							// each slice while fileid stays set.
							form.put("length", String.valueOf(read));
							form.put("start", String.valueOf(sentSize));
							
							String response = this.chunkUploader.uploadSlice(this.uploadUrl, form, buffer, read, this.params.getParam("file_name"));
							Log.d(TAG,"---------正在上传文件------------------>");
							Log.d(TAG,"上传结果返回："+response);

							TolerantJsonObject sliceResult = new TolerantJsonObject(response);
							// Progress comes from data.percent in the reply, and sentSize advances
							// by the bytes just sent.
							if(sliceResult != null){
								JSONObject data = sliceResult.getJSONObject("data");
								sentSize += read;
								
								Log.d(TAG,"已上传文件大小："+sentSize);
								
								double uploadPercent = Double.parseDouble(data.getString("percent"));
								// At 100 percent or more the loop stops and the finish request is
								// sent; below that, the percent is forwarded as a what-3 progress
								// message.
								if(uploadPercent >= 100){// 文件上传完毕的时候，发送文件id到服务端
									currentPercent = "100";
                  Log.d(TAG,"上传视频成功%100");
									reading = false;
									this.finishUpload(handler);
								}else{
									currentPercent = data.getString("percent");
                  bundle.putString("progress", currentPercent);
                  UploadUtil.sendMessage(3, bundle, this.handler);
								}
							}
							continue;
						}
					}
					// Reached at end of file or after cancel; only the cancel case records a
					// snapshot and reports a failure.
					if(!this.running){
						saveProgress = true;
						reason = "cancel";
					}
					reading = false;
          Log.d(TAG, "数据已经读完");
				}
				} finally {
					input.close();
				}
			}else{
				codeError = true;
			}
		}catch(JSONException e){
			// JSON or I/O errors, including a missing file or an unreadable slice reply, also save
			// a snapshot so the upload can resume from sentSize.
			saveProgress = true;
			reason = e.getMessage();
		}catch(IOException e){
			saveProgress = true;
			reason = e.getMessage();
			e.printStackTrace();
		}
		
		if(codeError){
      this.onUploadFailed("UploadPic_ret: " + json.toString());
		}

		if(saveProgress){
			// The snapshot keys match those startUpload reads from upload_info, so passing this
			// JSON back resumes at the recorded byte offset.
			JSONObject uploadInfo = new JSONObject();
			try {
				uploadInfo.put("uploadFileid", this.fileId);
				uploadInfo.put("uploadedSize", String.valueOf(sentSize));

				uploadInfo.put("uploadPercent", currentPercent);
				uploadInfo.put("uploadRange", this.range);
				uploadInfo.put("uploadUrl", this.uploadUrl);
				uploadInfo.put("uploadedFileName", this.params.getParam("file_name"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
      this.onUploadFailed("UploadSlice_ret: " + reason + "uploadInfo:" + uploadInfo.toString());
		}

	}

	/**
	 * 分片上传完成后调用此方法
	 * @param handler UploadCallback
	 */
	public void finishUpload(UploadCallback handler){
		handler.getParams().setStep(stepUploadFinish);// 文件上传完毕发送消息给服务端
		this.api.requestUploadFinish(this.fileId, handler);
	}
	
	/**
	 * 接收分片上传完毕返回结果，成功时通知上传成功
	 * @param json JSONObject
	 * @param handler UploadCallback
	 */
	public void handleUploadFinishResult(JSONObject json, UploadCallback handler){
		try{
			TolerantJsonObject result = new TolerantJsonObject(json.toString());
			if(result != null){
				if(result.getInt("code") == 0){
          this.onUploadSuccess();
				}else{
          this.onUploadFailed("setInfo_ret: " + result.toString());
        }
			}
		}catch(JSONException e){
      this.onUploadFailed("setInfo_ret: " + e.getMessage());
		}
	}

	// 复制文件
	public void copyFile(String oldPath, String newPath) { 
		try { 
			int byteread = 0; 
			File oldfile = new File(oldPath); 
			if (oldfile.exists()) { 
				InputStream inStream = new FileInputStream(oldPath);
				FileOutputStream fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444]; 
				while ( (byteread = inStream.read(buffer)) != -1) { 
					fs.write(buffer, 0, byteread); 
				} 
				inStream.close(); 
				fs.close();
			} 
		} 
		catch (Exception e) { 
			e.printStackTrace(); 
		} 
	}

	// 根据当前步骤分发服务端返回结果
	class UploadCallback extends JsonResponseHandler{

		/**
		 * This is the same UploadParams as VideoUploader.params, so a step set through either
		 * reference is the one onSuccess reads.
		 */
		private UploadParams params;
		
		UploadCallback(UploadParams params){
			this.params = params;
		}
		
		public UploadParams getParams(){
			return this.params;
		}
		
		@Override
    protected void handleFailureMessage(Throwable error, String response){
			super.handleFailureMessage(error, response);
      UploadUtil.logIfDebug("upload failuer", error.toString());
      UploadUtil.logIfDebug("upload failuer error", response);

			if(error instanceof HttpResponseException){
        VideoUploader.this.onUploadFailed("uploader请求失败" + error.getMessage());
				return;
			}

			if(error instanceof IOException){
        VideoUploader.this.onUploadFailed("uploader连接异常" + error.getMessage());
			}
		}

		@Override
    protected void handleSuccessJsonMessage(int statusCode, Object json){
			super.handleSuccessJsonMessage(statusCode, json);
		}
		
		@Override
		public void onSuccess(int statusCode, JSONObject json){
      UploadUtil.logIfDebug("result", json.toString());
      if(VideoUploader.this.running) {
				// The step decides which handler reads the reply: step 4 has no case, and steps 0
				// and 7 both go to handleSetInfoResult.
				int step = this.params.getStep();
				switch (step) {
					case stepOpenUpload:
					case step7:
						VideoUploader.this.handleSetInfoResult(json, this);
						break;
					case stepUploadFinish:
						VideoUploader.this.handleUploadFinishResult(json, this);
						break;
					case stepAuthorize:
						VideoUploader.this.handleAuthorizeResult(json, this);
						break;
					case stepSetInfo:
						VideoUploader.this.handleUploadPicResult(json, this);
						break;
					case stepUploadPics:
						VideoUploader.this.handleSliceUploadResult(json, this);
						break;
					default:
						break;
				}
			}
		}
	}
}

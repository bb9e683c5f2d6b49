/*
 * Runs one video upload and share at a time, keeping that upload's video, description and source
 * path in the singleton's fields from uploadAndShare until onPost or a failure path clears them. A
 * SIMI video is uploaded at once. Any other video first asks the server which platform to force,
 * and an RD video is also checked on the RD server before uploading. uploadWithForcedPlatform
 * normalizes the title, prepares thumbnails and a parameter map, and hands the file to a
 * VideoUploader with this object as its callback. onPost records the returned ids and status
 * through VideoListManager and posts the share. initSinaPlatform must run first, because it is the
 * only place appContext and sinaPlatform are set.
 */
package com.rd.kx.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.remote.api.ServerApi;
import com.rd.net.HttpCallback;
import com.rd.util.ActionManager;
import com.rd.util.LogUtils;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ZipUtils;
import com.rd.video.upload.SocialAuthHelper;
import com.rd.video.upload.VideoUploader;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.kx.videolist.VideoListManager;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.media.modal.VideoItem;
import com.rd.lib.storage.AppContext;
import com.rd.model.VideoPlatform;
import com.rd.upload.TolerantJsonObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理视屏分享
 * 
 */
public class VideoUploadHandler implements VideoUploader.UploadCallback {
	/**
	 * When set, onPost deletes the uploaded file at video.getUrlOrPath() and then resets the flag,
	 * so it applies to a single upload.
	 */
	private boolean removeTemp;

	/**
	 * Per-upload state written by uploadAndShare and read by the asynchronous callbacks; the
	 * failure paths and the end of onPost set the video to null.
	 */
	private VideoItem video;
	private String description;
	private String originVideoPath;
	private static VideoUploadHandler instance = null;
	private Context appContext;
	private Platform sinaPlatform;

	public static VideoUploadHandler getInstance() {
		if (instance == null) {
			instance = new VideoUploadHandler();
		}
		return instance;
	}

	private VideoUploadHandler() {
		// Sets the broadcast action under which VideoUploader reports progress; this runs once,
		// when the singleton is first created.
		VideoUploader.setBroadcastAction("uploading上传进度");
	}

	/**
	 * Stores the application context and picks the ShareSDK platform whose name equals
	 * SinaWeibo.NAME. If no platform matches or listing throws, sinaPlatform keeps its previous
	 * value (null at first), which getNickname and getAvatar dereference when no user is logged
	 * in.
	 */
	public VideoUploadHandler initSinaPlatform(Context context) {
		appContext = context.getApplicationContext();
		try {
			Platform[] platforms = ShareSDK.getPlatformList(appContext);
			for (Platform p : platforms) {
				if (p.getName().equals(SinaWeibo.NAME)) {
					sinaPlatform = p;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * 开始处理 包括上传 分享
	 * 
	 * @param extraString
	 *            : 分享的消息
	 */
	public boolean uploadAndShare(Context context, VideoItem video, String upFilePath, String extraString, String strOriginVideoPath) {
		this.video = video;
		this.description = extraString;
		this.originVideoPath = strOriginVideoPath;
		LogUtils.log(".uploadVideoAndShare." + video.getTitle() + " upfilepath:" + upFilePath + "..." + ZipUtils.getFileSize(upFilePath, true) + "..."
				+ video.getPlatform().toString() + "strOriginVideoPath:"+strOriginVideoPath);

		boolean ret = false;
		// SIMI videos skip the forced-platform query; if the upload cannot start, failure is
		// reported at once.
		if (video.getPlatform() == VideoPlatform.SIMI) {

			ret = uploadWithForcedPlatform();
			if (!ret) {
				ActionManager.getInstance().notifyUploadResult(false);
			}
		} else {
			// Here ret is the result of issuing the query, and the upload itself starts later in
			// onSuccess.
			ret = ServerApi.fetchForcedPlatform(context,new HttpCallback() {
				@Override
				public void onSuccess(String content) {
					LogUtils.log("UploadInfoHandler.setForceVideoPlatform->content" + content);
					// A non-empty response replaces the platform through VideoPlatform.valueBy; an
					// empty response keeps the current platform.
					if (!TextUtils.isEmpty(content)) {
						VideoUploadHandler.this.video.setPlatform(VideoPlatform.valueBy(content));
					}

					// RD videos need the status check first, and that check triggers the upload
					// from its own callback.
					if (VideoUploadHandler.this.video.getPlatform() == VideoPlatform.RD) {
						queryRdVideoStatus();
					} else {
						boolean ret1 = uploadWithForcedPlatform();
						LogUtils.log("setForceVideoPlatform->doUploadVideoWhileForcePlatform->" + ret1);
						if (!ret1) {
							ActionManager.getInstance().notifyUploadResult(false);
						}
					}
				}

				@Override
				public void onFailure(Throwable t, String content) {
					super.onFailure(t, content);
					LogUtils.log("setForceVideoPlatform->onFailure " + t.getMessage() + " content " + content);
					// Marks the row with the video's current upload status and clears all
					// per-upload fields; this path does not call notifyUploadResult.
					VideoListManager.getInstance().markUploaded("" + VideoUploadHandler.this.video.getId(), VideoUploadHandler.this.video.getUploadStatus());
					VideoUploadHandler.this.video.cleanUp();
					VideoUploadHandler.this.video = null;
					description = null;
					originVideoPath = null;
				}
			});
		}
		return ret;
	}

	/**
	 * 上传前检测视频 platform 为RD时 先检验是否在RD服务器挂掉了,
	 * 
	 */
	protected boolean queryRdVideoStatus() {
		// Queries the RD server by file id; the upload runs only from onSuccess, and the method
		// returns the request's boolean.
		return ServerApi.getVideoStatusFromRd(video.getFid(),
				new HttpCallback() {
			
					@Override
					public void onSuccess(String content) {
						// Clearing the status makes the upload_info parameter sent by
						// uploadWithForcedPlatform empty.
						video.setUploadStatus("");
						boolean ret = uploadWithForcedPlatform();

						if (!ret) {
							String log = getClass().getName() + "doUploadVideoWhileForcePlatform()：re=" + ret + video.getPlatform();
							Logger.debug("weibohandler.", log);
							LogUtils.log(log);
							ActionManager.getInstance().notifyUploadResult(false);
						}
					}

					@Override
					public void onFailure(Throwable t, String content) {
						super.onFailure(t, content);
						LogUtils.log("doGetVideoStatusFormRD->onFailure");
						// Marks the row with its current status, releases the video and drops the
						// reference.
						VideoListManager.getInstance().markUploaded("" + video.getId(), video.getUploadStatus());
						video.cleanUp();
						video = null;

					}
				});
	}

	/**
	 * Returns true only when an uploader exists for the platform and accepts the upload. With no
	 * uploader, the per-upload fields are cleared and false is returned; if upload() refuses, the
	 * fields stay set.
	 */
	protected boolean uploadWithForcedPlatform() {
		String title = video.getTitle();
		// Null, empty and whitespace-only titles become the placeholder, and any other title is
		// trimmed, e.g. " clip " becomes "clip".
		if (TextUtils.isEmpty(title)) {
			title = "无标题";
		} else {
			title = title.trim();
			if (title.length() == 0) {
				title = "无标题";
			}
		}
		video.setTitle(title);
		video.setGuid(UserSession.getInstance().getProfile().getGuid());

		// createUploader can return null for a platform, which is handled just below.
		VideoUploader uploader = VideoUploader.createUploader(appContext, video.getPlatform());
		LogUtils.log("weibohandler->doUploadVideoWhileForcePlatform->"+ video.getPlatform().toString());
		if (uploader == null) {
			LogUtils.log("weiboHandle->doUploadVideoWhileForcePlatform->uploadVide==null");
			video.cleanUp();
			video = null;
			description = null;
			originVideoPath = null;
			return false;
		} else {
			uploader.setCallback(this);
		}

		// If the image path lookup throws, "" is sent as the touxiang_parh value.
		String txFilePath = "";
		try{
			txFilePath = VideoUtils.getImageFilePath("rd-tx");
		}catch (Exception e) {
			e.printStackTrace();
		}

		// Shots come from the original source path; a thumbnail, if present, is also copied to the
		// "rd-sl1" jpg cache path.
		video.generateVideoShots(originVideoPath);
		if(!TextUtils.isEmpty(video.getThumbnail())){
			String sl1FilePath = VideoUtils.getCacheFilePath("rd-sl1", "jpg");
			video.copyFile(video.getThumbnail(), sl1FilePath);
		}

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("guid", video.getGuid());
		paramMap.put("touxiang_url", video.getHead());
		paramMap.put("touxiang_parh", txFilePath);

		paramMap.put("upload_info", video.getUploadStatus());
		paramMap.put("fileid", video.getFid());
		// Integer division truncates, e.g. a duration of 90500 is sent as "90".
		paramMap.put("vtime", Long.toString(video.getDuration()/1000L));

		LogUtils.log("doUploadVideoWhileForcePlatform. uploader." + uploader.toString() + "网络...."
				+ AppContext.getNetworkInfo(appContext));

		boolean upRet = uploader.upload(
				paramMap, 
				video.getUrlOrPath(), 
				video.getId(), 
				appContext.getString(ResourceIds.StringIds.app_name),
				TextUtils.isEmpty(video.getTitle()) ? appContext.getString(ResourceIds.StringIds.app_name) : video.getTitle(),
				description);

		// Acceptance only means the upload started; the outcome arrives later through onPost and
		// onResult.
		if (upRet) {
			ActionManager.getInstance().notifyUploadFile(video.getUrlOrPath());
			return true;
		} else {
			LogUtils.log("weiboHandle->doUploadVideoWhileForcePlatform->uploadVideo ->false");
		}

		return false;
	}

	/**
	 * Sends the share request with the stored description and the "token" entry of the auth map;
	 * the call's result is not checked.
	 */
	private void postShare(VideoPlatform platform, String fid) {
		Map<String, String> authInfo = SocialAuthHelper.getAuthInfo(appContext);
		String token = authInfo.get("token");
		ServerApi.shareVideo(platform, fid, description, token, null, null);
	}

	/**
	 * Initializes ShareSDK and registers the upload with the server, returning the raw response
	 * that onPost parses. Most fields come from the parameter, while the avatar path and shots
	 * come from this.video; onPost passes the same object for both.
	 */
	private String buildExtraInfo(VideoItem video) {
		// 初始化分享平台信息
		ShareSDK.initSDK(appContext);
		Map<String, String> authInfo = SocialAuthHelper.getAuthInfo(appContext);
		String txpath = "";
		try{
			txpath = VideoUtils.getImageFilePath(this.video.getFid()+"-tx");
		}catch (Exception e) {
			e.printStackTrace();
		}
		String extraInfo = ServerApi.addExtraInfo(appContext, UserSession.getInstance().getProduct(),
				video.getPlatform(), video.getVid(),
				video.getFid(), video.getAuthor(),
				video.getHead(), txpath,
				video.getLocation(""),
				video.getTitle(""),
				String.valueOf(video.getLDuration()),
				this.video.getVideoShots(),
				authInfo,
				null, video.getThumbnail());
		return extraInfo;
	}

	/**
	 * Handles the uploader's result. An id ending in ".rd", e.g. "123.rd", gives vid and fid "123"
	 * (the text before the first dot). Any other id becomes the vid, and the fid must come from
	 * the data.fid field of a code-0 server response. Returns false on failure, an empty id, a
	 * nonzero code or an empty or unparsable response. A missing data.fid is swallowed, and true
	 * is still returned. In every case the list row is updated and the video released.
	 */
	@Override
	public boolean onPost(boolean success, String strId) {
		VideoListManager.getInstance().init(appContext);
		// Computed before any state changes; preChecked is true only when the video is neither
		// marked nor hidden, and it is passed to updateVideoRow.
		boolean preChecked = false;

		if (!video.isMarked() && !video.isHidden()) {
			preChecked = true;
		}

		boolean uploadSucc = true;
		if (success
				&& !TextUtils.isEmpty(strId)) {
			video.setCheck(0);

			// 上传后通知服务器 告诉服务器上传成功
			// 成功
			if (strId.endsWith(".rd")) {
				String vid = strId.substring(0, strId.indexOf("."));
				video.setVid(vid);
				video.setFid(vid);

				JSONObject jo = new JSONObject();
				try {
					jo.put("uploadFileid", video.getFid());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				// Stored as {"uploadFileid": fid}, which would be sent as upload_info if this
				// video is uploaded again.
				video.setUploadStatus(jo.toString());
				try {
					VideoListManager.getInstance().updateVidAndPlatform(video.getId(), video.getVid(), video.getPlatform());
					VideoListManager.getInstance().updateAuthor(video.getId(), video.getAuthor(), video.getHead());
					VideoListManager.getInstance().updateLocation(video.getId(), video.getLocation(""));
					VideoListManager.getInstance().updateUploadStatus(video.getId(), video.getUploadStatus());
				} catch (Exception e) {
					e.printStackTrace();
				}

				
				UserUtils.uploadLocation(appContext, video.getFid(),video.getPlatform());
				postShare(video.getPlatform(), video.getFid());
			} else {
				video.setVid(strId);
				// 上传成功，调服务器记录该次上传
				String result = buildExtraInfo(video);

				// 如果向服务器发送数据失败，则返回false
				try {
					Logger.debug("WeiboHandler", "onUploadAndSharePost addExtraInfoTo56Show result:" + result);
					if (TextUtils.isEmpty(result)) {
						LogUtils.log("WeiboHandler addExtraInfoTo56Show result:" + "empty");
						// An empty response is turned into a JSONException so it takes the same
						// failure path as malformed JSON.
						throw new JSONException("empty string!");
					}

					TolerantJsonObject json = new TolerantJsonObject(result);
					int codeJson = json.getInt("code");

					LogUtils.log("WeiboHandler addExtraInfoTo56Show result:" + codeJson);

					if (codeJson == 0) {
						String fid = "";
						JSONObject jsonData;
						try {
							jsonData = json.getJSONObject("data");
							fid = jsonData.getString("fid");
							video.setFid(fid);
							JSONObject jsonStatus = new JSONObject();
							try {
								jsonStatus.put("uploadFileid", video.getFid());
							} catch (JSONException e) {
								e.printStackTrace();
							}
							video.setUploadStatus(jsonStatus.toString());
							VideoListManager.getInstance().updateVidAndPlatform(video.getId(), video.getVid(), video.getPlatform());
							VideoListManager.getInstance().updateAuthor(video.getId(), video.getAuthor(), video.getHead());
							VideoListManager.getInstance().updateLocation(video.getId(), video.getLocation(""));
							VideoListManager.getInstance().updateUploadStatus(video.getId(), video.getUploadStatus());
							
							// SIMI uploads are set to check state 2 and marked checked by vid as
							// soon as the fid is known.
							if (video.getPlatform() == VideoPlatform.SIMI) {
								video.setCheck(2);
								VideoListManager.getInstance().markCheckedByVid(video.getPlatform(), video.getVid());
							}
							postShare(video.getPlatform(), video.getFid());
						} catch (Exception e) {

							// 读取服务器返回的fid失败不影响后续流程
							e.printStackTrace();
						}
					} else {
						uploadSucc = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					uploadSucc = false;
				}
			}
		} else {
			// A failed or id-less upload clears the vid and sets check state 1.
			video.setVid("");
			video.setCheck(1);
			uploadSucc = false;
		}
		VideoListManager.getInstance().updateVideoRow(video, video.getId(),
				preChecked, this.originVideoPath);

		// The temporary file is deleted only after the row has been updated with its path.
		if (removeTemp) {
			VideoUtils.deleteFile(video.getUrlOrPath());
			removeTemp = false;
		}
		if (video != null) {
			video.cleanUp();
			video = null;
		}
		return uploadSucc;
	}

	public void setRemoveTemp(boolean removeTemp) {
		this.removeTemp = removeTemp;
	}

	/**
	 * Prefers the session user name when logged in, then the authorized Sina account name; an
	 * empty result falls back to defaultName.
	 */
	public String getNickname(String defaultName) {
		String nickname = "";
		if (UserSession.getInstance().isLoggedIn()) {
			nickname = UserSession.getInstance().getUname();
		} else if (sinaPlatform.isValid()) {
			nickname = sinaPlatform.getDb().getUserName();
		}

		return TextUtils.isEmpty(nickname) ? defaultName : nickname;
	}

	/**
	 * Tests for a non-empty uid rather than isLoggedIn; returns "" when neither source applies.
	 */
	public String getAvatar() {
		String head = "";
		if (!"".equals(UserSession.getInstance().getUid())) {
			head = UserSession.getInstance().getAvstar();
		} else if (sinaPlatform.isValid()) {
			head = sinaPlatform.getDb().getUserIcon();
		}
		return head;
	}

	@Override
	public void onResult(boolean success) {
		ActionManager.getInstance().notifyUploadResult(success);
	}

	@Override
	public void onStart(long id) {
		ActionManager.getInstance().notifyUploadStart(id);
	}

	@Override
	public void onError(String id, String message) {
		// Marks the row whose id string is given, using the error message as its upload status.
		VideoListManager.getInstance().markUploaded(id, message);
	}

	@Override
	public void onLog(String message) {
		LogUtils.log(message);
	}
}

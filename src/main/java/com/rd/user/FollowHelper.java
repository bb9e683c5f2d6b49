/*
 * Follows or unfollows a user. Unfollowing first asks for confirmation in a two-button dialog,
 * while following calls the server at once. Each server reply is parsed as JSON, and a result of 1
 * counts as success. The outcome goes to the FollowListener given at construction.
 */
package com.rd.user;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.util.DialogHelper;

import org.json.JSONException;

/**
 * 关注和 取消关注的帮助类
 */
public class FollowHelper {

	/**
	 * Used only to build the confirmation dialog.
	 */
	private Context context;
	private FollowListener listener;

	private FollowHelper() {

	}

	public FollowHelper(Context context, FollowListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * isUserFollowed picks the branch: true shows the dialog, and only its confirm button sends
	 * the unfollow request.
	 */
	public void toggleFollow(boolean isUserFollowed, final String uid) {
		if (isUserFollowed) {
			DialogHelper.buildTwoButtonDialog(
					context, "", "是否取消关注?", "确 认",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							UserUtils.deleteIdol(new HttpCallback() {

								public void onSuccess(String t) {
									// An empty response body fires no listener callback at all, so
									// the caller gets no result in that case.
									if (!TextUtils.isEmpty(t)) {
										try {
											TolerantJsonObject jsonObject = new TolerantJsonObject(
													t);

									        if (1 == jsonObject.getInt("result")) {
									        	listener.onUnfollowResult(true, "");
								                
								            } else {
								            	// On failure the server's data field becomes the
								            	// message, or "" when it is absent. A JSONException
								            	// instead passes a fixed retry-later message.
								            	listener.onUnfollowResult(false, jsonObject.optString("data",""));
								            }

										} catch (JSONException e) {
											listener.onUnfollowResult(false, "服务器繁忙,请稍后重试");
											e.printStackTrace();
										}
									}
								}

							}, uid);
						}
					}, "返 回", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, false, null).show();
		} else {
			UserUtils.setIdol(new HttpCallback() {

				public void onSuccess(String t) {
					if (!TextUtils.isEmpty(t)) {
						try {
							TolerantJsonObject jsonObject = new TolerantJsonObject(t);
					        if (1 == jsonObject.getInt("result")) {
					        	// Success also passes the reply's idol value, and every failure
					        	// path passes 0 for it.
					        	listener.onFollowResult(true, jsonObject.getInt("idol"), "");
				                
				            } else {
				            	listener.onFollowResult(false, 0, jsonObject.optString("data", ""));
				            }

						} catch (JSONException e) {
							listener.onFollowResult(false, 0, "服务器繁忙,请稍后重试");
							e.printStackTrace();
						}
					}
				}

			}, uid);
		}
	}
	
	
	public interface FollowListener{
		void onFollowResult(boolean success, int idol, String message);
		void onUnfollowResult(boolean success, String message);
	}
}

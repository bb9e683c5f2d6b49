/*
 * Handles the comment panel's clear, back and send buttons. Clear and back hand off to the panel.
 * Send reads the text from the input found under the button's parent and rejects it if it is empty
 * or longer than 95 by FileUtils.getTextLength. It then flattens newlines and calls
 * DiscussApi.postDiscuss with the panel's channel, video and reply target. The isPosting flag is
 * set before the request and cleared in the callback's onFinish, so repeated taps while a post is
 * pending send nothing.
 */
package com.rd.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.DiscussApi;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.landerix.lib.R;

import org.json.JSONException;

class CommentClickListener implements View.OnClickListener {
	final CommentPanel panel;
	boolean isPosting;

	CommentClickListener(CommentPanel panel) {
		super();
		this.panel = panel;
		isPosting = false;
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == R.Id.btnRemove){// 清除评论内容并恢复评论字数
			panel.clearComment(view);
		} else if (view.getId() == R.Id.btnCmt){
			// The send button and etCmtContent must sit under the same parent, because the input
			// is looked up only in that parent's subtree.
			final ViewGroup parent = (ViewGroup) (view.getParent());
			final EditText contentEdit = (EditText) parent
					.findViewById(R.Id.etCmtContent);
			String comment = contentEdit.getText().toString();

			if (TextUtils.isEmpty(comment)) {
				DialogHelper.showToast(panel.activity, "温馨提示", "你输入的评论为空!", 0);
				return;
			} else {
				// 评论超出字数
				if (FileUtils.getTextLength(comment) > 95L) {
					DialogHelper.showTwoButtonDialog(panel.activity, "保存/分享",
							"字数超出限制", "", null, "", null);
					return;
				} else {
					// 发送评论
					String content = comment.replace("\n", " ");
					// This check runs after validation, so empty or over-long input never leaves
					// the flag set.
					if (isPosting) {
						return;
					}
					// The flag is set before the request is made rather than only in onStart, so a
					// second tap is blocked even before the callback starts.
					isPosting = true;
					HttpCallback callBack = new HttpCallback() {

						@Override
						public void onStart() {
							isPosting = true;
						}

						@Override
						public void onSuccess(String result) {
							try {
								TolerantJsonObject jsonResponse = new TolerantJsonObject(
										result);
								int code = jsonResponse.getInt("code");
								// Only code 0 clears the input and refreshes the list; the optional
								// data text is shown as a score toast for 1000 ms.
								if (code == 0) {
									contentEdit.setText("");
									contentEdit.setHint("");
									panel.replyTo = null;
									panel.adapter.refreshComments();
									panel.adapter.notifyDataSetChanged();
									if (jsonResponse.has("data")
											&& !TextUtils.isEmpty(jsonResponse
													.getString("data"))) {
										DialogHelper
												.showScoreToast(panel.activity,
														"",
														jsonResponse
																.getString("data"),
														1 * 1000);
									}
								} else {
									// A non-zero code shows the same failure toast as a network or
									// parse error, passing null for both arguments.
									onFailure(null, null);
								}

							} catch (JSONException e) {
								e.printStackTrace();
								onFailure(e, null);
							}

						}

						@Override
						public void onFailure(Throwable t, String strMsg) {
							DialogHelper.showToast(panel.activity, "温馨提示", "提交评论失败，请重试!", 0);

						}

						@Override
						public void onFinish() {
							super.onFinish();
							// Clearing the flag here lets the next tap post again after success or
							// failure.
							isPosting = false;
						}
					};

					// An empty string is sent when no comment is being answered.
					String replyId = panel.replyTo != null ? panel.replyTo
							.getId() : "";
					DiscussApi.postDiscuss(callBack, panel.channelId, panel.videoId,
							content, replyId);
				}
			}
		} else if (view.getId() == R.Id.left){
			panel.toggleCommentPanel();
		}
		
	}
}

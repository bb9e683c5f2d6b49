/*
 * Receives the reply to a comment post that CommentClickListener started. onStart and onFinish
 * bracket the request: they set and clear the listener's commentSending, and onFinish also clears
 * the adapter's replyTarget, so the next comment is top-level. Result 1 raises the target's
 * comment count, reloads the comment list, refreshes the video list and empties the input. Result
 * 0 shows the server's data text.
 */
package com.rd.kx.adapter;

import android.content.Context;
import android.widget.EditText;

import com.rd.util.DialogHelper;
import com.rd.util.ShareHelper;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;

import org.json.JSONException;

class CommentSubmitCallback extends HttpCallback {
	final CommentClickListener listener;
	final EditText commentEdit;
	final Context context;
	
	CommentSubmitCallback(CommentClickListener listener, EditText commentEdit, Context context) {
		this.listener = listener;
		this.commentEdit = commentEdit;
		this.context = context;
	}
	
    @Override
	public void onStart() {
    	listener.commentSending = true;
    }
    
	@Override
    public void onSuccess(String t) {
        try {
            TolerantJsonObject rsp = new TolerantJsonObject(t);
            int appending = rsp.getInt("result");
            if (appending == 1) {
				listener.adapter.commentTarget.setCmtCount(listener.adapter.commentTarget.getCmtCount() + 1);
				listener.adapter.commentAdapter.refreshComments();
				listener.adapter.notifyDataSetChanged();
				if (rsp.has("data")) {
					if (!rsp.has("value")) {
						DialogHelper.showScoreToast(listener.adapter.activity, "", rsp.getString("data"), 1000);
					}
				}
				commentEdit.setText("");
            } else if (appending == 0) {
            	ShareHelper.showToast(listener.adapter.activity, rsp.getString("data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that cannot be parsed shows the same failure toast as a network failure.
            onFailure(e, null);
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
    	DialogHelper.showToast(context, "温馨提示", "提交评论失败，请重试!", 0);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        listener.commentSending = false;
        listener.adapter.replyTarget = null;
    }
}

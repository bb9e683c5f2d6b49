/*
 * Handles clicks in the comment panel that VideoListAdapter.toggleCommentPanel builds and wires to
 * one instance: the clear button empties the input, the back button closes the panel, and the send
 * button checks the text and posts it. commentSending is shared with CommentSubmitCallback, which
 * clears it in onFinish, so a second post cannot start while one is running. The post uses the
 * adapter's commentTarget and, when set, its replyTarget.
 */
package com.rd.kx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.user.DiscussApi;
import com.rd.kx.BaseActivity;
import com.rd.kx.resources.ResourceIds;

class CommentClickListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	boolean commentSending;
	
	CommentClickListener(final VideoListAdapter adapter) {
		this.adapter = adapter;
		commentSending = false;
	}
	
    @Override
    public void onClick(View view) {
       if (view.getId() == ResourceIds.Id.btnRemove) {
            adapter.clearComment(view);
        } else if (view.getId() == ResourceIds.Id.btnCmt) {
            ViewGroup parent = (ViewGroup) view.getParent();
            EditText etCmtContent = (EditText) parent.findViewById(ResourceIds.Id.etCmtContent);
            String pubCmt = etCmtContent.getText().toString();
            if(TextUtils.isEmpty(pubCmt)){
            	DialogHelper.showToast(adapter.activity, "温馨提示", "你输入的评论为空!", 0);
                return;
            }
            //评论限制字数。
            long wordCount = FileUtils.getTextLength(pubCmt);
            // The 95 limit matches the counter that updateWordCount shows, so a text measured at
            // 96 is rejected here before any request.
            if(wordCount > 95){
            	DialogHelper.showTwoButtonDialog(adapter.activity, "保存/分享", "字数超出限制", "", null, "", null);
            	return;
            }
            // The flag is set before the request so that a second tap during the request sends
            // nothing.
            if(!commentSending) {
	            commentSending = true;
        		BaseActivity context = adapter.activity;
        		// An empty reply id posts a top-level comment.
        		String replyId = adapter.replyTarget != null ? adapter.replyTarget.getId() : "";
	    		DiscussApi.postDiscuss(new CommentSubmitCallback(this, etCmtContent, context),
	    					adapter.commentTarget.getPlatform(), adapter.commentTarget.getFid(), pubCmt, replyId);
            }
        } else if (view.getId() == ResourceIds.Id.left) {
            adapter.toggleCommentPanel();
        }
    }
}

/*
 * Base activity that holds a VideoListAdapter handed in through setCommentToggle for subclasses.
 */
package com.rd.kx;

import com.rd.kx.adapter.VideoListAdapter;

public abstract class CommentTotggleBaseActivity extends BaseActivity{
	protected VideoListAdapter commentToggle;

	public void setCommentToggle(VideoListAdapter commentToggle) {
		this.commentToggle = commentToggle;
	}
	
	
}

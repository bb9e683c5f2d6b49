/* Stand-in for the Youku player's view: a blank area that hands the manager its player. */
package com.youku.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class YoukuPlayerView extends FrameLayout {

	public YoukuPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The blank view never switches screen mode, so it keeps the size its layout gives it. */
	public void setSmallScreenLayoutParams(RelativeLayout.LayoutParams params) {
	}

	public void setFullScreenLayoutParams(RelativeLayout.LayoutParams params) {
	}

	public void initialize(YoukuBasePlayerManager manager) {
		manager.initialize();
	}
}

/*
 * Builds a white, bold, pill-shaped label. When the target already sits in a ViewGroup, the label
 * puts a FrameLayout at the target's index with the target's layout params, then adds the target
 * and itself to that FrameLayout, pinned to its top right. Because the badge lives in that
 * FrameLayout, setBadgeMargin finds FrameLayout.LayoutParams to change. A badge made for a
 * detached or null target has no such params, so its margins are ignored. show and hide only
 * switch visibility.
 */
package com.rd.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small round label (a count, "New") on the top right corner of another view. The target is
 * put into a FrameLayout where it stood, with the badge over it; the badge starts hidden.
 */
public class BadgeView extends TextView {
	private static int defaultBadgeColor = Color.RED;

	public BadgeView(Context context, View target) {
		super(context);
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		setGravity(Gravity.CENTER);
		int pad = dip(5);
		setPadding(pad, 0, pad, 0);
		GradientDrawable background = new GradientDrawable();
		background.setCornerRadius(dip(9));
		background.setColor(defaultBadgeColor);
		setBackgroundDrawable(background);
		setVisibility(View.GONE);
		if (target != null && target.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) target.getParent();
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams lp = target.getLayoutParams();
			// The target must leave its parent before it joins the container, because a view can
			// have only one parent. The container takes the target's old index and params, so the
			// siblings keep their order and the space stays the same.
			parent.removeView(target);
			FrameLayout container = new FrameLayout(context);
			parent.addView(container, index, lp);
			container.addView(target);
			container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		}
	}

	/** The colour of badges made from now on. */
	public static void setDefaultBadgeColor(int color) {
		defaultBadgeColor = color;
	}

	/** Distance from the target's top right corner, in pixels. */
	public void setBadgeMargin(int horizontal, int vertical) {
		if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
			lp.rightMargin = horizontal;
			lp.topMargin = vertical;
			setLayoutParams(lp);
		}
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	private int dip(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}

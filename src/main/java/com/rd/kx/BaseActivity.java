/*
 * Abstract base for the app's activities that wraps common view lookups, casts and visibility
 * toggles, and ties each screen's lifecycle to MobclickAgent analytics. Subclasses set pageName
 * before the first onResume, because onResume and onPause report page start and end under that
 * name and onResume also stores it in AppPreferences.
 */
package com.rd.kx;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.media.modal.AppPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * activity基类
 */
public abstract class BaseActivity extends FragmentActivity {
	private HashMap<String, Object> cache = new HashMap<String, Object>();
	/**
	 * Set by subclasses (for example in onCreate) before onResume runs; whatever value it holds is
	 * passed as-is to the page statistics calls.
	 */
	protected String pageName;

	public void clickView(View v) {
	};

	/**
	 * The found view is cast to TextView, so viewId must name a TextView in the current content
	 * view; an id that is not found gives null and the call throws.
	 */
	protected void setTextById(int viewId, String text) {
		((TextView) findViewById(viewId)).setText(text);
	}

	public void setViewVisibleById(int viewId, boolean visible) {
		// An animation id of 0 means no animation, because the animated variant only loads one
		// when animId is positive.
		setViewVisibleAnimatedById(viewId, visible, 0);
	}

	protected void setImageResourceById(int viewId, int resId) {
		((ImageView) findViewById(viewId)).setImageResource(resId);
	}

	protected void setTextInView(View parent, int viewId, String text) {
		((TextView) parent.findViewById(viewId)).setText(text);
	}

	protected void setViewVisibleInView(View parent, int viewId, boolean visible) {
		setViewVisibleAnimated(parent, viewId, visible, 0);
	}

	/**
	 * Unlike the ById variant there is no null check, so viewId must exist under parent.
	 */
	protected void setViewVisibleAnimated(View parent, int viewId, boolean visible, int animId) {
		View view = parent.findViewById(viewId);
		int flag = visible ? View.VISIBLE : View.GONE;
		// Clearing first stops an animation left from an earlier toggle; a new one is attached
		// only when visibility really changes, so hiding a view that is already GONE sets no
		// animation.
		view.clearAnimation();
		if (animId > 0 && view.getVisibility() != flag) {
			view.setAnimation(AnimationUtils.loadAnimation(this, animId));
		}
		view.setVisibility(flag);
	}

	protected void setViewVisibleAnimatedById(int viewId, boolean visible, int animId) {
		View view = findViewById(viewId);
		// A missing id is ignored silently here.
		if (view != null) {
			int flag = visible ? View.VISIBLE : View.GONE;
			view.clearAnimation();
			if (animId > 0 && view.getVisibility() != flag) {
				view.setAnimation(AnimationUtils.loadAnimation(this, animId));
			}
			view.setVisibility(flag);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start is reported before the session-level resume, and onPause mirrors the order
		// with page end before session pause.
		startPageStatistics();
		MobclickAgent.onResume(this);
		AppPreferences.setPageName(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		endPageStatistics();
		MobclickAgent.onPause(this);
	}

	public void recordEventWithLabel(String key, String label) {
		MobclickAgent.onEvent(this, key, label);
	}

	public void recordEvent(String key) {
		MobclickAgent.onEvent(this, key);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	public void startPageStatistics() {
		MobclickAgent.onPageStart(pageName);
	}

	public void endPageStatistics() {
		MobclickAgent.onPageEnd(pageName);
	}
}

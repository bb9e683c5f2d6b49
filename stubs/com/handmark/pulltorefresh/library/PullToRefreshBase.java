/*
 * Stand-in for the open-source pull-to-refresh library's PullToRefreshBase (not served by Maven
 * Central): a vertical layout around the refreshable view, a spinner above and below it, and
 * pull gestures at the ends that start a refresh and call the listener.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * The library's Mode also has MANUAL_REFRESH_ONLY, where only setRefreshing starts a refresh;
	 * this stub has no such choice.
	 */
	public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	T mRefreshableView;
	final FrameLayout mWrapper;
	private final ProgressBar mHeader, mFooter;
	private Mode mMode = Mode.PULL_FROM_START;
	private boolean mRefreshing, mPulling;
	private float mStartY;
	private OnRefreshListener<T> mListener;
	private OnRefreshListener2<T> mListener2;
	private Runnable mPendingCall;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Header and footer are bare spinners that only appear once a refresh starts, unlike the
		// library's loading layouts, which show a label and an image and slide into view as the
		// list is pulled.
		mHeader = new ProgressBar(context);
		mFooter = new ProgressBar(context);
		mHeader.setVisibility(GONE);
		mFooter.setVisibility(GONE);
		mRefreshableView = createRefreshableView(context, attrs);
		mRefreshableView.setId(android.R.id.list);
		mWrapper = new FrameLayout(context);
		mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(-1, -1));
		LayoutParams bar = new LayoutParams(-2, -2);
		bar.gravity = Gravity.CENTER_HORIZONTAL;
		addView(mHeader, bar);
		addView(mWrapper, new LayoutParams(-1, 0, 1f));
		addView(mFooter, new LayoutParams(bar));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mListener = listener;
		mListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mListener2 = listener;
		mListener = null;
	}

	/** Over-scroll pulling is not drawn by this stand-in; pulls work by touch alone. */
	public void setPullToRefreshOverScrollEnabled(boolean enabled) {
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	/**
	 * Starts a refresh from the top (the bottom in PULL_FROM_END) and, as the library does once its
	 * header has scrolled in (200 ms), calls the listener unless onRefreshComplete came first.
	 */
	public final void setRefreshing() {
		if (!mRefreshing && mMode != Mode.DISABLED) startRefresh(mMode == Mode.PULL_FROM_END ? mMode : Mode.PULL_FROM_START);
	}

	public final void onRefreshComplete() {
		mRefreshing = false;
		removeCallbacks(mPendingCall);
		mHeader.setVisibility(GONE);
		mFooter.setVisibility(GONE);
	}

	private void startRefresh(final Mode from) {
		mRefreshing = true;
		(from == Mode.PULL_FROM_END ? mFooter : mHeader).setVisibility(VISIBLE);
		postDelayed(mPendingCall = new Runnable() {
			public void run() {
				if (mListener != null) mListener.onRefresh(PullToRefreshBase.this);
				else if (mListener2 != null && from == Mode.PULL_FROM_END) mListener2.onPullUpToRefresh(PullToRefreshBase.this);
				else if (mListener2 != null) mListener2.onPullDownToRefresh(PullToRefreshBase.this);
			}
		}, 200);
	}

	private boolean allows(Mode m) {
		return isEnabled() && (mMode == m || mMode == Mode.BOTH);
	}

	/**
	 * Nothing moves during a pull here, because the finger's travel is only measured, whereas the
	 * library scrolls the header or footer in along with the pull.
	 */
	private boolean track(MotionEvent e) {
		if (mRefreshing || mMode == Mode.DISABLED) return mPulling = false;
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			mStartY = e.getY();
			mPulling = false;
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = e.getY() - mStartY;
			if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
				mPulling = dy > 0 ? allows(Mode.PULL_FROM_START) && isReadyForPullStart()
						: allows(Mode.PULL_FROM_END) && isReadyForPullEnd();
		}
		return mPulling;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return track(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int a = e.getAction();
		if (a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_MOVE) {
			track(e);
			return !mRefreshing && mMode != Mode.DISABLED;
		}
		// A pull counts once it passes a fifth of this view's height.
		if (mPulling && a == MotionEvent.ACTION_UP && Math.abs(e.getY() - mStartY) > getHeight() / 5f)
			startRefresh(e.getY() > mStartY ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
		mPulling = false;
		return true;
	}
}

/*
 * Lists every ShareSDK platform as a row built in code: a check text with the platform's name,
 * ticked while platform.isValid() holds, beside an '@' button that calls followListener. Set as a
 * platform's action listener, it redraws all rows on the UI thread after any complete, error or
 * cancel result, so the ticks follow the new binding state.
 */
package com.rd.friend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * The share platforms, each ticked while an account is bound to it, with an "@" button to pick
 * friends of that platform to mention. It hears the result of binding (as the platforms'
 * listener) and shows the new state.
 */
public class PlatformAdapter extends BaseAdapter implements PlatformActionListener {

	public interface FollowListener {
		void onFollow(Platform platform);
	}

	private final Activity activity;
	private final FollowListener followListener;
	/**
	 * Read once, when the adapter is built.
	 */
	private final Platform[] platforms;

	public PlatformAdapter(Activity activity, FollowListener followListener) {
		this.activity = activity;
		this.followListener = followListener;
		platforms = ShareSDK.getPlatformList(activity);
	}

	public Platform getPlatform(int position) {
		return position >= 0 && position < platforms.length ? platforms[position] : null;
	}

	/** Shows the row of position ticked or not, and lets "@" be used only while ticked. */
	public void setItemChecked(View row, int position, boolean checked) {
		// Relies on the row layout built in getView: child 0 is the name and child 1 is the '@'
		// button.
		CheckedTextView name = (CheckedTextView) ((ViewGroup) row).getChildAt(0);
		name.setChecked(checked);
		name.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background
				: android.R.drawable.checkbox_off_background);
		((ViewGroup) row).getChildAt(1).setEnabled(checked);
	}

	@Override
	public int getCount() {
		return platforms.length;
	}

	@Override
	public Object getItem(int position) {
		return platforms[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		if (row == null) {
			LinearLayout line = new LinearLayout(activity);
			// Stops the button from taking focus, so the row itself still receives list clicks.
			line.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			CheckedTextView name = new CheckedTextView(activity);
			// Zero width with weight 1 lets the name fill the space the button leaves.
			line.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			Button at = new Button(activity);
			at.setText("@");
			line.addView(at);
			row = line;
		}
		// The '@' listener below is replaced on every bind, so a recycled row reports the platform
		// it now shows.
		final Platform platform = platforms[position];
		CheckedTextView name = (CheckedTextView) ((ViewGroup) row).getChildAt(0);
		name.setText(platform.getName());
		((ViewGroup) row).getChildAt(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				followListener.onFollow(platform);
			}
		});
		setItemChecked(row, position, platform.isValid());
		return row;
	}

	/**
	 * The result callbacks are not guaranteed to arrive on the UI thread, so the redraw is posted
	 * there.
	 */
	private void refresh() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		refresh();
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		refresh();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		refresh();
	}
}

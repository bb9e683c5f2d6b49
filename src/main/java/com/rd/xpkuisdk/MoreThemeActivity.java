/*
 * Hosts a two-page theme picker where page 0 holds a WebThemeFragment and page 1 a
 * MyDownloadThemeFragment inside an ExtViewPagerNoScroll, with a title and a right button that
 * leads to page 1. showPage is the single place that syncs the title, the button, the web
 * fragment's isCurrentPage flag and the pager position, and both the pager listener and the button
 * reach it. A receiver registered only between onResume and onPause lets the fragments change the
 * title, close the screen or switch pages, or return a chosen value through finishWithResult. Back
 * on page 1 returns to page 0, and back on page 0 finishes only when the web fragment allows it.
 */
package com.rd.xpkuisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.ui.ExtButton;
import com.rd.ui.ExtViewPagerNoScroll;
import com.rd.xpkuisdk.fragment.MyDownloadThemeFragment;
import com.rd.xpkuisdk.fragment.WebThemeFragment;

import java.util.ArrayList;

public class MoreThemeActivity extends BaseActivity {

	/**
	 * Lists the actions ThemeReceiver handles; "action_right" is included but has no branch there,
	 * so it reaches the logging fallback.
	 */
	private IntentFilter filter;

	private TextView title;

	private ExtButton btnRight;

	private ThemeReceiver broadcast;

	private ExtViewPagerNoScroll vpTheme;

	private ThemePagerAdapter pageradapter;

	/**
	 * Set first in the ThemePagerAdapter constructor and replaced in instantiateItem with the
	 * instance the FragmentManager actually attaches.
	 */
	private WebThemeFragment webFragment;

	private MyDownloadThemeFragment downloadFragment;

	/**
	 * 本地（已下载）
	 */
	private static final int SearchTheme_TAG = 1;
	/**
	 * 远程
	 */
	private static final int MyTheme_TAG = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		broadcast = new ThemeReceiver();
		filter = new IntentFilter();
		filter.addAction("action_right");
		filter.addAction("action_title");
		filter.addAction("action_close_string");
		filter.addAction("checkTransEd");

		setContentView(R.layout.activity_more_transition);

		initViews();
	}

	@Override
	protected void onResume() {
		// Registration is paired with the unregister in onPause, so broadcasts are only handled
		// while this screen is in the foreground.
		registerReceiver(broadcast, filter); //注册BroadCastReceiver
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(broadcast);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		broadcast = null;
	}

	/**
	 * Updates the page UI before moving the pager. A move made here triggers onPageSelected, which
	 * calls this method again with the same index; the getCurrentItem check then skips a second
	 * move and ends the chain.
	 */
	private void showPage(int index) {
		switch (index) {
		case MyTheme_TAG:
			title.setText(R.string.activity_label_select_theme);
			btnRight.setVisibility(View.VISIBLE);
			webFragment.isCurrentPage = true;
			// Calls the fragment's onStart directly so it can react to becoming the visible page
			// again.
			webFragment.onStart();
			break;
		case SearchTheme_TAG:
			title.setText(R.string.activity_label_manage_transition);
			webFragment.isCurrentPage = false;
			btnRight.setVisibility(View.GONE);
			downloadFragment.refresh();
			break;
		default:
			break;
		}
		if (vpTheme.getCurrentItem() != index) {
			vpTheme.setCurrentItem(index, true);
		}
	}

	private void initViews() {
		title = (TextView) findViewById(R.id.title);
		title.setText(R.string.activity_label_select_theme);

		btnRight = (ExtButton) findViewById(R.id.right);
		btnRight.setBackgroundResource(0); // 去掉直接添加的背景
		btnRight.setText(R.string.activity_label_manage_transition);
		btnRight.setVisibility(View.VISIBLE);

		findViewById(R.id.left).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
		/**
		 *  右上角
		 */
		btnRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 允许切换时切换到下载界面
				if (webFragment.canSwitch(false))
					showPage(SearchTheme_TAG);

			}
		});
		vpTheme = (ExtViewPagerNoScroll) findViewById(R.id.transitionpager);
		vpTheme.setHandledHeight(200);

		// 填充ViewPager
		pageradapter = new ThemePagerAdapter(getSupportFragmentManager());
		// The adapter constructor assigns webFragment and downloadFragment, so both are non-null
		// before any listener can call showPage.
		vpTheme.setAdapter(pageradapter);

		vpTheme.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				showPage(index);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * 转场效果选择FragmentPagerAdapter
	 */
	private class ThemePagerAdapter extends FragmentPagerAdapter {

		private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

		public ThemePagerAdapter(FragmentManager fm) {
			super(fm);
			webFragment = new WebThemeFragment();
			downloadFragment = new MyDownloadThemeFragment();

			fragments.add(webFragment);
			fragments.add(downloadFragment);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass may hand back a fragment the FragmentManager already holds (for
			// example after a restore) instead of the one built here, so the list and both fields
			// are repointed to the attached instance.
			Fragment f = (Fragment) super.instantiateItem(container, position);
			fragments.set(position, f);
			if (position == MyTheme_TAG) {
				webFragment = (WebThemeFragment) f;
			} else if (position == SearchTheme_TAG) {
				downloadFragment = (MyDownloadThemeFragment) f;
			}
			return f;
		}
	}

	protected void finishWithResult(String checkTransDes) {
		Intent i = new Intent();
		i.putExtra("checkTransDes", checkTransDes);
		setResult(RESULT_OK, i);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Page 1 always goes back to page 0; on page 0 back does nothing unless canSwitch(true)
		// returns true.
		if (vpTheme.getCurrentItem() == SearchTheme_TAG) {
			showPage(MyTheme_TAG);
		} else if (vpTheme.getCurrentItem() == MyTheme_TAG
				&& webFragment.canSwitch(true)) {
			finish();
		}
	}

	private class ThemeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals("action_title")) {
				String content = intent
						.getStringExtra("content_string");
				// The received text is shown only on page 1; on page 0 the fixed label is restored
				// instead.
				if (vpTheme.getCurrentItem() == SearchTheme_TAG)
					title.setText(content);
				else
					title.setText(R.string.activity_label_select_theme);

			} else if (action.equals("action_close_string")) {
				// The extra defaults to true, so a close broadcast without "close_extra" finishes
				// the activity.
				Boolean type = intent.getBooleanExtra(
						"close_extra", true);
				if (type)
					finish();
				else
					showPage(SearchTheme_TAG);
			} else if (action.equals("checkTransEd")) {
				finishWithResult(intent.getStringExtra("checkTransDes"));
			} else {
				Log.d("weizhi ...", intent.getAction());
			}
		}

	}
}

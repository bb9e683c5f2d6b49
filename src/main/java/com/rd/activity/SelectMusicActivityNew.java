/*
 * Shows a two-tab music picker in a pager, with local music on tab 0 and web music on tab 1;
 * switchTab keeps the tab buttons, fragments, title and done button in step with the visible page.
 * The web tab reports its state through local broadcasts that change the title, the done button's
 * text and colour, the chosen web track and whether the tab buttons are shown. The done button
 * returns the chosen track as path, name and duration with RESULT_OK. The back key instead returns
 * the previous track with result code 30 when that file still exists.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.lib.ui.ExtButton;
import com.rd.ui.ExtViewPagerNoScroll;
import com.rd.ui.MyRadioBtn;
import com.rd.util.DialogHelper;
import com.rd.xpk.editor.util.Logger;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.io.File;
import java.util.ArrayList;

public class SelectMusicActivityNew extends FragmentActivity {
	private View radioGroup;

	private MyMusicFragment myMusicFragment;

	private WebMusicFragment webMusicFragment;
	private String titleText = "选择音乐人";
	private TextView titleView;

	private ExtButton rightButton;
	
	/**
	 * Registered in onResume and unregistered in onPause, so broadcasts are handled only while the
	 * activity is in the foreground.
	 */
	private MusicReceiver musicReceiver;
	private IntentFilter receiverFilter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_music_select);
		musicReceiver = new MusicReceiver();
		receiverFilter = new IntentFilter();
		// These action strings must match exactly the ones the senders broadcast, or MusicReceiver
		// never sees them.
		receiverFilter.addAction("完成按钮");
		receiverFilter.addAction("标题栏");
		receiverFilter.addAction("webmusicinfo");
		receiverFilter.addAction("隐藏控制按钮");
		final Intent intent = getIntent();
		oldMusicPath = intent.getStringExtra("oldMusic");
		// Chooses the starting tab; it defaults to 0, the local music tab.
		scanType = intent.getIntExtra("scantype", 0);
		radioGroup = findViewById(R.Id.musicradiogroup);
		// initViews must run before switchTab, because building the pager adapter creates the
		// fragments that switchTab uses.
		initViews();
		switchTab(scanType);

	}
	@Override
	protected void onResume() {
		registerReceiver(musicReceiver, receiverFilter);
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(musicReceiver);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		musicReceiver = null;
	}
	/**
	 * Index 0 enables editing in the local list and stops the web player; index 1 stops local
	 * playback. On the web tab the done button is red only if a web track has been reported, and
	 * black otherwise.
	 */
	private void switchTab(int index) {
		switch (index) {
		case 0: {
			myMusicBtn.setChecked(true, R.drawable.mymusic_p);
			downloadBtn.setChecked(false, R.drawable.downmoremusic_n);
			webMusicFragment.closeMusic();
			myMusicFragment.setEditable(true);
			rightButton.setTextColor(getResources().getColor(
					ResourceIds.Color.kxred));
			titleView.setText(R.Strings.activity_label_select_music);
			radioGroup.setVisibility(View.VISIBLE);
			myMusicFragment.refreshIfNeeded();
		}
			;

			break;
		case 1: {
			myMusicBtn.setChecked(false, R.drawable.mymusic_n);
			downloadBtn.setChecked(true, R.drawable.downmoremusic_p);
			myMusicFragment.stopPlayback();
			myMusicFragment.setEditable(false);
			titleView.setText(titleText);
			if(!TextUtils.isEmpty(webMusicInfo)){
				rightButton.setTextColor(getResources().getColor(
						ResourceIds.Color.kxred));
			}else{
				rightButton.setTextColor(getResources().getColor(
						ResourceIds.Color.black));		
			}
			// Reapplies the last visibility sent by the web tab through the "隐藏控制按钮" broadcast.
			radioGroup.setVisibility(showControls?View.VISIBLE:View.GONE);
			
		}
			break;
		}
		// onPageSelected also calls switchTab, so this check stops the pager change from starting
		// another round of the same work.
		if (musicPager.getCurrentItem() != index) {
			musicPager.setCurrentItem(index, true);
		}
	}

	/**
	 * Handed to the web fragment when the pager adapter is built.
	 */
	protected String webMusicName;

	private void initViews() {
		titleView = (TextView) findViewById(R.Id.title);
		titleView.setText(R.Strings.activity_label_select_music);
		rightButton = ((ExtButton) findViewById(R.Id.right));
		rightButton.setText("完成");
		rightButton
				.setBackgroundResource(0);
		rightButton.setVisibility(View.VISIBLE);
		 findViewById(R.Id.left).setOnClickListener(
		 new View.OnClickListener() {
		
		 @Override
		 public void onClick(View v) {
		 onBackPressed();
		 }
		 });

		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishSelection();
			}
		});
		myMusicBtn = (MyRadioBtn) findViewById(R.Id.mymusic);
		myMusicBtn.setText(R.Strings.mymusic);
		downloadBtn = (MyRadioBtn) findViewById(R.Id.downmoremusic);
		downloadBtn.setText(R.Strings.downloadmoremusic);
		

		myMusicBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicking the tab that is already checked does nothing.
				if (!myMusicBtn.getChecked()) {
					switchTab(0);
					myMusicFragment.setEditable(true);
				}

			}
		});
		downloadBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!downloadBtn.getChecked()) {
					switchTab(1);
				}
			}
		});
		musicPager = (ExtViewPagerNoScroll) findViewById(R.Id.musicpager);
		musicPager.setHandledHeight(200);
		pagerAdapter = new MusicPagerAdapter(getSupportFragmentManager());
		musicPager.setAdapter(pagerAdapter);

		musicPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				switchTab(pos);
			}

			@Override
			public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

	}

	private MyRadioBtn myMusicBtn;
	private MyRadioBtn downloadBtn;

	private String oldMusicPath;
	private ExtViewPagerNoScroll musicPager;
	private MusicPagerAdapter pagerAdapter;
	private int scanType;

	/**
	 * Creates both fragments up front in the constructor, in the order local then web.
	 * instantiateItem then swaps in the instance that FragmentPagerAdapter actually attaches,
	 * which can be an existing fragment found by tag, so the activity's fragment fields point at
	 * the live pages.
	 */
	private class MusicPagerAdapter extends FragmentPagerAdapter {
		private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

		public MusicPagerAdapter(FragmentManager fm) {
			super(fm);

			myMusicFragment = new MyMusicFragment();
			myMusicFragment.setSelectedPath(oldMusicPath);

			webMusicFragment = new WebMusicFragment();
			webMusicFragment.setActivityClassName(webMusicName);
			fragments.add(myMusicFragment);
			fragments.add(webMusicFragment);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int pos) {
			return fragments.get(pos);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment f = (Fragment) super.instantiateItem(container, position);
			fragments.set(position, f);
			// Position 0 is always the local music fragment, and any other position is the web
			// fragment.
			if (position == 0) {
				myMusicFragment = (MyMusicFragment) f;
			} else {
				webMusicFragment = (WebMusicFragment) f;
			}
			return f;
		}

	}




	/**
	 * On the web tab the result is the last info broadcast by that tab; otherwise it is the track
	 * playing in the local list.
	 */
	protected void finishSelection() {

		int index = musicPager.getCurrentItem();
		String musicinfo = "";
		if (index == 1) {
			musicinfo = webMusicInfo;
		} else {
			musicinfo = myMusicFragment.getCurrentPlayingPath();
		}
		returnResult(musicinfo);
	}

	// musicinfo is "path,name,duration"
	private void returnResult(String musicinfo) {
		// An empty value or one without a comma shows a prompt and leaves the activity open.
		if (TextUtils.isEmpty(musicinfo) || (!musicinfo.contains(","))) {
			DialogHelper.showTwoButtonDialog(this, "选择音乐", "请选择一首音乐！", "",
					null, "", null);
			return;
		}

		// For "a.mp3,Song,180" the result carries path a.mp3, name Song and duration 180.
		String[] str = musicinfo.split(",");
		Intent intent = new Intent();
		intent.putExtra("musicPath", str[0]);
		intent.putExtra("musicDuration", str[2]);
		intent.putExtra("musicName", str[1]);			
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();

	}

	@Override
	public void onBackPressed() {
		if (musicPager.getCurrentItem() != 0) {
			// On the web tab the fragment can refuse the exit, and then the key press is ignored.
			if (!webMusicFragment.canExit()) {
				return;
			}

		}
		boolean exists = false;
		try {
			// A null oldMusicPath makes the File constructor throw NullPointerException, which is
			// caught, and exists stays false.
			exists = new File(oldMusicPath).exists();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (exists) {
			// keep the previously selected music
			Intent intent = new Intent();
			intent.putExtra("musicPath", oldMusicPath);
			// Result code 30 tells the caller that the previous track is kept, as distinct from
			// RESULT_OK for a new choice.
			setResult(30, intent);
			finish();
			super.onBackPressed();
		} else {
			// With no usable previous file, the local track currently playing is returned; if
			// nothing is playing, the prompt dialog shows and the activity stays open.
			returnResult(myMusicFragment.getCurrentPlayingPath());
		}

	}
	private String webMusicInfo;
	private class MusicReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("标题栏")) {
				// The title is stored even while tab 0 is showing, so switchTab(1) can display it
				// later.
				titleText = intent.getStringExtra("内容");
				if (musicPager.getCurrentItem() == 1) {
					titleView.setText(titleText);
				} else {
					titleView.setText(R.Strings.activity_label_select_music);
				}
			} else if (intent.getAction().equals("完成按钮")) {
				String content = intent.getStringExtra("内容");
				rightButton.setText(content);
			} else if (intent.getAction().equals("webmusicinfo")) {
				String content = intent.getStringExtra("内容");
				// Kept for finishSelection and switchTab; an empty value turns the done button
				// black.
				webMusicInfo = content; 
				if(TextUtils.isEmpty(content)){
					rightButton.setTextColor(getResources().getColor(
							ResourceIds.Color.black));
				}else{
					rightButton.setTextColor(getResources().getColor(
							ResourceIds.Color.kxred));
				}
				
			} else if(intent.getAction().equals("隐藏控制按钮")){
				// Defaults to showing the controls if the extra is missing, and is remembered for
				// later switches to tab 1.
				showControls = intent.getBooleanExtra("是否显示", true);
				radioGroup.setVisibility(showControls?View.VISIBLE:View.GONE);
			} else{
				Logger.debug("weizhi ...", intent.getAction());
			}

		}
	}
	private boolean showControls = true;

}

/*
 * Shows the signed-in user's avatar, name, sex icon and score above a pull-to-refresh list of
 * score records. Pulling down clears the adapter and restarts paging in the MyScoreItems
 * singleton, and pulling up asks it for the next page. scoreListener, handed to ScoreBar, receives
 * the callbacks: it adds items to the adapter, updates the score text and ends the refresh
 * animation. The shared loadingInProgress flag makes both pull gestures ignore requests while a
 * load is still running.
 */
package com.rd.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.util.DialogHelper;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.ExtTextView;
import com.rd.model.MyScoreItems;
import com.rd.model.ScoreInfo;
import com.rd.model.ScoreItemInfoLoadListener;
import com.rd.ui.CircleImageView;
import com.rd.ui.ScoreBar;
import com.rd.user.UserSession;
import com.landerix.lib.R;

public class ScoreActivity extends Activity {
	private PullToRefreshListView listView;
	private ExtButton leftButton;
	private ExtButton rightButton;
	private TextView scoreView;
	private ImageLoader imageLoader;
	private CircleImageView headView;
	private ScoreBar scoreHeaderView;
	ScoreAdapter listAdapter;
	ExtTextView nameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_score);
		// scoreListener is a field initializer, so it already exists when onCreate passes it here.
		scoreHeaderView = new ScoreBar(this, scoreListener);
		// Avatar thumbnails use a named cache whose memory share is set to 0.1f; the loader
		// decodes at 150 by 150.
		ImageOptions.Builder build = new ImageOptions.Builder(this, "http_head_thumbnail");
		build.setMemCacheSizePercent(0.1f);
		imageLoader = new ImageLoader(this, 150, 150);
		headView = (CircleImageView) findViewById(R.Id.userhead);
		imageLoader.setImageFadeIn(false);
		imageLoader.setLoadingImage(R.drawable.main_video_head_def);
		imageLoader.addImageCache(this, build);
		headView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The avatar URL is read from UserSession when the delayed task runs, one second
				// after creation.
				imageLoader.loadImage(UserSession.getInstance().getAvstar(), headView);
			}
		}, 1000);
		((LinearLayout) findViewById(R.Id.thelinear)).addView(scoreHeaderView);
		nameView = (ExtTextView) findViewById(R.Id.mname);
		nameView.setText(UserSession.getInstance().getUname());
		updateSexIcon(UserSession.getInstance().getSex());
		listAdapter = new ScoreAdapter(this);
		scoreView = (TextView) findViewById(R.Id.score);
		leftButton = (ExtButton) findViewById(R.Id.left);
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rightButton = (ExtButton) findViewById(R.Id.right);
		
		rightButton.setVisibility(View.INVISIBLE);
		((ExtTextView) findViewById(R.Id.title)).setText(R.Strings.soremessage);
		listView = (PullToRefreshListView) findViewById(R.Id.ptrVideoCommentList1);
		// The header row shifts adapter positions by one in the list view.
		listView.getRefreshableView().addHeaderView(getLayoutInflater().inflate(R.Layout2.scoreheader, null));
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setAdapter(listAdapter);
		// Starts the first page and shows the refresh indicator without a pull.
		MyScoreItems.getInstance().startGetPageVideos();
		listView.setRefreshing();
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Ignored while a load runs; otherwise the old records are dropped, and mode is
				// reset to BOTH before paging restarts from the first page.
				if (!loadingInProgress) {
					listAdapter.clearScores();
					listView.setMode(PullToRefreshBase.Mode.BOTH);
					MyScoreItems.getInstance().startGetPageVideos();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (!loadingInProgress) {
					MyScoreItems.getInstance().nextPage();
				}
			}
		});
	}

	/**
	 * Set in onStart and cleared in onFinish, onGetPageFinish and onError; the pull handlers read
	 * it.
	 */
	boolean loadingInProgress = false;

	private ScoreItemInfoLoadListener scoreListener = new ScoreItemInfoLoadListener() {

		@Override
		public void onStart() {
			loadingInProgress = true;
		}

		@Override
		public void onGotVideoItem(ScoreInfo videoItem) {
			listAdapter.addScore(videoItem);
		}

		@Override
		public void onGetPageStart() {
			listView.postDelayed(new Runnable() {

				@Override
				public void run() {
					listView.setRefreshing();
				}
			}, 100);

		}

		@Override
		public void onFinish() {
			// Reached when all records are loaded; it stops the indicator and tells the user
			// nothing more is left.
			loadingInProgress = false;
			listView.postDelayed(new Runnable() {

				@Override
				public void run() {
					listView.onRefreshComplete();
					DialogHelper.showToast(ScoreActivity.this, null, "积分记录全部加载完毕", 1000);
				}
			}, 500);
		}

		// 页面完成
		@Override
		public void onGetPageFinish() {
			listAdapter.notifyDataSetChanged();
			listView.postDelayed(new Runnable() {

				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			}, 100);
			loadingInProgress = false;
		}

		@Override
		public void onError(String msg) {
			loadingInProgress = false;
			listView.postDelayed(new Runnable() {

				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			}, 100);

			DialogHelper.showToast(ScoreActivity.this, null, msg, 1000);
		}

		@Override
		public void getVipimg(String vipimg) {

		}

		@Override
		public void getVipbg(String vipbg) {

		}

		@Override
		public void getVipfg(String vipfg) {

		}

		@Override
		public void getScore(final int score, final int totalscore) {
			scoreView.postDelayed(new Runnable() {

				@Override
				public void run() {
					// A total of 0 falls back to the score itself: score 120 with total 0 shows
					// "120/120", and with total 500 it shows "120/500".
					scoreView.setText(score + "/" + (totalscore == 0 ? score : totalscore));
				}
			}, 300);
		}

	};

	/**
	 * Only 0 selects the male icon; every other value, including unknown ones, shows the female
	 * icon.
	 */
	private void updateSexIcon(int sex) {
		if (sex == 0) {
			nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.my_video_userinfo_sex_male, 0, 0, 0);
		} else {
			nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.my_video_userinfo_sex_female, 0, 0, 0);
		}
	}
}

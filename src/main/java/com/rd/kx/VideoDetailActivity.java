/*
 * Shows one video's detail screen: a player area on top, a three-page pager below with details,
 * comments and related videos, and follow, like, comment and share actions. The VideoItem comes in
 * as an intent extra. onCreate builds the image loaders, the author bar and the tabs, and initTabs
 * then sets up the web view and players and runs the network check that leads to loadPlayUrl.
 * loadPlayUrl shows one of four views (PlayerController, the VideoPlayerManager host, the
 * TextureViewPlayer or the WebView) chosen from the keys of the play-url response. Most playback
 * methods first ask whether the PlayerController or the host is visible, and only then fall back
 * to the texture player. The nested fragments store their views and lists in the activity's
 * fields, so code that reads those fields must cope with nulls until the fragments exist.
 */
package com.rd.kx;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.util.ActionManager;
import com.rd.util.ActionType;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.OrientationDetector;
import com.rd.util.ShareHelper;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.TimeFormatter;
import com.rd.util.VideoApi;
import com.rd.user.DiscussApi;
import com.rd.user.FollowHelper;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.kx.utils.VideoUtils;
import com.rd.kx.utils.CommentInputDialog;
import com.rd.kx.resources.R;
import com.rd.kx.adapter.RelatedVideoAdapter;
import com.rd.kx.player.TextureViewPlayer;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.ExtTextView;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.media.modal.AppPreferences;
import com.rd.media.modal.VideoItem;
import com.rd.friend.CommentListAdapter;
import com.rd.model.ActionInfo;
import com.rd.model.Comment;
import com.rd.model.IVideoItemInfo;
import com.rd.model.RelevantVideoItems;
import com.rd.model.VideoItems;
import com.rd.ui.BadgeView;
import com.rd.ui.CmtListViewScroll;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initWebAndPlayer registers this activity as the listener on the PlayerController, the
 * TextureViewPlayer and the VideoPlayerManager host, and initTabs registers it with the
 * orientation detector.
 */
public class VideoDetailActivity extends BaseActivity implements
		OrientationDetector.Listener,
        TextureViewPlayer.PlayerListener {

    protected VideoItem videoItem;
    protected TextureViewPlayer texturePlayer;

	protected ImageLoader headImageLoader;
	protected ImageLoader thumbImageLoader;
	protected SeekBar progressBar;
    protected RelatedVideoAdapter relatedAdapter;
    protected CommentListAdapter commentAdapter;

    protected CmtListViewScroll commentList;
	protected CmtListViewScroll relatedList;
	/**
	 * True while the player fills the screen. Only enterFullscreen and exitFullscreen change it;
	 * onBackPressed and the zoom button read it to decide which of the two to call.
	 */
	private boolean fullscreen;
	private View detailView;
	private View relatedView;
	private View commentView;

	/**
	 * Set while a comment post is in flight so that a second submit is ignored; the request's
	 * onFinish clears it.
	 */
	private boolean submitting = false;
	private ViewPager viewPager;
	private RadioButton detailRadio;
	private RadioButton commentRadio;
	private RadioButton relatedRadio;
	/**
	 * Index of the tab the indicator currently sits under (0 details, 1 comments, 2 related).
	 * animateTab uses it as the start point of the slide and then overwrites it.
	 */
	private int currentTab = 0;
	private BadgeView commentBadge;
	private BadgeView zanBadge;
	private ImageButton commentButton;
	private ImageButton zanButton;
	private VideoPagerAdapter pagerAdapter;
	private ImageView optionIndicator;
	/**
	 * Intrinsic width of the indicator drawable, used to centre the indicator under a tab; it
	 * stays 0 if the drawable is null.
	 */
	private int optionIndicatorWidth;

	private PlayerController playerController;
	private WebView webView;
	/**
	 * Counts failed play-url loads and texture player errors; retryPlay stops retrying once it has
	 * passed 3, and onReady resets it to 0.
	 */
	private int playRetryCount;
	/**
	 * Whether playback should restart on resume. onPause stores the texture player's playing state
	 * here, onReady sets it when the player became ready while paused, and the host branches set
	 * it on play and clear it on pause.
	 */
	private boolean resumePlaying;
    /**
     * Texture player position captured in onPause and sought back to in onResume.
     */
    private int savedPosition;
    /**
     * True between onPause and onResume; onReady reads it to delay starting playback until the
     * activity is in front again.
     */
    private boolean paused;
	/**
	 * Player host that the lifecycle methods below forward to; it is constructed together with the
	 * activity and set up in initWebAndPlayer.
	 */
	private VideoPlayerManager mediaHost = new VideoPlayerManager(this);
	private OrientationDetector orientationListener;

	/**
	 * Comment being replied to. submitComment sends its id, or an empty id when this is null. It
	 * is cleared on dialog cancel or dismiss and when a post finishes.
	 */
	private Comment replyTarget;
	private RelativeLayout topLayout;
	private ExtButton followButton;
	private ImageView authorHeadView;
	private ExtTextView authorNickView;
	private FollowHelper followPresenter;
	/**
	 * Updates the follow button once FollowHelper answers. Success switches the label and
	 * background to the new state; failure shows the returned message and leaves the button
	 * unchanged.
	 */
	FollowHelper.FollowListener followListener = new FollowHelper.FollowListener() {
		@Override
		public void onUnfollowResult(boolean success, String message) {
			if (success) {
				followButton.setText(R.string.setidol);
				followButton
						.setBackgroundResource(R.drawable.video_details_add_idol);
			} else {
				ShareHelper.showToast(VideoDetailActivity.this, message);
			}
		}

		@Override
		public void onFollowResult(boolean success, int isAttention,
				String message) {
			if (success) {
				followButton.setText(R.string.addidoled);
				followButton.setBackgroundResource(R.drawable.addidoled);
			} else {
				ShareHelper.showToast(VideoDetailActivity.this, message);
			}
		}
	};

	/**
	 * Id whose related list was last requested; loadRelatedVideos skips the fetch when the same id
	 * is asked for again. -1 means none, and onDestroy resets it to -1.
	 */
	private long lastRelatedId = -1;
	/**
	 * Lets only one related-list next-page request run at a time; the load listener's onFinish
	 * clears it.
	 */
	private boolean relatedLoading;
    /**
     * Set while the authorization request started by showCommentInput is pending, so repeated taps
     * do not start more requests.
     */
    private boolean commenting;
    /**
     * Passes the comment dialog's text field to submitComment when the user submits.
     */
    CommentInputDialog.Listener dialogListener = new CommentInputDialog.Listener() {
        @Override
        public void onSubmit(EditText content) {
            submitComment(content);
        }
    };
    private CommentInputDialog commentDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageName = "视频详情";
		setContentView(R.layout.activity_video_detail);
		videoItem = getIntent().getParcelableExtra(
				"video_info_key");
        videoItem.setisAlreadyZan(videoItem.getlike()==1?true:false);
        resumePlaying = false;

		followPresenter = new FollowHelper(this,
				followListener);
		initImageLoaders();
		initFollowBar();
		initTabs();
		if (videoItem != null) {
			// When the launching intent carries the new-comment flag, VideoApi is asked to refresh
			// the discussion count.
			if (getIntent() != null
					&& getIntent().getBooleanExtra(
							"hasnewCmt", false)) {
				VideoApi.refreshDiscussCount(this);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Stores this screen's name in preferences each time it becomes visible, then starts the
		// host.
		AppPreferences.savePageName(this, getPageName());
		mediaHost.onStart();
	}

	@Override
	protected void onStop() {
		mediaHost.onStop();
		super.onStop();
	}

	private boolean destroyed;

	@Override
	protected void onResume() {
		destroyed = false;
		headImageLoader.setExitTasksEarly(false);
		thumbImageLoader.setExitTasksEarly(false);
        // An open comment dialog is refreshed when AppPreferences reports new content.
        if (AppPreferences.isHasNewVideo() && commentDialog != null) {
            commentDialog.refresh();
        }
		if (playerController.isPlayerVisible()) {
			playerController.resume();
		} else {
			if (mediaHost.isPlayerVisible()) {
				mediaHost.onResume();
				if (resumePlaying) {
					mediaHost.play();
				}
			}
			else if (texturePlayer != null && resumePlaying) {
				startPlayback();
				texturePlayer.seekTo(savedPosition);
			}
		}

        paused = false;
		super.onResume();
	}

	@Override
	protected void onPause() {
		headImageLoader.setExitTasksEarly(true);
		headImageLoader.flushCache();
		thumbImageLoader.setExitTasksEarly(true);
		thumbImageLoader.flushCache();
		if (playerController.isPlayerVisible()) {
			playerController.suspend();
		} else {
			if(mediaHost.isPlayerVisible()){
				mediaHost.onPause();
				mediaHost.pause2();
			}else if (texturePlayer != null) {
	    		resumePlaying = texturePlayer.isPlaying();
                savedPosition = texturePlayer.getCurrentPosition();
	    		if (resumePlaying) {
	    			pausePlayback();
	    		}
			}
		}

        paused = true;
		super.onPause();
	}

	@Override
	public void onLowMemory() {
		mediaHost.onLowMemory();
		super.onLowMemory();
	}
	
	@Override
	protected void onDestroy() {
		destroyed = true;
		if (headImageLoader != null) {
			headImageLoader.closeCache();
		}
		if (thumbImageLoader != null) {
			thumbImageLoader.closeCache();
			thumbImageLoader = null;
		}
		if(texturePlayer!=null){
			texturePlayer.stopPlayback();
		}
		lastRelatedId = -1;
		relatedAdapter.clearItems();

        if (pushReceiver != null) unregisterReceiver(pushReceiver);

        if (orientationListener != null) {
            orientationListener.setListener(null);
            orientationListener = null;
        }
		mediaHost.onDestroy();
        webView.destroy();
        playerController.release();
		super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // In fullscreen, Back only returns to the normal layout. Otherwise the VideoItem, whose
        // comment and like counts may have changed here, is broadcast before the players stop and
        // the activity closes.
        if (fullscreen) {
            exitFullscreen(true);
        } else {
            sendUpdateBroadcast(videoItem);
            mediaHost.onBackPressed();
            playerController.stop();
            super.onBackPressed();
        }
    }

	@Override
	public boolean onSearchRequested() {
		// The host decides how search requests are handled.
		return mediaHost.onSearchRequested();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(mediaHost.isPlayerVisible()){
			mediaHost.onConfigurationChanged(newConfig);
		}
        if (playerController.isPlayerVisible())
            playerController.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// When both codes are 20, the action queued with ActionManager is replayed; share, zan and
		// comment queue one when no user is logged in. The author bar is reloaded first because
		// its visibility and follow status depend on the login. HEAD opens the profile of the
		// pending item's author.
		if (requestCode == 20
				&& resultCode == 20) {
			ActionInfo ai = ActionManager.getPendingAction();
			switch (ai.getAction()) {
			case CMT:
				loadAuthorInfo();
				comment();
				break;
			case ZAN:
				loadAuthorInfo();
				zan();
				break;
			case SHARE:
				loadAuthorInfo();
				share();
				break;
			case HEAD:
				ShareHelper.openPersonalForResult(this,ai.getItem().getGuid(), -1);
				break;
			default:
				break;
			}
		}
	}

    @Override
    public void setRequestedOrientation(int orientation) {
        super.setRequestedOrientation(orientation);
    }

	/**
	 * True if any of the three players reports playing. It decides between play and pause and
	 * gates entering fullscreen.
	 */
	boolean isAnyPlaying() {
		return texturePlayer.isPlaying() || mediaHost.getMediaPlayerDelegate().isPlaying() || playerController.isPlaying();
	}

	@Override
	@SuppressLint("InlinedApi")
	public void clickView(final View widget) {
		final int id = widget.getId();
		if (id == R.id.btnVideoPlayOrPause) {
			if (isAnyPlaying())
				pausePlayback();
			else
				startPlayback();
		} else if (id == R.id.btnVideoPlayZoom) {
			if (!fullscreen) {
				if (isAnyPlaying())
					enterFullscreen();
			} else {
				exitFullscreen(true);
			}
		} else if (id == R.id.btnNavigationPrevious) {
			onBackPressed();
		} else if (id == R.id.BtnVideoImmediatelyComment
				|| id == R.id.ibVideoPlayComment) {
			comment();
		} else if (id == R.id.rbVideoDetails) {
			viewPager.setCurrentItem(0);
			selectTab(0);
		} else if (id == R.id.rbVideoComment) {
			viewPager.setCurrentItem(1);
			selectTab(1);
		} else if (id == R.id.rbVideoRelation) {
			viewPager.setCurrentItem(2);
		} else if (id == R.id.ibVideoPlayZan) {
			zan();
		} else if (id == R.id.ibVideoPlayShare) {
			share();
		}
	}

	/**
	 * 分享
	 */
	void share() {
		// Without a login it queues SHARE for replay after login and shows DialogHelper's simple
		// dialog, whose click shares right away; with a login it shares directly.
		if (!UserSession.getInstance().isLoggedIn()) {
			ActionManager.setPendingAction(new ActionInfo(ActionType.SHARE,
					null,-1));
			DialogHelper.showSimpleDialog(VideoDetailActivity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								final DialogInterface dialog,
								final int which) {
							shareVideo();
						}
					});
		} else {
			shareVideo();
		}
	}

	/**
	 * 赞
	 */
	void zan() {
		// Same login handling as share: queues ZAN and likes from the dialog click, or likes at
		// once when logged in.
		if (!UserSession.getInstance().isLoggedIn()) {
			ActionManager.setPendingAction(new ActionInfo(ActionType.ZAN,
					null,-1));
			DialogHelper.showSimpleDialog(VideoDetailActivity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								final DialogInterface dialog,
								final int which) {
							zanVideo(true);
						}
					});
		} else {
			zanVideo(true);
		}
	}

	/**
	 * 评论
	 */
	void comment() {
		// Same login handling: queues CMT and then goes through showCommentInput, which still has
		// to pass the discussion authorization.
		if (!UserSession.getInstance().isLoggedIn()) {
			ActionManager.setPendingAction(new ActionInfo(ActionType.CMT,
					null,-1));
			DialogHelper.showSimpleDialog(VideoDetailActivity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								final DialogInterface dialog,
								final int which) {
							showCommentInput();
						}
					});
		} else {
			showCommentInput();
		}
	}

	/**
	 * 显示作者信息
	 */
    void showAuthorInfo(final String head, final String nickName,
                          final int sex, final int status) {
		// Status 0 gives the not-yet-followed label and background, and any other value the
		// followed one. Sex 0 puts the male icon to the right of the nickname, and any other value
		// the female icon.
		if (status == 0) {
			followButton.setText(R.string.setidol);
			followButton
					.setBackgroundResource(R.drawable.video_details_add_idol);
		} else {
			followButton.setText(R.string.addidoled);
			followButton.setBackgroundResource(R.drawable.addidoled);
		}
		headImageLoader.loadImage(head, authorHeadView);
		Logger.debug("VideoDetailActivity", "initState head:" + head
				+ ",view:" + authorHeadView.hashCode());
		authorNickView.setText(nickName);
		if (sex == 0) {
			authorNickView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.my_video_userinfo_sex_male, 0);
		} else {
			authorNickView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.my_video_userinfo_sex_female, 0);
		}
	}

    /**
     * 加载作者信息
     */
	void loadAuthorInfo() {
		// Hides the follow bar when no one is logged in, the video has no author guid, or the
		// author is the logged-in user. Otherwise it shows the bar and fetches the author's
		// avatar, nickname, sex and follow status by guid. A failed request falls back to the
		// VideoItem's head and author with sex and status 0; a response whose result is not 1
		// leaves the bar as it was.
		if (!UserSession.getInstance().isLoggedIn()
				|| TextUtils.isEmpty(videoItem.getGuid())
				|| videoItem.getGuid().equals(
						UserSession.getInstance().getGuid())) {
			topLayout.setVisibility(View.GONE);
		} else {
			topLayout.requestLayout();
			topLayout.setVisibility(View.VISIBLE);
			if (UserSession.getInstance().isLoggedIn()) {
				//请求获取视频用户信息
				UserUtils.getIdolStatus(
						new com.rd.net.HttpCallback() {
							@Override
							public void onSuccess(
									final String content) {
								if (!TextUtils.isEmpty(content)) {
									try {
										final com.rd.upload.TolerantJsonObject resp = new com.rd.upload.TolerantJsonObject(
												content);
                                        final int ret = resp
                                                .getInt("result");
										if (1 == ret) {
											final JSONObject data = resp
													.getJSONObject("data");
											if (data != null) {
												showAuthorInfo(
                                                        data.getString(
                                                                "avatar"),
                                                        FileUtils.decode(
                                                                data.getString("nickname")),
                                                        data.getInt("sex"),
                                                        data.getInt("status"));
											}
										}
									} catch (final JSONException e) {
										e.printStackTrace();
									}
								}
							}

							@Override
							public void onFailure(final Throwable error) {
								showAuthorInfo(
										videoItem.getHead(),
										videoItem.getAuthor(),
										0, 0);
							}
						}, videoItem.getGuid());
			} else {
				showAuthorInfo(videoItem.getHead(),
						videoItem.getAuthor(), 0, 0);
			}
		}
	}

	void initFollowBar() {
		topLayout = (RelativeLayout) findViewById(R.id.liear_top);
		authorHeadView = (ImageView) findViewById(R.id.video_details_icon);
		authorNickView = (ExtTextView) findViewById(R.id.video_details_nick);
		followButton = (ExtButton) findViewById(R.id.video_details_setidol);
		// The avatar opens the author's profile only when the guid is non-empty and a user is
		// logged in.
		authorHeadView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (!TextUtils.isEmpty(videoItem.getGuid())) {
					if (UserSession.getInstance().isLoggedIn()) {
						ShareHelper.openPersonalForResult(VideoDetailActivity.this,
								videoItem.getGuid(), -1);
					}
				}
			}
		});
		loadAuthorInfo();
		// The followed label is read once and trimmed so the click handler can work out the
		// current state from the button text: matching text calls toggleFollow(true), anything
		// else toggleFollow(false).
		final String was = getString(R.string.addidoled)
				.trim();
		followButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (followButton.getText().toString().trim()
						.equals(was)) {
					followPresenter.toggleFollow(true,
							videoItem.getGuid());
				} else {
					followPresenter.toggleFollow(false,
							videoItem.getGuid());
				}
			}
		});
	}

	/**
	 * 根据tabIndex选择对应的tab。
	 * 
	 * @param tabIndex
	 *            tab项索引
	 */
	private void selectTab(final int tabIndex) {
		switch (tabIndex) {
		case 0:
			detailRadio.setChecked(true);
			commentRadio.setChecked(false);
			relatedRadio.setChecked(false);
			break;
		case 1:
			detailRadio.setChecked(false);
			commentRadio.setChecked(true);
			relatedRadio.setChecked(false);
			break;
		case 2:
			detailRadio.setChecked(false);
			commentRadio.setChecked(false);
			relatedRadio.setChecked(true);
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	private void initTabs() {
		if (VideoUtils.isIcsOrNewer()) {
			VideoUtils
					.getContentView(this)
					.setOnSystemUiVisibilityChangeListener(
							new View.OnSystemUiVisibilityChangeListener() {
								@Override
								public void onSystemUiVisibilityChange(
										final int visibility) {
									// For any visibility value other than 2, the visible player
									// shows its controls again; on the host path the host is
									// released instead.
									if (visibility != 2) {
                                        if (playerController.isPlayerVisible()) {
                                            playerController.showControls();
                                        } else if(mediaHost.isPlayerVisible()){
                                            mediaHost.release();
                                        }
                                        else {
                                            texturePlayer.showControls();
                                        }
                                    }
								}
							});
		}

		detailRadio = (RadioButton) findViewById(R.id.rbVideoDetails);
		commentRadio = (RadioButton) findViewById(R.id.rbVideoComment);
		relatedRadio = (RadioButton) findViewById(R.id.rbVideoRelation);

		final ExtButton back = (ExtButton) findViewById(R.id.btnNavigationPrevious);
		back.setText(R.string.back);
		back.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.normal_back_button_selector, 0, 0, 0);
		back.setBackgroundResource(0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
		findViewById(R.id.btnNavigationNext).setVisibility(View.INVISIBLE);

		viewPager = (ViewPager) findViewById(R.id.slVideoOption);
		pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Page 2 is the related list. Because currentTab is still 0, the posted animateTab(2,
		// false) slides the indicator from tab 0 to tab 2 in 10 ms.
		viewPager.setCurrentItem(2);

		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		optionIndicator = (ImageView) findViewById(R.id.ivVideoOptionSpecify);
		final Drawable v = getResources().getDrawable(
				R.drawable.video_option_specify);
		if (v != null) {
			optionIndicatorWidth = v.getIntrinsicWidth();
		}
		viewPager.setOnPageChangeListener(new TabPageListener());

		commentButton = (ImageButton) findViewById(R.id.ibVideoPlayComment);
		commentBadge = new BadgeView(this, commentButton);

		zanButton = (ImageButton) findViewById(R.id.ibVideoPlayZan);
		zanBadge = new BadgeView(this, zanButton);

		initWebAndPlayer();
		refreshVideoInfo();

		if (pushReceiver != null) {
			final IntentFilter filter = new IntentFilter();
			// pushReceiver listens for this action only and switches to the video carried in the
			// intent.
			filter.addAction("com.rd.kx.push_serve_receiver");
			registerReceiver(pushReceiver, filter);
		}

		// The detector is created here but stays inactive until startPlayback or
		// updatePlayerControls enables it.
		orientationListener = new OrientationDetector(this);
        orientationListener.setListener(this);

		detailRadio.postDelayed(new Runnable() {
			@Override
			public void run() {
				animateTab(2, false);
			}
		}, 0);
	}

	/**
	 * Each offset centres the indicator under a radio button: the button's left edge plus half its
	 * width, minus half the indicator width. For example, a 40 px indicator under a button at left
	 * 100 with width 120 gives 100 + 60 - 20 = 140. The slide runs from the current tab's offset
	 * to the target's and keeps its end position. With anim false it lasts 10 ms instead of 300.
	 */
	private void animateTab(final int tabIndex, final boolean anim) {
		final int ivParamsOffs = (int) (optionIndicatorWidth / 2.0);
		final int tab0Offset = detailRadio.getLeft()
				+ detailRadio.getWidth() / 2 - ivParamsOffs;
		final int tab1Offset = commentRadio.getLeft()
				+ commentRadio.getWidth() / 2 - ivParamsOffs;
		final int tab2Offset = relatedRadio.getLeft()
				+ relatedRadio.getWidth() / 2 - ivParamsOffs;

		Animation anim2 = null;
		switch (tabIndex) {
		case 0:
			if (currentTab == 1) {
				anim2 = new TranslateAnimation(tab1Offset, tab0Offset, 0, 0);
			} else if (currentTab == 2) {
				anim2 = new TranslateAnimation(tab2Offset, tab0Offset, 0, 0);
			}
			break;
		case 1:
			// Switching to the comment tab re-checks whether the list or the empty view should
			// show.
			updateCommentVisibility();
			if (currentTab == 0) {
				anim2 = new TranslateAnimation(tab0Offset, tab1Offset, 0, 0);
			} else if (currentTab == 2) {
				anim2 = new TranslateAnimation(tab2Offset, tab1Offset, 0, 0);
			}
			break;
		case 2:
			if (currentTab == 0) {
				anim2 = new TranslateAnimation(tab0Offset, tab2Offset, 0, 0);
			} else if (currentTab == 1) {
				anim2 = new TranslateAnimation(tab1Offset, tab2Offset, 0, 0);
			}
			break;
		}

		selectTab(tabIndex);
		currentTab = tabIndex;
		anim2.setFillAfter(true);// True:图片停在动画结束位置
		anim2.setDuration(anim ? 300 : 10);
		optionIndicator.startAnimation(anim2);
	}

    /**
     * Registers a fresh load listener on the shared RelevantVideoItems instance on every call. It
     * fetches pages only when relatedId differs from lastRelatedId; for the same id, the adapter's
     * current items are just shown again. onStart clears the list and shows the loading text. Each
     * item arriving is added unless its fid equals the video on screen. Page end and error both
     * reach onFinish, which clears relatedLoading and ends the list's refresh and load-more
     * states.
     */
    private void loadRelatedVideos(final long relatedId) {
		RelevantVideoItems.getInstance().initlize(this,
				new VideoItems.VideoItemLoadListener() {
					@Override
					public void onStart() {
						relatedAdapter.clearItems();
						relatedAdapter.notifyDataSetChanged();
						setViewVisibleInView(relatedView,
								R.id.rlVideoNoRelated,
								relatedAdapter.getCount() <= 0);
						setViewVisibleInView(relatedView,
								R.id.ptrRelatedVideoList,
								relatedAdapter.getCount() > 0);
						setTextInView(
								relatedView,
								R.id.tvVideoNoRelated,
								getResources().getText(
										R.string.video_play_load_related_video)
										.toString());
					}

					@Override
					public void onGotVideoItem(final IVideoItemInfo item) {
                        if (item != null && !TextUtils.equals(videoItem.getFid(), item.getFid()))
                            relatedAdapter.addItem((VideoItem) item);
					}

                    @Override
                    public void onGetPageStart() {
                    }

                    @Override
					public void onGetPageFinish(
							@SuppressWarnings("unused") final boolean hasMore) {
						// Load-more stays enabled only while the list has at least one item.
						relatedList.setPullUpEnable(relatedAdapter
								.getCount() > 0);
                        updateRelatedEmpty();
						relatedAdapter.notifyDataSetChanged();
						onFinish();
					}

					@Override
					public void onFinish() {
						relatedLoading = false;
						relatedList.refreshComplete();
						relatedList.loadMoreComplete();
					}

					@Override
					public void onError(
							@SuppressWarnings("unused") final boolean retryable) {
						onFinish();
					}
				});
		if (lastRelatedId != relatedId) {
			// A new id scrolls the list back to its first item before the first page is requested.
			relatedList.setSelectionAfterHeaderView();
			RelevantVideoItems.getInstance().startGetPageVideos(videoItem);
		} else {
			updateRelatedEmpty();
			relatedAdapter.notifyDataSetChanged();
		}
		lastRelatedId = relatedId;
	}

    /**
     * Shows either the list or the empty view according to the item count, and replaces the
     * loading text set in onStart with the no-related message.
     */
    private void updateRelatedEmpty() {
        setViewVisibleInView(relatedView,
                R.id.rlVideoNoRelated,
                relatedAdapter.getCount() <= 0);
        setViewVisibleInView(relatedView,
                R.id.ptrRelatedVideoList,
                relatedAdapter.getCount() > 0);
        setTextInView(
                relatedView,
                R.id.tvVideoNoRelated,
                getResources().getText(
                        R.string.video_play_no_related_video)
                        .toString());
    }

	/**
	 * 提交用户评论
	 */
	protected void submitComment(final EditText etContent) {
		final String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            DialogHelper.showToast(this, "温馨提示", "你输入的评论为空!", 0);
		} else if (!submitting) {
            long len = FileUtils.getTextLength(content);
            if (len > 95L) {
                DialogHelper.showToast(this, "", "字数超出限制",
                        0);
            }
            else {
                submitting = true;
                final Context activity = this;
                final com.rd.net.HttpCallback handler = new com.rd.net.HttpCallback() {

                    // The count is captured when the handler is built, so the increment starts
                    // from the value at submit time.
                    int cmtCount = videoItem.getCmtCount();

                    @Override
                    public void onStart() {
                        submitting = true;
                    }

                    @Override
                    public void onSuccess(final String content) {
                        try {
                            final com.rd.upload.TolerantJsonObject response = new com.rd.upload.TolerantJsonObject(
                                    content);
                            final int code = response.getInt("code");
                            if (code == 0) {

                                // 评论数量增加1，并刷新评论列表
                                cmtCount++;
                                videoItem.setCmtCount(cmtCount);
                                commentAdapter.refreshComments();
                                commentAdapter.notifyDataSetChanged();

                                updateCommentVisibility();
                                refreshVideoInfo();
                            }
                            final String data = response.optString("data");
                            if (TextUtils.isEmpty(data)) {
                                ShareHelper.showToast(VideoDetailActivity.this,
                                        response.optString("message"));
                            } else {
                                ShareHelper.showToast(VideoDetailActivity.this,
                                        response.optString("message")
                                                + "," + data);
                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@SuppressWarnings("unused") final Throwable error,
                                          @SuppressWarnings("unused") final String content) {
                        DialogHelper
                                .showToast(activity, "温馨提示",
                                        "提交评论失败，请重试!", 0);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        submitting = false;
                        replyTarget = null;
                    }
                };

                // A reply sends the target comment's id; a top-level comment sends an empty
                // string.
                String commentId = replyTarget != null ? replyTarget.getId() : "";
                DiscussApi.postDiscuss(handler,
                        videoItem.getPlatform(), videoItem.getFid(), content, commentId);
            }
        }
	}

	/**
	 * 显示评论输入框
	 */
	private void showCommentInput() {
		if (!commenting) {
			commenting = true;
			UserUtils.authorizeDiscuss(
					new com.rd.listener.DiscussAuthListener() {

						@Override
						public void onSuccess() {
							if (!destroyed)
								showCommentDialog();
							commenting = false;
						}

						@Override
						public void onFailure(final String message) {
							if (!destroyed)
								ShareHelper.showToast(VideoDetailActivity.this,
										message);
							commenting = false;
						}
					}, videoItem.getFid());
		}
	}

	/**
	 * Each call builds a new dialog. Cancel and dismiss both drop the reply target. Dismiss also
	 * clears the field and the page-loading flag that show() set, so that flag is true only while
	 * the dialog is up.
	 */
	private void showCommentDialog() {
		commentDialog = new CommentInputDialog(
				VideoDetailActivity.this, dialogListener, new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(final DialogInterface dialog) {
						replyTarget = null;
					}
				});
		commentDialog
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(
							@SuppressWarnings("unused") final DialogInterface dialog) {
						commentDialog = null;
						replyTarget = null;
						AppPreferences.setPageLoading(false);
					}
				});
		commentDialog.show();
		AppPreferences.setPageLoading(true);
	}

	/**
	 * 刷新视频信息。
	 */
	protected void refreshVideoInfo() {
		if (videoItem.getCmtCount() > 0) {
			commentBadge.setText("" + videoItem.getCmtCount());
			commentBadge.show();
		} else {
			commentBadge.hide();
		}

		if (videoItem.getZan() > 0) {
			zanBadge.setText("" + videoItem.getZan());
			zanBadge.show();
		} else {
			zanBadge.hide();
		}
		zanButton.setImageResource(videoItem.getisAlreadyZan() ? R.drawable.video_play_zan
				: R.drawable.video_play_zan_selector);

		if (detailView != null) {
			setTextInView(detailView, R.id.tvVideoPlayDetailedTitle,
					videoItem.getTitle(""));
			setTextInView(detailView, R.id.tvVideoPlayDetailedPlayTime,
					videoItem.getDurationFormated());
			setTextInView(detailView, R.id.tvVideoPlayDetailedUploadTime, "上传时间："
					+ videoItem.getFormattime());
			setTextInView(detailView, R.id.tvVideoPlayDetailedType, "类型："
					+ (TextUtils.isEmpty(videoItem.getVideoTypes()) ? "未指定" :
                        videoItem.getVideoTypes()));
			setTextInView(detailView, R.id.tvVideoPlayDetailedAuthor, "作者："
					+ videoItem.getAuthor());
			setTextInView(detailView, R.id.tvVideoPlayDetailedPlayNum, "播放量："
					+ videoItem.getFormattedViewCount());
			setTextInView(detailView, R.id.tvVideoPlayDetailedCommentNum,
					"评论量：" + videoItem.getCmtCount());
			setTextInView(detailView, R.id.tvVideoPlayDetailedZan, "赞："
					+ videoItem.getZan());
		}
	}

	/**
	 * Shows the comment list when the VideoItem's count is above 0 and the no-comment view
	 * otherwise. commentView stays null until CommentFragment stores it.
	 */
	private void updateCommentVisibility() {
		if (videoItem.getCmtCount() > 0) {
			if (relatedList != null)
				commentList.setVisibility(View.VISIBLE);
			if (commentView != null)
				commentView.findViewById(R.id.rlVideoNoCmt).setVisibility(
						View.GONE);
		} else {
			if (relatedList != null)
				commentList.setVisibility(View.GONE);
			if (commentView != null)
				commentView.findViewById(R.id.rlVideoNoCmt).setVisibility(
						View.VISIBLE);
		}
	}
	
	/**
	 * Sets up the web view to fit pages to the screen with JavaScript on, then creates the native
	 * players and registers this activity as their listener. The seek bar pauses playback while it
	 * is dragged and restarts it on release. Both control bars start hidden.
	 */
	private void initWebAndPlayer() {
		webView = (WebView) findViewById(R.id.webView);
		WebSettings settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

		webView.setWebViewClient(new WebViewClient(){
		    @Override 
		    public boolean shouldOverrideUrlLoading(WebView view, String url){
	    		view.loadUrl(url); 
	    		return true;
		    }
		});
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress){
				if(newProgress == 100){
					// 页面加载完成后隐藏缩略图和准备信息
					setViewVisibleAnimatedById(R.id.ivDetailVideoThumbnail, false, R.anim.alpha_out);
					setViewVisibleById(R.id.rlVideoPlayReadyInfo, false);
					setViewVisibleById(R.id.llVideoBaseInfo, false);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
			}
		});
		
		playerController = new PlayerController(this, getApplicationContext());
        playerController.setPlayerListener(this);
		playerController.init();

		texturePlayer = (TextureViewPlayer) findViewById(R.id.tvpDetailVideo);
        texturePlayer.setPlayerListener(this);
		
		mediaHost.onCreate();
		mediaHost.setListener(this);

		progressBar = (SeekBar) findViewById(R.id.sbVideoDetailPlayer);
		progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				startPlayback();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				pausePlayback();
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only drags by the user seek. PlayerController gets the progress divided by 1000
				// and rounded, which matches onProgress multiplying its duration by 1000: 65400
				// becomes 65. The other two players take the raw value.
				if(fromUser){
                    if(playerController.isPlayerVisible()){
                        playerController.setSeekPosition((int)Math.round(progress * 0.001));
                    }
					else if(mediaHost.isPlayerVisible()){
						mediaHost.getMediaPlayerDelegate().seekTo(progress);
					}
					else{
						texturePlayer.seekTo(progress);	
					}
				}
			}
		});

		setViewVisibleById(R.id.llVideoDetailPlayerTop, false);
        setViewVisibleById(R.id.llVideoDetailPlayerBottom, false);

        // The header and the network check run only when a VideoItem came with the intent.
        if (videoItem != null) {
            bindVideoInfo();
        }
    }
	
	/**
	 * The thumbnail loader decodes at 512x288 and may use 20 % of the memory cache. The avatar
	 * loader decodes at 56x56 with 5 % and no fade-in. Each loader has its own cache name.
	 */
	private void initImageLoaders() {
		final ImageOptions.Builder optionsBuilder = new ImageOptions.Builder(this,
				"http_video_thumbnail");
		optionsBuilder.setMemCacheSizePercent(0.2f);
		thumbImageLoader = new ImageLoader(this,
				512, 288);
		thumbImageLoader.setLoadingImage(R.drawable.loading_classify_video);
		thumbImageLoader.addImageCache(this, optionsBuilder);

		final ImageOptions.Builder headBuilder = new ImageOptions.Builder(this,
				"http_head_thumbnail");
		headBuilder.setMemCacheSizePercent(0.05f);
		headImageLoader = new ImageLoader(this,
				56, 56);
		headImageLoader.setLoadingImage(R.drawable.main_video_head_def);
		headImageLoader.setImageFadeIn(false);
		headImageLoader.addImageCache(this, headBuilder);
	}

	/**
	 * 开始播放视频。
	 */
	protected void startPlayback() {
		if (playerController.isPlayerVisible()) {
            playerController.start();
			orientationListener.enable();
		}
		else if(mediaHost.isPlayerVisible()){
			mediaHost.play();
			resumePlaying = true;
			orientationListener.enable();
		}
		else {
            if (!texturePlayer.hasMediaPlayer()) {
                setViewVisibleById(R.id.ivDetailVideoThumbnail, true);
                setViewVisibleById(R.id.rlVideoPlayReadyInfo, true);
                setViewVisibleById(R.id.llVideoBaseInfo, true);
            }
            texturePlayer.start();
            if(texturePlayer.isPlaying()){
            	setViewVisibleAnimatedById(R.id.ivDetailVideoThumbnail, false, R.anim.alpha_out);
            }
			updatePlayerControls();
		}
		setImageResourceById(R.id.btnVideoPlayOrPause, R.drawable.video_detail_player_pause);
	}

	/**
	 * Pauses the visible player (the texture player only if it is playing), shows the start icon,
	 * and stops orientation tracking so that rotating the device no longer enters or leaves
	 * fullscreen.
	 */
	protected void pausePlayback() {
		if (playerController.isPlayerVisible()) {
            playerController.pause();
		}
		else if(mediaHost.isPlayerVisible()){
          	mediaHost.pause2();
			resumePlaying = false;

		} else {
			if (texturePlayer.isPlaying()) {
				texturePlayer.pause();
			}
		}
		setImageResourceById(R.id.btnVideoPlayOrPause, R.drawable.video_detail_player_start);
		orientationListener.disable();
	}

    /**
     * Loads the author avatar, fills the title, time, author and view count fields, then runs
     * checkNetwork, which may go on to load the play url.
     */
    private void bindVideoInfo() {
        final ImageView ivHead = (ImageView) findViewById(R.id.ivAuthorHead);
        headImageLoader.loadImage(videoItem.getHead(), ivHead);

        // Runs later on the UI thread. It uses the first video shot URL that starts with http, and
        // falls back to the VideoItem thumbnail when there is none.
        ivHead.post(new Runnable() {
            @Override
            public void run() {
				String url = videoItem.getThumbnail();
				String[] urls = videoItem.getVideoShots();
				if (urls != null) {
					for (int i = 0; i < urls.length; ++i) {
						String u = urls[i];
						if (!TextUtils.isEmpty(u) && u.startsWith("http")) {
							url = urls[i];
							break;
						}
					}
				}
                thumbImageLoader.loadImage(url,
                        (ImageView) findViewById(R.id.ivDetailVideoThumbnail));
            }
        });

        setTextById(R.id.tvVideoTitleTop, videoItem.getTitle(""));
        setTextById(R.id.tvVideoTitle, videoItem.getTitle(""));
        setTextById(R.id.tv_Title, videoItem.getTitle(""));
        setTextById(R.id.tvVideoTime, videoItem.getFormattime());
        setTextById(R.id.tvVideoAuthor, videoItem.getAuthor());
        setTextById(R.id.tvVideoPlayTimes, videoItem.getFormattedViewCount());

        checkNetwork();
    }

	@SuppressLint("NewApi")
	void exitFullscreen(boolean forceExit) {
		if (fullscreen && (forceExit || !texturePlayer.isPortrait())) {
			setViewVisibleById(R.id.rlVideo, true);
			findViewById(R.id.llVideoDetailActivity).setBackgroundResource(
					R.color.main_bg_color);
			setViewVisibleById(R.id.llVideoDetailPlayerTop, false);
			setViewVisibleById(R.id.incPublicTitleBar, true);
			setImageResourceById(R.id.btnVideoPlayZoom,
					R.drawable.video_detail_player_zoom_big);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (VideoUtils.isIcsOrNewer()) {
				VideoUtils.getContentView(this).setSystemUiVisibility(0);
			}
			fullscreen = false;
			((PreviewFrameLayout) findViewById(R.id.rflVideoDetailPlayer))
					.setAspectRatio(16d/9);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@SuppressLint("NewApi")
	private void enterFullscreen() {
		if (!fullscreen && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
			setViewVisibleById(R.id.rlVideo, false);
			this.findViewById(R.id.llVideoDetailActivity)
					.setBackgroundDrawable(null);
			this.findViewById(R.id.llVideoDetailActivity)
					.setBackgroundColor(0xFF000000);
			setViewVisibleById(R.id.incPublicTitleBar, false);
			setImageResourceById(R.id.btnVideoPlayZoom,
					R.drawable.video_detail_player_zoom_small);
			if (VideoUtils.isIcsOrNewer()) {
				VideoUtils.getContentView(this).setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (findViewById(R.id.llVideoDetailPlayerBottom).getVisibility() ==
					View.VISIBLE) {
				setViewVisibleAnimatedById(R.id.llVideoDetailPlayerTop, true,
						R.anim.alpha_in);
			} else {
				setViewVisibleById(R.id.llVideoDetailPlayerTop, false);
			}
			fullscreen = true;
			if (!playerController.isPlayerVisible() && !mediaHost.isPlayerVisible() && texturePlayer.isPortrait()) {
				((PreviewFrameLayout) findViewById(R.id.rflVideoDetailPlayer))
						.setAspectRatio(9d/16);
			} else {
				runOnUiThread(landscapeRunnable);
			}
		}
	}

	/**
	 * Requests sensor landscape; enterFullscreen runs it through runOnUiThread.
	 */
	private Runnable landscapeRunnable = new Runnable() {
		@Override
		public void run() {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	};

	protected String getPageName() {
		return "视频详情";
	}

    /**
     * Keeps orientation tracking in step with playback: on while any player plays, off otherwise,
     * and stopping playback also leaves fullscreen.
     */
    protected void updatePlayerControls() {
		if (isAnyPlaying()) {
			orientationListener.enable();
		} else {
			orientationListener.disable();
			exitFullscreen(true);
		}
	}

    /**
     * Re-derives the liked flag from getlike(); an already liked video only gets a toast.
     * Otherwise the local count rises at once when isZan is true, and the button is disabled while
     * ThreadPoolHelper sends the like in the background. The VideoItem is marked liked right after
     * the send call. onFinish re-enables the button and refreshes the badges.
     */
    protected void zanVideo(final boolean isZan) {
        videoItem.setisAlreadyZan(videoItem.getlike()==1?true:false);
        if ( videoItem.getlike()==1) {
            DialogHelper
                    .showToast(this, "", "您已经赞过了！", 0);
        }
        else {
            if (isZan) {
                videoItem.setZan(videoItem.getZan() + 1);
            }

            ThreadPoolHelper.execute(new ThreadPoolHelper.HandlerTask() {

                @Override
                public void onStart() {
                    zanButton.setEnabled(false);
                    super.onStart();
                }

                @Override
                public void doInBackground() {
                    com.rd.net.HttpRequest
                            .sendZan(VideoDetailActivity.this,
                                    videoItem.getPlatform(),
                                    videoItem.getFid(), isZan);
                    videoItem.setlike(1);
                    videoItem.setisAlreadyZan(true);
                }

                @Override
                public void onFinish() {
                    zanButton.setEnabled(true);
                    refreshVideoInfo();
                }
            });
        }
    }

	/**
	 * Shares with a locally cached image: the cache path of the first existing video shot or, if
	 * that is empty, the cache path keyed by the video URL. The share is then recorded as an
	 * event.
	 */
	protected void shareVideo() {
		if (videoItem != null) {
			String img = thumbImageLoader
					.getCachePath(videoItem.getExistVideoShots());
			if (TextUtils.isEmpty(img))
				img = thumbImageLoader.getCachePath(videoItem
						.getVideoUrl());
			VideoUtils.shareVideo(this, videoItem, img);
			recordEvent("视频详情-分享");
		}
	}

	/**
	 * Opens a new detail screen for a different video and finishes this one; a video with the same
	 * fid is ignored.
	 */
	protected void switchVideo(VideoItem vi) {
		if (videoItem != null && !TextUtils.equals(videoItem.getFid(), vi.getFid())) {
			VideoUtils.openVideoDetail(this, vi);
			finish();
		}
	}

	/**
	 * Broadcasts the current VideoItem under the update action; onBackPressed sends it before
	 * leaving.
	 */
	private void sendUpdateBroadcast(VideoItem vi) {
		Intent intent = new Intent();
		intent.setAction("com.rd.kx.my_update_main_receiver");
		intent.putExtra("videoItem", vi);
		VideoDetailActivity.this.sendBroadcast(intent);
	}

	/**
	 * Registered in initTabs. A push intent carrying a VideoItem switches this screen to that
	 * video through switchVideo.
	 */
	private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			if ("com.rd.kx.push_serve_receiver".equals(intent
					.getAction())) {
				VideoItem vi = intent
						.getParcelableExtra("video_info_key");
				if (vi != null) {
					switchVideo(vi);
				}
			}
		}
	};

    /**
     * For network type 0, a dialog offers to leave or stay; staying shows the no-comment view in
     * place of the comment list and loads nothing. Type 1 asks for confirmation before loading the
     * play url, and its cancel button does nothing. Any other type loads the url at once.
     */
    private void checkNetwork() {
        int netType = AppContext.getNetworkType(this);
        if (netType == 0) {
            DialogHelper.showTwoButtonDialog(VideoDetailActivity.this,
                    "当前无网络使用情况，无法进行播放，确定退出？", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog,
                                final int which) {
                            finish();
                        }
                    }, "继续",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog,
                                final int which) {
                            setViewVisibleById(R.id.rlVideoNoCmt, true);
                            setViewVisibleById(R.id.ptrVideoCommentList,
                                    false);
                        }
                    });
        } else if (1 == netType
                ) {
            DialogHelper.showTwoButtonDialog(VideoDetailActivity.this,
                    "您现在使用的是移动数据网络，播放需要花费流量，是否继续播放？", "继续",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog,
                                final int which) {
                            loadPlayUrl();
                        }
                    }, "取消", null);
        } else {
			loadPlayUrl();
        }
    }

	@Override
	public void onOrientationChanged(int nOrientation) {
		Logger.info("VideoDetailActivity", "nOrientation = " + nOrientation);
		switch (nOrientation) {
		case 0:
		case 180:
			exitFullscreen(true);
			break;
		case 90:
		case 270:
			if (isAnyPlaying())
				enterFullscreen();
			break;
		}
	}

    /**
     * Requests play sources for the video's fid; an empty fid does nothing, and a failed request
     * goes to retryPlay. Each key of the response's data object picks a player by its suffix.
     * Every branch sets the visibility of all four views, so with several keys the last one
     * iterated decides what is shown.
     */
    protected void loadPlayUrl() {
        final String vid = videoItem.getFid();
        if (!TextUtils.isEmpty(vid)) {
            final com.rd.net.HttpCallback handler = new com.rd.net.HttpCallback() {

                @Override
                public void onSuccess(String content) {

                    if (!TextUtils.isEmpty(content)) {
                        try {
                            final com.rd.upload.TolerantJsonObject response = new com.rd.upload.TolerantJsonObject(content);
                            if (null != response) {
                                JSONObject data = response.getJSONObject("data");
                                Iterator keyIter = data.keys();
                                while (keyIter.hasNext()) {
                                    String key = keyIter.next().toString();
                                    String url = "";
                                    // 按数据源的后缀选择播放器
                                    if (key.endsWith("iqiyi")) {
                                        playerController.setViewVisibility(View.GONE);
                                        mediaHost.setPlayerVisibility(View.GONE);
                                        texturePlayer.setVisibility(View.VISIBLE);
                                        webView.setVisibility(View.GONE);

                                        if (data.has(key)) {
                                            url = data.getString(key);
                                            // The texture player receives the URL exactly as
                                            // returned.
                                            texturePlayer.setDataSource(url);
                                        }
                                    } else if(key.endsWith("youku")){
										playerController.setViewVisibility(View.GONE);
										mediaHost.setPlayerVisibility(View.VISIBLE);
										texturePlayer.setVisibility(View.GONE);
										webView.setVisibility(View.GONE);
										// Takes the characters after the first "vid=" up to the
										// next '=' or the end, so "x?vid=ab12=q" gives "ab12". If
										// "vid=" is missing, indexOf returns -1 and the scan
										// starts at index 3.
										String vid;
										String src = data.getString(key);
										int idx, len;
										idx = src.indexOf("vid=") + 4;
										vid = "";
										len = src.length();
										while(idx < len){
											if(src.charAt(idx) == '='){
												break;
											}
											vid += src.charAt(idx);
											idx++;
										}
										mediaHost.playVideo(vid);
									} else if(key.endsWith("letv")) {
										playerController.setViewVisibility(View.VISIBLE);
										mediaHost.setPlayerVisibility(View.GONE);
										texturePlayer.setVisibility(View.GONE);
										webView.setVisibility(View.GONE);
										
										// Extracts uu and vu, each from just after its first "uu="
										// or "vu=" up to the next '&' or the end, so
										// "a?uu=11&vu=22" gives "11" and "22".
										String uu, vu, src;
										int idx, len;
										src = data.getString(key);
										idx = src.indexOf("uu=") + 3;
										uu = "";
										len = src.length();
										while(idx < len){
											if(src.charAt(idx) == '&'){
												break;
											}
											uu += src.charAt(idx);
											idx++;
										}


										idx = src.indexOf("vu=") + 3;
										vu = "";
										len = src.length();
										while(idx < len){
											if(src.charAt(idx) == '&'){
												break;
											}
											vu += src.charAt(idx);
											idx++;
										}
										playerController.play(uu, vu, true);

									} else {
										playerController.setViewVisibility(View.GONE);
										mediaHost.setPlayerVisibility(View.GONE);
										texturePlayer.setVisibility(View.GONE);
										webView.setVisibility(View.VISIBLE);
										String ifrUrl = data.getString(key);
										webView.loadUrl(ifrUrl);
									}
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    retryPlay();
                }
            };

            com.rd.net.HttpRequest.getPlayUrl(vid, handler);
        }
    }
    
    /**
     * The count is compared before it is incremented. Failures seen at counts 0 to 3 retry, so
     * four retries run and the fifth failure shows the cannot-play dialog. onReady resets the
     * count.
     */
    protected void retryPlay() {
        if (playRetryCount++ > 3) {
            DialogHelper.showTwoButtonDialog(VideoDetailActivity.this,
                    "预览视频", "无法播放该视频!", "", null, "", null);
        } else {
            loadPlayUrl();
        }
    }

    @Override
    public void onReady(TextureViewPlayer player) {
        if (player != null) {
            player.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewVisibleAnimatedById(R.id.ivDetailVideoThumbnail, false, R.anim.alpha_out);
                }
            }, 300);
        } else {
            setViewVisibleAnimatedById(R.id.ivDetailVideoThumbnail, false, R.anim.alpha_out);
        }
        setViewVisibleAnimatedById(R.id.rlVideoPlayReadyInfo, false, R.anim.alpha_out);
        setViewVisibleAnimatedById(R.id.llVideoBaseInfo, false, R.anim.alpha_out);
        if (isAnyPlaying()) {
            setImageResourceById(R.id.btnVideoPlayOrPause, R.drawable.video_detail_player_pause);
        }
        if (!paused) {
            startPlayback();
        } else {
            resumePlaying = true;
        }
        VideoApi.addPlayCount(videoItem.getFid());
        playRetryCount = 0;
    }

    @Override
    public void onCompletion2(TextureViewPlayer player) {
        updatePlayerControls();
        setViewVisibleById(R.id.ivDetailVideoThumbnail, false);
        setImageResourceById(R.id.btnVideoPlayOrPause, R.drawable.video_detail_player_start);
        progressBar.setProgress(0);
        setTextById(R.id.tvVideoPlayTime, "00:00");
        setViewVisibleById(R.id.llVideoDetailPlayerTop, false);
        setViewVisibleAnimatedById(R.id.llVideoDetailPlayerBottom, true, R.anim.alpha_in);
        setViewVisibleAnimatedById(R.id.ivDetailVideoThumbnail, true, R.anim.alpha_in);
        setImageResourceById(R.id.btnVideoPlayOrPause, R.drawable.video_detail_player_start);
    }

    @Override
    public boolean onError2(TextureViewPlayer player, int what, int extra) {
        retryPlay();
        return true;
    }

    @Override
    public void onBufferingChanged(TextureViewPlayer player, boolean buffering) {
        if (buffering) {
            if (playerController.isPlayerVisible()) {
                setViewVisibleAnimatedById(R.id.rlVideoPlayReadyInfo, true, R.anim.alpha_out);
                setViewVisibleAnimatedById(R.id.llVideoBaseInfo, false, R.anim.alpha_out);
            }
        } else if (playerController.isPlayerVisible()) {
            setViewVisibleAnimatedById(R.id.ivDetailVideoThumbnail, false, R.anim.alpha_out);
            setViewVisibleAnimatedById(R.id.rlVideoPlayReadyInfo, false, R.anim.alpha_out);
            setViewVisibleAnimatedById(R.id.llVideoBaseInfo, false, R.anim.alpha_out);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onControlsVisibilityChanged(TextureViewPlayer player, boolean visible) {
        setViewVisibleAnimatedById(R.id.llVideoDetailPlayerBottom, visible,
                visible ? R.anim.alpha_in : R.anim.alpha_out);
        boolean showTop;
        if (visible && fullscreen) {
            showTop = true;
        } else {
            showTop = false;
        }
        if (fullscreen) {
            setViewVisibleAnimatedById(R.id.llVideoDetailPlayerTop, showTop,
                    showTop ? R.anim.alpha_in : R.anim.alpha_out);
        } else {
            setViewVisibleById(R.id.llVideoDetailPlayerTop, false);
        }
        if (fullscreen && VideoUtils.isIcsOrNewer()) {
            VideoUtils.getContentView(this).setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onProgress(TextureViewPlayer player, int position) {
        setTextById(R.id.tvVideoPlayTime, TimeFormatter.format(position));
        int duration = 0;
        if (playerController.isPlayerVisible()) {
            duration = playerController.getDuration() * 1000;
        } else if (mediaHost.isPlayerVisible()) {
            duration = (int) Math.max(mediaHost.getMediaPlayerDelegate().getDuration(), videoItem.getDuration());
        } else if (player != null) {
            duration = (int) Math.max(player.getDuration(), videoItem.getDuration());
        }
        setTextById(R.id.tvVideoPlayRemainTime, TimeFormatter.format(-(duration - position)));
        progressBar.setMax(duration);
        progressBar.setProgress(position);
    }

    @Override
    public void onPlayerClosed(TextureViewPlayer player) {
        updatePlayerControls();
    }

    /**
     * Holds the three page fragments in tab order (0 details, 1 comments, 2 related), the same
     * indices that selectTab and animateTab use. The list keeps the same instances for the
     * adapter's lifetime.
     */
    private class VideoPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        public VideoPagerAdapter(final FragmentManager fm) {
            super(fm);
            fragments.add(new DetailFragment());
            fragments.add(new CommentFragment());
            fragments.add(new RelatedFragment());
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

	/**
	 * Passes its inflated view to the activity as detailView and fills it at once through
	 * refreshVideoInfo, which skips the detail texts until then.
	 */
	public static class DetailFragment extends Fragment {

		private View rootView;

		@Override
		public View onCreateView(final LayoutInflater inflater,
				@SuppressWarnings("unused") final ViewGroup container,
				@SuppressWarnings("unused") final Bundle savedInstanceState) {
			rootView = inflater.inflate(R.layout.video_play_option_detailed,
					null);
			return rootView;
		}

		@Override
		public void onActivityCreated(
				@SuppressWarnings("unused") final Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			VideoDetailActivity a = (VideoDetailActivity) getActivity();
			a.detailView = rootView;
			a.refreshVideoInfo();
		}

	}

	/**
	 * Sends every page selection, whether by swipe or by setCurrentItem, to animateTab with the
	 * 300 ms slide.
	 */
	private class TabPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(
				@SuppressWarnings("unused") final int state) {
		}

		@Override
		public void onPageScrolled(
				@SuppressWarnings("unused") final int position,
				@SuppressWarnings("unused") final float positionOffset,
				@SuppressWarnings("unused") final int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(final int position) {
			animateTab(position, true);
		}

	}

	public static class RelatedFragment extends Fragment {

		private View rootView;

		@Override
		public View onCreateView(final LayoutInflater inflater,
				@SuppressWarnings("unused") final ViewGroup container,
				@SuppressWarnings("unused") final Bundle savedInstanceState) {
			rootView = inflater.inflate(R.layout.video_play_option_related, null);
			return rootView;
		}

		@Override
		public void onActivityCreated(
				@SuppressWarnings("unused") final Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Wires the related list into the activity: pull-down off, pull-up for next pages, the
			// existing RelatedVideoAdapter reused when there is one, and a click switching to the
			// chosen video. The first load for the video's id runs last, once the list and adapter
			// are in place.
			final VideoDetailActivity a = (VideoDetailActivity) getActivity();
			a.relatedList = (CmtListViewScroll) rootView
					.findViewById(R.id.ptrRelatedVideoList);
			a.relatedList.addHeaderFooter(false, true);
			a.relatedList.setPullUpEnable(true);
			a.relatedList.setPullDownEnable(false);

			if (a.relatedAdapter == null)
				a.relatedAdapter = new RelatedVideoAdapter(getActivity(), a.thumbImageLoader);
			a.relatedList.setAdapter(a.relatedAdapter);
			a.relatedView = rootView;

			a.relatedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					// Positions past the adapter's items, such as the footer, are ignored.
					if (position < a.relatedAdapter.getCount()) {
						a.relatedList.setBottomIsNoMoreShow(true);
						a.switchVideo(a.relatedAdapter.getVideoItem(position));
					}
				}
			});
			a.relatedList.setCmtListViewListener(new CmtListViewScroll.RefreshListener() {

				@Override
				public void onRefresh() {

				}

				@Override
				public void onLoadMore() {
					// Only one next-page request runs at a time, and nextPage's result sets
					// whether the no-more footer shows.
					if (!a.relatedLoading) {
						a.relatedLoading = true;
						a.relatedList.setBottomIsNoMoreShow(RelevantVideoItems.getInstance().nextPage());
						a.relatedAdapter.notifyDataSetChanged();
					}
				}
			});
			a.relatedList.setOnScrollListener(new  AbsListView.OnScrollListener(){
				@Override
				public void onScrollStateChanged(AbsListView absListView, int i) {
					// Thumbnail loading pauses during a fling and resumes for any other scroll
					// state.
					if(i == SCROLL_STATE_FLING){
						a.thumbImageLoader.setPauseWork(true);
					}
					else{
						a.thumbImageLoader.setPauseWork(false);
					}
				}

				@Override
				public void onScroll(AbsListView absListView, int i, int i1, int i2) {

				}
			});
			a.loadRelatedVideos(a.videoItem.getId());
		}

	}

	/**
	 * onCreateView stores the comment list in the activity. onActivityCreated then builds the
	 * CommentListAdapter for the video's vid and platform and hooks refresh and load-more up to
	 * it.
	 */
	public static class CommentFragment extends Fragment {
		private View rootView;
		/**
		 * Set while a refresh or next page is loading. It is cleared when the adapter reports
		 * changed comments, or at once when there is no next page.
		 */
		private boolean loading;

		@Override
		public View onCreateView(final LayoutInflater inflater,
				@SuppressWarnings("unused") final ViewGroup container,
				@SuppressWarnings("unused") final Bundle savedInstanceState) {
			VideoDetailActivity a = (VideoDetailActivity) getActivity();
			rootView = inflater.inflate(R.layout.video_play_option_comment,
					null);
			a.commentList = (CmtListViewScroll) rootView.findViewById(R.id.ptrVideoCommentList);
			return rootView;
		}

		@SuppressLint("NewApi")
		@Override
		public void onActivityCreated(
				@SuppressWarnings("unused") final Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			final VideoDetailActivity a = (VideoDetailActivity) getActivity();
			a.commentView = rootView;
			a.commentList.addHeaderFooter(true, true);
			a.commentList.setPullDownEnable(true);
			a.commentList.setPullUpEnable(true);
			a.commentAdapter = new CommentListAdapter(getActivity(),
					a.videoItem.getVid(), a.videoItem.getPlatform()
							.toString(), new CommentListAdapter.ReplyListener() {
						@Override
						public void onReplyComment(final Comment c) {
							// showCommentInput opens a dialog only from its authorization
							// callback, so the reply hint and empty text are applied here only if
							// a dialog already exists; replyTarget is set either way, for
							// submitComment.
							a.showCommentInput();
							a.replyTarget = c;
							if(a.commentDialog!=null){
								a.commentDialog.setHint("回复 @"
										+ c.getNickname());
								a.commentDialog.setContent("");
								
							}							
						}

						@Override
						public void cancel() {
							a.replyTarget = null;
						}

						@Override
						public void onAvatarClick(int position) {
							Comment comment = a.commentAdapter.getComment(position);
							// The commenter's profile opens only when the comment has a non-empty
							// guid.
							if (!TextUtils.isEmpty(comment.getGuid())) {
								VideoUtils
										.openUserProfile(a,
												comment.getGuid());
							}
						}
					});
			a.commentList.setAdapter(a.commentAdapter);

			a.commentList
					.setCmtListViewListener(new CmtListViewScroll.RefreshListener() {
						@Override
						public void onRefresh() {
							// A refresh is ignored while another load is running;
							// onCommentsChanged clears the flag when the data arrives.
							if (!loading) {
								loading = true;
								a.commentAdapter.refreshComments();
								a.commentAdapter.notifyDataSetChanged();
							}
						}

						@Override
						public void onLoadMore() {
							if (!loading) {
								loading = true;
								boolean hasNext = a.commentAdapter
										.loadNextPage();
								a.commentList.setBottomIsNoMoreShow(hasNext);
								if (!hasNext) {
									loading = false;
								}
							}
						}
					});
			a.commentAdapter.setDataListener(new CommentListAdapter.CommentsChangeListener() {

				@Override
				public void onCommentsChanged(CommentListAdapter adapter) {
					a.setViewVisibleInView(a.commentView,
							R.id.rlVideoNoCmt, adapter.getCount() <= 0);
					a.setViewVisibleInView(a.commentView,
							R.id.ptrVideoCommentList, adapter.getCount() > 0);
					// Pull-up load-more stays enabled only with 9 or more comments, while
					// pull-down refresh stays on in both cases. This callback also ends both
					// loading indicators and clears loading.
					if (adapter.getCount() >= 9) {
						a.commentList.setPullDownEnable(true);
						a.commentList.setPullUpEnable(true);
					} else {
						a.commentList.setPullDownEnable(true);
						a.commentList.setPullUpEnable(false);
					}
					loading = false;
					a.commentList.refreshComplete();
					a.commentList.loadMoreComplete();
				}
			});
			a.commentAdapter.setListView(a.commentList);
		}

	}
}

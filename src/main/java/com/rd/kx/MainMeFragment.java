/*
 * Builds a profile screen that pairs the user's header (avatar, nickname, counts, signature audio,
 * VIP badge) with a pull-to-refresh list of videos taken from the device gallery. onCreate
 * prepares four image loaders, two Page objects (type 0 for the kx list, type 1 for the local
 * list) and a dropdown popup whose two options switch the adapter between those pages.
 * onCreateView then builds the header and list and registers a broadcast receiver, which
 * onDestroyView unregisters. Loading runs loadVideos → startLoadTask → LoadVideosTask: the
 * background pass sorts gallery videos into kxVideos and localVideos, and onPostExecute fills the
 * adapter and clears the loading and loadTask state. Profile data arrives through
 * userInfoCallback, while upload progress, login changes and deletions arrive as broadcasts that
 * update the adapter or trigger reloads.
 */
package com.rd.kx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.xpk.editor.util.Logger;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.FileUtils;
import com.rd.util.DialogHelper;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.ShareHelper;
import com.rd.util.UploadApi;
import com.rd.util.ActionManager;
import com.rd.util.AudioUtils;
import com.rd.util.BitmapUtils;
import com.rd.util.IconSaver;
import com.rd.util.LogUtils;
import com.rd.util.ZipUtils;
import com.rd.util.TempIconHelper;
import com.rd.location.LocationFlags;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.user.VideoFavoriteApi;
import com.rd.gallery.ImageManager;
import com.rd.gallery.GalleryMediaList;
import com.rd.gallery.GalleryVideo;
import com.rd.kx.adapter.VideoListAdapter;
import com.rd.image.ThumbnailLoader;
import com.rd.kx.videolist.VideoListManager;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.media.modal.AppPreferences;
import com.rd.media.modal.VideoItem;
import com.rd.media.modal.VideoListParser;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.ExtTextView;
import com.rd.login.UserLogin;
import com.rd.model.IVideoItemInfo;
import com.rd.model.LocalMenu;
import com.rd.model.Page;
import com.rd.model.VideoPlatform;
import com.rd.net.HttpClient2;
import com.rd.net.HttpCallback;
import com.rd.http.JsonResponseHandler;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.BadgeView;
import com.rd.ui.CircleImageView;
import com.rd.ui.ExtRadioButton;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地视频和个人中心整合在一起
 */
public class MainMeFragment extends Fragment implements OnClickListener {
	/**
	 * Passed to adapter.setListMode when the progress message starts with the completion prefix.
	 * The receiver forwards numeric progress only in the range 1..99, so 100 here and 0 for
	 * preparing never collide with a live percentage.
	 */
	private static final int UPLOAD_FINISHED_ACTION = 100;
	private static final int UPLOAD_PREPARING_ACTION = 0;
	/**
	 * Static, so the last reported percentage outlives a single view; initList hands it to
	 * adapter.setListMode so that a rebuilt list starts from that value.
	 */
	private static int uploadProgress = 0;
	
	/**
	 * Set by loadVideos before a task starts and cleared in applyResult. While it is true, another
	 * append load only ends the refresh animation.
	 */
	private boolean loading = false;

	/**
	 * Both lists are refilled by loadVideoItems on the background thread and then read by
	 * applyResult on the UI thread after the task finishes.
	 */
	private ArrayList<IVideoItemInfo> kxVideos;
	private ArrayList<IVideoItemInfo> localVideos;

	/**
	 * Used for both the kx page and the local page: every adapter.setPage call in this class
	 * passes this loader.
	 */
	protected ThumbnailLoader localThumbLoader;
	protected ImageLoader idolThumbLoader;
	protected ImageLoader videoThumbLoader;
	protected ImageLoader userHeadLoader;
	
	private PullToRefreshListView videoListView;
	private VideoListAdapter adapter;

	private View headerView;
	private CircleImageView headImage;
	private ExtTextView nickView;
	private TextView editView;
	private ExtRadioButton videoRadio;
	private ExtRadioButton sharedRadio;
	private ExtRadioButton friendRadio;
	private ExtRadioButton idolRadio;
	private ExtRadioButton collectRadio;
	private TextView noVideosView;
	private TextView fansCountView;
	private ImageView vipImage;
	/**
	 * Records the last menu opened from the header, or VIDEOS after logging out. This class only
	 * writes it.
	 */
	private LocalMenu currentMenu;
	private ExtRadioButton selectedRadio;
	private TextView hintView;

	private ExtButton settingButton;
	private BadgeView badgeView;

	private TextView kxVideoOptionView;
	private TextView localVideoOptionView;

	private DropdownPopup popupWindow;

	private TextView summaryView;
	private TextView likeCountView;

	private TextView addFanView;

	private LinearLayout menuLayout;

	/**
	 * Page of type 0. onMenuSelected snapshots the adapter's items into it, and removeVideo
	 * deletes entries from it.
	 */
	private Page kxPage;
	private Page localPage;
	private RelativeLayout footerLayout;
	private RelativeLayout loadMoreLayout;

	/**
	 * Non-null while a load is queued or running. startLoadTask does nothing while it is set, and
	 * applyResult resets it to null so the next load can create a fresh task.
	 */
	private LoadVideosTask loadTask;
	/**
	 * Gallery media list that is reopened on each startLoadTask; the previous list is closed first
	 * so only one stays open.
	 */
	private GalleryMediaList localVideoCursor;
	
	/**
	 * Flipped on each tap of the video radio to alternate between showing and dismissing the
	 * popup.
	 */
	private boolean menuExpanded = false;
	private Context context;
	/**
	 * Kept in a field so the pool thread started in onActivityResult can save the same bitmap that
	 * was just shown.
	 */
	private Bitmap newAvatarBitmap;
	/**
	 * Set before the camera is launched with request code 6 and read back when that result
	 * arrives.
	 */
	private File cameraFile;
    
    /**
     * Tapping the footer's load layout calls openPlayer, which starts the player screen with every
     * known video path.
     */
    private OnClickListener loadMoreClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			openPlayer();
		}
	};

	/**
	 * Starts true and is set again by the login/logout broadcast. onResume consumes it so the
	 * profile is fetched once per change.
	 */
	private boolean needReload=true;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Captured here because onCreate needs a context for the loaders, the popup and the
		// VideoListManager before any view exists.
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With the instance retained, onCreate does not run again on recreation. Fields such as
		// selectedRadio, the pages and the loaders survive, while onCreateView rebuilds the views.
		setRetainInstance(true);
		kxVideos = new ArrayList<IVideoItemInfo>();
		localVideos = new ArrayList<IVideoItemInfo>();
		initLoaders();
		initPages();
		initPopup();

		// The manager is initialised only when it has no databases yet; after that a sync is
		// requested on every onCreate either way.
		if (VideoListManager.getInstance().databases.size() < 1) {
			VideoListManager.getInstance().init(context);
			VideoListManager.getInstance().syncDatabases(true);
		} else {
			VideoListManager.getInstance().syncDatabases(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters here: initList adds the header view built by initHeader, and
		// updateLoginState reads adapter.getPage(), so the adapter must already exist.
		View view = inflater.inflate(ResourceIds.Layout2.activity_local_videos, container,
				false);
		initHeader(view);
		initList(view);
		updateLoginState();
		registerReceiver();
		return view;
	}
	
	/**
	 * The login action includes the product name, so only that product's login broadcasts match;
	 * actionReceiver compares against the same concatenation.
	 */
	private void registerReceiver() {
		IntentFilter actionFilter = new IntentFilter();
		actionFilter.addAction("VideoListAdapter删除视频的action");
		actionFilter.addAction("uploading上传进度");
		actionFilter.addAction("上传完成后刷新适配器数据");
		actionFilter.addAction("登录。注销action"+UserSession.getInstance().getProduct());
		actionFilter.addAction("update_action扫描视频完成");
		actionFilter.addAction("play_action");
		context.registerReceiver(actionReceiver, actionFilter);
	}

	/****
	 * 下载文件
	 * 
	 * @param audiourl
	 */
	private void updateAudioIcon(final String audiourl) {
		// An empty URL clears the icon at once. Otherwise the download runs on a pool thread, and
		// the icon is set back on the UI thread only if the fragment still has an activity.
		if (!TextUtils.isEmpty(audiourl)) {
			ThreadPoolHelper.execute(new Runnable() {

				@Override
				public void run() {
					// audioPath is also the value onClick plays when the summary is tapped, so the
					// speaker icon and playback follow the same download.
					audioPath = ZipUtils.download(audiourl);
					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (!TextUtils.isEmpty(audioPath)) {
									summaryView
											.setCompoundDrawablesWithIntrinsicBounds(
													0,
													0,
													ResourceIds.Drawable2.head_audio,
													0);
								} else {
									summaryView
											.setCompoundDrawablesWithIntrinsicBounds(
													0, 0, 0, 0);
								}
							}
						});
					}
				}
			});
		} else {
			summaryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	/**
	 * 下载vip图片
	 * 
	 * @param vipUrl
	 */
	private void loadVipImage(final String vipUrl) {
		// Downloads on a pool thread, then posts to vipImage with a 300 ms delay so the bitmap is
		// applied on the UI thread. An empty download path leaves the image untouched, and an
		// undecodable file falls back to the built-in VIP drawable.
		ThreadPoolHelper.execute(new Runnable() {

			@Override
			public void run() {
				final String vipPath = ZipUtils.download(vipUrl);
				if (!TextUtils.isEmpty(vipPath)) {
					vipImage.postDelayed(new Runnable() {

						@Override
						public void run() {
							Bitmap bp = BitmapFactory.decodeFile(vipPath);
							if (bp != null) {
								vipImage.setImageBitmap(bp);
							} else {
								vipImage.setBackgroundResource(ResourceIds.Drawable2.vipimg);
							}
							vipImage.setVisibility(View.VISIBLE);
						}
					}, 300);

				}
			}
		});
	}

	private void refreshAdapter() {
		// Called for request and result code 20. It runs the adapter's pending action only when
		// ActionManager holds one.
		if (ActionManager.getPendingAction() != null) {
			adapter.runPendingAction();
		}
	}

	/**
	 * 设置选中的菜单
	 * 
	 * @param btn
	 */
	private void selectMenu(ExtRadioButton btn) {
		// A null button is allowed (the fans entry); nothing is highlighted then, but the previous
		// selection is still cleared. The previous radio is restyled only when it differs, so
		// reselecting the same one keeps its selected style.
		if (btn != null) {
			btn.setSelectedStyle();
		}

		if (selectedRadio != null && selectedRadio != btn) {
			selectedRadio.setUnselectedStyle();
		}

		selectedRadio = btn;
	}

	private void initHeader(View parent) {
		headerView = View.inflate(context, ResourceIds.Layout2.local_head, null);
		menuLayout = (LinearLayout) headerView
				.findViewById(ResourceIds.Id.local_menu);
		// The menu row is visible only to a logged-in user; updateLoginState and onResume repeat
		// this rule when the session changes.
		if(UserSession.getInstance().isLoggedIn()){
			menuLayout.setVisibility(View.VISIBLE);
		}else{
			menuLayout.setVisibility(View.GONE);
		}

		nickView = (ExtTextView) headerView
				.findViewById(ResourceIds.Id.local_head_nick);
		editView = (TextView) headerView
				.findViewById(ResourceIds.Id.local_head_edit);
		headImage = (CircleImageView) headerView
				.findViewById(ResourceIds.Id.local_head_head);
		hintView = (TextView) headerView
				.findViewById(ResourceIds.Id.tvShowUserInfohint);
		likeCountView = (TextView) headerView
				.findViewById(ResourceIds.Id.header_loved);
		addFanView = (TextView) headerView
				.findViewById(ResourceIds.Id.header_add_fan);

		fansCountView = (TextView) headerView
				.findViewById(ResourceIds.Id.header_fans);
		fansCountView.setOnClickListener(this);
		summaryView = (TextView) headerView
				.findViewById(ResourceIds.Id.header_summary);
		summaryView.setOnClickListener(this);
		vipImage = (ImageView) headerView
				.findViewById(ResourceIds.Id.stepvip);
		videoRadio = (ExtRadioButton) menuLayout
				.findViewById(ResourceIds.Id.local_video);
		// canShowMenu returns true here, so the video radio gets the popup indicator and, below, a
		// click listener; overriding it removes both.
		if(canShowMenu()){
			videoRadio.showPopupIcon();
		}
		sharedRadio = (ExtRadioButton) menuLayout
				.findViewById(ResourceIds.Id.local_shared);
		friendRadio = (ExtRadioButton) menuLayout
				.findViewById(ResourceIds.Id.local_friend);
		idolRadio = (ExtRadioButton) menuLayout
				.findViewById(ResourceIds.Id.local_idol);
		collectRadio = (ExtRadioButton) menuLayout
				.findViewById(ResourceIds.Id.local_collect);
		settingButton = (ExtButton) headerView
				.findViewById(ResourceIds.Id.local_to_setting);

		// The badge is attached to the settings button; onResume fills it with "New" or hides it.
		badgeView = new BadgeView(getActivity(), settingButton);
		badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources()
				.getInteger(ResourceIds.Attr.badgesize));
		badgeView.setBadgeMargin(0, 0);

		settingButton.setOnClickListener(this);

		if(canShowMenu()){
			videoRadio.setOnClickListener(this);
		}
		sharedRadio.setOnClickListener(this);
		friendRadio.setOnClickListener(this);
		idolRadio.setOnClickListener(this);
		collectRadio.setOnClickListener(this);
		addFanView.setOnClickListener(this);
		// 处理菜单选中
		if (selectedRadio == null) {
			selectedRadio = videoRadio;
		}
		selectMenu(selectedRadio);
		// Opens the login screen with a boolean extra set to true, so this fragment stays behind
		// it and picks up the new session through the login broadcast and needReload.
		editView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent it = new Intent(context, UserLogin.class);
				it.putExtra("只登陆，然后退出到返回时的界面登录成功后finish()UserLogin", true);
				startActivity(it);
			}
		});
		headImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (UserSession.getInstance().isLoggedIn()) {
					showAvatarPicker();
				}
			}
		});

	}
	/**
	 * Before the selection switches, the adapter's current items are copied into a fresh list;
	 * when the shown page is type 0 that copy becomes kxPage's items, which removeVideo later
	 * edits.
	 */
	private void onMenuSelected(int id) {
		Page page = adapter.getPage();		
		ArrayList<IVideoItemInfo> items = new ArrayList<IVideoItemInfo>();
		items.addAll(page.getItems());
		
		if(page.getType()==0){
			//快秀视频
			kxPage.setItems(items);
		}
		
		// The video radio only toggles the popup. It anchors below the radio when logged in,
		// otherwise below the whole header because the menu row is hidden.
		if (id == ResourceIds.Id.local_video) {
			if(menuExpanded){
				videoRadio.showPopupIcon();
				dismissPopup();
			}else{
				videoRadio.hidePopupIcon();				
				if(UserSession.getInstance().isLoggedIn()){
					showPopup(videoRadio);	
				}else{
					showPopup(headerView);
				}
			}
			// Toggled after the branch so the test above sees the state from before this tap.
			menuExpanded = !menuExpanded;

		} else if (id == ResourceIds.Id.local_shared) {
			// The other menus open the personal page; the last argument differs per menu: 0
			// shared, 1 friend, 2 idol, 3 collect.
			currentMenu = LocalMenu.SHARED;
			noVideosView.setVisibility(View.GONE);
			VideoUtils.openPersonalPageForResult(getActivity(),getUserId(),0,0);
		} else if (id == ResourceIds.Id.local_collect) {
			currentMenu = LocalMenu.COLLECT;
			VideoUtils.openPersonalPageForResult(getActivity(),getUserId(),0,3);
		} else if (id == ResourceIds.Id.local_friend) {
			currentMenu = LocalMenu.FRIEND;
			noVideosView.setVisibility(View.GONE);
			VideoUtils.openPersonalPageForResult(getActivity(),getUserId(),0,1);
		} else if (id == ResourceIds.Id.local_idol) {
			currentMenu = LocalMenu.IDOL;
			noVideosView.setVisibility(View.GONE);
			VideoUtils.openPersonalPageForResult(getActivity(),getUserId(),0,2);
		} else if (id == ResourceIds.Id.header_fans) {
			currentMenu = LocalMenu.FANS;
			noVideosView.setVisibility(View.GONE);
			VideoUtils.openFansPage(getActivity(),getUserId());
		}
	}
	
	private String getUserId(){
		return UserSession.getInstance().getGuid();
	}
	
	/**
	 * 刷新本地视频
	 */
	private void delayedRefresh() {
		// Waits one second, then clears the uploading flag and the adapter's progress before
		// reloading, so the list leaves the upload state first.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				ActionManager.getInstance().setUploading(false);
				adapter.resetUploadProgress();
				reloadAfterUpload();
			}
		}, 1000);
	}
	
	/**
	 * Returns the header to the video radio and the kx page, then starts an append load through
	 * loadVideos.
	 */
	private void reloadAfterUpload(){
		selectMenu(videoRadio);
		adapter.setPage(kxPage, localThumbLoader);
		loadVideos(true);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AudioUtils.stop();
		adapter.releaseAllPlayers();

		localThumbLoader.setExitTasksEarly(true);
		localThumbLoader.flushCache();

		idolThumbLoader.setExitTasksEarly(true);
		idolThumbLoader.flushCache();

		videoThumbLoader.setExitTasksEarly(true);
		videoThumbLoader.flushCache();
		
		userHeadLoader.setExitTasksEarly(true);
		dismissPopup();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter is created in initList along with the view, so its checking thread is
		// stopped here rather than in onDestroy.
		adapter.quitCheckThread(); // the adapter comes with the view (initList)
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch keeps view teardown going in that case.
		try {
			HttpClient2.cancelAll(getActivity());
			context.unregisterReceiver(actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The badge shows "New" when either a new version is flagged or the page-loaded preference
		// is set; otherwise it is emptied and hidden.
		if(ActionManager.getInstance().hasNewVersion()){
			badgeView.setText("New");
			badgeView.show();
		}else if (AppPreferences.isPageLoaded()) {
			badgeView.setText("New");
			badgeView.show();
		} else {
			badgeView.setText("");
			badgeView.hide();
		}
		
		// Undoes the setExitTasksEarly(true) from onPause so the loaders fetch images again.
		userHeadLoader.setExitTasksEarly(false);
		localThumbLoader.setExitTasksEarly(false);
		videoThumbLoader.setExitTasksEarly(false);
		idolThumbLoader.setExitTasksEarly(false);
		AppPreferences.setNewLocalVideo(false);
		// needReload is consumed here, so a login or logout refreshes the header once on the next
		// resume.
		if(needReload){
			needReload = false;
			if(UserSession.getInstance().isLoggedIn()){
				UserUtils.getUserCenter(getActivity(), userInfoCallback, getUserId());	
			}
			updateLoginState();		
		}
		
		// The popup is shown on every resume, anchored like in onMenuSelected: below the video
		// radio when logged in, below the header otherwise.
		selectMenu(videoRadio);
		if(UserSession.getInstance().isLoggedIn()){
			menuLayout.setVisibility(View.VISIBLE);
			showPopup(videoRadio);
		}else{
			showPopup(headerView);
			menuLayout.setVisibility(View.INVISIBLE);
		}
		
		// An empty adapter triggers a load for whichever popup option is selected, with kx as the
		// default; a filled adapter is only redrawn.
		if (adapter == null || adapter.getCount() == 0) {
			if (localVideoOptionView != null && localVideoOptionView.isSelected()) {
				selectLocalTab();
			} else {
				selectKxTab();
			}
		} else {
			adapter.notifyDataSetChanged();
		}

		if(!canShowMenu()){
			dismissPopup();
		}
	}

	/**
	 * Applies the session state to the header. When logged in it shows the social views, puts "0"
	 * placeholders in the fan count and requests the user center; userInfoCallback later fills in
	 * real values.
	 */
	private void updateLoginState() {
		if (UserSession.getInstance().isLoggedIn()) {
			menuLayout.setVisibility(View.VISIBLE);
			vipImage.setVisibility(View.VISIBLE);
			fansCountView.setText("粉丝 0");
			fansCountView.setVisibility(View.VISIBLE);
			editView.setVisibility(View.GONE);
			addFanView.setVisibility(View.VISIBLE);
			summaryView.setVisibility(View.VISIBLE);
			likeCountView.setVisibility(View.VISIBLE);
			UserUtils.getUserCenter(getActivity(), userInfoCallback, getUserId());
			hintView.setVisibility(View.GONE);
			
			String avstarUrl = UserSession.getInstance().getAvstar();
			vipImage.setVisibility(View.VISIBLE);

			// The avatar URL from the session is shown first; the callback reloads it from the
			// server's "avatar" field afterwards.
			if (!TextUtils.isEmpty(avstarUrl)) {
				userHeadLoader.loadImage(avstarUrl, headImage);
			}
			setNickname(UserSession.getInstance().getUname());			
			setSexIcon(UserSession.getInstance().getSex());
		} else {
			// When logged out the header is reset to default texts and the default avatar, and the
			// menu row is removed.
			nickView.setText(ResourceIds.StringIds.nologin);
			nickView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			menuLayout.setVisibility(View.GONE);
			vipImage.setVisibility(View.GONE);
			editView.setVisibility(View.VISIBLE);
			fansCountView.setVisibility(View.GONE);
			addFanView.setVisibility(View.INVISIBLE);
			summaryView.setVisibility(View.INVISIBLE);
			likeCountView.setVisibility(View.GONE);
			hintView.setText(ResourceIds.StringIds.local_video_show_no_login_hintinfo);
			hintView.setVisibility(View.VISIBLE);
			headImage.setImageResource(ResourceIds.Drawable2.my_video_user_head_def);
			editView.setVisibility(View.VISIBLE);		
			currentMenu = LocalMenu.VIDEOS;
			if (adapter.getPage().getType() != 0 && currentMenu != LocalMenu.VIDEOS) {
				videoListView.setMode(PullToRefreshBase.Mode.DISABLED);
			} else {
				videoListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			noVideosView.setVisibility(View.GONE);
		}
	}

    @Override
    public void onDestroy() {
        // Closes each loader's cache and cancels pending HTTP work before dropping the popup and
        // adapter references.
        localThumbLoader.closeCache();
        idolThumbLoader.closeCache();
        videoThumbLoader.closeCache();
        userHeadLoader.closeCache();
	    HttpClient2.cancelAll(getActivity());
        if (kxVideoOptionView != null) {
            kxVideoOptionView = null;
        }
        if (localVideoOptionView != null) {
            localVideoOptionView = null;
        }
        if (popupWindow != null) {
            popupWindow = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	adapter.toggleFullScreen();
    	menuLayout.getParent().requestLayout();
    }
	
	/**
	 * Refetches the profile when logged in and reloads the list only when reload is true; the
	 * refresh animation is ended after 500 ms either way.
	 */
	private void refresh(boolean reload) {
		if (UserSession.getInstance().isLoggedIn()) {
			UserUtils.getUserCenter(getActivity(), userInfoCallback, this.getUserId());
		}
		if (reload) {
			loadVideos(true);
		}
		videoListView.postDelayed(new Runnable() {

			@Override
			public void run() {
				videoListView.onRefreshComplete();
			}
		}, 500);
	}

	private void loadVideos(boolean append) {
		// Players are released before any loading so none keeps playing an item that is about to
		// be replaced.
		adapter.releaseAllPlayers();
		
		// A non-append call does not load directly; it puts the list into the refreshing state
		// after 300 ms.
		if (!append) {
			videoListView.postDelayed(new Runnable() {

				@Override
				public void run() {
					videoListView.setRefreshing();
				}
			}, 300);
		} else if (loading) {
			videoListView.post(new Runnable() {

				@Override
				public void run() {
					videoListView.onRefreshComplete();
				}
			});
		} else {
			loading = true;

			startLoadTask();
		}
	}

	private void startLoadTask() {
		// Does nothing without an adapter or while a task exists. Broadcast handlers call it
		// directly, which skips the loading flag check in loadVideos.
		if (adapter != null && loadTask == null) {
			if (localVideoCursor != null) {
				localVideoCursor.close();
				localVideoCursor = null;
			}

			// shouldIncludeLocal feeds the list parameters, so a subclass can change which gallery
			// items are listed.
			ImageManager.ImageListParam param = ImageManager
					.getListParam(true, shouldIncludeLocal());
			localVideoCursor = ImageManager.makeList(getActivity()
					.getContentResolver(), param);

			startLoad(false, false);
		}
	}
	
	protected boolean shouldIncludeLocal(){
		return true;
	}
	
	/**
	 * Type 0 and type 1 are the values initPages assigns to kxPage and localPage.
	 */
	private boolean isKxListType(){
		return adapter.getPage().getType() == 0;
	}
	
	private boolean isLocalListType(){
		return adapter.getPage().getType() == 1;
	}	

	/**
	 * Builds a comma-joined list of fids for items with a valid vid, for example fids "a1" and
	 * "b2" give "a1,b2," trimmed to "a1,b2". The server status is then parsed into those same
	 * VideoItem objects and the adapter is redrawn.
	 */
	protected void fetchVideoStats(final ArrayList<IVideoItemInfo> items) {
		StringBuilder sb = new StringBuilder();
		final SparseArray<IVideoItemInfo> itemMap = new SparseArray<IVideoItemInfo>();
		
		final ArrayList<VideoItem> videoItems = new ArrayList<VideoItem>();
		for (IVideoItemInfo item : items) {
			// 添加所有vid非0的情况，视频状态可能会改变
			if (item.isValidVid()) {
				sb.append(item.getFid() + ",");
				itemMap.append(item.getFid().hashCode(), item);
				// The cast requires every item with a valid vid to be a VideoItem instance.
				videoItems.add((VideoItem) item);
			}
		}
		String strVids = "";
		// The trailing comma is cut only when the builder holds more than two characters; a single
		// one-character fid gives "x," of length 2, so strVids stays empty and no request is sent.
		if (sb.length() > 2) {
			strVids = sb.substring(0, sb.toString().lastIndexOf(","));
		}
		Logger.debug("--MainMeFragment-->", "strVids-" + strVids);
		if (TextUtils.isEmpty(strVids)) {
			return;
		}
		UploadApi.fetchUploadStatus(new JsonResponseHandler() {

			@Override
			public void onSuccess(int i, JSONObject response) {
				if (response == null || response.length() == 0) {
					return;
				}
				Logger.debug("--MainMeFragment-->",
						"response---" + response);
				VideoListParser.parseVideoList(context, response, videoItems);
				itemMap.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}, strVids);
	}

	/**
	 * An AsyncTask can be executed only once, so execute runs only while the task is still
	 * PENDING; a running task is left alone.
	 */
	protected void startLoad(final boolean initView, boolean syncCloudFirst) {
		if (loadTask == null) {
			loadTask = new LoadVideosTask();
		}
		if (loadTask.getStatus() == AsyncTask.Status.PENDING) {
			loadTask.execute(new Boolean[] { initView, syncCloudFirst });
		}
	}

	private void initList(View parent) {

		// The footer holds the load layout that opens the player; updateLoadMore decides when that
		// layout is visible.
		footerLayout = (RelativeLayout) getActivity().getLayoutInflater()
				.inflate(ResourceIds.Layout2.local_bottom, null);
		loadMoreLayout = (RelativeLayout) footerLayout
				.findViewById(ResourceIds.Id.rlLoadLocalVideo);
		loadMoreLayout.setOnClickListener(loadMoreClick);
		noVideosView = (TextView) parent.findViewById(ResourceIds.Id.tvNoVideos);
		noVideosView.setVisibility(View.GONE);
		// The host activity must be a BaseActivity, because the adapter constructor receives it
		// through this cast.
		adapter = new VideoListAdapter((BaseActivity) getActivity(), localThumbLoader,
				idolThumbLoader);
		adapter.setShowcaseMode(false);
		adapter.setPage(kxPage, localThumbLoader);
		adapter.setListMode(uploadProgress);
		videoListView = (PullToRefreshListView) parent
				.findViewById(ResourceIds.Id.lvMyVideoList);
		// Header and footer are added before setAdapter, as ListView requires on older Android
		// versions.
		videoListView.getRefreshableView()
				.addHeaderView(headerView);
		videoListView.getRefreshableView()
				.addFooterView(footerLayout);
		videoListView.getRefreshableView().setAdapter(adapter);
		videoListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// During an upload a pull-down does not reload; it only closes the animation after
				// 500 ms so the list is not rebuilt under the upload.
				if (ActionManager.getInstance().isUploading()) {
					videoListView.postDelayed(new Runnable() {

						@Override
						public void run() {
							videoListView.onRefreshComplete();
						}
					}, 500);
				} else {
					refresh(true);
				}
			}

			// Pulling up loads nothing further; it closes the animation after 500 ms and shows a
			// toast.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				videoListView.postDelayed(new Runnable() {

					@Override
					public void run() {
						videoListView.onRefreshComplete();
						Toast.makeText(getActivity(), "视频加载完成",
								Toast.LENGTH_SHORT).show();
					}
				}, 500);
			}
		});
		videoListView
				.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
					// Holds the last reported state so onScroll, which gets no state, can pass the
					// same value to updateVisiblePlayers.
					private int scrollState;

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						this.scrollState = scrollState;
						if (adapter != null) {
							adapter.updateVisiblePlayers(
									(AbsListView) videoListView
											.getRefreshableView(), scrollState);
						}

						// While flinging, the two video thumbnail loaders pause; any other state
						// resumes them.
						if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
							localThumbLoader.setPauseWork(true);
							videoThumbLoader.setPauseWork(true);
						} else {
							localThumbLoader.setPauseWork(false);
							videoThumbLoader.setPauseWork(false);
						}

					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
						if (adapter != null) {
							adapter.updateVisiblePlayers(
									(AbsListView) videoListView
											.getRefreshableView(), scrollState);
						}
					}
				});
		// Posted so the list's on-screen position is read after layout; DropdownPopup.update uses
		// listLocation[1] as its lowest allowed y.
		videoListView.post(new Runnable() {
			@Override
			public void run() {
				videoListView.getLocationOnScreen(listLocation);
			};
		});
	}

	/**
	 * Gathers every non-empty path from the adapter, then appends the manager's data paths, and
	 * hands the combined list to SightseeingFileActivity.
	 */
	private void openPlayer() {
		ArrayList<String> currentVideoPaths = new ArrayList<String>();
		ArrayList<String> dataPaths;
		if (adapter.getCount() > 0) {
			for (int index = 0; index < adapter.getCount(); index++) {
				if (!TextUtils.isEmpty(adapter.getVideoItem(index).getUrlOrPath())) {
					currentVideoPaths.add(adapter.getVideoItem(index).getUrlOrPath());
				}
			}
		}

		dataPaths = VideoListManager.getInstance().getDataPaths();
		if (dataPaths != null) {
			currentVideoPaths.addAll(dataPaths);
		}
		Intent newintent = new Intent(getActivity(),
				SightseeingFileActivity.class);
		newintent.putStringArrayListExtra("currentVideoPaths",
				currentVideoPaths);
		startActivity(newintent);
	}

	/**
	 * Creates four loaders, each with its own named disk cache and 10% of memory for its memory
	 * cache: 512x288 for video thumbnails, 108x108 for idol heads and 150x150 for the user avatar.
	 */
	private void initLoaders() {
		ImageOptions.Builder builder = new ImageOptions.Builder(
				context, "local_video_thumbnails");
		builder.setMemCacheSizePercent(0.1f);
		localThumbLoader = new ThumbnailLoader(
				context, 512, 288);
		localThumbLoader.setLoadingImage(ResourceIds.Drawable2.loading_video);
		localThumbLoader.addImageCache(context, builder);

		ImageOptions.Builder builder3 = new ImageOptions.Builder(
				context, "http_idol_thumbnail");
		builder3.setMemCacheSizePercent(0.1f);
		idolThumbLoader = new ImageLoader(context, 108, 108);
		idolThumbLoader.setLoadingImage(ResourceIds.Drawable2.main_video_head_def);
		idolThumbLoader.addImageCache(context, builder3);

		ImageOptions.Builder builder4 = new ImageOptions.Builder(
				context, "http_user_thumbnail");
		builder4.setMemCacheSizePercent(0.1f);
		userHeadLoader = new ImageLoader(context, 150, 150);
		userHeadLoader.setLoadingImage(ResourceIds.Drawable2.my_video_user_head_def);
		userHeadLoader.addImageCache(context, builder4);

		ImageOptions.Builder builder2 = new ImageOptions.Builder(context,"http_video_thumbnail");
		builder2.setMemCacheSizePercent(0.1f);
		videoThumbLoader = new ImageLoader(context, 512, 288);
		videoThumbLoader.setLoadingImage(ResourceIds.Drawable2.loading_video);
		videoThumbLoader.addImageCache(context, builder2);
	}

	private HttpCallback userInfoCallback = new HttpCallback() {

		@Override
		public void onFailure(Throwable e) {

		}

		@Override
		public void onStart() {
			// The hint is cleared when the request starts, so an earlier error text does not stay
			// visible while loading.
			hintView.setText("");
		}

		@Override
		public void onFinish() {
			DialogHelper.dismissLoading();
		}

		@Override
		public void onSuccess(String content) {
			if (!TextUtils.isEmpty(content)) {
				TolerantJsonObject jsonResponse;
				try {
					jsonResponse = new TolerantJsonObject(content);
					int result = jsonResponse.getInt("result");
					// Result 1 carries the profile under data.currentuser; any other result shows
					// the server's "data" text as the hint.
					if (1 == result) {
						JSONObject data = jsonResponse.getJSONObject("data")
								.getJSONObject("currentuser");

						String headurl = data.getString("avatar");
						userHeadLoader.loadImage(headurl, headImage);
						setFansCount(data.getInt("fanscount"));

						likeCountView.setText(data.getString("likecount"));
						likeCountView.setCompoundDrawablesWithIntrinsicBounds(
								ResourceIds.Drawable2.header_loved, 0, 0, 0);
						likeCountView.setVisibility(View.VISIBLE);

						fansCountView.setVisibility(View.VISIBLE);
						collectRadio.setNum(data.getInt("favoritecount"));
						friendRadio.setNum(data
								.getInt("friendcount"));
						idolRadio.setNum(data.getInt("idolcount"));
						sharedRadio.setNum(data.getInt("videocount"));

						// A blank signature is replaced by a default text so the summary view
						// never shows empty.
						String summary = data.getString("summary").trim();
						if (TextUtils.isEmpty(summary)) {
							summary = "我好像忘记了签名了哟!";
						}

						summaryView.setText(summary);
						summaryView.setVisibility(View.VISIBLE);
						summaryView.postInvalidate();
						setSexIcon(data.getInt("sex"));
						// LocationFlags.enabled chooses the "vipimg" field, otherwise the
						// "vipimg_hd" field is downloaded.
						if(LocationFlags.enabled){
							loadVipImage(data.getString("vipimg"));
						}else{
							loadVipImage(data.getString("vipimg_hd"));
						}					
						updateAudioIcon(data.getString("audiourl"));
						// Once a profile has loaded, both pull directions are enabled; the
						// logged-out state only allows pull-from-start.
						videoListView.setMode(PullToRefreshBase.Mode.BOTH);
						String nicename = data.optString("nickname");
						setNickname(nicename);
						// 加载音频文件
						updateAudioIcon(data.getString("audiourl"));

					} else {
						String msg = jsonResponse.getString("data");
						// An empty server message falls back to the generic user-center error
						// string.
						if (TextUtils.isEmpty(msg)) {
							msg = getString(ResourceIds.StringIds.getusercenter_data);
						}
						hintView.setText(msg);
						hintView.setVisibility(View.VISIBLE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					hintView.setText(ResourceIds.StringIds.getusercenter_data);
					hintView.setVisibility(View.VISIBLE);
				}
			} else {
				hintView.setText(ResourceIds.StringIds.getusercenter_data);
				hintView.setVisibility(View.VISIBLE);
			}
		}
	};
	/**
	 * Written by the download thread in updateAudioIcon and read on the UI thread when the summary
	 * is tapped.
	 */
	private String audioPath = null;
	/**
	 * Filled once after layout by initList; index 1 is the list's top edge on screen.
	 */
	private int[] listLocation = new int[]{0,0};
	/**
	 * Each action registered in registerReceiver is handled by one branch below.
	 */
	private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("VideoListAdapter删除视频的action")) {
				handleBroadcast(intent);
			} else if (action.equals("update_action扫描视频完成")) {
				// Scan-complete reloads only while the local page is shown.
				if(isLocalListType()){
					startLoadTask();
				}
			}else if (action.equals("登录。注销action"+UserSession.getInstance().getProduct())) {
				// A login or logout only sets the flag; the header is rebuilt by the next
				// onResume.
				needReload = true;
			}else if (action.equals("上传完成后刷新适配器数据")) {
				boolean isPro = intent.getBooleanExtra("pro", false);
				// Only when "pro" is true does it reload after one second and clear the uploading
				// flag.
				if (isPro) {
					videoListView.postDelayed(new Runnable() {
						@Override
						public void run() {
							reloadAfterUpload();
							ActionManager.getInstance().setUploading(false);
						}
					}, 1000);
				}
			} else if (action.equals("uploading上传进度")) {
				String progressMsg = intent
						.getStringExtra("progress");
				// The message is checked in order: completion prefix, failure, slow network,
				// preparing, and otherwise numeric progress. Completion and failure both go
				// through delayedRefresh.
				if (progressMsg.startsWith("上传完成")) {
					adapter.setListMode(UPLOAD_FINISHED_ACTION);
					delayedRefresh();
					LogUtils.log("上传文件 上传完成:" + progressMsg);
				} else if (progressMsg.contains("失败")) {
					delayedRefresh();
					LogUtils.log("上传文件 失败:" + progressMsg);
				} else if (progressMsg.contains("网络慢")) {
					LogUtils.log("上传文件 网络慢:" + progressMsg);
					adapter.setKeyword(progressMsg);
				} else if (progressMsg.contains("准备上传")) {
					adapter.setListMode(UPLOAD_PREPARING_ACTION);
					LogUtils.log("上传文件 准备上传:" + progressMsg);
				} else {
					try {
						// Only values from 1 to 99 reach the adapter; for example 45 calls
						// setListMode(45), while 0 or 100 only update the static field.
						uploadProgress = Integer.valueOf(intent.getIntExtra(
								"progressint", 0));
						if (uploadProgress > 0 && uploadProgress < 100) {
							adapter.setListMode(uploadProgress);
						}
					} catch (Exception e) {
						// 转换异常
						e.printStackTrace();
					}
				}
			}else if(action.equals("play_action")){
				
			}
		}
	};


	/**
	 * 加载视频列表
	 */
	private class LoadVideosTask extends AsyncTask<Boolean, Boolean, Boolean> {

		@Override
		protected Boolean doInBackground(Boolean... params) {
			return doInBackgroundTask(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			applyResult(result);
		}

		protected Boolean doInBackgroundTask(Boolean... params) {
			loadVideoItems();
			return true;
		}

		/**
		 * Runs on the UI thread. It refills the adapter from whichever list matches the shown page
		 * type, and only the kx list also fetches server status.
		 */
		protected void applyResult(Boolean result) {
			if (adapter != null) {
				adapter.clearItems();
				if (isKxListType()) {
					// 快秀视频
					adapter.addItems(kxVideos, true);
					updateCounts(adapter.getCount());
					fetchVideoStats(adapter.items);
				} else if (isLocalListType()) {
					adapter.addItems(localVideos, true);
					updateCounts(adapter.getCount());
				}
				updateLoadMore(adapter.getCount());
			}

			// These resets let the next loadVideos and startLoadTask start a new task.
			loading = false;

			DialogHelper.dismissLoading();

			loadTask = null;
			videoListView.onRefreshComplete();
		}

		/**
		 * 读取本地视频列表
		 */
		protected synchronized void loadVideoItems() {
			kxVideos.clear();
			localVideos.clear();

			// When storage is unavailable or no list was opened, an error text is posted to the UI
			// thread and the lists stay empty for applyResult.
			if (!StorageUtils.isDirectoryAvailable(false) || localVideoCursor == null){
				noVideosView.post(new Runnable() {

					@Override
					public void run() {
						noVideosView.setText("获取视频信息失败，请重新下拉刷新！");
					}
				});
				return;
			}

			// The manager's records are loaded first so matchGalleryVideo below can compare
			// gallery entries against them.
			VideoListManager.getInstance().loadVideos();

        	if(localVideoCursor==null||isCancelled()){
        		return;
        	}
			localVideoCursor.getCount();

			// Entries with no path, a missing file or a non-video file are skipped. A match that
			// is marked or hidden goes to kxVideos; anything else becomes a fresh VideoItem reset
			// to vid "0", unmarked and visible.
			for (int i = 0; i < localVideoCursor.getCount(); i++) {
				GalleryVideo vi = (GalleryVideo) localVideoCursor.getMediaAt(i);
				if (vi == null || TextUtils.isEmpty(vi.getPath())) {
					continue;
				}
				File f = new File(vi.getPath());
				if (!f.exists() || !VideoUtils.isVideoFile(f.getAbsolutePath())) {
					continue;
				}
				VideoItem item = VideoListManager.getInstance().matchGalleryVideo(vi);
				if (item != null && (item.isMarked() || item.isHidden())) {
					kxVideos.add(item);
				} else {
					VideoItem video = new VideoItem(vi);
					video.setVid("0");
					video.setCheck(0);
					video.setMarked(false);
					video.setHidden(false);

					// A fresh item is kept in localVideos only when its id is positive and its
					// duration exceeds 1000.
					if ((video.getId() > 0)
							&& (video.getDuration() > 1000l)) {
						localVideos.add(video);
					}
				}
			}
			// Runs after the gallery pass, with the SD-card state and the kxVideos list just
			// filled.
			VideoListManager.getInstance().collectItems(StorageUtils.isSdCardMounted(), kxVideos, true);
		}
	}

	/**
	 * Uploads the saved file; on success the header reloads the avatar URL from the session on the
	 * UI thread, and on failure a toast is shown.
	 */
	private void uploadAvatar(final String fullpath, String uid) {
		UserUtils.uploadAvatar(fullpath,new UserUtils.AvatarUploadListener() {
					
					@Override
					public void onSuccess(String content) {
						getActivity().runOnUiThread(
								new Runnable() {

									@Override
									public void run() {
										userHeadLoader
												.loadImage(UserSession.getInstance().getAvstar(),
														headImage);

									}
								});
					}
					
					@Override
					public void onFailure() {
						ShareHelper.showToast(context,
								"修改头像失败,稍后重试");
					}
				});
	}

	/**
	 * A "onlyself" broadcast of type 1 updates the shared count, showing the empty hint at zero or
	 * loading when the adapter is still empty. Other broadcasts either remove the item locally or
	 * send two server deletions whose responses update the shared and collect counts. Every path
	 * ends with startLoadTask.
	 */
	private void handleBroadcast(Intent intent) {
		int type = intent.getIntExtra("type", -1);
		boolean onlyself = intent.getBooleanExtra("onlyself", true);
		int count = intent.getIntExtra("count", 0);
		final String vid = intent.getStringExtra("vid");
		if (onlyself) {
			if (type == 1) {
				setSharedCount(count);
				if (count == 0) {
					noVideosView.setVisibility(View.VISIBLE);
					noVideosView.setText("暂未发布任何视频");
				} else {
					if(adapter.getCount()==0){
						loadVideos(true);
					}
				}
			}
		} else {
			// The extra defaults to true, so a broadcast without it removes the video locally
			// only.
			if (intent.getBooleanExtra("onlydelettelocal", true)) {
				removeVideo(vid);
			} else {
				// The platform is read once from the "pingtai" extra and shared by both deletion
				// requests.
				final VideoPlatform platform = VideoPlatform.valueBy(intent.getStringExtra("pingtai"));
				ThreadPoolHelper.execute(new Runnable() {
					
					@Override
					public void run() {
						String url = "http://api.example/kuaixiu/openapi/user/myvideodel";
						String document = VideoFavoriteApi.deleteVideo(url, UserSession.getInstance()
								.getGuid(), vid,platform);
						try {
							final TolerantJsonObject jsonResponse = new TolerantJsonObject(document);
							int result = jsonResponse.getInt("result");
							// Counts change only for result 1, and the response's "videocounts" is
							// applied on the UI thread.
							if (1 == result) {
								getActivity().runOnUiThread(new Runnable(){

									@Override
									public void run() {
										try {
											setSharedCount(jsonResponse.getInt("videocounts"));
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
									
								});
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
				});

				ThreadPoolHelper.execute(new Runnable() {
					
					@Override
					public void run() {
						String url = "http://api.example/kuaixiu/openapi/upfile/delfavorite";
						String document = VideoFavoriteApi.deleteVideo(url, UserSession.getInstance()
								.getGuid(), vid,platform);
						try {
							final TolerantJsonObject jsonResponse = new TolerantJsonObject(document);
							int result = jsonResponse.getInt("result");
							if (1 == result) {
								getActivity().runOnUiThread(new Runnable(){

									@Override
									public void run() {
										try {
											setCollectCount(jsonResponse.getInt("videocounts"));
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
									
								});
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
				});
			}
		}
		startLoadTask();
	}

	/**
	 * 从缓存中移除视频
	 * 
	 * @param vid
	 */
	private void removeVideo(String vid) {
		ArrayList<IVideoItemInfo> items = kxPage.getItems();
		if (items == null || items.size() == 0) {
			if(isLocalListType()){
				updateCounts(adapter.getCount());
			}			
			return;
		}
		IVideoItemInfo removedItem = null;
		for (IVideoItemInfo item : items) {
			if (item.getFid().equals(vid)) {
				removedItem = item;
				break;
			}
		}

		if (removedItem != null) {
			items.remove(removedItem);
		}
		updateCounts(adapter.getCount());
	}

	/**
	 * Sets the video radio's number and shows the empty hint when the size is 0.
	 */
	private void updateCounts(int size) {
		videoRadio.setNum(size);
		updateEmptyHint(size);
	}

	/**
	 * The footer is visible only on the local page with more than one item; for example size 1
	 * hides it and size 2 shows it.
	 */
	private void updateLoadMore(int size) {
		if(isLocalListType()){			
			if (size <= 1) {
				loadMoreLayout.setVisibility(View.GONE);
			} else {
				loadMoreLayout.setVisibility(View.VISIBLE);
			}			
		}else{
			loadMoreLayout.setVisibility(View.GONE);		
		}
	}

	private void setSharedCount(int count) {
		sharedRadio.setNum(count);
		updateEmptyHint(count);
	}

	private void setCollectCount(int count) {
		collectRadio.setNum(count);
		updateEmptyHint(count);
	}

	/**
	 * Shared by all three count setters, so the hint reflects whichever count was set last.
	 */
	private void updateEmptyHint(int count) {
		if(count==0){
			noVideosView.setVisibility(View.VISIBLE);
		}else{
			noVideosView.setVisibility(View.GONE);
		}
	}

	/**
	 * The type values 0 and 1 set here are what isKxListType, isLocalListType and onMenuSelected
	 * test against.
	 */
	private void initPages() {
		kxPage = new Page();
		kxPage.setType(0);
		localPage = new Page();
		localPage.setType(1);
	}

	/**
	 * Option 0 opens the album with request code 2. Any other option deletes a leftover temp file
	 * and opens the camera with request code 6, writing into cameraFile.
	 */
	private void showAvatarPicker() {
		DialogHelper.showSheetDialog(context, "", new String[] {
				"相册".toString(), "拍照".toString() },
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface,
							int i) {
						if (i == 0) {
							IconSaver.openAlbum(getActivity(), 2);
						} else {
							cameraFile = new File(TempIconHelper.newTempIconName());
							if (cameraFile.exists()) {
								cameraFile.delete();
							}
							IconSaver.openCamera(getActivity(), Uri.fromFile(cameraFile), 6);
						}
					}
				});
	}

	/**
	 * Public entry point so the host can switch back to the kx tab and reload it.
	 */
	public void showKxTab() {
		selectKxTab();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result code 20 together run the adapter's pending action.
		if (requestCode == 20
				&& resultCode == 20) {
			refreshAdapter();
		}
		
		// Request 15 (the add-friend screen opened from onClick) or result 11 refetches the
		// profile without reloading the list.
		if (requestCode == 15 || resultCode == 11) {
			refresh(false);
		}

		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// The album path and, in case 6, the camera file go to saveIconDefault with 3, the
			// same value case 3 handles. Case 3 shows the returned bitmap at once, then saves it
			// to a timestamped file on a pool thread and uploads it.
			case 2:
				String path = IconSaver.getImagePath(context, data);
				if (!TextUtils.isEmpty(path)) {
					TempIconHelper.saveIconDefault(getActivity(), path,
							3);
				}

				break;
			case 3:
				try {
					newAvatarBitmap = IconSaver
							.getBitmapFromIntent(data);
					if (newAvatarBitmap != null) {
						headImage.setImageBitmap(newAvatarBitmap);
						ThreadPoolHelper.execute(new Runnable() {
							
							@Override
							public void run() {
								String fullpath = TempIconHelper.newTimestampedIconName();
								BitmapUtils.saveBitmap(newAvatarBitmap,
										fullpath, true);
								uploadAvatar(fullpath, UserSession.getInstance().getUid());		
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case 6:

				TempIconHelper.saveIconDefault(getActivity(),
						cameraFile.getAbsolutePath(),
						3);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Writes the label and the count into one text, for example 12 shows "粉丝 12".
	 */
	private void setFansCount(int fans) {
		fansCountView.setText("粉丝 " + fans);
	}

	/**
	 * Sex 0 shows the male icon; every other value shows the female icon.
	 */
	private void setSexIcon(int sex) {
		nickView.setVisibility(View.VISIBLE);
		if (sex == 0) {
			nickView.setCompoundDrawablesWithIntrinsicBounds(
					ResourceIds.Drawable2.my_video_userinfo_sex_male, 0, 0, 0);
		} else {
			nickView.setCompoundDrawablesWithIntrinsicBounds(
					ResourceIds.Drawable2.my_video_userinfo_sex_female, 0, 0, 0);
		}
	}

	private void setNickname(String nickname) {
		nickView.setVisibility(View.VISIBLE);
		nickView.setText(FileUtils.formatName(nickname));
	}

	/**
	 * The settings screen opens with no transition animation.
	 */
	private void openSetting() {
		startActivity(new Intent(getActivity(), ConfigActivity.class));
		getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (id == ResourceIds.Id.local_to_setting) {
			openSetting();
		} else if (id == ResourceIds.Id.local_video) {//视频
			selectMenu(videoRadio);
			onMenuSelected(ResourceIds.Id.local_video);
		} else if (id == ResourceIds.Id.local_shared) {//分享
			selectMenu(sharedRadio);
			onMenuSelected(ResourceIds.Id.local_shared);
		} else if (id == ResourceIds.Id.local_friend) {//朋友
			selectMenu(friendRadio);
			onMenuSelected(ResourceIds.Id.local_friend);
		} else if (id == ResourceIds.Id.local_idol) {//偶像
			selectMenu(idolRadio);
			onMenuSelected(ResourceIds.Id.local_idol);
		} else if (id == ResourceIds.Id.local_collect) {//收藏
			selectMenu(collectRadio);
			onMenuSelected(ResourceIds.Id.local_collect);
		} else if (id == ResourceIds.Id.header_fans) {//粉丝数量
			selectMenu(null);
			onMenuSelected(ResourceIds.Id.header_fans);
		} else if (id == ResourceIds.Id.header_add_fan) {//增加粉丝提示
			ShareHelper.openAddFriend(getActivity(), 15);
		} else if (id == ResourceIds.Id.header_summary) {
			if (!TextUtils.isEmpty(audioPath)) {
				AudioUtils.play(context,
						audioPath);
			}
		}
	}

	/**
	 * 选择快秀视频选项卡
	 */
	private void selectKxTab() {
		// Marks the kx option, puts kxPage in the adapter and starts an append load;
		// selectLocalTab does the same for localPage.
		kxVideoOptionView.setSelected(true);
		localVideoOptionView.setSelected(false);
		adapter.setPage(kxPage, localThumbLoader);
		loadVideos(true);
	}

	/**
	 * 选择本地视频选项卡
	 */
	private void selectLocalTab() {
		kxVideoOptionView.setSelected(false);
		localVideoOptionView.setSelected(true);
		adapter.setPage(localPage, localThumbLoader);
		loadVideos(true);
	}

	/**
	 * 初始化弹窗
	 */
	private void initPopup() {
		// Called from onCreate, so getActivity is already set while no fragment view exists yet.
		View contentView = LayoutInflater.from(getActivity()).inflate(
				ResourceIds.Layout2.local_video_accidents_option, null);
		kxVideoOptionView = (TextView) contentView
				.findViewById(ResourceIds.Id.tvKXVideoOption);
		localVideoOptionView = (TextView) contentView
				.findViewById(ResourceIds.Id.tvLocalVideoOption);

		kxVideoOptionView.setSelected(true);
		kxVideoOptionView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				selectKxTab();
			}
		});
		localVideoOptionView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				selectLocalTab();
			}
		});

		// The popup is created only once; it spans the full screen width and a fixed height from
		// resources.
		if (popupWindow == null) {
			popupWindow = new DropdownPopup(contentView);
			popupWindow
					.setWidth(Math
							.round(getResources().getDisplayMetrics().widthPixels / 1.0f));
			popupWindow
					.setHeight(getResources()
							.getDimensionPixelSize(
									ResourceIds.Dimen.local_videos_popupWindow_size));
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
	}

	/**
	 * 显示弹窗
	 */
	@SuppressLint("NewApi")
	private void showPopup(View anchor) {
		try {
			if (popupWindow != null) {
				// Not focusable and not outside-touchable, so the list under it keeps receiving
				// touches. Exceptions while showing, such as an anchor without a window, are
				// caught.
				popupWindow.setFocusable(false);
				popupWindow.setOutsideTouchable(false);
				popupWindow.showAsDropDown(anchor, 0, -1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏弹窗
	 */
	private void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Keeps the dropdown from moving above the list's top edge when it is repositioned; for
	 * example a requested y of 40 with a list top of 200 becomes 200. Exceptions thrown by the
	 * update are ignored.
	 */
	private class DropdownPopup extends PopupWindow {
		public DropdownPopup(View view) {
			super(view);
		}

		@Override
		public void update(int x, int y, int w, int h, boolean force) {
			int _y = Math.max(y, listLocation[1]);
			try {
				super.update(x, _y, w, h, force);
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Returns true here; overriding it with false hides the video radio's popup indicator, skips
	 * its click listener and dismisses the popup on resume.
	 */
	protected boolean canShowMenu() {
		return true;
	}

}

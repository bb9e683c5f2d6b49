/*
 * Drives a search screen that offers hot keywords and search history, then searches either videos
 * or users for the typed keyword, leaving what happens to a chosen user or video to subclasses.
 * onCreate wires the views, registers userLoadListener with the AddFriendLoader singleton and
 * videoListener with the SearchManager singleton, and requests hot keys over HTTP. A search starts
 * from the search button's popup, a hot-key button or a history row; a logged-in user picking a
 * hot key or history entry gets a type dialog first, while others go straight to a video search.
 * Results come back through the two listeners, which fill the grid header and adapter or the user
 * list, and keep the hasMorePages and loading flags that gate paging.
 */
package com.rd.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.data.db.HistoryStore;
import com.rd.friend2.AddFriendLoader;
import com.rd.friend.FindUserAdapter;
import com.rd.location.LocationFlags;
import com.rd.user.UserSession;
import com.rd.util.ActionManager;
import com.rd.util.ActionType;
import com.rd.util.DialogHelper;
import com.rd.util.HttpApi;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ShareHelper;
import com.rd.gridview.HeaderGridView;
import com.rd.gridview.PullToRefreshGridView;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.model.ActionInfo;
import com.rd.model.AddFriendInfo;
import com.rd.model.HotKey;
import com.rd.model.IVideoItemInfo;
import com.rd.model.ItemLoadListener;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.ByTurnsImageView;
import com.rd.ui.ExtEditText;
import com.rd.ui.ExtPullListView;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply onUserSelected and onVideoSelected; the class also serves as the click
 * listener for the back, search, play and clear-history views, and onClick tells them apart by
 * view id.
 */
public abstract class SearchActivity extends Activity implements OnClickListener {

	
    /**
     * Filled from the default display in onCreate; showHotKeys sizes each hot-key cell from its
     * widthPixels, so it must be filled before hot keys arrive.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    
    private ImageView backButton;			 //	返回按钮
    private ImageView searchButton;			 //	搜索按钮
    private View mainLayout; 				 //	主搜索界面（推荐）
    private View resultLayout;				 //	主结果视频 
    
    private ExtEditText searchInput;		 //	搜索编辑框
    private TextView relatedHintText;	     //	相关结果提示
    private TextView notFoundText; 	     	 // 	搜索不到结果 
    private LinearLayout hotKeyLayout; 		 //	热门搜索结果 
   
   

    
    //	播放视图 
    private ByTurnsImageView mainVideoThumbnail;
    private TextView titleText;
    private TextView durationText;
    private ExtButton playButton;
    private TextView authorText;  
    private TextView viewCountText;
    private TextView uploadDateText;
    private TextView uploadClassifyText;
    
    private LinearLayout videoLayout; 			//	视频布局 
    private LinearLayout userLayout; 			//	用户布局 
    
    
    //	相关视频
    private PullToRefreshGridView videoGridView;
    /**
     * Inflated in findHeaderViews and added as the grid header in setupGridView; startSearch hides
     * it while the adapter is empty and onMainVideo shows it again.
     */
    private View headerView = null;
    
    private ImageLoader userImageLoader;		//	加载用户 
    private ImageLoader videoImageLoader;		//	加载视频 
    /**
     * Set only from onMainVideo with a non-null video; the play button does nothing and the author
     * link shows a toast while it is null.
     */
    private IVideoItemInfo selectedVideo;		//	当前播放的视频
	private HistoryStore historyManager;		//	历史记录管理
	private SearchRelatedAdapter videoAdapter;  //	相关视频  
	private HistoryAdapter historyAdapter;      //	历史记录 
		
	private PopupWindow popupWindow;			//	搜索类型选择popwindow
	private ListView historyListView;	
	private Button clearHistoryButton;			//	清除历史
	private FindUserAdapter userAdapter;	
	private ExtPullListView userListView;
	
	/**
	 * Receives the AddFriendLoader's callbacks for user searches; the loading and error views
	 * appear only while the adapter is still empty, so a failed later page keeps the rows already
	 * shown.
	 */
	private ItemLoadListener<AddFriendInfo> userLoadListener = new ItemLoadListener<AddFriendInfo>() {
		@Override
		public void onStart() {
			if (userAdapter.getCount() == 0) {
				userListView.setLoading(getResources().getString(R.Strings.loading_search_user));
			}
		}

		@Override
		public void onRefreshItems(ArrayList<AddFriendInfo> paramT) {
			userAdapter.addFriends(paramT);
		}

		@Override
		public void getSize(int size) {
		}

		@Override
		public void onFinish() {
			userListView.onRefreshComplete();
			// After a complete load the list drops pull-up paging and keeps only pull-down
			// refresh; a pull-down puts both directions back.
			userListView.setMode(Mode.PULL_FROM_START);
			ShareHelper.showToast(SearchActivity.this, getResources().getString(R.Strings.loading_search_over));
		}

		@Override
		public void onClear() {
			userAdapter.clearFriends();
		}

		@Override
		public void onException(String s) {
			if (userAdapter.getCount() == 0) {
				userListView.setException(s);
			}
		}

		@Override
		public void onPageFinish() {
			// Loading views are hidden only once rows exist, while the refresh spinner is ended
			// after every page either way.
			if (userAdapter.getCount() > 0) {
				userListView.hideLoadingViews();
			}
			userListView.onRefreshComplete();
		}
	};
	
	/**
	 * Runs a user search with the trimmed input text; results return through userLoadListener.
	 */
	private void submitSearchInput() {
		AddFriendLoader.getInstance().search(searchInput.getText().toString().trim());
	}
		
	
	/**
	 * 	由子类处理用户和视频的选中
	 * 
	 */
	protected abstract void onUserSelected(String id);
	protected abstract void onVideoSelected(IVideoItemInfo info);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        setContentView(R.Layout2.search_activty);
        // Registered before any view wiring so callbacks from the shared loader reach this screen.
        AddFriendLoader.getInstance().setListener(userLoadListener);
        // Both image loaders are built first because findViews hands userImageLoader to the user
        // adapter and the video adapter below takes videoImageLoader.
        initVideoImageLoader();
        initUserImageLoader();
        historyManager = HistoryStore.getInstance(this);
        findViews();
        // Must run before setupGridView, which adds headerView to the grid as its header.
        findHeaderViews();
        setupGridView();
        // The hot-key request is asynchronous; rows are added to hotKeyLayout only when its
        // response arrives.
        loadHotKeys();
		historyAdapter = new HistoryAdapter(this);
		
		//	显示历史 
		historyAdapter.setItems(HistoryStore.getInstance(this).getHistory());				
		historyListView.setAdapter(historyAdapter);
		
		videoAdapter = new SearchRelatedAdapter(this, videoImageLoader, new SearchRelatedAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				if(videoAdapter == null) return ;  
				IVideoItemInfo info  =  videoAdapter.getItemAt(position);
				if(info != null){
					onVideoSelected(info);
				}else {
					ShareHelper.showToast(SearchActivity.this, "数据异常");
				}
			}
		});
		videoGridView.setAdapter(videoAdapter);
		// Registering also resets SearchManager's page counter to 1.
		SearchManager.getInstance().setListener(videoListener);
		 
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both branches rerun the user search for the current input; the second also requires the
		// pending action, which showLoginRequired sets, to still be SHARE.
		if(requestCode == 15 && resultCode == 11){
			submitSearchInput();
		}
		
		if(requestCode == 20 && resultCode == 20){
			ActionInfo info = ActionManager.getPendingAction();
			if(info.getAction() == ActionType.SHARE){
				submitSearchInput();
			}
		}
	}
	
	/**
	 * 	显示视频缩略图
	 */
	void showVideoInfo(IVideoItemInfo info){
        // Non-empty shot URLs fill consecutive image slots, so empty entries leave no gaps: for
        // shots [a, "", b], a goes to slot 0 and b to slot 1.
        if(info.getExistVideoShots() != null) {
        	int index=0;
        	for(int i = 0; i < info.getVideoShots().length; i++){
        		if(TextUtils.isEmpty(info.getVideoShots()[i])) {
        			continue;
        		}
        		videoImageLoader.loadImage((Object)info.getVideoShots()[i], mainVideoThumbnail.obtainImageView(index));
        		index++;
        	}
        	// Switching between images is enabled only in this multi-shot branch.
        	mainVideoThumbnail.setEnableImageViewSwitch(true);
        }else{
        	// Without shots the single thumbnail URL is used, and when that is empty the item
        	// itself is handed to the loader.
        	if(!TextUtils.isEmpty(info.getThumbnail())){
        		videoImageLoader.loadImage((Object)info.getThumbnail(), mainVideoThumbnail.getImageView());
        	}else {
        		videoImageLoader.loadImage(info, mainVideoThumbnail.getImageView()); 
        	}
        }
        
        titleText.setText(info.getTitle());
    	uploadDateText.setText(info.getFormattime());
    	viewCountText.setText(info.getViewCount());
    	uploadClassifyText.setText(info.getVideoTypes());
    	durationText.setText(info.getDurationFormated());
    	authorText.setText(info.getAuthor());
	}
	
	/**
	 * 	加载界面	
	 */
	void findHeaderViews(){
		// Inflated without a parent because it is attached later as a grid header.
		headerView = LayoutInflater.from(this).inflate(R.Layout2.search_result_header, null);
        resultLayout = headerView.findViewById(R.Id.linear_search_re_ok);
        mainVideoThumbnail = (ByTurnsImageView) headerView.findViewById(R.Id.MainVideoThumbnail);
        titleText = (TextView) headerView.findViewById(R.Id.search_none_title);
        durationText = (TextView) headerView.findViewById(R.Id.search_none_time);
        playButton = (ExtButton) headerView.findViewById(R.Id.search_none_play);   
        authorText = (TextView) headerView.findViewById(R.Id.search_none_author);
        viewCountText = (TextView) headerView.findViewById(R.Id.search_none_upload_playcount);
        uploadDateText = (TextView) headerView.findViewById(R.Id.search_none_upload_date);  
        uploadClassifyText = (TextView) headerView.findViewById(R.Id.search_none_upload_classify);  
        
        notFoundText = (TextView) headerView.findViewById(R.Id.search_re_not_find);
        relatedHintText = (TextView) headerView.findViewById(R.Id.search_re_re);
        
        
        authorText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A video without an author guid cannot open a user page, so a toast is shown
				// instead.
				if(selectedVideo == null || TextUtils.isEmpty(selectedVideo.getGuid())){
					DialogHelper.showToast(SearchActivity.this, "", "该用户未注册", 0);
					return ;
				}
				onUserSelected(selectedVideo.getGuid());
			}
		});
        playButton.setOnClickListener(this);
    }
 
	void findViews(){
		
        backButton = (ImageView) findViewById(R.Id.search_back);
        searchButton = (ImageView) findViewById(R.Id.search_btn);
        searchInput = (ExtEditText) findViewById(R.Id.search_content);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        hotKeyLayout = (LinearLayout) findViewById(R.Id.linear_search_hot);
        mainLayout = findViewById(R.Id.linear_search_main);
		historyListView = (ListView) findViewById(R.Id.search_hository);
		clearHistoryButton = (Button)findViewById(R.Id.del_hository);
		clearHistoryButton.setOnClickListener(this);
		historyListView.setOnItemClickListener(historyItemClickListener);
        

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        
        userListView =  (ExtPullListView) findViewById(R.Id.mpullrefreshlistview);
        userAdapter = new FindUserAdapter(this, userImageLoader);
        videoLayout = (LinearLayout) findViewById(R.Id.search_video_layout);
        userLayout = (LinearLayout) findViewById(R.Id.search_user_layout);
        videoLayout.setVisibility(View.VISIBLE);
        userListView.setAdapter(userAdapter);
        // Both pull directions start enabled; userLoadListener's onFinish narrows this to
        // pull-down only and a pull-down restores both.
        userListView.setMode(Mode.BOTH);        
        userListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
					@Override
					public void onPullDownToRefresh(PullToRefreshBase refreshView) {
						// Pulls act only while the list is refreshing and the user layout is
						// visible; for a logged-out user the refresh is ended at once and the
						// login prompt shown, so the spinner does not stay running.
						if(userListView.isRefreshing() && userLayout.getVisibility() == View.VISIBLE){
							userListView.setMode(Mode.BOTH);
							if(UserSession.getInstance().isLoggedIn()){
								submitSearchInput();
							} else {
								userListView.onRefreshComplete();
								showLoginRequired();
							}
							
						}

					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase refreshView) {
						if(userListView.isRefreshing() && userLayout.getVisibility() == View.VISIBLE){
							if(UserSession.getInstance().isLoggedIn()){
								// Pull-up asks the loader for the next page of the current user
								// search.
								AddFriendLoader.getInstance().loadNextPage();
							} else {
								userListView.onRefreshComplete();
								showLoginRequired();
							}
							
						}
					}
				});
	}
	

	private void showLoginRequired(){
		// Stores a SHARE pending action, which onActivityResult checks before rerunning the user
		// search after a return with request and result code 20.
		ActionManager.setPendingAction(new ActionInfo(ActionType.SHARE, null, -1));
		DialogHelper.showSimpleDialog(this, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				ShareHelper.showToast(SearchActivity.this, "请先登录");
			}
		});
	}
	
	private void confirmSearch(final String key){
		searchInput.setText(key);
		// The dialog's confirm branch searches videos and its cancel branch searches users, so
		// cancelling still runs a search.
		DialogHelper.showSearchTypeDialog(this, new DialogHelper.ConfirmCallback() {
			
			@Override
			public void onConfirm() {
				searchVideos();
			}
			
			@Override
			public void onCancel() {
				searchUsers();
			}
		});
	}
	
	private OnItemClickListener historyItemClickListener = new OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// The input is filled first because searchVideos and searchUsers both read the input
			// rather than the clicked item.
			String ss = historyAdapter.getItemAt(position).getContent();
			if(!TextUtils.isEmpty(ss)){
				searchInput.setText(ss);
				if(UserSession.getInstance().isLoggedIn()){
					confirmSearch(ss);
				}else {
					searchVideos();
				}
			}
		}
	};
	

	
    void setupGridView(){
        videoGridView =  (PullToRefreshGridView) findViewById(R.Id.search_gridview);
        // Only pull-up is enabled; it drives paging, while the pull-down handler merely logs.
        videoGridView.setMode(Mode.PULL_FROM_END);
        
        HeaderGridView gridRefreshView = videoGridView.getRefreshableView();
        gridRefreshView.addHeaderView(headerView);		//	增加头部
        videoGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<HeaderGridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {  			
				Logger.debug(".onPullDownToRefresh..","onPullDownToRefresh");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
				//	刷新 
				Logger.debug(".onPullUpToRefresh..","onPullUpToRefresh    刷新"+hasMorePages +"...."+videoGridView.isRefreshing());				
				// A next page is requested only while the last response reported more pages and no
				// request is in flight; loading is set here and cleared by onSearchFinish,
				// onSearchError or onHasMore.
				if(hasMorePages){
					if(!loading) {
						loading = true;
						SearchManager.getInstance().loadNextPage();
					}
				}else {
					// With no pages left the refresh is ended at once so the footer does not keep
					// spinning.
					videoGridView.onRefreshComplete();
					DialogHelper.showToast(SearchActivity.this, "", "相关视频加载完毕", 0);
				}
			}
		});
        videoGridView.setOnScrollListener(new OnScrollListener() {
	            @Override
	            public void onScrollStateChanged(AbsListView view, int scrollState) {
	            	Logger.debug("onScrollStateChanged",""+scrollState);
					switch (scrollState) {
					case OnScrollListener.SCROLL_STATE_FLING:
						// During a fling, loading pauses when AppContext.shouldPauseImages returns
						// false and keeps running when it returns true; every other scroll state
						// resumes it.
						if(!AppContext.shouldPauseImages()){
							videoImageLoader.setPauseWork(true);
						} else {
							videoImageLoader.setPauseWork(false);
						}
						break;

					default:
						videoImageLoader.setPauseWork(false);
						break;
					}
	            }

	            @Override
	            public void onScroll(AbsListView view, int firstVisibleItem,
	                                 int visibleItemCount, int totalItemCount) {
	            }
	        });
        // The grid stays hidden until startSearch shows it.
        videoGridView.setVisibility(View.GONE);
    }
    
	private void showHotKeys(List<HotKey> dats){
		// Keys are laid out three per row: for 7 keys lineCount is ceil(7 / 3.0) = 3, the last row
		// holding one button.
		final int lineCount =(int) Math.ceil(dats.size()/3.0); 		
		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);		
		// Each cell is a third of the screen width minus 20 pixels, which the 10-pixel margins on
		// both sides use up; on a 1080-pixel screen a cell is 340 pixels wide.
		LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(displayMetrics.widthPixels / 3 - 20,
				LayoutParams.WRAP_CONTENT);
		btnLayoutParams.setMargins(10, 10, 10, 10);					
		// size is the last valid index; the inner loop stops at it so a partial last row gets
		// fewer buttons.
		final int size = dats.size() - 1;		
		// Text size in dip is chosen by LocationFlags.enabled, 16 when set and 34 otherwise.
		int textSize = LocationFlags.enabled?16:34;
		for(int i = 0 ;i < lineCount ; i ++){
			LinearLayout newRow = new LinearLayout(this);
			newRow.setLayoutParams(rowLayoutParams);
			newRow.setOrientation(LinearLayout.HORIZONTAL);
			 
			for (int j = 0; j < 3 && i * 3 + j <= size; j++) {
				TextView btn = new TextView(this);
				 // Held in a final local so each button's click handler searches its own word.
				 final String word = dats.get(i * 3 + j).word;
				btn.setText(word);
				btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
				btn.setGravity(Gravity.CENTER);
				btn.setPadding(5, 5, 5, 5);
				btn.setTextColor(getResources().getColor(ResourceIds.Color.search_hot_item_color));
				btn.setSingleLine(true);
				btn.setLayoutParams(btnLayoutParams);
				btn.setBackgroundResource(R.drawable.search_hository_bg);
				btn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						searchInput.setText(word);
						if(UserSession.getInstance().isLoggedIn()){
							confirmSearch(word);
						}else {
							searchVideos();
						}
					}
				});
				newRow.addView(btn);
			}
			hotKeyLayout.addView(newRow);
		}
	}
	
	private void loadHotKeys() {
		HttpApi.requestHotKeys(new HttpCallback() {
			@Override
			public void onSuccess(String response) {
				try {
					TolerantJsonObject jsonResponse = new TolerantJsonObject(response);

					// Rows are built only when result equals 1 and keywordlist is non-empty; a
					// JSON error is only printed, leaving the hot-key area empty.
					if (jsonResponse != null
							&& jsonResponse.getInt("result") == 1) {

						JSONArray array = jsonResponse
								.getJSONArray("keywordlist");
						if (array != null && array.length() > 0) {
							List<HotKey> list = new ArrayList<HotKey>();
							int len = array.length();
							for (int i = 0; i < len; i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								HotKey key = new HotKey();
								key.count = jsonObject.getString("count");
								key.word = jsonObject.getString("word");
								list.add(key);
							}
							if (list != null && list.size() > 0) {
								showHotKeys(list);
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
	}
	
	
	/**
	 * Drops any user results and swaps the visible layout before starting the video search with
	 * the trimmed input.
	 */
	private void searchVideos(){
		userAdapter.clearFriends();
		userLayout.setVisibility(View.GONE);
		videoLayout.setVisibility(View.VISIBLE);					
		startSearch(searchInput.getText().toString().trim());
	}
	
	private void searchUsers(){		
		userAdapter.clearFriends();
		videoLayout.setVisibility(View.GONE);
		userLayout.setVisibility(View.VISIBLE);
		// The keyword goes into history before the login check, so it is kept even when the user
		// search is refused.
		if (historyManager != null) {
			historyManager.addHistory(searchInput.getText().toString().trim());
		}
		if(UserSession.getInstance().isLoggedIn()){
			submitSearchInput();
		}else {
			//提示先登录
			showLoginRequired();
		}
	}
	
    private void createSearchPopup(){
    	// Built once and reused; each of its two entries dismisses it before running a video or
    	// user search.
    	if(popupWindow == null){
    		View content = LayoutInflater.from(this)
					.inflate(R.Layout2.search_popupwindow, null);
    		// Fixed 200-pixel width; the background drawable is set with outside-touchable so that
    		// a tap outside the popup dismisses it.
    		popupWindow = new PopupWindow(content, 200,LayoutParams.WRAP_CONTENT,false);    		
    		popupWindow.setBackgroundDrawable(new BitmapDrawable());
    		popupWindow.setOutsideTouchable(true);
    		popupWindow.setFocusable(true);
    		View videoText = content.findViewById(R.Id.search_video);
    		View userText = content.findViewById(R.Id.search_user);
    		videoText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					searchVideos();
				}
			});
    		
    		userText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					searchUsers();
				}
			});
    	}
    }
    
	private void showSearchTypeMenu(View findView) {
		String searchKey = searchInput.getText().toString().trim();
		// Empty or whitespace-only input shows a toast and opens no popup.
		if (TextUtils.isEmpty(searchKey)) {
			DialogHelper.showToast(SearchActivity.this, "", "请输入要搜索的内容", 0);
			return;
		}
		createSearchPopup();
		if(!popupWindow.isShowing()){
			// Dropped down under the clicked search button, raised by one pixel, and not reopened
			// while already showing.
			popupWindow.showAsDropDown(findView, 0, -1);
		}
	}

    @Override
    public void onClick(View v) {
        if(v.getId() == R.Id.search_back){
            onBackPressed();
        }else if(v.getId() == R.Id.search_btn){
            showSearchTypeMenu(v);
        }else if(v.getId() == R.Id.search_none_play) {
            if(selectedVideo != null) {
                onVideoSelected(selectedVideo);
            }
        }else if(v.getId() == R.Id.del_hository){
        	// The store is cleared and the adapter reloaded from it, so the list matches the
        	// store.
        	historyManager.clearHistory();
			historyAdapter.setItems(HistoryStore.getInstance(this).getHistory());
        }
    }
    @Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}


    @Override
    protected void onResume() {
    	// Loaders resume here and are paused in onPause, where their pending work is also
    	// cancelled.
    	userImageLoader.setPauseWork(false);
    	videoImageLoader.setPauseWork(false);
        super.onResume();
    }

    @Override
    protected void onPause() {
    	userImageLoader.setPauseWork(true);
    	userImageLoader.cancelPending();
    	videoImageLoader.setPauseWork(true);
    	videoImageLoader.cancelPending();
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// The caches are closed after the activity is destroyed, so the loaders are not used past
    	// this point.
    	userImageLoader.closeCache();
    	videoImageLoader.closeCache();
    }
        
    /**
     * Handles SearchManager's callbacks: onMainVideo fills or hides the header's top result,
     * onVideoItem appends grid items, and onHasMore, onSearchFinish and onSearchError end the
     * refresh and clear loading.
     */
    SearchManager.SearchListener videoListener = new SearchManager.SearchListener() {

		@Override
		public void onMainVideo(IVideoItemInfo video) {
			// The header reappears on every main-video callback; with a null video the result
			// block is hidden and the not-found text and the alternative hint are shown instead.
			headerView.setVisibility(View.VISIBLE);
            if(video!=null){
            	relatedHintText.setText(R.Strings.search_related);
                notFoundText.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                selectedVideo = video;
                showVideoInfo(selectedVideo);
            }else {                	 
            	resultLayout.setVisibility(View.GONE);
                notFoundText.setVisibility(View.VISIBLE);
                relatedHintText.setText(R.Strings.search_re_other);
            }
		}

		@Override
		public void onSearchSuccess() {
			
		}

		@Override
		public void onSearchFinish() {
			loading = false;
			videoGridView.onRefreshComplete();
		}

		@Override
		public void onSearchError(String error) {
			DialogHelper.dismissLoading();
			videoGridView.onRefreshComplete();
			loading = false;
			ShareHelper.showToast(SearchActivity.this, error);
		}

		@Override
		public void onVideoItem(IVideoItemInfo video) {
			videoAdapter.addItem(video);
		}

		@Override
		public void onSearchStart() {
			loading = true;
			// The blocking loading dialog appears only while the grid is empty, so later pages
			// rely on the pull-up footer alone.
			if(videoAdapter.getCount() == 0) {
				DialogHelper.showLoading(SearchActivity.this, "搜索中");
			}
		}

		@Override
		public void onHasMore(boolean hasMore) {
			hasMorePages = hasMore;
			videoGridView.onRefreshComplete();
			loading = false;
			DialogHelper.dismissLoading();
			if(!hasMorePages){
				ShareHelper.showToast(SearchActivity.this, "相关视频加载完毕");
			}
			Logger.debug("nexpag.....",videoAdapter.getCount()+"........"+hasMorePages+"...."+videoGridView.getRefreshableView().getCount()+"..."+videoGridView.getRefreshableView().getChildCount());
		}
		
		@Override
		public void onClearResults(boolean isClear) {
			// SearchManager sends true when the keyword differs from the previous one, so the old
			// keyword's items are dropped before new ones arrive.
			if(isClear) {
				videoAdapter.clear();
			}
		}
	};
	
    /**
     * Starts true so a pull-up can page before any response; afterwards only onHasMore sets it.
     */
    boolean hasMorePages = true;
    private boolean loading = false; 
	private void startSearch(String key) {
		// A network type value of 3 from AppContext stops the search with a toast before any
		// results or views change.
		if(AppContext.getNetworkType(this) == 3){			
			DialogHelper.showToast(this, "", "请检查网络", 0);
			return;
		}
		
		// Old results are cleared and the header hidden while the adapter is empty, so nothing
		// from the previous keyword shows until onMainVideo and onVideoItem arrive.
		videoAdapter.clear();
		if (historyManager != null) {
			historyManager.addHistory(key);
		}
		
		if(mainLayout.getVisibility() == View.VISIBLE){
			mainLayout.setVisibility(View.GONE);
		}
		
		if(videoAdapter.getCount() == 0){
			headerView.setVisibility(View.GONE);
		}
		
		videoGridView.setVisibility(View.VISIBLE);
		// Restarts at page 1; results come back through videoListener.
		SearchManager.getInstance().search(key);
	}
	
	private void initUserImageLoader(){
		// Avatars use a 108x108 loader and video thumbnails a 512x288 one, each with its own named
		// cache and a memory-cache percent of 0.1.
		ImageOptions.Builder builder = new ImageOptions.Builder(this, "http_idol_thumbnail");
		builder.setMemCacheSizePercent(0.1f);
		userImageLoader = new ImageLoader(this, 108, 108);
		// Fade-in is turned off for avatars only.
		userImageLoader.setImageFadeIn(false);
        userImageLoader.setLoadingImage(R.drawable.my_video_user_head_def);
		userImageLoader.addImageCache(this, builder);		
	}
	private void initVideoImageLoader(){
		ImageOptions.Builder builder = new ImageOptions.Builder(this, "http_video_thumbnail");
		builder.setMemCacheSizePercent(0.1f);
		videoImageLoader = new ImageLoader(this,512, 288);
		videoImageLoader.setLoadingImage(R.drawable.loading_video);
		videoImageLoader.addImageCache(this, builder);		
	}
}

/*
 * Binds video items to list rows and drives inline playback, sharing, liking, deleting and a
 * comment panel. Page types 0 and 1 take the local edit and delete path, 2 and 3 the remote one,
 * and showcase mode changes the layout. getView resets and fills each recycled row. onClick
 * debounces clicks and routes them by view id and by the position tag set during binding. Inline
 * players are cached by position in playerCache, the current one is held in player and its row in
 * itemContainer, and updateVisiblePlayers releases players that scroll out of view. Share-status
 * queries run on a background HandlerThread and post list refreshes back through mainHandler.
 */
package com.rd.kx.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.rd.image.AvatarLoader;
import com.rd.util.ActionManager;
import com.rd.friend.CommentListAdapter;
import com.rd.kx.BaseActivity;
import com.rd.kx.CommentTotggleBaseActivity;
import com.rd.kx.PlayVideoActivity;
import com.rd.kx.VideoShareActivity;
import com.rd.media.modal.UploadRecords;
import com.rd.media.modal.VideoItem;
import com.rd.media.modal.VideoIntents;
import com.rd.kx.player.TextureViewPlayer;
import com.rd.kx.resources.ResourceIds;
import com.rd.ui.ByTurnsImageView;
import com.rd.kx.videolist.VideoListManager;
import com.rd.kx.videolist.ZanDatabase;
import com.rd.kx.utils.VideoUtils;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.model.ActionInfo;
import com.rd.model.Comment;
import com.rd.model.IVideoItemInfo;
import com.rd.model.Page;
import com.rd.model.VideoPlatform;
import com.rd.net.HttpRequest;
import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.UploaderProgressBar;
import com.rd.util.ActionType;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ShareHelper;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.TimeFormatter;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.user.VideoFavoriteApi;
import com.rd.listener.DiscussAuthListener;
import com.rd.util.VideoApi;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation only affects lint for newer API calls; at runtime VideoUtils.isIcsOrNewer still
 * chooses between inline playback and the external player, and gates the system UI flags.
 */
@TargetApi(14)
public class VideoListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Package-private so that CommentClickListener and CommentSubmitCallback can show dialogs and
     * toasts on the same activity.
     */
    BaseActivity activity;
    /**
     * The inline player in use, or null. startPlayer sets it, and releasePlayer clears it only
     * when the released player is this one.
     */
    private TextureViewPlayer player;
    /**
     * Players keyed by adapter position. releasePlayers(false) stops them but keeps the entries,
     * so startPlayer can reuse them. getView resets a row's play button and thumbnail only when
     * its position has no entry.
     */
    private SparseArray<TextureViewPlayer> playerCache;

    /**
     * Bottom bar and container of the row where playback last started. releasePlayer restores that
     * container's overlays, and toggleFullScreen moves the player back into it.
     */
    private LinearLayout playerBottomBar;
    private ViewGroup itemContainer;

    /**
     * onClick drops any click that arrives within this many milliseconds of the last accepted
     * click.
     */
    private int clickIntervalMillis = 1000; 
    private long lastClickTime;

    /**
     * Tracks whether the full-screen window flags are applied, so enterFullScreen and
     * exitFullScreen each act only on a real change.
     */
    private boolean fullScreen;
    /**
     * Inset around the player in portrait, set in the constructor.
     */
    private int margin;

    private AvatarLoader imageLoader;
    private AvatarLoader headImageLoader;
    public ArrayList<IVideoItemInfo> items;
    private LayoutInflater inflater;
    private Page page;
    
    /**
     * Upload percentage drawn on the bar of the item being uploaded; setListMode updates it.
     */
    private int uploadProgress;
    private String searchKeyword;

    /**
     * Reused buffer for getLocationOnScreen. Besides the visibility checks, its last value is also
     * the pivot of the comment panel's scale animation.
     */
    private int [] location = new int [2] ;
    private boolean animateEnabled = true;
    /**
     * Screen bounds of the list, -1 until the first scroll measures them. listTop is widened
     * upward by one divider height.
     */
    private int listTop = -1;
    private int listBottom = -1;
    private boolean showcaseMode = false;
    private String titlePrefix = null;

    /**
     * Index stored with a pending share action when the user is not logged in.
     */
    int pendingIndex = 0;
    private boolean headClickable = false;

    private boolean hideDelete = false;

    /**
     * The comment being replied to, or null for a top-level comment. The reply listener sets it;
     * cancel and CommentSubmitCallback.onFinish clear it.
     */
    Comment replyTarget;
    /**
     * Adapter of the open comment panel; null while the panel is closed.
     */
    CommentListAdapter commentAdapter;
    /**
     * The item whose comments are shown; CommentClickListener posts to its platform and fid.
     */
    IVideoItemInfo commentTarget;
    private View.OnClickListener commentClick;
    private CommentListAdapter.PagingListener commentStateListener;
    
    /**
     * Sent as isUpload in every removal broadcast. deleteVideo sets it from its notify argument,
     * and the other delete paths set it to false.
     */
    private boolean uploadFlag = false;
    private boolean commentVisible = false;
    /**
     * Progress bar of the row bound to the uploading item, kept so that resetUploadProgress can
     * hide it.
     */
    private UploaderProgressBar uploadingBar = null;
    
    /**
     * The position whose thumbnail may cycle through its shots. While scrolling it becomes the
     * last fully visible item, and clearItems resets it to 0.
     */
    private int playingPosition;

	/**
	 * Background looper for the share-status queries from loadShareStatus; mainHandler brings
	 * their results back to the UI thread.
	 */
	private HandlerThread checkThread;
	private Handler mainHandler;
	private Handler checkHandler;

    /**
     * headImageLoader falls back to the first loader when no second one is given. The margin
     * rounds 1.333 times the display density, so density 3 gives 4 px. The check thread starts
     * here and runs until quitCheckThread.
     */
    public VideoListAdapter(BaseActivity context, AvatarLoader imagesLoader, AvatarLoader imagesLoader2) {
        playerCache = new SparseArray<TextureViewPlayer>();
        commentClick = new CommentClickListener(this);
        activity = context;
        imageLoader = imagesLoader;
        headImageLoader = imagesLoader2 != null ? imagesLoader2 : imagesLoader;

        // ShareSDK is initialised with this activity each time an adapter is built.
        ShareSDK.initSDK(context);
        float density = activity.getResources().getDisplayMetrics().density;
        margin = Math.round(1.333f * density);
		checkThread = new HandlerThread("check");
		checkThread.start();
		mainHandler = new Handler(activity.getMainLooper());
		checkHandler = new Handler(checkThread.getLooper());

        items = new ArrayList<IVideoItemInfo>();
        inflater = activity.getLayoutInflater();
    }

    /**
     * Replays an action stored in ActionManager when the user tried it before logging in. A
     * comment action opens the panel, a like notifies the server, a favorite refreshes the list
     * when done, and a share reruns shareItem, which needs a VideoItem.
     */
    public void runPendingAction() {
        ActionInfo actionInfo = ActionManager.getPendingAction();
        if (actionInfo != null) {
            switch (actionInfo.getAction()) {
                case CMT:
                    showComments(actionInfo.getItem());
                    break;
                case ZAN:
                    likeItem(actionInfo.getItem(), true);
                    break;
                case FAV:
                    VideoFavoriteApi.favoriteVideo(activity, actionInfo.getItem(), new Runnable() {
                        @Override
                        public void run() {
                            VideoListAdapter.this.notifyDataSetChanged();
                        }
                    });
                    break;
                case SHARE:
                    shareItem((VideoItem) actionInfo.getItem());
                    break;
                default:
                    break;
            }
        }
    }

    public Page getPage() {
        return page;
    }

    /**
     * Builds a Page with the current page's type and the adapter's own items list object. page
     * must be set before this is called.
     */
    public Page copyPage() {
        Page p = new Page();
        p.setType(page.getType());
        p.setItems(items);
        return p;
    }

    /**
     * Replaces only the main image loader; headImageLoader keeps the loader chosen in the
     * constructor.
     */
    public void setPage(Page page, AvatarLoader imagesLoader) {
        imageLoader = imagesLoader;
        this.page = page;
    }

    public void setShowcaseMode(boolean b) {
        this.showcaseMode = b;
    }

    /** Ends the share-status thread, once the list's view is gone. */
    public void quitCheckThread() {
        // Once the looper quits, later posts to checkHandler do not run, so share-status queries
        // stop as well.
        checkThread.quit();
    }

    /**
     * Stops every player and empties playerCache, unlike playAfterConfirm, which keeps the cached
     * entries.
     */
    public void releaseAllPlayers() {
        onPlayerStateChanged(false);
        releasePlayers(true);
    }

    /**
     * With all true, each entry is removed and i steps back, so the entry that shifts into slot i
     * is still visited. With all false, players are stopped and detached but stay cached for
     * reuse.
     */
    protected void releasePlayers(boolean all) {
        for (int i = 0; i < playerCache.size(); i++) {
            int key = playerCache.keyAt(i);
            TextureViewPlayer p = playerCache.get(key);
            if (p != null) {
                p.setOnClickListener(null);
                p.stopPlayback();
                releasePlayer(p);
            }
            if (all) {
            	p.setPlayerListener(null);
                playerCache.remove(key);
                i--;
            }
        }
    }

    /**
     * While the list scrolls in portrait, enables thumbnail switching only for fully visible
     * items and releases the players of items that left the visible range.
     */
    public void updateVisiblePlayers(final AbsListView view, int state) {
        // Only touch scrolling and fling count; the idle state and landscape return at once.
        boolean scrolling = (state == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ||
                state == OnScrollListener.SCROLL_STATE_FLING);
        if (!isPortrait() || !scrolling) {
            return;
        }
        // Both bounds are shifted down by one before they are compared with adapter positions in
        // the release loop below.
        int firstVisiblePosition = view.getFirstVisiblePosition() - 1;
        int lastVisiblePosition = view.getLastVisiblePosition() - 1;
        // Measured once. For example, a list at screen y 200 with height 1000 and a 10 px divider
        // gives listTop 190 and listBottom 1200.
        if (-1 == listBottom || -1 == listTop) {
        	view.getLocationOnScreen(location);
        	listTop = location[1];
        	listBottom = listTop + view.getHeight();
        	listTop -= view.getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.video_list_view_item_divider_height);
        }
        // The bound runs one past the last child; getChildAt then returns null, and the check
        // below skips it.
        for (int i = 0; i <= view.getChildCount(); i++) {
        	final View child = view.getChildAt(i);
            if (child != null) {
                final ByTurnsImageView thumbnail = (ByTurnsImageView) child.findViewById(ResourceIds.Id.vvMainVideoThumbnail);
                if (thumbnail != null) {
					child.getLocationOnScreen(location);
                	int top = location[1];
                	int bottom = location[1] + child.getHeight();
                	// A row counts only when it lies fully inside the list. With the bounds above,
                	// a row spanning 195 to 595 qualifies and one spanning 1100 to 1300 does not.
                	// The last such child sets playingPosition, read from the tag that getView
                	// stored.
                	final boolean visible = (top >= listTop && bottom < listBottom);
                	if (visible) {
                		playingPosition = (Integer) thumbnail.getTag();
                	}
					// Posted, so the switch change runs from the thumbnail's message queue after
					// this scroll callback returns.
					thumbnail.post(new Runnable() {
						@Override
						public void run() {
                    		thumbnail.setEnableImageViewSwitch(visible);
						}
					});
                }
            }
        }
        // Releases and forgets the players whose position left the visible range. This runs only
        // on ICS or newer, where inline players exist.
        for (int i = 0; i < getCount(); i++) {
            if (VideoUtils.isIcsOrNewer() && (i < firstVisiblePosition || i > lastVisiblePosition)) {
                TextureViewPlayer p = playerCache.get(i);
                if (p != null) {
                    p.stopPlayback();
                    releasePlayer(p);
                    playerCache.remove(i);
                }
            }
        }
    }

    /**
     * Each new item is cast to VideoItem and marked as liked from ZanDatabase before it is added.
     * Pass notify false to batch several additions into one refresh.
     */
    public void addItems(ArrayList<IVideoItemInfo> newItems, boolean notify) {
        for (IVideoItemInfo i:newItems) {
            VideoItem item = (VideoItem)i;
            item.setisAlreadyZan(ZanDatabase.getInstance().isZanned(item));
        }
        items.addAll(newItems);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Also resets playingPosition, so thumbnail switching starts again at the first row.
     */
    public void clearItems() {
        items.clear();
        items = new ArrayList<IVideoItemInfo>();
        playingPosition = 0;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public VideoItem getVideoItem(int position) {
        // An out-of-range position gives null, which onClick checks before acting.
        return position >= 0 && position < items.size() ? (VideoItem) items.get(position) : null;
    }

    @Override
    public Object getItem(int position) {
        return getVideoItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; nothing here relies on item ids.
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each view state that can differ between items is reset on every
        // bind, not only when the row is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceIds.Layout2.main_video_list_view_item, null);
        }
        RelativeLayout topLayout = (RelativeLayout) convertView.findViewById(ResourceIds.Id.rlMainVideoListItemTop);
        PreviewFrameLayout previewFrame = (PreviewFrameLayout) convertView.findViewById(ResourceIds.Id.mpreviewframe);
        // Keeps the preview at 16:9 whatever the row width.
        previewFrame.setAspectRatio(16.0d/9);

        final VideoItem item = getVideoItem(position);
        final ByTurnsImageView thumbnail = (ByTurnsImageView) convertView.findViewById(ResourceIds.Id.vvMainVideoThumbnail);
        // updateVisiblePlayers reads this position tag to set playingPosition.
        thumbnail.setTag(position);
        thumbnail.removeExtraViews();
        // Published and favorite pages (types 2 and 3) and showcase mode show every non-empty
        // shot, provided the item has shots at all. j packs the shots into consecutive image
        // views, so shots x, empty, y fill views 0 and 1.
        if (((page != null && (page.getType() == 2 || page.getType() == 3)) || showcaseMode)
        		&& !TextUtils.isEmpty(item.getExistVideoShots())) {
        	int j = 0;
        	for (int i = 0; i < item.getVideoShots().length; i++) {
        		if (!TextUtils.isEmpty(item.getVideoShots()[i])) {
        			imageLoader.loadImage((Object) item.getVideoShots()[i], thumbnail.obtainImageView(j));
        			j++;
        		}
        	}
    		// Only the row at playingPosition cycles its shots; the other rows show a still image.
    		thumbnail.setEnableImageViewSwitch(playingPosition == position);
        } else {
            ImageView ivMainVideoThumbnail = thumbnail.getImageView();
            ivMainVideoThumbnail.setScaleType(ScaleType.FIT_CENTER);
        	// Without a thumbnail URL, the loader is given the item itself.
        	if (TextUtils.isEmpty(item.getThumbnail())) {
        		imageLoader.loadImage(item, ivMainVideoThumbnail);
        	} else {
        		imageLoader.loadImage((Object) item.getThumbnail(), ivMainVideoThumbnail);
        	}
        }

        ImageView ivMainVideoHead = (ImageView) convertView.findViewById(ResourceIds.Id.ivMainVideoHead);
        // Head clicks reach onClick only when headClickable is set; the tag carries the position.
        if (headClickable) {
            ivMainVideoHead.setTag(position);
            ivMainVideoHead.setOnClickListener(this);
        }
        TextView tvMainVideoTitle = (TextView) convertView.findViewById(ResourceIds.Id.tvMainVideoTitle);
        tvMainVideoTitle.getPaint().setFakeBoldText(true);
        TextView tvMainVideoTime = (TextView) convertView.findViewById(ResourceIds.Id.tvMainVideoTime);
        TextView tvMainVideoAuthor = (TextView) convertView.findViewById(ResourceIds.Id.tvMainVideoAuthor);
        tvMainVideoAuthor.getPaint().setFakeBoldText(true);
        TextView tvMainVideoTimesCount = (TextView) convertView.findViewById(ResourceIds.Id.tvMainVideoDuration);
        TextView tvMainVideoViewCount = (TextView) convertView.findViewById(ResourceIds.Id.tvVideoViewCount);
        TextView tvLocalVideoViewCount = (TextView) convertView.findViewById(ResourceIds.Id.tvlocalViewCount);

        ImageView ivShareImage = (ImageView) convertView.findViewById(ResourceIds.Id.btnShare);
        TextView tvUploadVideoAuditInfo = (TextView) convertView.findViewById(ResourceIds.Id.tvVideoAuditInfo);
        TextView tvLocalVideoTime = (TextView) convertView.findViewById(ResourceIds.Id.tvLocalVideoTime);
        RelativeLayout rlLocalVideoShare = (RelativeLayout) convertView.findViewById(ResourceIds.Id.rlLocalVideoShare);
        ExtButton btnLocalVideoShare = (ExtButton) convertView.findViewById(ResourceIds.Id.btnLocalVideoShare);
        // Every clickable view is tagged with its position, because onClick recovers the item from
        // that tag.
        btnLocalVideoShare.setTag(position);
        btnLocalVideoShare.setOnClickListener(this);

        // Reset before the branches below, which may show them again for this item.
        rlLocalVideoShare.setVisibility(View.GONE);
        btnLocalVideoShare.setText("");
        ivShareImage.setTag(position);
        ivShareImage.setOnClickListener(this);
        tvUploadVideoAuditInfo.setVisibility(View.GONE);
        tvUploadVideoAuditInfo.setText("");

        tvMainVideoTitle.setText(item.getTitle(""));
        final ImageView ivUploadVideoAccident = (ImageView) convertView.findViewById(ResourceIds.Id.ivUploadVideoAccident);
        ivUploadVideoAccident.setImageResource(0);
        ivUploadVideoAccident.setVisibility(View.GONE);

        ExtButton btnNewItemEdit = (ExtButton) convertView.findViewById(ResourceIds.Id.btnNewItemEdit);
        btnNewItemEdit.setTag(position);
        btnNewItemEdit.setOnClickListener(this);

        ExtButton btnDelete = (ExtButton) convertView.findViewById(ResourceIds.Id.btnNewItemDelete);
        btnDelete.setTag(position);
        if (hideDelete || showcaseMode) {
        	btnDelete.setVisibility(View.GONE);
        } else {
        	btnDelete.setVisibility(View.VISIBLE);
        }
        btnDelete.setOnClickListener(this);
        
        // Remote pages and showcase mode show the header with update time and view count, and hide
        // the edit button and local share row. Other pages show the local time, the edit button
        // and the share row.
        if ((page != null && (page.getType() == 2 || page.getType() == 3))
        	  || showcaseMode) {
        	topLayout.setVisibility(View.VISIBLE);
            tvMainVideoTime.setText(VideoUtils.formatUpdateTime(item.getUpdateTime()));

            tvLocalVideoTime.setVisibility(View.GONE);
            if (thumbnail.getVisibility() == View.VISIBLE) {
            	tvMainVideoTime.setVisibility(View.VISIBLE);
            }

            tvLocalVideoViewCount.setVisibility(View.GONE);
            tvMainVideoViewCount.setVisibility(View.VISIBLE);

            tvMainVideoViewCount.setText(item.getFormattedViewCount());
            btnNewItemEdit.setVisibility(View.GONE);
            rlLocalVideoShare.setVisibility(View.GONE);
        } else {
        	topLayout.setVisibility(View.GONE);
            tvMainVideoViewCount.setVisibility(View.GONE);
            tvLocalVideoViewCount.setVisibility(View.GONE);

            tvLocalVideoTime.setVisibility(View.VISIBLE);
            // On page type 0 the time string is parsed as epoch milliseconds; other local pages
            // use getDateMillis. page is read here directly, so it must be set before any row is
            // bound outside showcase mode.
            if (page.getType() == 0 && !TextUtils.isEmpty(item.getTime())) {
            	tvLocalVideoTime.setText(TimeFormatter.formatTimestamp(Long.parseLong(item.getTime())));
            } else {
            	tvLocalVideoTime.setText(TimeFormatter.formatTimestamp(item.getDateMillis()));
            }
            btnNewItemEdit.setVisibility(View.VISIBLE);
            rlLocalVideoShare.setVisibility(View.VISIBLE);
        }
        tvMainVideoAuthor.setText(VideoUtils.truncateTitle(item.getAuthor()));
      	tvMainVideoTimesCount.setText(item.getDurationFormated());
        
        // Pages 0, 1 and 2 show the share state unless delete is hidden. loadShareStatus may start
        // a background query that later fills item.note or the share URL and refreshes the list.
        if (page != null
        		&& (page.getType() == 0 || page.getType() == 1 || page.getType() == 2)
				&& !hideDelete) {
        	loadShareStatus(item);
        	int check = item.getCheck();
        	UploaderProgressBar itemProgressBar = (UploaderProgressBar) convertView.findViewById(ResourceIds.Id.uploader_item_progress);
        	itemProgressBar.setVisibility(View.GONE);
        	
        	// The item being uploaded shows the live bar at uploadProgress and an uploading label,
        	// and its bar is remembered for resetUploadProgress.
        	if ((ActionManager.getInstance().isUploading() && item.getId() == ActionManager.getInstance().getUploadingId())) {
        		itemProgressBar.setProgress(uploadProgress);
        		itemProgressBar.setVisibility(View.VISIBLE);
        		btnLocalVideoShare.setText(ResourceIds.StringIds.share_info_state_uploading);
        		uploadingBar = itemProgressBar;
        	} else if (item.isValidVid()) {
        		if (check == 2) {
					if (item.getPlatform() == VideoPlatform.SIMI) {
						btnLocalVideoShare.setText(ResourceIds.StringIds.share_info_can_private_share);
					} else {
						btnLocalVideoShare.setText(ResourceIds.StringIds.share_info_can_share);
					}
        		} else if (check == 1) {
        			btnLocalVideoShare.setText(ResourceIds.StringIds.share_info_upload_failed);
        		} else {
        			if (AppContext.getNetworkType(activity) == 0) {
                        btnLocalVideoShare.setText(ResourceIds.StringIds.share_info_unconnected);
        			} else if (!TextUtils.isEmpty(item.note)) {
                        btnLocalVideoShare.setText(item.note);
        			} else {
                        btnLocalVideoShare.setText(ResourceIds.StringIds.share_info_state_reading);
        			}
        		}
        	} else if (!item.isValidVid() && check == 1) {
    			btnLocalVideoShare.setText(ResourceIds.StringIds.share_info_upload_failed);
        	} else if (!item.isValidVid()) {
    			btnLocalVideoShare.setText(ResourceIds.StringIds.share_info_not_share);
        	}
        	
        	// The published page replaces the share row with an audit label and a badge. The
        	// private badge needs both SIMI and a valid vid; the label needs only SIMI.
        	if (page.getType() == 2) {
        		rlLocalVideoShare.setVisibility(View.GONE);
	   			if (item.getPlatform() == VideoPlatform.SIMI) {
        			tvUploadVideoAuditInfo.setText(ResourceIds.StringIds.share_info_can_private_share);
        		} else {
        			tvUploadVideoAuditInfo.setText(ResourceIds.StringIds.share_info_can_share);
        		}
        		tvUploadVideoAuditInfo.setVisibility(View.VISIBLE);
        		ivUploadVideoAccident.setVisibility(View.VISIBLE);

        		if (item.getPlatform() == VideoPlatform.SIMI && item.isValidVid()) {
        			ivUploadVideoAccident.setImageResource(ResourceIds.Drawable2.upload_video_accident_simi);
        		} else {
        			ivUploadVideoAccident.setImageResource(ResourceIds.Drawable2.upload_video_accident_public);
        		}
        	} else {
        		tvUploadVideoAuditInfo.setVisibility(View.GONE);
        		ivUploadVideoAccident.setVisibility(View.GONE);
        		rlLocalVideoShare.setVisibility(View.VISIBLE);
        	}
        }

        final ImageView ivLocalVideoPlayBtn = (ImageView) convertView.findViewById(ResourceIds.Id.ivLocalVideoPlayBtn);
        ivLocalVideoPlayBtn.setTag(position);
        ivLocalVideoPlayBtn.setOnClickListener(this);
        // A row whose position owns a cached player is left as it is, so rebinding does not cover
        // an attached player with the play button or thumbnail.
        if (playerCache.indexOfKey(position) < 0) {
            ivLocalVideoPlayBtn.setVisibility(View.VISIBLE);
            thumbnail.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getHead())) {
            headImageLoader.loadImage((Object) item.getHead(), ivMainVideoHead);
        } else {
            ivMainVideoHead.setImageResource(ResourceIds.Drawable2.main_video_head_def);
        }
        
        // Top padding of one divider height spaces the rows. Only the last row gets bottom
        // padding: the margin dimension in showcase mode, item padding otherwise.
        if (position == getCount() - 1) {
            convertView.setPadding(activity.getResources().getDimensionPixelSize(ResourceIds.Dimen.video_list_view_item_padding),
            					   activity.getResources().getDimensionPixelSize(ResourceIds.Dimen.video_list_view_item_divider_height),
            					   activity.getResources().getDimensionPixelSize(ResourceIds.Dimen.video_list_view_item_padding), 
            					   showcaseMode ? activity.getResources().getDimensionPixelSize(ResourceIds.Dimen.margin)
            							   		: activity.getResources().getDimensionPixelSize(ResourceIds.Dimen.video_list_view_item_padding));
        } else {
            convertView.setPadding(activity.getResources().getDimensionPixelSize(ResourceIds.Dimen.video_list_view_item_padding),
            					   activity.getResources().getDimensionPixelSize(ResourceIds.Dimen.video_list_view_item_divider_height),
            					   activity.getResources().getDimensionPixelSize(ResourceIds.Dimen.video_list_view_item_padding), 
            					   0);
        }
        return convertView;
    }

    /**
     * Wires the bottom bar that startPlayer found. The listeners read the player field when they
     * fire, not when they are wired, so they follow whichever player is current.
     */
    private void setupPlayerControls(boolean playing, int duration, final int position) {
        final ImageView playButton = (ImageView) playerBottomBar.findViewById(ResourceIds.Id.btnVideoPlayOrPause);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                    playButton.setImageResource(ResourceIds.Drawable2.video_detail_player_start);
                } else {
                    player.start();
                    playButton.setImageResource(ResourceIds.Drawable2.video_detail_player_pause);
                }
            }
        });

        // Opens the item at position in PlayVideoActivity, passing its path and size.
        playerBottomBar.findViewById(ResourceIds.Id.btnVideoPlayZoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                VideoItem videoItem = (VideoItem) items.get(position);
                Intent intent = new Intent(VideoListAdapter.this.activity, PlayVideoActivity.class);
                intent.putExtra("localpath", videoItem.getUrlOrPath());
                intent.putExtra("width", videoItem.getWidth());
                intent.putExtra("height", videoItem.getHeight());
                activity.startActivity(intent);
            }
        });

        SeekBar seekBar = (SeekBar) playerBottomBar.findViewById(ResourceIds.Id.sbVideoDetailPlayer);
        // Dragging pauses playback and releasing resumes it. Only user drags seek, so the
        // setProgress calls made from onProgress do not feed back into seekTo.
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.start();
                playButton.setImageResource(ResourceIds.Drawable2.video_detail_player_pause);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (player.isPlaying()) {
                    player.pause();
                }
                playButton.setImageResource(ResourceIds.Drawable2.video_detail_player_start);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    player.seekTo(progress);
                }
            }
        });

        // The initial state is drawn only when a player already exists. When not playing, the time
        // labels, the seek bar and the player are set from duration and the position argument.
        if (player != null) {
            if (playing) {
                playButton.setImageResource(ResourceIds.Drawable2.video_detail_player_pause);
            } else {
                playButton.setImageResource(ResourceIds.Drawable2.video_detail_player_start);
                TextView time = (TextView) playerBottomBar.findViewById(ResourceIds.Id.tvVideoPlayTime);
                time.setText(TimeFormatter.format(position));
                time = (TextView) playerBottomBar.findViewById(ResourceIds.Id.tvVideoPlayRemainTime);
                time.setText(TimeFormatter.format(-(duration - position)));
                seekBar.setMax(duration);
                seekBar.setProgress(position);
                player.seekTo(position);
            }
        }
    }

    /**
     * Detaches p, then restores the overlays that startPlayer hid in itemContainer: the bottom bar
     * turns off, the play button and thumbnail turn on, and the edit button and duration label
     * fade back in under their page conditions. The player field is cleared only when p is the
     * current player.
     */
    protected void releasePlayer(TextureViewPlayer p) {
    	p.detachFromParent();
    	if (itemContainer != null) {
    		View view = itemContainer.findViewById(ResourceIds.Id.llVideoDetailPlayerBottom);
	        if (view != null) {
	            view.setVisibility(View.GONE);
	        }
	        view = itemContainer.findViewById(ResourceIds.Id.ivLocalVideoPlayBtn);
	        if (view != null) {
	            view.setVisibility(View.VISIBLE);
	        }
	        view = itemContainer.findViewById(ResourceIds.Id.rlVideoThumbnail);
	        if (view != null) {
	            view.setVisibility(View.VISIBLE);
	        }
	        view = itemContainer.findViewById(ResourceIds.Id.ivLocalVideoPlayBtn);
	        if (view != null) {
	            view.setVisibility(View.VISIBLE);
	        }
	        view = itemContainer.findViewById(ResourceIds.Id.btnNewItemEdit);
	        if (view != null
	        		&& (page != null && (page.getType() != 0 || page.getType() != 1))) {
	        	view.startAnimation(AnimationUtils.loadAnimation(activity, ResourceIds.Anim.alpha_in));
	            view.setVisibility(View.VISIBLE);
	        }
	        view = itemContainer.findViewById(ResourceIds.Id.tvMainVideoDuration);
	        if (view != null 
	        		&& (!showcaseMode || (page != null && (page.getType() != 2 || page.getType() != 3)))) {
	        	view.startAnimation(AnimationUtils.loadAnimation(activity, ResourceIds.Anim.alpha_in));
	            view.setVisibility(View.VISIBLE);
	        }
	        itemContainer.invalidate();
    	}
        
        onPlayerStateChanged(false);
        if (p == player) {
            player = null;
        }
    }

    protected void shareItem(final VideoItem item) {
        if (item == null) {
            Logger.warn("VideoListAdapter", "onShareItem videoitem null!");
        } else {
            // Shareable when approved (check 2) with a valid vid, or on showcase, published or
            // favorite pages. The share path is the loader's cache path of the shots in showcase
            // mode, and of the video URL otherwise.
            if ((item.getCheck() == 2 && item.isValidVid())
        			|| showcaseMode || (page != null && (page.getType() == 2 || page.getType() == 3))) {
        	    final String shareUrl;
        	    if (showcaseMode) {
        		    shareUrl = imageLoader.getCachePath(item.getExistVideoShots());
        	    } else {
        		    shareUrl = imageLoader.getCachePath(item.getVideoUrl());
        	    }
        	    // Logged-out users get a pending SHARE action for runPendingAction, plus a dialog
        	    // whose click shares at once. In either path, a failed share reloads the share
        	    // status.
        	    if (!UserSession.getInstance().isLoggedIn()) {
                    ActionManager.setPendingAction(new ActionInfo(ActionType.SHARE, item, pendingIndex));
                    DialogHelper.showSimpleDialog(activity, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                    	    if (!VideoUtils.shareVideo(activity, item, shareUrl)) {
                    		    loadShareStatus(item);
                    	    }
                        }
                    });
                } else {
            	    if (!VideoUtils.shareVideo(activity, item, shareUrl)) {
            		    loadShareStatus(item);
            	    }
                }
            } else if (ActionManager.getInstance().isUploading() || item.isUploading()
        		    || item.getId() == ActionManager.getInstance().getUploadingId()) {
                // Sharing waits while any upload runs, or while this item is the one being
                // uploaded.
                DialogHelper.showTwoButtonDialog(activity, "温馨提示", "请等待上传完成", "", null, "", null);
            } else {
        	    // A failed upload (check 1) or an item with no vid opens the share sheet; a valid
        	    // vid still awaiting review only gets a notice.
        	    if (item.getCheck() == 1) {
        		    showShareDialog(item, true);
        	    } else if (item.isValidVid()) {
        		    DialogHelper.showTwoButtonDialog(activity, "温馨提示", "本视频刚刚上传成功,请等待视频审核通过！", "", null, "", null);
        	    } else {
        		    showShareDialog(item, true);
        	    }
            }
            // Recorded for every non-null item, whichever branch ran.
            activity.recordEvent(showcaseMode ? "快秀视频首页-分享" : "个人主页-分享");
        }
    }

    /**
     * Deletes the uploaded copy on the server in a background task; items without a valid vid are
     * ignored. On code 0 with removeOnly true, the item is also removed locally through
     * removeItem. With false, the item is kept, the removal is broadcast when notify is set, and
     * its upload info is reset. Success drops the upload record; any other outcome shows the
     * failure toast.
     */
    private void deleteVideo(final VideoItem item, final boolean removeOnly, final boolean notify) {
        if (item.isValidVid()) {
            // Stored first, so every broadcast sent by this delete carries the same isUpload
            // value.
            setUploadFlag(notify);
            ThreadPoolHelper.HandlerTask task = new ThreadPoolHelper.HandlerTask() {
                private TolerantJsonObject response = null;

                @Override
                public void onStart() {
                    DialogHelper.showLoading(activity, "删除中...");
                }

                @Override
                public void doInBackground() {
                    String result = VideoApi.deleteUpload(item.getFid());
                    if (!TextUtils.isEmpty(result)) {
                        Logger.debug("notifyServerDelete", result);
                        try {
                            response = new TolerantJsonObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (response != null) {
                        try {
                            if (response.getInt("code") == 0) {
                                if (removeOnly) {
                                    removeItem(item);
                                } else {
                                	if (notify) {
                                		broadcastRemoved(item.getFid(), false, item.getPlatform(), getCount());
                                	}
                                	VideoListManager.getInstance().resetVideoInfo((IVideoItemInfo) item);
                                    notifyDataSetChanged();
                                }
                            } else {
                                // Clearing response sends a server refusal to the same failure
                                // toast below.
                                response = null;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                   
                    DialogHelper.dismissLoading();
                    if (response == null) {
                        DialogHelper.showToast(activity, "", "删除视频失败！", 0);
                    } else {
                        UploadRecords.remove(item.getFid());
                    }
                }
            };
            ThreadPoolHelper.execute(task);
        }
    }

    /**
     * Places the current player by orientation rather than by flipping a state. In landscape it
     * moves to the activity's content root at full size and enters full screen. In portrait it
     * returns to itemContainer at index 0, below the row's overlays, with margin insets, and
     * leaves full screen. pauseForDetach runs before each move.
     */
    public void toggleFullScreen() {
        if (player != null) {
            if (!isPortrait()) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                player.pauseForDetach();
                player.setLayoutParams(layoutParams);
                ViewGroup root = (ViewGroup) VideoUtils.getContentView(activity);
                itemContainer.removeView(player);
                root.addView(player);
                enterFullScreen();
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(margin, margin, margin, margin);
                player.pauseForDetach();
                player.setLayoutParams(layoutParams);
                ViewGroup pRoot = (ViewGroup) VideoUtils.getContentView(activity);
                pRoot.removeView(player);
                // The id check stops the player from being added to the container twice.
                if (itemContainer != null && itemContainer.findViewById(ResourceIds.Id.texture_view_player) == null) {
                    itemContainer.addView(player, 0);
                }
                exitFullScreen();
            }
        }
    }

    /**
     * Clearing FLAG_FULLSCREEN is deferred 50 ms through the player's queue, and happens only when
     * a player exists. The system UI and keep-screen-on are restored at once.
     */
    private void exitFullScreen() {
        if (fullScreen) {
            if (player != null) {
                player.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }, 50);
            }
            if (VideoUtils.isIcsOrNewer()) {
                VideoUtils.getContentView(activity).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            fullScreen = false;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Keeps the screen on, hides the status bar, and on ICS or newer also the navigation bar; the
     * event is recorded once per entry.
     */
    private void enterFullScreen() {
        if (!fullScreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (VideoUtils.isIcsOrNewer()) {
                VideoUtils.getContentView(activity).setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            fullScreen = true;
            activity.recordEvent("切换全屏");
        }
    }

	/**
	 * The play button's tag gives the item, and its parent becomes itemContainer. On ICS or newer
	 * the video plays inline: the bottom bar shows, the thumbnail hides, the duration label and
	 * edit button fade out, and the cached player for that position is reused or a new one is
	 * created. Older versions hand the video URL to an external player.
	 */
	protected void startPlayer(View ivLocalVideoPlayBtn) {
        final int position = (Integer) ivLocalVideoPlayBtn.getTag();
        VideoItem item = (VideoItem) items.get(position);
        ViewGroup rlContainer = (ViewGroup) ivLocalVideoPlayBtn.getParent();
        itemContainer = rlContainer;
        if (rlContainer != null && VideoUtils.isIcsOrNewer()) {
            playerBottomBar = (LinearLayout) rlContainer.findViewById(ResourceIds.Id.llVideoDetailPlayerBottom);
            playerBottomBar.setVisibility(View.VISIBLE);
            setupPlayerControls(false, (int)item.getDuration(), position);
            rlContainer.findViewById(ResourceIds.Id.rlVideoThumbnail).setVisibility(View.GONE);
            final TextView videoTimesTip = (TextView) rlContainer.findViewById(ResourceIds.Id.tvMainVideoDuration);
            final ExtButton btnNewItemEdit = (ExtButton) rlContainer.findViewById(ResourceIds.Id.btnNewItemEdit);
            videoTimesTip.startAnimation(AnimationUtils.loadAnimation(activity, ResourceIds.Anim.alpha_out));
            btnNewItemEdit.startAnimation(AnimationUtils.loadAnimation(activity, ResourceIds.Anim.alpha_out));
            // Views are hidden only after the fade-out's own duration, so the animation finishes
            // first.
            videoTimesTip.postDelayed(new Runnable() {
				@Override
				public void run() {
		            videoTimesTip.setVisibility(View.GONE);
		            btnNewItemEdit.setVisibility(View.GONE);
				}
			}, videoTimesTip.getAnimation().getDuration());
            ivLocalVideoPlayBtn.setVisibility(View.GONE);
            // A new player gets the fixed id that onClick and toggleFullScreen look for, and is
            // cached under its position before its listener is set.
            if (playerCache.indexOfKey(position) < 0) {
                player = new TextureViewPlayer(ivLocalVideoPlayBtn.getContext(), null);
                player.setId(ResourceIds.Id.texture_view_player);
                playerCache.append(position, player);

                player.setPlayerListener(new TextureViewPlayer.PlayerListener() {
					@Override
					public void onReady(TextureViewPlayer player) {
                        onPlayerStateChanged(player.isPlaying());
                        playerBottomBar.setVisibility(View.VISIBLE);
                        if (VideoListAdapter.this.player.isPlaying()) {
                            ImageView playButton = (ImageView) playerBottomBar.findViewById(ResourceIds.Id.btnVideoPlayOrPause);
                            playButton.setImageResource(ResourceIds.Drawable2.video_detail_player_pause);
                        }
                    }

                    @Override
                    public boolean onError2(TextureViewPlayer player, int what, int extra) {
                        // Errors end playback the same way completion does, and return false.
                        onCompletion2(player);
                    	return false;
                    }

                    @Override
                    public void onCompletion2(TextureViewPlayer player) {
                        // Releases the adapter's current player, not the argument.
                        releasePlayer(VideoListAdapter.this.player);

                    }

                    @Override
                    public void onBufferingChanged(TextureViewPlayer player, boolean show) {

                    }

                    @Override
                    public void onControlsVisibilityChanged(TextureViewPlayer player, boolean show) {
                        playerBottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onProgress(TextureViewPlayer player, int progress) {
                        TextView time = (TextView) playerBottomBar.findViewById(ResourceIds.Id.tvVideoPlayTime);
                        time.setText(TimeFormatter.format(progress));

                        int duration = player != null ? player.getDuration() : 0;
                        time = (TextView) playerBottomBar.findViewById(ResourceIds.Id.tvVideoPlayRemainTime);
                        // Remaining time is the negative of what is left: duration 60000 and
                        // progress 15000 give -45000 for TimeFormatter. The seek bar takes the
                        // same two values.
                        time.setText(TimeFormatter.format(-(duration - progress)));
                        ((SeekBar) playerBottomBar.findViewById(ResourceIds.Id.sbVideoDetailPlayer)).setMax(duration);
                        ((SeekBar) playerBottomBar.findViewById(ResourceIds.Id.sbVideoDetailPlayer)).setProgress(progress);
                    }

					@Override
					public void onPlayerClosed(TextureViewPlayer player) {
						
					}
                });
            } else {
                player = playerCache.get(position);
            }
            // toggleFullScreen attaches the player: in portrait it goes into rlContainer, in
            // landscape into the content root.
            toggleFullScreen();
            player.setTag(position);
            // Clicks on the player return to onClick, whose player-id branch releases it.
            player.setOnClickListener(this);
            player.setDataSource(item.getUrlOrPath());
            player.start();
            rlContainer.invalidate();
            rlContainer.requestLayout();
        } else {
            VideoUtils.openVideoWithPlayer(ivLocalVideoPlayBtn.getContext(), item.getVideoUrl());
        }
    }

    @Override
    public void onClick(final View view) {
        long currentTime = System.currentTimeMillis();
        long clickInterval = currentTime - lastClickTime;
        // Debounce: if the last accepted click was at 10000 ms, one at 10500 is dropped and does
        // not move lastClickTime, so a click at 11001 passes. A zero or negative interval is
        // accepted.
        if (0 < clickInterval && clickInterval < clickIntervalMillis) {
        } else {
            lastClickTime = currentTime;
            // The player view has no position tag; every other view routed here was tagged in
            // getView.
            if (view.getId() == ResourceIds.Id.texture_view_player) {
            	releasePlayer((TextureViewPlayer) view);
            } else {
                final int position = (Integer) view.getTag();
                final VideoItem item = getVideoItem(position);
                if (item != null) {
                    if (view.getId() == ResourceIds.Id.btnShare
                            || view.getId() == ResourceIds.Id.btnLocalVideoShare) {
                    	shareItem(item);
                    } else if (view.getId() == ResourceIds.Id.ivLocalVideoPlayBtn) {
                        // Outside showcase mode and on pages other than 2 and 3, the video plays
                        // inline through playAfterConfirm. Published, favorite and showcase items
                        // open the detail screen instead.
                        if (!showcaseMode && (page == null
                        		|| page.getType() != 2 && page.getType() != 3)) {
                			int type = AppContext.getNetworkType(activity);
                			if (1 == type && showcaseMode || (page != null
                                	&& (page.getType() == 2 || page.getType() == 3))) {
                                DialogHelper.showTwoButtonDialog(activity, "您现在使用的是移动数据网络，播放需要花费流量，是否继续？","继续",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        	playAfterConfirm(view, position);
                                        }
                                    }, "取消", null);
                            }else if (2 == type || !showcaseMode
                                	|| (page != null && (page.getType() == 0 || page.getType() == 1))) {
                                playAfterConfirm(view, position);
                            }
                        } else {
	                        VideoUtils.openVideoDetail(activity, item, false);
                        }
                    } else if (view.getId() == ResourceIds.Id.btnNewItemDelete) {
                    	// Local pages 0 and 1 delete through confirmDeleteVideo; pages 2 and 3
                    	// remove on the server through confirmDeleteItem. Other types do nothing.
                    	if (page.getType() == 0 ||
                    			page.getType() == 1) {
                    		
                    		confirmDeleteVideo(item);
                    	} else if (page.getType() == 2 ||
                    			page.getType() == 3) {
                    		confirmDeleteItem((IVideoItemInfo)item);
                    	}
                    } else if (view.getId() == ResourceIds.Id.btnNewItemEdit) {
                        // Editing is refused while this item uploads. The title prefix is written
                        // into the item itself before the share screen opens.
                        if (item.isUploading() || item.getId() == ActionManager.getInstance().getUploadingId()) {
                            DialogHelper.showTwoButtonDialog(activity, "温馨提示", "请等待上传完成", "", null, "", null);
                        } else {
                            if (!TextUtils.isEmpty(titlePrefix)) {
                                String rawTitle = item.getTitle("");
                                if (!TextUtils.isEmpty(rawTitle)) {
                                    item.setTitle(titlePrefix + " " + rawTitle);
                                } else {
                                    item.setTitle(titlePrefix);
                                }
                            }
                            VideoIntents.shareVideoItemWithFlag(activity, item, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases all players before asking. Offline shows a toast. Otherwise the title and message
     * follow page type 2 or 3 and stay empty for other types. Only the yes button calls
     * deleteItemRemote.
     */
    private void confirmDeleteItem(final IVideoItemInfo item) {
        releaseAllPlayers();
        if (AppContext.getNetworkType(activity) == 0) {
            DialogHelper.showToast(activity, "快秀视频", "当前无网络连接！", 0);
        } else {
            String msg = "";
            if (page.getType() == 2) {
                msg = "是否删除已发布视频？";
            } else if (page.getType() == 3) {
                msg = "是否取消收藏该视频？";
            }
            String title = "";
            if (page.getType() == 2) {
                title = "已发布视频";
            } else if (page.getType() == 3) {
                title = "已收藏视频";
            }
            DialogHelper.showTwoButtonDialog(activity, title, msg, "是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteItemRemote(item);
                }
            }, "否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    protected void deleteItemRemote(final IVideoItemInfo item) {
        ThreadPoolHelper.execute(new ThreadPoolHelper.HandlerTask() {
            private String result;

            @Override
            public void onStart() {
                DialogHelper.showLoading(activity,
                        (page.getType() == 3 ? "取消收藏中..." : "删除中..."));
            }

            @Override
            public void doInBackground() {
                // Page type 2 calls the published-video delete endpoint and every other type the
                // favorite removal endpoint, each with the session guid, the vid and the platform.
                result = VideoFavoriteApi.deleteVideo(page.getType() == 2 ? "http://api.example/kuaixiu/openapi/user/myvideodel"
                				: "http://api.example/kuaixiu/openapi/upfile/delfavorite",
                        UserSession.getInstance().getGuid(), item.getVid(), item.getPlatform());
            }

            @Override
            public void onFinish() {
                try {
                    TolerantJsonObject json = new TolerantJsonObject(result);
                    // Result 1 removes the item, sets the upload flag to false and broadcasts with
                    // the server's videocounts as the new count; type 2 also resets the stored
                    // video info. A JSON error shows the same failure toast, and loading is
                    // dismissed on every path.
                    if (json.getInt("result") == 1) {
                        items.remove(item);
                        notifyDataSetChanged();
                        setUploadFlag(false);
                        broadcastRemoved(item.getFid(), true, item.getPlatform(), json.getInt("videocounts"));
                        if (page.getType() == 2) {
                        	VideoListManager.getInstance().resetVideoInfo(item);
                        }
                    } else {
                        DialogHelper.showToast(activity, "", page.getType() == 2 ? "删除我的视频失败！" : "取消收藏失败！", 0);
                    }
                    DialogHelper.dismissLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                    DialogHelper.dismissLoading();
                    DialogHelper.showToast(activity, "", page.getType() == 2 ? "删除我的视频失败！" : "取消收藏失败！", 0);
                }
            }
        });
    }

    /**
     * Refuses offline, and refuses items already in ZanDatabase. With notifyServer the count and
     * liked flag change at once, before the request. The request and the database insert run on
     * the pool. The refresh is posted through mainHandler because adapter notifications belong on
     * the UI thread.
     */
    protected void likeItem(final IVideoItemInfo item, final boolean notifyServer) {
        if (AppContext.getNetworkType(activity) == 0) {
            DialogHelper.showToast(activity, "", "当前无网络连接！", 0);
        } else {
            if (ZanDatabase.getInstance().isZanned((VideoItem)item)) {
                DialogHelper.showToast(activity, "", "您已经赞过了！", 0);
            } else {
                if (notifyServer) {
                    item.setZan(item.getZan() + 1);
                    item.setisAlreadyZan(true);
                }
                ThreadPoolHelper.execute(new Runnable() {
                    @Override
                    public void run() {
                        HttpRequest.sendZan(activity, VideoPlatform.WOLE, item.getVid(), notifyServer);
                        if (ZanDatabase.getInstance().addZan((VideoItem)item)) {
                            Logger.debug("addIntoZanList", "success!!");
                        } else {
                            Logger.debug("addIntoZanList", "failed!!");
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * commentTarget is set even when item is null; the panel opens only for a non-null item and
     * activity.
     */
    private void showComments(IVideoItemInfo item) {
        commentTarget = item;
        if(commentTarget != null) {
            if(activity != null) {
                toggleCommentPanel();
            }
        }
    }

    /**
     * Opens the panel when the main layout is visible or invisible, and closes it when the layout
     * is gone. Opening releases all players, adds a freshly inflated comment layout below tvUpload
     * in the main layout's parent, and hides the main layout after the 300 ms scale-in. Both
     * branches register this adapter with a CommentTotggleBaseActivity host.
     */
    public void toggleCommentPanel() {
        final RelativeLayout mainLayout = (RelativeLayout) activity.findViewById(ResourceIds.Id.rlMainLayout);
        // Page statistics stop here and restart once the panel has opened or closed.
        activity.endPageStatistics();
        CommentTotggleBaseActivity ctba = null;
        if (activity instanceof CommentTotggleBaseActivity) {
            ctba = (CommentTotggleBaseActivity) activity;
        }
        if (mainLayout.getVisibility() == View.VISIBLE || mainLayout.getVisibility() == View.INVISIBLE) {
            if (ctba != null) {
                ctba.setCommentToggle(this);
            }
            releaseAllPlayers();
            commentVisible = true;
            RelativeLayout cmtLayout = (RelativeLayout) activity.getLayoutInflater().inflate(ResourceIds.Layout2.comment_video, null);
            final View llLoadingWaiting = cmtLayout.findViewById(ResourceIds.Id.llLoadingWaiting);
            final View rlVideoNoCmt = cmtLayout.findViewById(ResourceIds.Id.llVideoNoCmt);
            final TextView tvNoCmtHint = (TextView) cmtLayout.findViewById(ResourceIds.Id.tvNoCmtHint);
            final EditText etCmtContent = (EditText) cmtLayout.findViewById(ResourceIds.Id.etCmtContent);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, ResourceIds.Id.tvUpload);
            ((ViewGroup) mainLayout.getParent()).addView(cmtLayout, lp);

            if (animateEnabled) {
                // Scales from 5% to full size about the point in location, which holds the last
                // screen position measured in updateVisiblePlayers, offset by 30 and -20 px.
                ScaleAnimation animation = new ScaleAnimation(0.05f, 1.0f, 0.05f, 1.0f,
                        Animation.ABSOLUTE, location[0] + 30,
                        Animation.ABSOLUTE, location[1] - 20);
                animation.setDuration(300);
                cmtLayout.startAnimation(animation);
                // The main layout is hidden only after the 300 ms animation, so the panel grows
                // over it.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainLayout.setVisibility(View.GONE);
                        activity.startPageStatistics();
                    }
                }, 300);
            } else {
                mainLayout.setVisibility(View.GONE);
                activity.startPageStatistics();
            }
            final ListView listView = (ListView) cmtLayout.findViewById(ResourceIds.Id.lvCmtsList);

            View footerView = activity.getLayoutInflater().inflate(ResourceIds.Layout2.comment_list_footer, null);
            listView.addFooterView(footerView);
            // Each opening creates a new CommentListAdapter, bound to the target's vid and
            // platform name; CommentSubmitCallback refreshes it after a post.
            commentAdapter = new CommentListAdapter(activity, commentTarget.getVid(),
                    commentTarget.getPlatform().toString(),
                    new CommentListAdapter.ReplyListener() {
                        @Override
                        public void onReplyComment(Comment comment) {
                            // A reply to a comment with a guid sets the hint and, after 300 ms,
                            // toggles the soft keyboard and focuses the input. replyTarget is set
                            // for any reply, with or without a guid.
                            if (comment.getGuid() != null && !"".equals(comment.getGuid())) {
                                etCmtContent.setHint("回复 @" + comment.getNickname());
                                etCmtContent.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputMethodManager imm = (InputMethodManager) etCmtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.toggleSoftInput(0,
                                                InputMethodManager.HIDE_NOT_ALWAYS);
                                        etCmtContent.requestFocus();
                                    }
                                }, 300);
                            }
                            replyTarget = comment;
                        }

                        @Override
                        public void cancel() {
                            replyTarget = null;
                            etCmtContent.setHint("");
                        }

                        @Override
                        public void onAvatarClick(int position) {
                            if (!TextUtils.isEmpty(commentAdapter.getComment(position).getGuid())) {
                            }
                        }
                    });
            // The paging callbacks switch between the loading view, the no-comment view and the
            // list; a fetch failure also sets a failure hint.
            commentStateListener = new CommentListAdapter.PagingListener() {
                @Override
                public void onRefreshRequested() {
                    if (rlVideoNoCmt.getVisibility() == View.VISIBLE) {
                        rlVideoNoCmt.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onDataUpdated() {
                    llLoadingWaiting.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFetchFailed() {
                    llLoadingWaiting.setVisibility(View.GONE);
                    rlVideoNoCmt.setVisibility(View.VISIBLE);
                    tvNoCmtHint.setText("评论数据加载失败！");
                }

                @Override
                public void onLoadFailed() {
                    llLoadingWaiting.setVisibility(View.GONE);
                    rlVideoNoCmt.setVisibility(View.VISIBLE);
                }
            };
            commentAdapter.setPagingListener(commentStateListener);
            listView.setAdapter(commentAdapter);
            listView.setOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case OnScrollListener.SCROLL_STATE_IDLE: {
                            // 当不滚动时
                            // 判断滚动到底部
                            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                                // At idle with the last row visible, the next page is requested.
                                // False from loadNextPage means there are no more pages, and a
                                // toast says so.
                                if (!commentAdapter.loadNextPage()) {
                                    llLoadingWaiting.setVisibility(View.GONE);
                                    DialogHelper.showToast(activity,"评论", "没有更多的评论", 0);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {

                }
            });
            ExtButton btnNavigationPrevious = (ExtButton) cmtLayout.findViewById(ResourceIds.Id.left);
            btnNavigationPrevious.setImageResource(0);
            // The back, send and clear buttons share one CommentClickListener, which routes by
            // view id.
            btnNavigationPrevious.setOnClickListener(commentClick);
            final Button btnCmtOK = (Button) cmtLayout.findViewById(ResourceIds.Id.btnCmt);
            btnCmtOK.setOnClickListener(commentClick);
            // Send stays disabled until UserUtils.authorizeDiscuss reports success for this vid.
            btnCmtOK.setEnabled(false);
            UserUtils.authorizeDiscuss(new DiscussAuthListener() {
				@Override
				public void onSuccess() {
                	btnCmtOK.setEnabled(true);
				}
				@Override
				public void onFailure(String msg) {
                    ShareHelper.showToast(activity, msg);
                	btnCmtOK.setEnabled(false);
				}
			}, commentTarget.getVid());
            final ExtButton btnRemove = (ExtButton) cmtLayout.findViewById(ResourceIds.Id.btnRemove);
            // The clear button doubles as the counter of characters left. It starts at 95 and is
            // updated on every text change.
            btnRemove.setText("95 ");
            btnRemove.setOnClickListener(commentClick);
            // The counter updates in onTextChanged, so it also follows the setText calls made by
            // clearComment and after a successful post.
            etCmtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateWordCount(etCmtContent, btnRemove);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            // Closing plays the reverse scale, removes the comment layout, hides the keyboard
            // using the layout's window token, shows the main layout and drops commentAdapter.
            commentVisible = false;
            ViewGroup parent = (ViewGroup) mainLayout.getParent();
            final RelativeLayout cmtLayout = (RelativeLayout) parent.findViewById(ResourceIds.Id.rlCmtLayout);
            if (animateEnabled) {
                ScaleAnimation animation = new ScaleAnimation(1.0f, 0.05f, 1.0f, 0.05f,
                        Animation.ABSOLUTE, location[0] + 30,
                        Animation.ABSOLUTE, location[1] - 20);
                animation.setDuration(300);
                if (cmtLayout != null) {
                    cmtLayout.startAnimation(animation);
                }
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    	cmtLayout.setVisibility(View.GONE);
                    }
                }, 300);
            } else {
            	cmtLayout.setVisibility(View.GONE);
            }
            parent.removeView(cmtLayout);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cmtLayout.getWindowToken(), 0);
            mainLayout.setVisibility(View.VISIBLE);
            commentAdapter = null;
            if (ctba != null) {
                ctba.setCommentToggle(this);
            }
            System.gc();
            activity.startPageStatistics();
        }
    }

    /**
     * v must be a child of the RelativeLayout that holds the input. Only a non-empty input is
     * cleared, and the counter is reset to 95.
     */
    protected void clearComment(View v) {
        EditText etContent = (EditText) ((RelativeLayout) v.getParent()).findViewById(ResourceIds.Id.etCmtContent);
        if (etContent.length() > 0) {
            ((ExtButton) v).setText(String.valueOf(95) + " ");
            etContent.setText("");
        }
    }

    /**
     * Remaining count is 95 minus the length FileUtils.getTextLength reports: 20 gives "75 " and
     * 100 gives "-5 ". CommentClickListener enforces the same limit on send.
     */
    protected void updateWordCount(EditText etContent, ExtButton btnRemove) {
        long wordCount = 95 - FileUtils.getTextLength(etContent.getText().toString());
        btnRemove.setText(wordCount + " ");
    }

    /**
     * Deletes the item through VideoListManager, drops it from the list, and broadcasts with
     * keepFile false and the new count.
     */
    private void removeItem(VideoItem item) {
        VideoListManager.getInstance().deleteVideo(item);
        items.remove(item);
        notifyDataSetChanged();
        broadcastRemoved(item.getFid(), false, item.getPlatform(), getCount());
    }

    /**
     * Stops the other players but keeps them cached, so returning to a row reuses its player.
     */
    private void playAfterConfirm(View view, int position) {
        releasePlayers(false);
        startPlayer(view);
    }

    private void onPlayerStateChanged(boolean playing) {

    }

    /**
     * True whenever the configuration orientation is portrait, for any of the four display
     * rotations.
     */
    private boolean isPortrait() {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Configuration cfg = activity.getResources().getConfiguration();
        return (display.getRotation() == Surface.ROTATION_90 || display.getRotation() == Surface.ROTATION_270)
                && cfg.orientation == Configuration.ORIENTATION_PORTRAIT
                || ((display.getRotation() == Surface.ROTATION_0 || display.getRotation() == Surface.ROTATION_180)
                && cfg.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Option 0 shares with method 1 after applying the title prefix; option 1 uses method 2 and
     * leaves the title untouched. The local items array shadows the field. Always returns true.
     */
    protected boolean showShareDialog(final VideoItem item, final boolean isVideo) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        if (!TextUtils.isEmpty(titlePrefix)) {
                            String rawTitle = item.getTitle("");
                            if (!TextUtils.isEmpty(rawTitle)) {
                                item.setTitle(titlePrefix + " " + rawTitle);
                            } else {
                                item.setTitle(titlePrefix);
                            }
                        }
                        shareVideo(item, 1);
                        break;
                    }
                    case 1: {
                        shareVideo(item, 2);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        String[] items = new String[]{
                activity.getString(ResourceIds.StringIds.main_entry_list_alert_item_share),
                activity.getString(ResourceIds.StringIds.main_entry_list_alert_item_sharegif)
        };
        DialogHelper.showSheetDialog(activity, null, items, listener);
        return true;
    }

    /**
     * The loading dialog stays until checkVideoFileExists answers. A missing file shows a toast.
     * An existing one opens VideoShareActivity with the item bundle, title, local source and share
     * method.
     */
    protected void shareVideo(VideoItem videoItem, final int shareMethod) {
        if (videoItem != null) {
            DialogHelper.showLoading(activity, activity.getString(ResourceIds.StringIds.main_entry_sharing_videoitem));
            final VideoItem item = videoItem;
            VideoIntents.checkVideoFileExists(item, new VideoIntents.FileCheckCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        Intent intent = new Intent(activity, VideoShareActivity.class);
                        intent.putExtra("video_info_key", item.toBundle());
                        intent.putExtra("video_info_title", item.getTitle(""));
                        intent.putExtra(VideoShareActivity.SOURCE_KEY, VideoShareActivity.SOURCE_LOCAL);
                        intent.putExtra("shareType", shareMethod);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(ResourceIds.Anim.activity_in_from_right, ResourceIds.Anim.activity_out_to_left);
                    } else {
                        DialogHelper.showToast(activity, activity.getString(ResourceIds.StringIds.app_name),
                                activity.getString(ResourceIds.StringIds.main_entry_cannot_share_videoitem), 2000);
                    }
                    DialogHelper.dismissLoading();
                }
            });
        } else {
            DialogHelper.showToast(activity,  activity.getString(ResourceIds.StringIds.app_name),
                    activity.getString(ResourceIds.StringIds.main_entry_no_videoitem_selected), 2000);
        }
    }

    /**
     * Uploaded and approved items (outlinked) get three choices while online. Offline, they fall
     * back to a yes/no local-only delete with a warning message, as do all other items.
     */
    protected void confirmDeleteVideo(final VideoItem item) {
        releaseAllPlayers();
        boolean outlinked = item.isValidVid() && item.getCheck() == 2;
        int netType = AppContext.getNetworkType(activity);
        String message;
        if (outlinked) {
            message = null;
        } else {
            message = "是否删除该视频？";
        }
        if (netType == 0 && outlinked) {
        	message = "无网络连接,已上传视频无法删除，您是否删除本地？\n注意：删除本地视频后，将无法删除已上传视频！";
        	outlinked = false;
        }
        if (outlinked) {
            DialogHelper.showListDialog(activity, "删除视频", message, new CharSequence[]{ "仅删除网络视频", "仅删除本地视频", "删除网络和本地视频" },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choice 0 deletes only on the server and keeps the row, 1 removes
                            // only locally, and 2 deletes on the server and then removes locally.
                            // Any other value returns before the event is recorded.
                            switch (which) {
                                case 0: {
                                    deleteVideo(item, false, true);
                                    break;
                                }
                                case 1: {
                                    removeItem(item);
                                    break;
                                }
                                case 2: {
                                    deleteVideo(item, true, true);
                                    break;
                                }
                                default:
                                    return;
                            }
                            activity.recordEvent("我的视频-删除");
                        }
                    });

        } else {
            DialogHelper.showTwoButtonDialog(activity, "我的视频", message, "是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A local-only removal clears the upload flag, so the broadcast reports
                    // isUpload as false.
                    setUploadFlag(false);
                    removeItem(item);
                    activity.recordEvent("我的视频-删除");
                }
            }, "否", null);
        }
    }

    public boolean isUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    /**
     * Receivers must register for this exact action string. type is the current page type, and
     * onlyself carries keepFile: true from remote page removals, false from local ones.
     */
    private void broadcastRemoved(String vid, boolean keepFile, VideoPlatform platform, int count) {
        Intent intent = new Intent("VideoListAdapter删除视频的action");
        intent.putExtra("type", page.getType());
        intent.putExtra("vid", vid);
        intent.putExtra("onlyself", keepFile);
        intent.putExtra("platform", platform);
        intent.putExtra("count", count);
        intent.putExtra("isUpload", isUploadFlag());
        activity.sendBroadcast(intent);
    }

    /**
     * Hides the remembered progress bar. The keyword is cleared only when a bar was remembered,
     * but the list always refreshes.
     */
    public void resetUploadProgress() {
        if (uploadingBar != null) {
            uploadingBar.setVisibility(View.GONE);
            uploadingBar = null;
            searchKeyword = "";
        }
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        searchKeyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Stores the upload percentage drawn on the uploading row, clears the keyword and rebinds.
     */
    public void setListMode(int progress) {
        uploadProgress = progress;
        searchKeyword = "";
        notifyDataSetChanged();
    }

	/**
	 * Queries share status only for items with a valid vid, and only when no task is pending on
	 * the item, so repeated binds in getView do not stack requests. Tasks run one at a time on the
	 * check thread and post a refresh to the UI thread.
	 */
	private void loadShareStatus(final VideoItem item) {
		if (item.isValidVid()) {
			if (item.getPlatform() == VideoPlatform.SIMI) {
				// SIMI items send the vid and clear the pending task on any non-empty reply,
				// without parsing it.
				if (item.getPendingTask() == null) {
					Runnable loader = new Runnable() {
						@Override
						public void run() {
							String result = HttpUtil.post("http://api.example/kuaixiu/openapi/upfile/getlocalstatus",
									new NameValuePair[]{new BasicNameValuePair("fileid", item.getVid())});
							if (!TextUtils.isEmpty(result)) {
								item.clearPendingTask();
							}
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									notifyDataSetChanged();
								}
							});
						}
					};
					// The item is marked as pending before the post, so a bind during the request
					// does not queue a second one.
					item.trySetPendingTask(loader);
					checkHandler.post(loader);
				}
			} else {
				// Other platforms query by fid only until a share URL is known.
				if (TextUtils.isEmpty(item.getShareUrlByVid())
						&& item.getPendingTask() == null) {
					Runnable loader = new Runnable() {
						@Override
						public void run() {
							String shareurl = null;
							String result = HttpUtil.post("http://api.example/kuaixiu/openapi/upfile/getlocalstatus",
									new NameValuePair[]{new BasicNameValuePair("fileid", item.getFid())});
							if (!TextUtils.isEmpty(result)) {
								try {
									TolerantJsonObject rsp = new TolerantJsonObject(result);
							        if (rsp.getInt("code") == 0) {
							        	JSONArray data = rsp.getJSONArray("data");
							        	int state = -1;
							        	String msg = null;
							        	// When several entries carry the same key, the last one
							        	// wins; a reply with no status leaves state at -1.
							        	for (int i = 0; i < data.length(); i++) {
							        		JSONObject obj = data.getJSONObject(i);
											if (obj.has("status")) {
												state = obj.getInt("status");
											}
											if (obj.has("shareurl")) {
												shareurl = obj.getString("shareurl");
											}
											if (obj.has("message")) {
												msg = obj.getString("message");
											}
							        	}
							        	switch (state) {
							        	// Status 0 stores the share URL and returns before
							        	// clearing the pending task or posting a refresh.
							        	case 0:
							        		item.setVideoShareUrl(shareurl);
							        		return;
							        	// Status -1 resets the stored info and empties the vid, so
							        	// the item no longer counts as uploaded and getView shows
							        	// it as not shared.
							        	case -1:
							        		VideoListManager.getInstance().resetVideoInfo((IVideoItemInfo) item);
							        		item.setCheck(0);
							        		item.setVid("");
							        		break;
							        	// Statuses 1 to 8 keep the server message in item.note,
							        	// which getView shows on the share button, and return as
							        	// status 0 does.
							        	case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
							        		item.note = msg;
							        		return;
							        	default:
							        		break;
							        	}
							        }
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// An empty reply skips this clear and leaves the task pending.
								item.clearPendingTask();
							}
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									notifyDataSetChanged();
								}
							});
						}
					};
					item.trySetPendingTask(loader);
					checkHandler.post(loader);
				}
			}
		}
	}

}

/*
 * Shows the device's videos in a grid and tracks which ones the user picks. Each pick and unpick
 * is reported to the host activity, which must implement
 * PhotoSelectFragment.OnPhotoSelectListener. onStart either reuses the cached videoItems,
 * re-marking each one from selectedMedia, or queries the media store through reloadVideos;
 * buildVideoList then filters the entries and hands them to the PhotoGridAdapter. Taps go through
 * toggleSelection, which keeps selectedMedia and each wrapper's selected flag in step. A
 * ThumbnailLoader built in onCreate feeds the grid and pauses while the grid flings; onDestroy
 * closes its cache along with the media list.
 */
package com.rd.xpkuisdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.rd.gallery.GalleryMedia;
import com.rd.gallery.GalleryMediaList;
import com.rd.gallery.GalleryVideo;
import com.rd.gallery.ImageManager;
import com.rd.image.ImageOptions;
import com.rd.image.ThumbnailLoader;
import com.rd.lib.storage.AppContext;
import com.rd.xpkuisdk.ExtPhotoActivity;
import com.rd.xpkuisdk.SelectMediaActivity;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.adapter.PhotoGridAdapter;
import com.rd.xpkuisdk.model.GalleryItemWrapper;
import com.rd.ui.BounceGridView;
import com.rd.ui.CircleProgressDialog;
import com.rd.util.DialogHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 视频选择
 */
public class VideoSelectFragment extends BaseV4Fragment {
    private final String fragmentTag = "videoselectFragment";
    /**
     * 缩略图
     */
    private ThumbnailLoader thumbnailLoader;
    private PhotoGridAdapter adapter;
    private BounceGridView gridView;
    /**
     * Chosen media keyed by GalleryItemWrapper.itemKey; toggleSelection adds or removes an entry
     * only together with the matching onSelect or onDeselect call.
     */
    private SparseArray<GalleryMedia> selectedMedia = new SparseArray<>();
    private CircleProgressDialog loadingDialog;
    private RelativeLayout noVideosView;
    private GalleryMediaList imageList;
    /**
     * Filtered wrappers from the last query, kept across view recreation so onStart can refill the
     * grid without querying again.
     */
    private ArrayList<GalleryItemWrapper> videoItems = new ArrayList<>();

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            toggleSelection(view, position);
        }
    };
    private PhotoSelectFragment.OnPhotoSelectListener callback;

    private final int refreshWhat = 6;
    /**
     * Message 6 is sent after the grid is filled, so the empty-state view is toggled from the
     * adapter's count on the main looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case refreshWhat:
                    noVideosView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host does not implement the listener;
        // toggleSelection and onDestroyView both need callback.
        this.callback = (PhotoSelectFragment.OnPhotoSelectListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getString(XpkResources.XpkString.select_media_title_video);
        initThumbnailLoader();
    }


    private void initThumbnailLoader() {

        // Thumbnails are sized to the grid cell dimensions, and the memory cache gets a 0.25 share
        // set on the builder, which only takes effect once registered through addImageCache.
        ImageOptions.Builder builder = new ImageOptions.Builder(getActivity(), "video_thumbnails");
        builder.setMemCacheSizePercent(0.25f);
        thumbnailLoader = new ThumbnailLoader(getActivity(), getResources().getDimensionPixelSize(XpkResources.XpkDimen.video_list_grid_item_width), getResources().getDimensionPixelSize(XpkResources.XpkDimen.video_list_grid_item_height));
        thumbnailLoader.setLoadingImage((Bitmap) null);
        // 初始化
        thumbnailLoader.addImageCache(getActivity(), builder);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new PhotoGridAdapter(getActivity(), thumbnailLoader);
        // onDestroyView has already sent onDeselect for every entry and cleared the map, so this
        // clear normally finds it empty.
        selectedMedia.clear();
        View v = inflater.inflate(XpkResources.XpkLayout.video_select_layout, null);

        gridView = (BounceGridView) v.findViewById(XpkResources.XpkId.gridVideosSelector);
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Thumbnail work pauses during a fling and resumes on any other scroll state, so
                // fast scrolling does not queue loads for cells that only pass by.
                if (scrollState == SCROLL_STATE_FLING) {
                    thumbnailLoader.setPauseWork(true);
                } else {
                    thumbnailLoader.setPauseWork(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        gridView.setAdapter(adapter);
        noVideosView = (RelativeLayout) v.findViewById(XpkResources.XpkId.rlNoVideos);
        return v;
    }

    protected void toggleSelection(View view, int position) {
        // 第一项用于打开扩展页面
        if (position == 0 && SelectMediaActivity.showExtPhotoItem) {
            Intent intent = new Intent(getActivity(), ExtPhotoActivity.class);
            getActivity().startActivityForResult(intent, 105);
        } else if (adapter.getCount() > 0) {
            GalleryItemWrapper item = adapter.getWrapper(position);
            // The flag is flipped and the cell redrawn first, then the map is synced; the null
            // checks keep a repeated select or deselect from firing the callback twice.
            item.selected = !item.selected;
            adapter.updateItemView(view, item);
            if (item.selected) {
                if (selectedMedia.get(item.itemKey) == null) {
                    selectedMedia.append(item.itemKey, item.item);
                    callback.onSelect(item.itemKey);
                }
            } else {
                if (selectedMedia.get(item.itemKey) != null) {
                    selectedMedia.remove(item.itemKey);
                    callback.onDeselect(item.itemKey);
                }
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The old list is kept, but each flag is re-derived from selectedMedia, which may have
        // been cleared while the view was gone.
        if (videoItems.size() > 0) {
            for (GalleryItemWrapper videoModel : videoItems) {
                videoModel.selected = selectedMedia.get(videoModel.itemKey) != null;
            }
            adapter.setItems(videoItems);
        } else {
            loadVideos();
        }
    }

    private void loadVideos() {
        reloadVideos(false, false);
    }

    /**
     * Any previous list is closed and any earlier wait dialog cancelled before a new list is made.
     * Only forceRequery shows a cancelable wait dialog. Either flag turns the first getListParam
     * argument false; loadVideos passes false,false, so it gets true.
     */
    private void reloadVideos(boolean flush, boolean forceRequery) {
        if (imageList != null) {
            imageList.close();
            imageList = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (forceRequery) {
            loadingDialog = DialogHelper.showLoadingDialog(getActivity(), getResources().getString(XpkResources.XpkString.wait), true, true, null);
        }
        ImageManager.ImageListParam param = ImageManager.getListParam(!flush && !forceRequery, true);
        imageList = ImageManager.makeList(getActivity().getContentResolver(), param);
        buildVideoList(true);

    }

    private void buildVideoList(final boolean checkForSize) {
        if (checkForSize) {
            // The loading dialog is dismissed only at the end of the non-null branch, after the
            // adapter has its items.
            DialogHelper.showLoading(getActivity(), "正在加载中，请稍候...");
        }
        videoItems.clear();
        thumbnailLoader.setUpdating(true);
        if (imageList == null) {
            thumbnailLoader.setUpdating(false);
        } else {

            for (int i = 0, total = imageList.getCount(); i < total; i++) {
                GalleryVideo video = (GalleryVideo) imageList.getMediaAt(i);
                // A video is kept only with a non-empty path, a positive size and a duration of at
                // least 1500, and only if the file exists and passes AppContext.isValidFile. For
                // example, a zero-byte entry or one with duration 1499 is skipped.
                if (video != null && !TextUtils.isEmpty(video.getPath()) && video.getSize() > 0 && video.getDuration() >= 1500) {
                    File file = new File(video.getPath());
                    if (file.exists() && AppContext.isValidFile(file.getAbsolutePath())) {
                        GalleryItemWrapper videoModel = new GalleryItemWrapper(video);
                        videoItems.add(videoModel);
                        // A selection survives a requery by matching itemKey; appending a key that
                        // is already present replaces its stored media with the fresh item.
                        videoModel.selected = selectedMedia.get(videoModel.itemKey) != null;
                        if (videoModel.selected) {
                            selectedMedia.append(videoModel.itemKey, videoModel.item);
                        }
                    }

                }

            }
            adapter.setItems(videoItems);
            thumbnailLoader.setUpdating(false);
            if (checkForSize) {
                DialogHelper.dismissLoading();
            }
            handler.sendEmptyMessage(refreshWhat);
        }

    }

    /**
     * Returns the live map rather than a copy, so callers see later selection changes.
     */
    public SparseArray<GalleryMedia> getSelectedMedia() {
        return selectedMedia;
    }

    @Override
    public void onDestroyView() {
        // The host is told to deselect every reported item before the map is cleared, so its own
        // selection stays in step when the view is torn down.
        for (int i = 0; i < selectedMedia.size(); i++) {
            callback.onDeselect(selectedMedia.keyAt(i));
        }
        selectedMedia.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (imageList != null) {
            imageList.close();
            imageList = null;
        }

        // thumbnailLoader is null after this, so nothing may load thumbnails once the fragment is
        // destroyed.
        gridView.setAdapter(null);
        thumbnailLoader.closeCache();
        thumbnailLoader = null;
        super.onDestroy();
    }
}

/*
 * Scans the device's images bucket by bucket on a pool thread and shows them newest first in a
 * grid where taps toggle selection. scanVideos and loadBucket fill videoList under the fragment's
 * own lock, re-sort it after each bucket and post updateRunnable so the adapter gets the growing
 * list on the UI thread. Selections live in selectedItems keyed by each wrapper's itemKey and are
 * reported to the host activity through OnPhotoSelectListener. onPause sets the volatile cancelled
 * flag, which the scan checks per image and per bucket, and onResume restarts a scan that was cut
 * short. An empty result shows the no-items view.
 */
package com.rd.xpkuisdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.rd.gallery.GalleryImage;
import com.rd.gallery.GalleryImageList;
import com.rd.gallery.ImageManager;
import com.rd.image.ImageOptions;
import com.rd.image.ThumbnailLoader;
import com.rd.xpkuisdk.ExtPhotoActivity;
import com.rd.xpkuisdk.SelectMediaActivity;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.adapter.PhotoGridAdapter;
import com.rd.xpkuisdk.model.GalleryItemWrapper;
import com.rd.ui.BounceGridView;
import com.rd.util.ThreadPoolHelper;
import com.rd.lib.storage.StorageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/** 图片选择。 */
public class PhotoSelectFragment extends BaseV4Fragment {
	/**
	 * The host activity, set in onAttach; the cast there fails unless the activity implements
	 * OnPhotoSelectListener.
	 */
	private OnPhotoSelectListener selectListener;
	/**
	 * Selected images keyed by itemKey; getSelectedItems returns this map itself, so callers see
	 * later changes.
	 */
	private SparseArray<GalleryImage> selectedItems = new SparseArray<GalleryImage>();

	public interface OnPhotoSelectListener {
		/** 选中图片时触发 */
		void onSelect(int itemId);

		void onDeselect(int itemId);
	}

	private BounceGridView gridView; 
	/**
	 * Read by the scanning thread per image and per bucket, and written from the UI thread.
	 */
	private volatile boolean cancelled;
	/**
	 * Guarded by the lock on this, so at most one scan runs at a time.
	 */
	private boolean loading;
	/**
	 * True only after a scan ran to its end without being cancelled.
	 */
	private volatile boolean loaded;
	private ArrayList<GalleryItemWrapper> videoList = new ArrayList<GalleryItemWrapper>();
	private PhotoGridAdapter photoAdapter;
	private ThumbnailLoader thumbnailLoader;
	private RelativeLayout noVideosView;
	private final int MSG_SHOW_EMPTY = 0x05; 
 
	/**
	 * Bound to the main looper, so the scanning thread can ask for the empty view to be shown.
	 */
	private Handler messageHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_EMPTY:
				noVideosView.setVisibility(View.VISIBLE);
				break;
			}

		}
	};

	/**
	 * Sorts newest first: dates 200 and 100 give -1, so 200 comes first; equal dates give 0.
	 */
	private static Comparator<GalleryItemWrapper> dateComparator = new Comparator<GalleryItemWrapper>() {
		@Override
		public int compare(GalleryItemWrapper i1, GalleryItemWrapper i2) {
			return i1.item.getDateTaken() > i2.item.getDateTaken() ? -1
					: (i1.item.getDateTaken() < i2.item.getDateTaken() ? 1 : 0);
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		selectListener = (OnPhotoSelectListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageName = getString(XpkResources.XpkString.select_media_title_photo);
		initThumbnailLoader();

		photoAdapter = new PhotoGridAdapter(getActivity(), thumbnailLoader);
	}

	/**
	 * 初始化缩略图加载工具。
	 */
	private void initThumbnailLoader() {
		// Thumbnails are cached under this name, with a quarter of the memory cache share, at the
		// grid item's pixel size and with no placeholder bitmap.
		ImageOptions.Builder builder = new ImageOptions.Builder(getActivity(), "video_thumbnails");
		builder.setMemCacheSizePercent(0.25f);
		thumbnailLoader = new ThumbnailLoader(getActivity(), getResources().getDimensionPixelSize(XpkResources.XpkDimen.video_list_grid_item_width),
				getResources().getDimensionPixelSize(XpkResources.XpkDimen.video_list_grid_item_height));
		thumbnailLoader.setLoadingImage((Bitmap) null);
		thumbnailLoader.addImageCache(getActivity(), builder);
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each new view starts with nothing selected, and the host is told about every key that is
		// dropped.
		for (int i = 0; i < videoList.size(); i++) {
			videoList.get(i).selected = false;
		}
		for (int i = 0; i < selectedItems.size(); i++) {
			selectListener.onDeselect(selectedItems.keyAt(i));
		}
		selectedItems.clear();
		rootView = inflater.inflate(XpkResources.XpkLayout.photo_select_layout, null);
		gridView = (BounceGridView) rootView.findViewById(XpkResources.XpkId.gridVideosSelector);
		gridView.setOnItemClickListener(itemClickListener); 
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Thumbnail work pauses during a fling and resumes in any other scroll state.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					thumbnailLoader.setPauseWork(true);
				} else {
					thumbnailLoader.setPauseWork(false);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		gridView.setAdapter(photoAdapter);
		noVideosView = (RelativeLayout) rootView.findViewById(XpkResources.XpkId.rlNoVideos);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// A list kept from an earlier scan is shown again without rescanning.
		if (videoList.size() > 0) {
			photoAdapter.setItems(videoList);
		} else {
			startLoading();
		}

	}

	private void startLoading() {
		loadVideosAsync();
	}

	/**
	 * Posted from the scanning thread so the adapter is updated only on the UI thread.
	 */
	private Runnable updateRunnable = new Runnable() {

		@Override
		public void run() {
			photoAdapter.setItems(videoList);
		}
	};

	protected void loadVideosAsync() {
		// A new request clears any earlier cancel.
		cancelled = false;
		Runnable runnable = new Runnable() {
			public void run() {
				scanVideos();
			}
		};
		ThreadPoolHelper.execute(runnable);
	}

	protected void cancelLoading() {

		// cancelled is volatile, so it is set here without waiting for the lock the scanning
		// thread holds.
		cancelled = true;

	}

	/**
	 * 扫描图片列表。
	 */
	protected void scanVideos() {
		// The check and the setting of loading share one lock, so two scans cannot both pass it.
		synchronized (this) {
			// A scan already running, or one cancelled before it began, makes this call return. A
			// new scan clears the old list.
			if (loading || cancelled) {
				return;
			}
			loading = true;
			videoList.clear();
		}

		ImageManager.ImageListParam param = ImageManager.getImageListParam(StorageUtils.getStorageDirectory(), true, false);

		// The first query only collects bucket ids and is closed before each bucket is queried on
		// its own.
		GalleryImageList list = ImageManager.makeImageList(getActivity().getContentResolver(), param);
		HashMap<String, String> buckets = list.getBucketIds();
		list.close();

		for (Map.Entry<String, String> e : buckets.entrySet()) {
			String bucketId = e.getKey();
			// Images with no bucket id are not loaded.
			if (bucketId == null) {
				continue;
			}
			loadBucket(bucketId);
			synchronized (this) {
				if (cancelled) {
					break;
				}
			}
		}

		synchronized (this) {
			loading = false;
			// A cancelled scan leaves loaded false, which lets onResume start it again.
			loaded = !cancelled;
		}
		// Checked after the scan ends, so a cancelled scan that found nothing also shows the empty
		// view.
		if (videoList == null || videoList.size() == 0) {
			messageHandler.sendEmptyMessage(MSG_SHOW_EMPTY);
		}
	}

	/**
	 * 扫描文件夹下的图片。
	 * 
	 * @param bucketId
	 *            文件夹id
	 */
	protected void loadBucket(String bucketId) {
		// The whole bucket runs under the lock; the inner synchronized blocks re-enter it, which
		// Java monitors allow.
		synchronized (this) {
			ImageManager.ImageListParam param = ImageManager.getBucketListParam(StorageUtils.getStorageDirectory());
			param.bucketId = bucketId;
			GalleryImageList bucketList = ImageManager.makeImageList(getActivity().getContentResolver(), param);
			for (int i = 0; i < bucketList.getCount(); i++) {
				GalleryImage item = bucketList.getImageAt(i);
				GalleryItemWrapper sanpSoShotWrapper = new GalleryItemWrapper(item);
				// Invalid images are left out of the list.
				if (item.isValid()) {
					videoList.add(sanpSoShotWrapper);
					// An image that is already in selectedItems comes back selected after a
					// rescan.
					sanpSoShotWrapper.selected = selectedItems.get(sanpSoShotWrapper.itemKey) != null;
					if (sanpSoShotWrapper.selected) {
						selectedItems.append(sanpSoShotWrapper.itemKey, item);
					}
				}
				synchronized (this) {
					if (cancelled) {
						break;
					}
				}
			}

			// The whole list is re-sorted after each bucket, so the grid stays newest first as
			// buckets arrive.
			Collections.sort(videoList, dateComparator);
			getActivity().runOnUiThread(updateRunnable);
			bucketList.close();
		}
	}

	public void pauseLoading() {
		cancelLoading();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lets thumbnail tasks run again after onPause told them to stop early.
		thumbnailLoader.setExitTasksEarly(false);
		// A scan cancelled by onPause before it finished starts again.
		if (cancelled && !loaded) {
			startLoading();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels the scan, unpauses thumbnail work so waiting tasks can end, makes them exit
		// early and writes the cache out.
		cancelLoading();
		thumbnailLoader.setPauseWork(false);
		thumbnailLoader.setExitTasksEarly(true);
		thumbnailLoader.flushCache();
	}

	public SparseArray<GalleryImage> getSelectedItems() {
		return selectedItems;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Detaches the adapter before the thumbnail cache is closed and the loader dropped.
		gridView.setAdapter(null);
		thumbnailLoader.closeCache();
		thumbnailLoader = null;
		super.onDestroy();
	}

	protected void onItemSelected(View v, int position) {
		// With SelectMediaActivity.showExtPhotoItem set, position 0 opens ExtPhotoActivity with
		// request code 105 instead of toggling a photo.
		if (position == 0 && SelectMediaActivity.showExtPhotoItem) {
			Intent intent = new Intent(getActivity(), ExtPhotoActivity.class);  
			getActivity().startActivityForResult(intent, 105);
		} else {
			
			if (photoAdapter.getCount() > 0) {
				GalleryItemWrapper itemWrapper = photoAdapter.getWrapper(position);
				if (itemWrapper != null) {
					// The wrapper flips first and its view is redrawn; the map and the host are
					// then brought in line with the new state.
					itemWrapper.selected = !itemWrapper.selected;
					photoAdapter.updateItemView(v, itemWrapper);

					if (itemWrapper.selected) {
						// The map check prevents a second onSelect for an already stored key.
						if (selectedItems.get(itemWrapper.itemKey) == null) {
							selectedItems.append(itemWrapper.itemKey, (GalleryImage) itemWrapper.item);
							selectListener.onSelect(itemWrapper.itemKey);
						}
					} else {
						// onDeselect fires only when the key was actually stored.
						if (selectedItems.get(itemWrapper.itemKey) != null) {
							selectedItems.remove(itemWrapper.itemKey);
							selectListener.onDeselect(itemWrapper.itemKey);
						}

					}

				}

			}
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			onItemSelected(view, position);
		}
	};
}

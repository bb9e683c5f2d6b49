/*
 * Supplies the grid cells for a list of media items: a null entry becomes an add button, and every
 * other entry gets a thumbnail view whose bitmap comes from a cache keyed on path, clip range and
 * capped duration. On a cache miss, a task on a two-thread pool builds an editor for that one
 * item, snapshots a frame into a fixed-size bitmap, stores it and posts message 6 to thumbHandler,
 * which reads the cache again and binds the bitmap and selection state to the view. Drag callbacks
 * reorder the inherited mediaObjects list in place unless any position in the span is fixed.
 * Selection and edit-mode changes redraw the grid, and releaseBitmaps recycles and drops the
 * cache.
 */
package com.rd.xpkuisdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.upload.UploadUtil;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.ui.AddBtn;
import com.rd.xpkuisdk.ui.DraggableGridView;
import com.rd.xpkuisdk.ui.ExtListItemView;
import com.rd.xpkuisdk.util.ResourceKeys;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Grid View适配器
 * 绘制缩略图布局的
 * A null media is the add button. In edit mode the selected item has a delete button; fixed items keep
 * their places.
 */
public class MediaThumbAdapter extends BaseMediaAdapter implements DraggableGridView.DragListener {
	private final String tag = "dragAdapter";

	/**
	 * Callbacks to the owner: onDelete receives the cell position captured when the cell was
	 * bound, and isFixed is asked for each position a drag would touch.
	 */
	public interface ItemActionListener {
		void onDelete(int index);

		boolean isFixed(int position);
	}

	private ItemActionListener actionListener;
	private boolean editMode;

	/**
	 * Shared between the UI thread and pool threads, hence a concurrent map; releaseBitmaps sets
	 * it to null.
	 */
	private ConcurrentHashMap<String, Bitmap> bitmapCache = new ConcurrentHashMap<String, Bitmap>();

	/**
	 * -1 means no selection; getView and thumbHandler compare it with cell positions to set the
	 * selected look.
	 */
	private int selectedPosition = -1;

	private Context context;

	public MediaThumbAdapter(Context context, LayoutInflater inflater) {
		super(inflater);
		this.context = context;

	}

	public void setItemActionListener(ItemActionListener listener) {
		actionListener = listener;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	/**
	 * Does not redraw the grid, so the caller must notify the adapter afterwards.
	 */
	public void insert(int position, MediaObject media) {
		mediaObjects.add(position, media);
	}

	@Override
	public void onItemMove(int fromPosition, int toPosition) {
		// If any position from the lower to the higher index, both ends included, is fixed, the
		// whole move is dropped; with no listener every move is allowed.
		for (int i = Math.min(fromPosition, toPosition); actionListener != null && i <= Math.max(fromPosition, toPosition); i++) {
			if (actionListener.isFixed(i)) {
				return;
			}
		}
		int len = getCount();
		if (len > 0) {
			// Forward move rotates the span left: from 1 to 3 on [A,B,C,D] saves B, shifts C and D
			// down to 1 and 2, and puts B at 3, giving [A,C,D,B].
			if (fromPosition < toPosition) {
				MediaObject tmp = mediaObjects.get(fromPosition);
				for (int i = fromPosition; i < toPosition; i++) {
					if (i + 1 < len)
						mediaObjects.set(i, mediaObjects.get(i + 1));
				}
				if (toPosition < len)
					mediaObjects.set(toPosition, tmp);
			}

			// Backward move rotates the span right: from 3 to 1 on [A,B,C,D] saves D, shifts C to
			// 3 and B to 2, and puts D at 1, giving [A,D,B,C].
			if (toPosition < fromPosition) {
				MediaObject tmp = mediaObjects.get(fromPosition);
				for (int i = fromPosition; i > toPosition; i--) {
					if (i - 1 >= toPosition)
						mediaObjects.set(i, mediaObjects.get(i - 1));
				}
				if (toPosition < len)
					mediaObjects.set(toPosition, tmp);
			}
		}
	}

	@Override
	public void onItemSelected(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Runs on the looper of the thread that created the adapter. arg1 is the position and obj is
	 * the view; the item is looked up again by position, and a message without a view is ignored.
	 */
	private Handler thumbHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 6:
				ExtListItemView iv = (ExtListItemView) msg.obj;
				if (iv != null && bitmapCache != null) {
					MediaObject item = getMediaAt(msg.arg1);
					if (item != null) {
						Bitmap bitmap = bitmapCache.get(getCacheKey(item));
						iv.setbitmap(bitmap);
						iv.setSelected(selectedPosition == msg.arg1);
					}
				}
				break;
			}
		}
	};

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(XpkResources.XpkLayout.item_edit_priview, null);
		}
		if (mediaObjects == null || getCount() == 0) {
			return convertView;
		}
		final MediaObject item = mediaObjects.get(position);
		// Add-button cells get a fresh view instead of the recycled one.
		if (item == null) {
			return new AddBtn(parent.getContext());
		}
		View delete = convertView.findViewById(com.rd.xpkuisdk.R.id.ivItemDel);
		// The delete button shows only in edit mode, and only on the selected cell.
		delete.setVisibility(editMode && position == selectedPosition ? View.VISIBLE : View.GONE);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionListener.onDelete(position);
			}
		});

		final ExtListItemView iv = (ExtListItemView) convertView.findViewById(XpkResources.XpkId.ivItemExt);
		{
			// set cached bitmap
			if (!setCachedBitmap(iv, getCacheKey(item))) {
				// Cache miss: the snapshot is taken off the UI thread, and the handler binds it
				// later.
				final Runnable command = new Runnable() {

					@Override
					public void run() {
						try {
							generateThumbnail(item, position, iv);
							// Holds the pool thread for 200 ms after each thumbnail, so the two
							// threads start new snapshots at a limited rate; any exception is
							// swallowed.
							Thread.sleep(200);
						} catch (Exception e) {
						}
					}
				};

				getExecutor().execute(command);
			}
			iv.setSelected(selectedPosition == position);
		}
		return convertView;
	}

	private boolean setCachedBitmap(final ExtListItemView iv, final String key) {
		boolean exist = false;
		Bitmap bmp = getCachedBitmap(key);
		if (bmp != null) {
			iv.setbitmap(bmp);
			exist = true;
		}
		return exist;

	}

	private Bitmap getCachedBitmap(final String key) {
		Bitmap bmp = bitmapCache.get(key);
		// A recycled bitmap counts as a miss, so the thumbnail is generated again.
		if (bmp != null && bmp.isRecycled()) {
			return null;
		}
		return bmp;
	}

	/** 缩略图截取时间，最多 1000 */
	private int getCappedDuration(MediaObject item) {
		// E.g. a duration of 3500 gives 1000, and 600 stays 600.
		return Math.min(1000, item.getDuration());
	}

	private String getCacheKey(MediaObject item) {
		int duration = getCappedDuration(item);
		// MD5 hex of the path and both clip bounds joined around "...", with the capped duration
		// appended as digits; trimming a clip gives a new key and a new thumbnail.
		return UploadUtil.md5Hex(item.getPath() + item.getClipStart() + "..." + item.getClipEnd()) + duration;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	private void generateThumbnail(MediaObject item, int position, ExtListItemView iv) {
		final int duration = getCappedDuration(item);
		final String key = getCacheKey(item);
		// releaseBitmaps may drop the cache on the UI thread at any time, so it is read once here.
		final Map<String, Bitmap> cache = bitmapCache;
		// A key that is already cached, or a dropped cache, sends a message without a view, which
		// the handler ignores.
		if (cache == null || cache.containsKey(key)) {
			thumbHandler.sendMessage(thumbHandler.obtainMessage(6, position, 0));
		} else {
			// Each snapshot uses its own editor holding only this item; it must prepare
			// successfully before a frame can be taken.
			EnhanceVideoEditor editor = new EnhanceVideoEditor(context);
			editor.addMediaObject(item);
			if (editor.prepare(true)) {
				Bitmap bmp = Bitmap.createBitmap(ResourceKeys.thumbWidth, ResourceKeys.thumbHeight, Bitmap.Config.ARGB_8888);
				boolean ret = editor.getSnapshot(duration, bmp);

				if (ret) {
					// The field is checked again because releaseBitmaps may have run during the
					// snapshot; in that case the bitmap is recycled rather than cached.
					if (bitmapCache != null) {
						cache.put(key, bmp);
						// This message carries the view, so the handler binds the new bitmap.
						thumbHandler.sendMessage(thumbHandler.obtainMessage(6, position, 0, iv));

					} else {
						bmp.recycle();
						bmp.recycle();
					}
				} else {
					bmp.recycle();
				}
			}
			// Released whether or not prepare or the snapshot succeeded.
			editor.release();
		}
	}

	private ExecutorService executor = null;

	/**
	 * Creates the two-thread pool on first use, double-checked under a lock on the class object.
	 */
	private ExecutorService getExecutor() {
		if (executor == null) {
			synchronized (ExecutorService.class) {
				if (executor == null) {
					executor = Executors.newFixedThreadPool(2);
				}
			}
		}
		return executor;
	}

	/**
	 * Recycles each live bitmap, then clears the cache and sets it to null; later
	 * generateThumbnail tasks see the null cache and cache nothing.
	 */
	public void releaseBitmaps() {
		if (bitmapCache != null && bitmapCache.size() > 0) {
			Bitmap bitmap = null;
			Set<Map.Entry<String, Bitmap>> entries = bitmapCache.entrySet();
			Set<Map.Entry<String, Bitmap>> entries2 = entries;
			Iterator<Map.Entry<String, Bitmap>> iterator = entries.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Bitmap> entry = iterator.next();
				bitmap = entry.getValue();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				bitmap = null;
			}
			bitmapCache.clear();
			bitmapCache = null;
			entries2.clear();
			entries2 = null;
		}
	}


	private final int minColumns = 6;
	private final int maxColumns = 8;


}

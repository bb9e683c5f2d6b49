/*
 * Walks the given paths recursively, picks out supported media files that are not yet indexed,
 * reads each one's duration and frame size, and inserts a row into MyVideoContentProvider for each
 * file with a positive duration. The class extends ArrayList<VideoItem>, but this code inserts
 * into the provider and never adds to the list. scanPaths resets the counter and stores the
 * exclusions, then recurses through scanFile, which calls shouldScan, buildVideoItem and
 * insertVideo; afterwards the listener receives getNewFileCount. setCancelled(true) stops the walk
 * between entries, because each level checks the flag.
 */
package com.rd.media.modal;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.rd.database.MyVideoContentProvider;
import com.rd.gallery.ImageManager;
import com.rd.lib.util.FormatHelper;
import com.rd.model.OnShowScanFileInterface;
import com.rd.lib.storage.StorageUtils;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.VideoConfig;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * @ClassName: VideoScanner
 * @Declaration: 视频扫描工具。
 */

public class VideoScanner extends ArrayList<VideoItem> {
	/**
	 * Static, so each new scanner replaces the resolver used by every instance.
	 */
	private static ContentResolver resolver;

	private boolean cancelled;
	private Context context;
	/**
	 * Counts the videos inserted during the current scanPaths call and is reset at its start.
	 */
	private int scannedCount = 0;
	/**
	 * Exact file paths, compared without regard to case in isAlreadyIndexed, that are never
	 * inserted; an empty or null list passed to scanPaths keeps the previous list.
	 */
	private ArrayList<String> excludedPaths;
	//文件扫描接口
	private OnShowScanFileInterface scanListener;

	private FileFilter visibleFilter = new FileFilter() {
		@Override
		public boolean accept(File pathname) {
			return !pathname.isHidden();
		}
	};

	public VideoScanner(Context context) {
		super();
		this.context = context;
		resolver = this.context.getContentResolver();
	}

	/**
	 * 扫描文件路径
	 **/
	public void scanPaths(ArrayList<String> paths,
						  ArrayList<String> excludedPaths) {
		this.scannedCount = 0;
		if (excludedPaths != null && excludedPaths.size() > 0) {
			this.excludedPaths = excludedPaths;
		}
		// 循环扫描
		for (int i = 0; i < paths.size(); i++) {
			if (cancelled)
				return;
			// 扫描路径不在排除范围内
			String scanPath = paths.get(i).toLowerCase();
			if (!isExcludedPath(scanPath)) {
				try {
					this.scanFile(new File(paths.get(i))
							.getCanonicalFile());
				} catch (IOException ex) {
					Log.w("ScanVideoFile", "扫描路径异常：" + ex.getMessage());
				}
			}
		}
		if (!cancelled && scanListener != null) {
			scanListener.scanNewFileNum(getNewFileCount());
		}
	}

	/**
	 * 扫描文件
	 **/
	@SuppressLint("DefaultLocale")
	public void scanFile(File file) {
		if (!file.exists())
			return;
		if (cancelled)
			return;

		if (file.isFile() && !file.isHidden()) {
			String filePath = null;
			try {
				// The lower-cased canonical path is what gets matched against the index; if
				// resolving it fails, the value stays null and shouldScan rejects the file.
				filePath = file.getCanonicalPath().toLowerCase(
						Locale.getDefault());
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (scanListener != null) {
				scanListener.scanFilePath(filePath);
			}
			// 判断是否需要扫描的文件
			if (this.shouldScan(file, filePath)) {
				VideoItem item = buildVideoItem(file);
				if (item != null && item.getDuration() > 0) {
					insertVideo(item);
					scannedCount++;
				}
			}
		} else if (file.isDirectory()) {
			Log.d("ScanVideoFile", file.getAbsolutePath());
			File[] fileList = file.listFiles(visibleFilter);
			// If the directory holds a .nomedia file, every child entry is skipped, including
			// subdirectories.
			File file_nomedie = new File(file, ".nomedia");
			if (fileList != null) {
				for (int i = 0; i < fileList.length && !cancelled; i++) {
					if (isExcludedPath(fileList[i].getAbsolutePath()
							.toLowerCase()) || file_nomedie.exists()) {
						continue;
					}
					try {
						this.scanFile(fileList[i].getCanonicalFile());
					} catch (IOException ex) {
						Log.w("ScanVideoFile", "扫描路径异常：" + ex.getMessage());
					}
				}
			}
		}
	}

	/** 检查路径是否在排除范围内 **/
	private boolean isExcludedPath(String pathToCheck) {
		// Substring match on the lower-cased path, so any path containing /sys/ or the storage
		// directory's android/data/ subtree is excluded.
		return pathToCheck.indexOf(StorageUtils.getStorageDirectory() + "android/data/") != -1
				|| pathToCheck.indexOf("/sys/") != -1;
	}

	/** 创建一个视频 **/
	private VideoItem buildVideoItem(File videoFile) {
		String fName = videoFile.getName();
		String fNameWithoutExt = fName;

		// 文件名包含“.”
		if (fName.lastIndexOf(".") != -1) {
			fNameWithoutExt = fName.substring(0, fName.lastIndexOf("."));
		}
		// 转换文件路径小写，获取父级路径的哈希码--再转成字符串
		String lcPath = videoFile.getAbsolutePath().toLowerCase(
				Locale.getDefault());
		// The hashCode of the parent path, as text, is the bucket id, so all files in one folder
		// share it; the bucket name is the part after the last slash.
		int iBucketId = videoFile.getParent().hashCode();
		String sBucketId = "" + iBucketId;
		// 文件的最后修改时间
		Date date = new Date(videoFile.lastModified());
		// 获取文件父级目录名称
		String sBucketDisplayName = videoFile.getParent();
		if (sBucketDisplayName.lastIndexOf("/") != -1) {
			sBucketDisplayName = sBucketDisplayName.substring(
					sBucketDisplayName.lastIndexOf("/") + 1,
					sBucketDisplayName.length());
		}
		// 设置"_data", "_display_name", "_date" , "bucket_id" , "bucket_display_name"	;
		VideoItem item = new VideoItem();
		item.setTitle(fNameWithoutExt);
		item.setVideoTypeIds(sBucketId);
		item.setVideoTypes(sBucketDisplayName);
		item.setLocalPath(lcPath);
		item.setDate(date);
		VideoConfig config = new VideoConfig();
		// getMediaInfo's return value becomes the duration, and it fills config with the frame
		// size; scanFile discards items whose duration is not above 0.
		item.setDuration(EnhanceVideoEditor.getMediaInfo(videoFile.getPath(), config, null));
		item.setWidth(config.getWidth());
		item.setHeight(config.getHeight());
		return item;
	}

	/** 判断是否需要扫描 **/
	public boolean shouldScan(File file, String filePath) {
		// 路径不为空，是需要的媒体文件格式，并且未索引过
		return !TextUtils.isEmpty(filePath)
				&& FormatHelper.isSupportedFormat(filePath) && !this.isAlreadyIndexed(file, filePath);
	}

	/** 判断文件是否已经索引过，并且文件是存在的 **/
	private boolean isAlreadyIndexed(File file, String fileName) {
		{
			// A missing file counts as indexed, so it is never inserted.
			if (!file.exists())
				return true;
		}
		if (excludedPaths != null) {
			for (int p = 0; p < excludedPaths.size(); p++) {
				if ((excludedPaths.get(p)).equalsIgnoreCase(fileName))
					return true;
			}
		}
		return isIndexed(fileName);
	}

	/** 添加视频 */
	public Uri insertVideo(VideoItem videoItem) {
		ContentValues cv = new ContentValues();
		// The row id is the absolute hashCode of the path, so inserting the same path again
		// produces the same id.
		cv.put("_id", Math.abs(videoItem.getUrlOrPath().hashCode()));
		cv.put("_title", videoItem.getTitle("无标题"));
		cv.put("bucket_id", videoItem.getVideoTypeIds());
		cv.put("bucket_display_name", videoItem.getVideoTypes());
		cv.put("_path", videoItem.getUrlOrPath());
		cv.put("_duration", videoItem.getDuration());
		cv.put("_date", videoItem.getDate().getTime());
		cv.put("_width", videoItem.getWidth());
		cv.put("_height", videoItem.getHeight());
		return resolver.insert(MyVideoContentProvider.CONTENT_URI, cv);
	}

	/** 判断是否已经索引的视频文件 **/
	@SuppressWarnings("deprecation")
	public boolean isIndexed(String fileName) {
		boolean result = false;
		// 判断是否未扫描的图片
		Cursor pc = resolver.query(ImageManager.IMAGE_URI, null,
				MediaStore.MediaColumns.DATA + "=?", new String[] { String.valueOf(fileName)}, null);
		boolean isNoScanImage = pc.getCount() > 0;
		pc.close();

		// 判断是未扫描的视频
		Cursor cc = resolver.query(MyVideoContentProvider.CONTENT_URI, null,
				"_path=?", new String[] { String.valueOf(fileName)}, null);
		boolean isNoScaneVideo = cc.getCount() > 0;
		cc.close();

		// 文件同时在图库文件和视频文件中已经存在，就把视频记录删除掉
		if (isNoScanImage && isNoScaneVideo) {
			deleteVideo(fileName);
		}

		if (isNoScanImage || isNoScaneVideo) {
			result = true;
		}
		return result;
	}

	/** 删除数据库记录 **/
	public int deleteVideo(final String filePath) {
		return resolver.delete(MyVideoContentProvider.CONTENT_URI,
				"_path=?", new String[] { String.valueOf(filePath) });
	}

	/**获取新的文件个数**/
	public int getNewFileCount() {
		Cursor videoItems = resolver.query(MyVideoContentProvider.CONTENT_URI,
				null, null, null, null);
		int newCount = 0;
		if (videoItems != null) {
			// New files are the provider's row count minus the count saved at the previous call,
			// never less than 0; for example, 12 rows after a saved 9 gives 3, and 12 is then
			// saved for next time.
			int oldPageId = AppPreferences.getCurrentPageId();
			newCount = videoItems.getCount() - oldPageId;
			if (newCount < 0) {
				newCount = 0;
			}
			AppPreferences.setCurrentPageId(videoItems.getCount());
			videoItems.close();
		}
		return newCount;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/**设置文件扫描接口**/
	public void setScanListener(OnShowScanFileInterface listener) {
		this.scanListener = listener;
	}
}

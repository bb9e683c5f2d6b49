/*
 * Models one video, either backed by a GalleryVideo source from the device or filled from its own
 * fields, and serialises itself to a Parcel. Many getters read the source first when one is set
 * and fall back to the item's fields, and some copy the source value into the field as a side
 * effect. Up to three preview frames are taken from a video file, scaled and cropped to 640x360,
 * saved as JPEG files and kept as paths in the shots array. release drops the bitmap and source,
 * and cleanUp also deletes the shot and thumbnail files outside debug builds.
 */
package com.rd.media.modal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rd.gallery.GalleryVideo;
import com.rd.kx.utils.VideoUtils;
import com.rd.lib.storage.AppContext;
import com.rd.model.IVideoItemInfo;
import com.rd.model.VideoPlatform;
import com.rd.util.BitmapUtils;
import com.rd.xpk.editor.util.Logger;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.TimeFormatter;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.VideoConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Date;

@SuppressLint("DefaultLocale")
public class VideoItem implements Parcelable, IVideoItemInfo {

	private String time;
	private String pubTime;
	private String head;
	private String author;
	private String videoUrl;
	private String videoShareUrl;
	private long duration = 0;
	private double longitude = 0.0;
	private double latitude = 0.0;
	private String lon;
	private String lat;

	private String title;
	private String thumbnail;
	private String description;
	private String vid = "0";
	private int zan = -1;
	private int cai;
	private int like;
	private int idol;
	private String distance;
	private String formattime;
	private String formatcount;
	private int cmtCount = -1;
	private long[] videoshotTimes;
	private String fid;
	private String uploadStatus;
	private int width;
	private int height;

	private boolean favorited;
	private String favoriteTime;
	public String note;
	private int deleted;

	/**
	 * Holds at most one queued task at a time.
	 */
	private Runnable pendingTask;

	public boolean selected;
	private String videoTypes;
	private String videoTypeIds;
	private String videolabel;
	public boolean pinned;

	private String guid;

	public VideoPlatform getPlatform() {
		return platform;
	}

	public void setPlatform(VideoPlatform platform) {
		this.platform = platform;

	}

	private String viewCount;
	/**
	 * Fixed at three slots, one per preview frame; captureShot and createVideoShots2 write by
	 * index, so index 3 or more throws ArrayIndexOutOfBoundsException unless setVideoShots has
	 * installed a longer array.
	 */
	private String[] shots = new String[3];
	private String localPath = "";
	private boolean marked = false;
	private VideoPlatform platform = VideoPlatform.RD;
	private int check;
	public static final Parcelable.Creator<VideoItem> CREATOR = new Parcelable.Creator<VideoItem>() {

		@Override
		public VideoItem[] newArray(int size) {
			return new VideoItem[size];
		}

		@Override
		public VideoItem createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		// Reads values in exactly the order writeToParcel writes them, so a field added or moved
		// on one side shifts every later value on the other. Normalising setters run here too, so
		// a null fid or upload status comes back as an empty string.
		public VideoItem readFromParcel(Parcel in) {

			VideoItem item = new VideoItem();
			item.setTime(in.readString());
			item.setPubTime(in.readString());
			item.setHead(in.readString());
			item.setAuthor(in.readString());
			item.setVideoUrl(in.readString());
			item.setVideoShareUrl(in.readString());
			item.setDuration(in.readLong());
			item.setLon(in.readString());
			item.setLat(in.readString());
			item.setLocation(in.readString());
			item.setTitle(in.readString());
			item.setThumbnail(in.readString());
			item.setDescription(in.readString());
			item.setVid(in.readString());
			item.setCheck(in.readInt());
			item.setZan(in.readInt());
			item.setCai(in.readInt());
			item.setlike(in.readInt());
			item.setCmtCount(in.readInt());
			item.setId(in.readLong());
			item.videoshotTimes = in.createLongArray();// 这儿要注意有点不同
			item.setPlatform(VideoPlatform.valueOf(in.readInt()));
			item.setVideoShots(in.createStringArray());
			item.setViewCount(in.readString());
			item.setVideoTypes(in.readString());
			item.setUpdateTime(in.readLong());
			item.setVideoTypeIds(in.readString());
			item.setLDuration(in.readInt());
			item.setGuid(in.readString());
			item.setFid(in.readString());
			item.setUploadStatus(in.readString());
			item.setWidth(in.readInt());
			item.setHeight(in.readInt());
			item.setFormattime(in.readString());

			return item;

		}
	};

	@Override
	public String getVideolabel() {

		return this.videolabel;
	}

	@Override
	public void setVideolabel(String s) {
		this.videolabel = s;

	}

	public void setSource(GalleryVideo source) {
		this.source = source;
	}

	/**
	 * Returns false and keeps the existing task when one is already set. Passing null returns true
	 * but leaves the slot empty.
	 */
	public boolean trySetPendingTask(Runnable r) {
		if (pendingTask != null) {
			return false;
		}
		pendingTask = r;
		return true;
	}

	public Runnable getPendingTask() {
		return pendingTask;
	}

	public void clearPendingTask() {
		if (pendingTask != null) {
			pendingTask = null;
		}
	}

	public int getCheck() {
		return check;
	}

	public void setCheck(int check) {
		this.check = check;
	}

	/**
	 * Prefers the stored value; when it is 0 and the duration is positive, it is derived by
	 * integer division, e.g. a duration of 95400 gives 95.
	 */
	public long getLDuration() {
		if (lDuration == 0 && getDuration() > 0)
			return getDuration() / 1000;
		return lDuration;
	}

	public void setLDuration(int lDuration) {
		this.lDuration = lDuration;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(time);
		out.writeString(pubTime);
		out.writeString(head);
		out.writeString(author);
		out.writeString(videoUrl);
		out.writeString(videoShareUrl);
		// Writes the raw field, not getDuration(), so a source-backed item writes whatever the
		// field last held.
		out.writeLong(duration);

		out.writeString(lon);
		out.writeString(lat);

		out.writeString(location);
		out.writeString(title);
		out.writeString(thumbnail);
		out.writeString(description);
		out.writeString(vid);
		out.writeInt(check);

		out.writeInt(zan);// 赞
		out.writeInt(cai);// 踩
		out.writeInt(like);
		out.writeInt(cmtCount);
		// Writes idValue rather than getId(), so a source's id is not carried over.
		out.writeLong(idValue);
		out.writeLongArray(videoshotTimes);
		// Stored as the ordinal, so the writer and reader must agree on the enum's constant order.
		out.writeInt(platform.ordinal());
		out.writeStringArray(shots);
		out.writeString(getViewCount());
		out.writeString(getVideoTypes());
		out.writeLong(getUpdateTime());
		out.writeString(getVideoTypeIds());
		out.writeInt(lDuration);
		out.writeString(guid);
		out.writeString(fid);
		out.writeString(uploadStatus);
		out.writeInt(width);
		out.writeInt(height);
		out.writeString(formattime);

	}

	/**
	 * Scans the shots in order and returns the first non-empty entry starting with "http",
	 * skipping local file paths. The stored thumbnail, which may be null, is the fallback.
	 */
	public String getValidThumbnailUrl() {
		String tUrl = getThumbnail();
		String[] videoShots = getVideoShots();
		if (videoShots != null) {
			for (int i = 0; i < videoShots.length; i++) {
				String string = videoShots[i];
				if (!TextUtils.isEmpty(string)
						&& string.startsWith("http")) {
					return videoShots[i];
				}
			}
		}
		return tUrl;
	}

	public String getTitle(String defaultTitle) {
		// When the title is empty and a source is present, the source's title is copied into the
		// field, so later calls skip the lookup.
		if (TextUtils.isEmpty(title) || title.equals("")) {
			if (source != null) {
				title = source.getTitle();
			}
		}
		return TextUtils.isEmpty(title) ? defaultTitle : title;
	}

	public String getDescription() {
		return description;
	}

	public String getDurationFormated() {
		// Overwrites the duration field with the source's value, which later writeToParcel and
		// generateVideoShots calls then see.
		if (source != null) {
			this.duration = source.getDuration();
		}

		return TimeFormatter.format(this.duration);
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long time) {
		updateTime = time;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getVideoUrl() {
		// Resolved on the first call and then cached: the source path when a source is set,
		// otherwise an empty string.
		if (videoUrl == null) {
			if (source != null)
				videoUrl = source.getPath();
			else
				videoUrl = "";
		}
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getVideoShareUrl() {

		return videoShareUrl;
	}

	public void setVideoShareUrl(String videoShareUrl) {
		this.videoShareUrl = videoShareUrl;
	}

	public long getId() {
		// A source's id takes priority over the stored one.
		if (source != null)
			return source.getId();
		else
			return idValue;
	}

	public void setId(long id) {
		this.idValue = id;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		// Null and empty both become an empty string, so getFid never returns null once this has
		// run.
		if (TextUtils.isEmpty(fid)) {
			this.fid = "";
		} else {
			this.fid = fid;
		}
	}

	public String getUploadStatus() {
		return uploadStatus;
	}

	public void setUploadStatus(String status) {
		if (TextUtils.isEmpty(status)) {
			this.uploadStatus = "";
		} else {
			this.uploadStatus = status;
		}
	}

	public String getUrlOrPath() {
		// Unlike getVideoUrl, this reads the source path on every call and otherwise returns
		// localPath, which starts as an empty string.
		return (source != null) ? source.getPath() : localPath;
	}

	public Bitmap getThumbnailBitmap() {
		return this.thumbnailBitmap;
	}

	public void setThumbnailBitmap(Bitmap bitmap) {
		this.thumbnailBitmap = bitmap;
	}

	public String getDisplayTitle() {
		return getTitle("");
	}

	public String getFileName() {
		// An empty path gives an empty file name.
		File file = new File(this.getUrlOrPath());
		return file.getName();
	}

	public boolean isMarked() {
		return this.marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	private boolean hidden = false;
	private int lDuration;

	public boolean isHidden() {
		return hidden;
	}

	@Override
	public String toString() {
		return this.getUrlOrPath();
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	private Bitmap thumbnailBitmap;
	private final String TAG = VideoItem.class.getSimpleName();

	public VideoItem(GalleryVideo video) {
		// Runs the no-argument constructor first so its defaults apply before the source is
		// attached.
		this();
		this.source = video;
	}

	public VideoItem() {
		this.enabled = false;
		this.deleted = 0;
		this.idValue = 0;
	}

	public void release() {
		// Recycles only a live bitmap and clears the reference, so a second release does nothing
		// more. Dropping the source makes the getters fall back to the item's own fields.
		if (this.thumbnailBitmap != null && !this.thumbnailBitmap.isRecycled()) {
			this.thumbnailBitmap.recycle();
			this.thumbnailBitmap = null;
		}
		this.source = null;
	}

	private boolean enabled;
	private GalleryVideo source;
	private String location;
	private long updateTime;
	private long idValue;

	public long getDuration() {
		if (source != null)
			return source.getDuration();
		else
			return duration;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setLocalPath(String path) {
		this.localPath = path;
	}

	public void setTitleValue(String value) {
		this.title = value;
	}

	public void setDuration(long value) {
		this.duration = value;
	}

	private Date date;

	private boolean uploading;

	public Date getDate() {
		// An explicit date wins, then the source's date taken; null when neither exists.
		if (date != null) {
			return date;
		} else if (source != null) {
			return new Date(source.getDateTaken());
		} else
			return null;

	}

	public void setDate(Date date) {
		this.date = date;
	}

	public long getDateMillis() {
		Date d = getDate();
		// Returns 0 when no date is available.
		if (d != null)
			return d.getTime();
		return 0;
	}

	public String getAuthor() {
		// A null or empty author yields a fixed default name instead.
		if (this.author == null || "".equals(this.author))
			return "秀友";
		return this.author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getRawLocation() {
		return this.location;

	}

	public double getLatitude() {
		if (source != null)
			return source.getLatitude();
		else
			return latitude;
	}

	public double getLongitude() {
		if (source != null)
			return source.getLongitude();
		else
			return longitude;
	}

	public void setCoordinates(double lat, double lon) {
		// Keeps the numeric and string forms in step; setLat and setLon change only the strings,
		// while getLatitude and getLongitude read the numbers.
		latitude = lat;
		this.lat = Double.toString(lat);
		longitude = lon;
		this.lon = Double.toString(lon);
	}

	public Bundle toBundle() {
		return VideoIntents.toBundle(this);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	@Override
	public boolean isValidVid() {
		// Judged on fid, not vid: null, empty and "0" all count as invalid.
		return !TextUtils.isEmpty(fid) && !fid.equals("0");
	}

	public String getViewCount() {

		return viewCount;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	@Override
	public int getCmtCount() {

		return this.cmtCount;
	}

	@Override
	public void setCmtCount(int cmtCount) {
		this.cmtCount = cmtCount;
	}

	@Override
	public int getCai() {
		return this.cai;
	}

	@Override
	public void setCai(int cai) {
		this.cai = cai;
	}

	public String getExistVideoShots() {

		// Returns the first non-empty shot path whatever its scheme, or null when the array is
		// missing, empty or all blank.
		if (shots == null || shots.length < 1)

			return null;

		for (int i = 0; i < getVideoShots().length; i++) {
			if (!TextUtils.isEmpty(getVideoShots()[i]))
				return getVideoShots()[i];
		}

		return null;
	}

	@Override
	public boolean isUploading() {

		return this.uploading;
	}

	@Override
	public void setIsUploading(boolean isUploading) {
		this.uploading = isUploading;

	}

	@Override
	public String getShareUrlByVid() {
		if (isValidVid()) {
			// Only SIMI builds the link from a fixed share address plus fid. Other platforms
			// return the stored share URL, which may be null.
			if (getPlatform() == VideoPlatform.SIMI) {
				return "http://videoshare.example?i=" + getFid();
			}

			return this.videoShareUrl;
		}
		return "";
	}

	public String getHead() {
		return this.head;
	}

	public void setHead(String head) {
		this.head = head;

	}

	public String[] getVideoShots() {

		return this.shots;
	}

	public void setVideoShots(String[] shots) {
		this.shots = shots;

	}

	public String getVideoTypes() {
		return videoTypes;
	}

	public void setVideoTypes(String videoTypes) {
		this.videoTypes = videoTypes;
	}

	public String getVideoTypeIds() {
		return videoTypeIds;
	}

	public void setVideoTypeIds(String videoTypeIds) {
		this.videoTypeIds = videoTypeIds;
	}

	public String getLocation(String defaultLocation) {
		return !TextUtils.isEmpty(location) ? location : defaultLocation;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getFormattedViewCount() {
		String strViews = "";
		if (!TextUtils.isEmpty(viewCount)) {
			// viewCount must hold a plain integer, or parseInt throws NumberFormatException. From
			// a million up, the count is shown in ten-thousands with one truncated decimal:
			// 1234567 gives 123 and 4567/1000 = 4, so "123.4" plus the suffix.
			int views = Integer.parseInt(viewCount);

			if (views >= 1000000) {
				strViews = (views / 10000) + "." + (views % 10000) / 1000
						+ " 万次";
			} else {
				// Below a million, digits are grouped by thousands using the default locale's
				// symbols.
				DecimalFormat myformat = new DecimalFormat("##,###,###");
				strViews = myformat.format(views) + " 次";
			}

		} else {
			// A missing or empty count is shown as zero.
			strViews = "0 次";
		}
		return strViews;
	}

	public void setVideoshotTimes(long[] videoshotTimes) {
		this.videoshotTimes = videoshotTimes;
	}

	public void setVideoshotTimes(String videoshotTimes) {
		// Empty input leaves the current array untouched. Any unparsable piece, including one
		// padded with spaces, sets the whole array to null.
		if (!TextUtils.isEmpty(videoshotTimes)) {
			try {
				String[] times = videoshotTimes.split(",");
				this.videoshotTimes = new long[times.length];
				int i = 0;
				for (String time : times) {
					this.videoshotTimes[i++] = Long.parseLong(time);
				}
			} catch (Exception e) {
				this.videoshotTimes = null;
			}
		}
	}

	public long[] getVideoshotTimes() {
		return videoshotTimes;
	}

	@Override
	public String getVideoshotTimesString() {
		String strTimes = "";
		// Joins the values with commas and trims the trailing one: {0, 2500, 5000} gives
		// "0,2500,5000". Null or empty gives "".
		if (videoshotTimes != null && videoshotTimes.length > 0) {
			for (long time : videoshotTimes) {
				strTimes += String.format("%d,", time);
			}
			if (strTimes.endsWith(",")) {
				strTimes = strTimes.substring(0, strTimes.length() - 1);
			}
		}
		return strTimes;
	}

	@Override
	public void createPhotoShots(String[] paths) {

	}

	@Override
	public void createVideoShots() {
		// Uses localPath, which stays empty unless setLocalPath was called.
		generateVideoShots(localPath);
	}

	public void generateVideoShots(String localPath2) {

		// Splits the raw duration field into quarters and captures at 0, 1 and 2 quarters. For
		// example, 8000 gives frames at 0, 2000 and 4000 into shots[0], shots[1] and shots[2].
		// When the field is still 0, the gap is 0 and all three frames come from the start.
		int timegap = (int) (duration / 4);
		for (int i = 0; i < 3; i++) {
			captureShot(localPath2, i, timegap * i);
		}
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
	public void captureShot(String videoPath, int index, int timesInMilliSecond) {

		Bitmap bitmap = extractFrame(videoPath, timesInMilliSecond);
		// A failed extraction leaves that slot's previous value in place.
		if (bitmap != null) {

			Bitmap scaledBmap = BitmapUtils.scaleBitmap(bitmap, 640, 360);
			Bitmap croppedBmap = BitmapUtils.cropBitmap(scaledBmap, 640, 360);

			shots[index] = saveShotFile(croppedBmap, index);

		}

	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
	public String saveShot(String videoPath, int timesInMilliSecond) {
		Bitmap bitmap = extractFrame(videoPath, timesInMilliSecond);
		if (bitmap != null) {

			Bitmap scaledBmap = BitmapUtils.scaleBitmap(bitmap, 640, 360);
			Bitmap croppedBmap = BitmapUtils.cropBitmap(scaledBmap, 640, 360);
			// Unlike captureShot, this saves to a temp path and leaves shots unchanged. It returns
			// the saved path, or null when no frame could be read.
			String path = StorageUtils.getTempFilePath("KX_Video_Temp-diy",
					"jpg");
			return BitmapUtils.saveBitmap(croppedBmap, path);

		}
		return null;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
	public void createVideoShots2(String localPath, int picindex) {

		// Takes the frame at 500 ms whatever picindex is, and logs the slot even when extraction
		// fails.
		Bitmap bitmap = extractFrame(localPath, 500);
		if (bitmap != null) {

			Bitmap scaledBmap = BitmapUtils.scaleBitmap(bitmap, 640, 360);

			Bitmap croppedBmap = BitmapUtils.cropBitmap(scaledBmap, 640, 360);

			shots[picindex] = saveShotFile(croppedBmap, picindex);

		}
		Logger.debug("3张缩略图--", shots[picindex]);

	}

	/**
	 * Tries the editor library first: when it reports a positive duration, a bitmap sized from the
	 * reported width and height is filled at the requested time and returned. Any exception or
	 * non-positive duration falls through to MediaMetadataRetriever.
	 */
	private Bitmap extractFrame(String videoPath, int timesInMilliSecond) {
		Bitmap bitmap = null;

		try {
			VideoConfig config = new VideoConfig();
			long duration = EnhanceVideoEditor.getMediaInfo(videoPath, config,
					null);
			if (duration > 0) {
				bitmap = Bitmap.createBitmap(config.getWidth(),
						config.getHeight(), Bitmap.Config.ARGB_8888);
				EnhanceVideoEditor.getFileSnapshot(videoPath, bitmap,
						timesInMilliSecond, false);
				return bitmap;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Fall back to the platform's frame at that time when the editor cannot provide one
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(videoPath);
			// getFrameAtTime takes microseconds, hence the multiplication. The long literal keeps
			// large values from overflowing int; for example, 3000000 ms times 1000 exceeds the
			// int range.
			bitmap = retriever.getFrameAtTime(timesInMilliSecond * 1000L);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				// Released in finally so the retriever is freed even when setDataSource throws;
				// errors during release are ignored.
				retriever.release();
			} catch (Exception ex) {
			}
		}

		return bitmap;
	}

	/**
	 * Does nothing when the source file does not exist. Errors are printed and swallowed, so
	 * callers cannot tell whether the copy happened.
	 */
	public void copyFile(String oldPath, String newPath) {
		try {
			File old = new File(oldPath);
			if (old.exists()) {
				int byteread = 0;
				InputStream inStream = new FileInputStream(oldPath);
				FileOutputStream fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				while ((byteread = inStream.read(buffer)) != -1) {
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
		}
	}

	private String saveShotFile(Bitmap bitmap, int index) {
		// Index 0 maps to files numbered 1. The bitmap is saved under the "-sl1" temp name, copied
		// to the "rd-sl1" name, and the first path is returned.
		String tempPath = VideoUtils.buildFilePath(StorageUtils.getStorageDir(),
				"KX_Video_Temp-sl" + (index + 1), "jpg");
		String file = BitmapUtils.saveBitmap(bitmap, tempPath);
		String tempPath1 = VideoUtils.buildFilePath(StorageUtils.getStorageDir(), "rd-sl"
				+ (index + 1), "jpg");
		copyFile(file, tempPath1);

		return file;
	}

	public String getPubTime() {
		return null;
	}

	public void setPubTime(String string) {
		
	}

	@Override
	public String getVid() {

		return vid;
	}

	@Override
	public void setVid(String vid) {
		this.vid = vid;

	}

	@Override
	public String getAuthor(String defaultAuthor) {
		String currentAuthor = getAuthor();
		return !TextUtils.isEmpty(currentAuthor) ? currentAuthor : defaultAuthor;
	}

	@Override
	public void setZan(int zan) {
		this.zan = zan;

	}

	@Override
	public int getZan() {
		return this.zan;

	}

	@Override
	public void fixPhotoShotsPath() {

	}

	@Override
	public String getLon() {

		return lon;
	}

	@Override
	public void setLon(String lon) {
		this.lon = lon;

	}

	@Override
	public String getLat() {

		return lat;
	}

	@Override
	public void setLat(String lat) {
		this.lat = lat;

	}

	@Override
	public String getTitle() {
		return getDisplayTitle();
	}

	@Override
	public void setTitle(String title) {
		setTitleValue(title);

	}

	@Override
	public void cleanUp() {
		// Releases first, so the bitmap and source are dropped even in debug builds, where the
		// files are kept.
		release();
		if (!AppContext.isDebug()) {
			// 删除缩略图目录中相关视频器缩略图
			File thumbFile = new File(VideoUtils.buildFilePath(StorageUtils.getStorageDir(),
					fid + "-tx", "jpg"));
			if (thumbFile.exists()) {
				thumbFile.delete();
				Logger.debug("VideoItem ", "clean up:" + thumbFile.getPath());
			}
			if (shots != null) {
				// Deletes each non-empty shot path that exists; the array keeps the old paths
				// afterwards.
				for (String string : shots) {
					if (string != null && !"".equals(string)) {
						File f = new File(string);
						if (f.exists()) {
							f.delete();
							Logger.debug("VideoItem ", "clean up:" + string);
						}
					}
				}
			}
		}
	}

	@Override
	public String getGuid() {
		// Stores an empty string in place of null, so this never returns null.
		if (guid == null)
			guid = "";

		return this.guid;
	}

	@Override
	public void setGuid(String guid) {
		this.guid = guid;

	}

	@Override
	public void setFavoriteTime(String favoriteTime) {
		this.favoriteTime = favoriteTime;

	}

	@Override
	public String getFavoriteTime() {

		return this.favoriteTime;
	}

	@Override
	public void setFavorited(boolean favorited) {
		this.favorited = favorited;

	}

	@Override
	public boolean isFavorited() {
		return this.favorited;
	}

	@Override
	public boolean mp4IsEnable() {
		// Rejects null, an empty string and the literal text "(null)".
		if (null == getVideoUrl() || "".equals(getVideoUrl())
				|| "(null)".equals(getVideoUrl())) {
			return false;
		}
		return true;
	}

	private boolean alreadyZan;

	public boolean getisAlreadyZan() {

		return this.alreadyZan;
	}

	@Override
	public void setisAlreadyZan(boolean b) {
		this.alreadyZan = b;

	}

	@Override
	public int getdeleted() {
		return this.deleted;
	}

	@Override
	public void setdeleted(int deleted) {
		this.deleted = deleted;

	}

	@Override
	public void setFormattime(String formattime) {
		this.formattime = formattime;

	}

	@Override
	public String getFormattime() {
		return this.formattime;
	}

	@Override
	public void setFormatcount(String formatcount) {
		this.formatcount = formatcount;

	}

	@Override
	public String getFormatcount() {
		return this.formatcount;
	}

	@Override
	public int getlike() {
		return this.like;
	}

	@Override
	public void setlike(int like) {
		this.like = like;

	}

	@Override
	public int getidol() {
		return this.idol;
	}

	@Override
	public void setidol(int idol) {
		this.idol = idol;
	}

	@Override
	public void setdistance(String distance) {
		this.distance = distance;

	}

	@Override
	public String getdistance() {
		return this.distance;

	}
}

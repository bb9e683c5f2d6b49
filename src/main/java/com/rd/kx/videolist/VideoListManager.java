/*
 * Keeps the app's own list of saved videos in a "my_video_list" table next to the platform
 * MediaStore rows, and matches that list against gallery entries. init opens the primary database
 * and, if one exists on disk, a secondary one. It imports a legacy list once and hands the
 * database list to two other stores. saveVideo calls fillContentValues to build pendingValues,
 * then saveToMediaStore inserts or updates the MediaStore row and writes the list row. loadVideos
 * first merges the secondary table into the primary one, then fills itemsByHash. matchGalleryVideo
 * takes matching entries out of that map, and collectItems adds the rest to a caller list and
 * drops the map.
 */
package com.rd.kx.videolist;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;

import com.rd.database.MyVideoContentProvider;
import com.rd.database.WebMusicStore;
import com.rd.gallery.GalleryVideo;
import com.rd.media.modal.AppPreferences;
import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;
import com.rd.model.IVideoItemInfo;
import com.rd.model.VideoPlatform;
import com.rd.upload.TolerantJsonObject;
import com.rd.util.FileUtils;
import com.rd.xpk.editor.util.Logger;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;
import com.rd.xpkuisdk.util.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class VideoListManager {

    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static VideoListManager sInstance = null;

    private VideoListManager() {

    }

    public static VideoListManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoListManager();
        }
        return sInstance;
    }

    /**
     * Opens the legacy list database with its three-column table; in this class only
     * loadMyVideoList uses it, for its one-time import.
     */
    private class VideoListDbHelper extends SQLiteOpenHelper {
        public VideoListDbHelper(Context context, String name,
                                 SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The legacy table holds only the id and two flags; the richer columns written by the
            // other methods live in the primary database's table.
            String sql = "CREATE TABLE " + "my_video_list"
                    + " (" + "_id INTEGER PRIMARY KEY," + "_edited INTEGER,"
                    + "_record INTEGER)";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the legacy table and recreates it empty, so its rows are
            // lost.
            String sql = "DROP TABLE IF EXISTS "
                    + "my_video_list";
            db.execSQL(sql);
            onCreate(db);
        }

    }

    private final String logTag = VideoListManager.class.getSimpleName();

    /**
     * Keyed by Math.abs of the lowercased path's hashCode and filled by loadVideos.
     * matchGalleryVideo removes single entries, and collectItems empties it and sets it to null.
     * Two paths with the same key keep only the later row.
     */
    private SparseArray<VideoItem> itemsByHash;
    private Context context;
    /**
     * Built by fillContentValues and extended by saveToMediaStore, which writes into it without
     * creating it. fillContentValues must therefore run first, and again after release sets it to
     * null.
     */
    private ContentValues pendingValues;

    /**
     * Also element 0 of databases; every single-row read and write below goes through it.
     */
    VideoDatabaseHelper primaryDatabase;
    VideoDatabaseHelper secondaryDatabase;
    /**
     * Set while syncDatabases runs, so a second call made during a merge returns at once.
     */
    private boolean syncing;
    /**
     * Read by init, so setDatabaseName only has an effect if it is called before init.
     */
    private String databaseName = "kx.db";
    /**
     * Index 0 is the primary helper and index 1 the secondary one when it exists; mergeDatabases
     * and syncDatabases depend on that order and size.
     */
    public ArrayList<VideoDatabaseHelper> databases = new ArrayList<>();

    /**
     * Does its work only while context or primaryDatabase is null, so repeated calls are ignored,
     * while a call after release rebuilds everything. The helpers must exist before
     * loadMyVideoList, because its import writes through primaryDatabase.
     */
    public void init(Context ctx) {
        if (context == null || primaryDatabase == null) {
            context = ctx;
            databases.clear();
            primaryDatabase = new VideoDatabaseHelper(ctx,
                    StorageUtils.getDatabaseDir(), databaseName);
            databases.add(primaryDatabase);
            // The secondary helper is opened only if its file already exists, so databases may
            // hold one or two entries.
            if (StorageUtils.secondaryDatabaseExists(databaseName)) {
                secondaryDatabase = new VideoDatabaseHelper(ctx,
                        StorageUtils.getSecondaryDatabaseDir());
                databases.add(secondaryDatabase);
            }
            loadMyVideoList(ctx);
            // Both stores get the same list, already holding the secondary helper if there is one.
            ZanDatabase.getInstance().setup(ctx, databases);
            WebMusicStore.getInstance().setup(databases);
        }
    }

    /**
     * Starts a new value set for the MediaStore row with fallbacks: a null date becomes the
     * current time, and a null or empty author becomes the localized "unknow" string. A null
     * location becomes "", and longitude or latitude values of zero or below are stored as null.
     */
    private void fillContentValues(VideoItem videoItem, boolean isNew) {
        pendingValues = new ContentValues(14);
        pendingValues.put(MediaStore.Video.Media.TITLE,
                videoItem.getDisplayTitle());
        pendingValues.put(MediaStore.MediaColumns.DISPLAY_NAME,
                videoItem.getFileName());
        pendingValues.put(MediaStore.MediaColumns.DATE_TAKEN,
                videoItem.getDate() == null ? System.currentTimeMillis()
                        : videoItem.getDate().getTime());

        pendingValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        pendingValues.put(
                MediaStore.Video.Media.ARTIST,
                (videoItem.getAuthor() == null || videoItem.getAuthor().length() == 0) ?
                        this.context.getString(ResourceIds.StringIds.unknow)
                        : videoItem.getAuthor());
        pendingValues
                .put(MediaStore.Video.Media.TAGS, videoItem.getRawLocation() != null ? videoItem.getRawLocation()
                        : "");
        pendingValues
                .put(MediaStore.Video.Media.LONGITUDE,
                        videoItem.getLongitude() > 0d ? (Double) videoItem.getLongitude()
                                : null);
        pendingValues
                .put(MediaStore.Video.Media.LATITUDE,
                        videoItem.getLatitude() > 0d ? (Double) videoItem.getLatitude()
                                : null);
        // From SDK 29 the platform refuses a given file path; the app's own row keeps it.
        if (Build.VERSION.SDK_INT < 29)
            pendingValues.put(MediaStore.Video.Media.DATA,
                    videoItem.getUrlOrPath());
        pendingValues.put(MediaStore.Video.VideoColumns.WIDTH,
                videoItem.getWidth());
        pendingValues.put(MediaStore.Video.VideoColumns.HEIGHT,
                videoItem.getHeight());
        // For example, width 1280 and height 720 give "1280x720".
        pendingValues.put(MediaStore.Video.Media.RESOLUTION,
                Integer.toString(videoItem.getWidth()) + "x"
                        + Integer.toString(videoItem.getHeight()));
    }

    // save video
    public long saveToMediaStore(VideoItem videoItem, long length, boolean isNew) {
        // On insert the id is first set to -1, so a null Uri or an exception leaves -1 as the
        // result. On success the new MediaStore id becomes the item id and the list row key. On
        // update only ids above zero touch MediaStore; any other id is forced to -1. Exceptions
        // are printed, and the id held at that moment is returned.
        pendingValues.put(MediaStore.Video.Media.DURATION,
                videoItem.getDuration());
        pendingValues.put(MediaStore.MediaColumns.SIZE, length);
        try {
            if (isNew) {
                videoItem.setId(-1);

                Uri uri = context.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        pendingValues);
                if (uri != null) {
                    // The MediaStore row id also becomes the primary key of the list row, which is
                    // how matchGalleryVideo and deleteVideo later find it.
                    videoItem.setId(ContentUris.parseId(uri));

                    // The first list row is written as not edited and hidden; saveVideo then
                    // writes it again with its own flags.
                    replaceMyVideoData(videoItem, videoItem.getId(), false, true);

                    if (Build.VERSION.SDK_INT >= 14) {
                        context.sendBroadcast(new Intent(
                                "android.hardware.action.NEW_VIDEO",
                                uri));
                    }
                }

            } else {
                if (videoItem.getId() > 0) {
                    Logger.debug(this.logTag, videoItem.getUrlOrPath());
                    // The where clause matches on the MediaStore _ID, so only the row for this
                    // item is changed.
                    context.getContentResolver().update(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            pendingValues, MediaStore.Video.Media._ID + "=" + videoItem.getId(), null);

                }  else {
                    videoItem.setId(-1);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoItem.getId();
    }

    // save video and push my video list
    public long saveVideo(VideoItem videoItem, String menZan) {
        // A negative id means a new video, and the size passed on comes from the file on disk (0
        // if it is missing). If menZan is non-null and not "0", only the columns of an existing
        // row are updated. Otherwise the row is replaced with edited true and the item's hidden
        // flag. Example: a new item with id -1 gets MediaStore id 57, row 57 is first written as
        // hidden, then replaced with the real flag. Any exception is reported and the result
        // becomes -1.
        long id = -1;
        try {
            fillContentValues(videoItem, videoItem.getId() < 0);
            id = saveToMediaStore(videoItem, new File(videoItem.getUrlOrPath()).length(),
                    videoItem.getId() < 0);

            if (id != -1) {
                if (videoItem.getId() > 0)
                    videoItem.setId(id);

                // The item is marked before either write, so the caller's object shows the saved
                // state.
                videoItem.setMarked(true);
                if (menZan != null && !"0".equals(menZan))
                    updateMyVideoData(videoItem, videoItem.getId());
                else
                    replaceMyVideoData(videoItem, videoItem.getId(), true, videoItem.isHidden());

                id = videoItem.getId();
            }

        } catch (Exception e) {

            e.printStackTrace();
            ErrorReporter.report(e.getMessage());
            id = -1;

        }

        return id;

    }

    // load my video list table
    private void loadMyVideoList(Context context) {

        // Runs only until the preference flag is set, copying each legacy row into the primary
        // table. The flag is set after the finally block, so an exception while reading skips it
        // and the import is tried again on a later init.
        if (!AppPreferences.isReadOldVideoList()) {

            VideoListDbHelper db = null;
            Cursor cursor = null;
            try {

                db = new VideoListDbHelper(context, "videolist.db", null, 1);

                SQLiteDatabase database = db.getReadableDatabase();

                cursor = database.query("my_video_list", new String[]{
                                "_id",
                                "_edited",
                                "_record"}, null, null, null, null,
                        null);

                if (cursor.moveToFirst()) {

                    do {
                        long id = cursor.getLong(0);
                        // Legacy flags are integers, and only 1 counts as true.
                        boolean edited = cursor.getInt(1) == 1;
                        boolean hide = cursor.getInt(2) == 1;
                        insertListRow(id, edited, hide);
                    } while (cursor.moveToNext());
                }

            } finally {
                if (db != null) {
                    db.close();
                }
                if (cursor != null)
                    cursor.close();
            }

            AppPreferences.setReadOldVideoList(true);

        }

    }

    // insert a row
    private void insertListRow(long id, boolean edited, boolean hide) {

        // replace deletes any row with the same _id first, so a duplicate id ends with its last
        // values and the other columns at their defaults.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();

        ContentValues values = new ContentValues(3);

        values.put("_id", id);
        values.put("_edited", edited);
        values.put("_record", hide);
        database.replace("my_video_list", null, values);

    }

    // 更新一整行数据
    private void updateMyVideoData(VideoItem item, long id) {
        // Updates an existing row only: if no row has this id, nothing is written. It leaves
        // _record, _vid, _check, _video_platform and _upload_status unchanged, and getDate must be
        // non-null here.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("_edited", true);
        values.put("_title", item.getTitle("无标题"));
        values.put("_author", item.getAuthor());
        values.put("_author_head_icon", item.getHead());
        values.put("_location",
                item.getRawLocation());
        values.put("_date", item.getDate().getTime());
        values.put("_duration", item.getDuration());
        values.put("_data_path",
                item.getUrlOrPath());
        values.put("_width", item.getWidth());
        values.put("_height", item.getHeight());

        String[] args = new String[]{"" + id};
        database.update("my_video_list", values,
                "_id" + " = ?",
                args);

    }

    // video record replace message (each column)
    private void replaceMyVideoData(VideoItem item, long id, boolean edited,
                                    boolean hide) {
        // replace removes any row with this id and inserts a new one. Columns not given here, such
        // as _video_platform and _upload_status, go back to their defaults, and _vid and _check
        // are reset to "0" and 0.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("_edited", edited);
        values.put("_record", hide);

        values.put("_vid", "0");
        values.put("_check", 0);
        values.put("_title", item.getDisplayTitle());
        values.put("_author", item.getAuthor());
        values.put("_author_head_icon", item.getHead());
        values.put("_location",
                item.getRawLocation());

        // A numeric time string wins over the Date. Example: time "1500000000000" is stored as
        // that long, while an empty or non-numeric time falls back to getDate().getTime().
        if (!TextUtils.isEmpty(item.getTime())
                && FileUtils.isNumeric(item.getTime())) {
            values.put("_date",
                    Long.parseLong(item.getTime()));
        } else {
            values.put("_date", item.getDate().getTime());
        }

        values.put("_duration", item.getDuration());
        values.put("_data_path",
                item.getUrlOrPath());
        values.put("_width", item.getWidth());
        values.put("_height", item.getHeight());


        // replace returns the new row id or -1 on failure; the result is only logged, so a failed
        // write goes unnoticed by callers.
        long bool = database.replace("my_video_list", null, values);
        Logger.info("replaceMyVideoData...re",bool+"......");
    }

    // delete a row
    private boolean deleteListRow(long id) {
        // Returns true when at least one row was removed.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();

        int returned = database.delete("my_video_list",
                "_id" + "=" + id, null);
        return returned > 0;
    }

    // upload update
    public void updateUploadStatus(long vId, String uploadStatus) {
        // The stored text is parsed as JSON by loadVideos, which reads its "uploadFileid" key into
        // the item's fid.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues(2);
        values.put("_upload_status", uploadStatus);
        database.update("my_video_list", values,
                "_id" + "=?", new String[]{String.valueOf(vId)});
        Logger.info("VideoListHandle", "update vid-nid:" + vId + ",UploadStatus:"
                + uploadStatus);
    }

    public void loadVideos() {
        // The synchronous merge runs first, so rows still in the secondary database are already in
        // the primary one before the read. A new map is created on every call, so entries from an
        // earlier load are dropped.
        syncDatabases(false);// merge the secondary database first
        itemsByHash = new SparseArray<VideoItem>();
        if (databases == null || databases.size() == 0)
            return;

        SQLiteDatabase database = databases.get(0).getWritableDatabase();
        Cursor cursor = null;

        try {

            cursor = database
                    .query(
                            "my_video_list",
                            new String[]{
                                    "_id",
                                    "_edited",
                                    "_record",
                                    "_check",
                                    "_vid",
                                    "_location",
                                    "_video_platform",
                                    "_author_head_icon",
                                    "_title",
                                    "_author",
                                    "_data_path",
                                    "_date",
                                    "_duration",
                                    "_width",
                                    "_height",
                                    "_upload_status",
                            }, null, null, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    VideoItem videoItem = new VideoItem();
                    // The column indexes below follow the order of the projection above: 0 is _id,
                    // 11 is _date, 15 is _upload_status.
                    videoItem.setMarked(cursor.getInt(1) == 1);
                    videoItem.setHidden(cursor.getInt(2) == 1);
                    videoItem.selected = false;
                    videoItem.setId(cursor.getLong(0));
                    videoItem.setCheck(cursor.getInt(3));
                    videoItem.setAuthor(cursor.getString(9));
                    videoItem.setTitleValue(cursor.getString(8));
                    videoItem.setVid(cursor.getString(4));
                    videoItem.setLocation(cursor.getString(5));
                    videoItem.setPlatform(VideoPlatform.valueOf(cursor
                            .getInt(6)));
                    videoItem.setHead(cursor.getString(7));
                    videoItem.setLocalPath(cursor.getString(10));
                    videoItem.setDate(new Date(cursor.getLong(11)));
                    // The raw _date text is kept as the time string; the test below and the sort
                    // in collectItems use it.
                    videoItem.setTime(cursor.getString(11));

                    videoItem.setDuration(cursor.getLong(12));

                    // Only rows whose _date is a positive number are kept. Example: a _date of
                    // "0", empty or non-numeric deletes the row from the table instead of loading
                    // it.
                    if (!TextUtils.isEmpty(videoItem.getTime())
                            && FileUtils.isNumeric(videoItem.getTime())
                            && Long.parseLong(videoItem.getTime()) > 0) {
                        videoItem.setWidth(cursor.getInt(13));
                        videoItem.setHeight(cursor.getInt(14));
                        videoItem.setUploadStatus(cursor.getString(15));

                        TolerantJsonObject uploadParameter = null;

                        String uploadStatus = videoItem.getUploadStatus();
                        // With no upload status the fid is "", and also when the JSON lacks
                        // "uploadFileid".
                        if (TextUtils.isEmpty(uploadStatus)) {
                            videoItem.setFid("");
                        } else {
                            uploadParameter = new TolerantJsonObject(uploadStatus);

                            if (uploadParameter.has("uploadFileid")) {
                                videoItem.setFid(uploadParameter
                                        .getString("uploadFileid"));
                            } else {
                                videoItem.setFid("");
                            }
                        }

                        // Entries whose file is missing and cannot be relocated are left out;
                        // ensureFileExists has already deleted their rows.
                        if (ensureFileExists(videoItem)) {
                            this.itemsByHash
                                    .append(Math.abs(videoItem.getUrlOrPath()
                                                    .toLowerCase().hashCode()),
                                            videoItem);
                        }
                    } else {
                        removeListEntry(videoItem.getId());
                    }

                }

            }

        } catch (Exception e) {
            // Exceptions are only logged, so the map keeps whatever rows were read before the
            // failure.
            Logger.error(this.logTag, "my_video_list_query " + e.getMessage());

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Returns true at once when the file exists and is non-empty, and false for a null item or
     * path. A zero-length file is deleted. The path is then split at the length of the current
     * storage directory and its remainder is tried under the first storage root that differs from
     * that prefix. Example: "/storage/emulated/0/DCIM/a.mp4" with root "/storage/sdcard1" tries
     * "/storage/sdcard1/DCIM/a.mp4".
     */
    public boolean ensureFileExists(VideoItem videoItem) {
        boolean result = true;
        if (videoItem != null && videoItem.getUrlOrPath() != null) {
            File file = new File(videoItem.getUrlOrPath());
            if (!file.exists() || file.length() == 0) {
                if (file.exists() && file.length() == 0)
                    file.delete();
                // The split assumes the path starts with the storage directory; a path shorter
                // than that directory makes substring throw.
                int pathIndex = StorageUtils.getStorageDirectory().length();
                String storagePath = videoItem.getUrlOrPath().substring(0, pathIndex);
                String dataPath = videoItem.getUrlOrPath().substring(pathIndex);
                storagePath = storagePath.endsWith("/") ? storagePath : storagePath + "/";
                dataPath = dataPath.startsWith("/") ? dataPath.substring(1) : dataPath;
                // Only the first differing root is tried; if none differs, file is still the
                // original missing path and the row is removed below.
                for (String mediaPath : StorageUtils.getStoragePaths())//look for the file on another storage root
                {
                    mediaPath = mediaPath.endsWith("/") ? mediaPath : mediaPath + "/";
                    if (!storagePath.equals(mediaPath)) {
                        file = new File(mediaPath, dataPath);
                        break;
                    }
                }
                if (!file.exists() || file.length() == 0) {
                    removeListEntry(videoItem.getId());
                    result = false;
                } else {
                    // The item's path changes only when the table update hit a row, so the item
                    // and its row stay in step.
                    if (updateDataPath(videoItem.getId(), file.getAbsolutePath())) {
                        videoItem.setLocalPath(file.getAbsolutePath());
                    } else {
                        result = false;
                    }
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    // album connection to my video list matches
    public VideoItem matchGalleryVideo(GalleryVideo item) {
        // Returns null before loadVideos or after collectItems, and also when no entry has this
        // path's key.
        if (itemsByHash == null) {
            return null;
        }
        VideoItem videoItem = this.itemsByHash.get(Math.abs(item.getPath()
                .toLowerCase().hashCode()));
        if (videoItem != null) {
            videoItem.selected = true;
            // The gallery id wins: the list row's key and the item's id are rewritten to match it.
            if (videoItem.getId() != item.getId()) {
                updateRowId(item.getId(), videoItem.getId());
                videoItem.setId(item.getId());
            }

            videoItem.setSource(item);

            // Taking the entry out of the map keeps collectItems from adding the same video a
            // second time.
            this.itemsByHash.remove(Math.abs(item.getPath().toLowerCase()
                    .hashCode()));
        }
        return videoItem;
    }

    // add the remaining items to the list
    public void collectItems(boolean clear, ArrayList<IVideoItemInfo> items, boolean isMyTab) {
        // Does nothing unless clear is true and both the list and the map exist. Entries whose
        // file exists are appended. An entry whose file is gone has its row deleted, unless
        // matchGalleryVideo marked it selected.
        if (clear && items != null && itemsByHash != null) {
            for (int i = 0; i < itemsByHash.size(); i++) {
                VideoItem videoItem = itemsByHash.valueAt(i);
                File file = new File(videoItem.getUrlOrPath());
                if (file.exists()) {
                    items.add(videoItem);
                } else if (!videoItem.selected) {
                    deleteListRow(videoItem.getId());
                }
            }

            // Sorts the whole list, including items the caller added before, newest first by
            // comparing the time strings as text. Equal-length digit strings order by value, for
            // example "1700000000000" before "1600000000000".
            if (items.size() > 1 && isMyTab)
                Collections.sort(items, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareByTime((IVideoItemInfo) lhs, (IVideoItemInfo) rhs);
                    }

                    public int compareByTime(IVideoItemInfo lhs,
                                             IVideoItemInfo rhs) {
                        return rhs.getTime().compareTo(lhs.getTime());
                    }
                });
            // With the map set to null, matchGalleryVideo returns null until loadVideos runs
            // again.
            itemsByHash.clear();
            itemsByHash = null;
        }

    }

    /**
     * After this, init rebuilds the setup because primaryDatabase is null. saveToMediaStore also
     * needs fillContentValues to run again, because pendingValues is now null.
     */
    public void release() {
        if (primaryDatabase != null) {
            primaryDatabase.close();
            primaryDatabase = null;
        }
        if (databases != null)
            databases.clear();
        if (pendingValues != null) {
            pendingValues.clear();
            pendingValues = null;
        }

    }

    // delete a video
    public boolean deleteVideo(VideoItem videoItem) {
        Logger.warn("...", videoItem.getId() + "..." + videoItem.getUrlOrPath());
        // Videos with an id of zero or below are not touched, yet true is still returned; the
        // MediaStore row, list row and file are removed only for positive ids.
        if (videoItem.getId() > 0) {
            context.getContentResolver().delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media._ID + "=" + videoItem.getId(), null);
            removeListEntry(videoItem.getId());
            try {
                File file = new File(videoItem.getUrlOrPath());
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        return true;
    }

    // video parameters updates
    public void updateVideoRow(VideoItem videoItem, long id, boolean edited,
                               String path) {

        // The columns set first are written in both modes. With edited true the whole row is
        // replaced under the given id with the new path, and the MediaStore DATE_TAKEN of that id
        // is updated. Replace resets _width, _height and _upload_status to defaults. Otherwise
        // only those first columns of an existing row change. A success sets the new-local-video
        // preference.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_vid", videoItem.getVid());
        values.put("_title",
                videoItem.getTitle("无标题"));
        values.put("_author_head_icon",
                videoItem.getHead());
        // An absent location is stored as "" here, unlike the raw location used by the save
        // methods.
        values.put("_location",
                videoItem.getLocation(""));
        if (videoItem.getPlatform() != null)
            values.put("_video_platform",
                    videoItem.getPlatform().ordinal());
        values.put("_check", videoItem.getCheck());

        long rs = -1;
        if (edited) {
            values.put("_id", id);
            values.put("_edited", 1);
            values.put("_author",
                    videoItem.getAuthor());
            values.put("_data_path", path);
            values.put(
                    "_date",
                    videoItem.getDate() == null ? System.currentTimeMillis()
                            : videoItem.getDate().getTime());
            values.put("_duration", videoItem.getDuration());
            values.put("_record",
                    videoItem.isHidden() ? 1 : 0);

            try {
                rs = database.replace("my_video_list", null,
                        values);

                if (rs > 0) {

                    // Removes by the item's current path, not by the new path argument stored in
                    // the row.
                    MyVideoContentProvider.getInstance().removeByPath(
                            videoItem.getUrlOrPath());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            ContentValues cv = new ContentValues(1);
            cv.put(MediaStore.MediaColumns.DATE_TAKEN,
                    videoItem.getDate() == null ? System.currentTimeMillis()
                            : videoItem.getDate().getTime());
            context.getContentResolver().update(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    cv, MediaStore.Video.Media._ID + "=" + id, null);

        } else {
            try {
                rs = database.update("my_video_list", values,
                        "_id" + " = ?",
                        new String[]{Long.toString(id)});
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (rs > 0) {

            AppPreferences.setNewLocalVideo(true);

        }

    }

    // mark the rows with the given vid and platform as checked
    public void markCheckedByVid(VideoPlatform platform, String vId) {
        // Sets _check to 2, beside 0 for reset rows and 1 for uploaded ones, on every row with
        // this vid and platform ordinal.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_check", 2);
        if (String.valueOf(platform.ordinal()) != null) {
            database.update("my_video_list", values,
                    "_vid" + "=? AND "
                            + "_video_platform" + "=?",
                    new String[]{vId, String.valueOf(platform.ordinal())});
        } else {
            database.update("my_video_list", values,
                    "_vid" + "=?", new String[]{
                            vId});
        }

        // Closing the database here does not disable primaryDatabase; later calls reopen it
        // through getWritableDatabase.
        database.close();
        Logger.info("VideoListHandle", "update vid-vId:" + vId);
    }

    // modify the author name
    public void updateAuthor(long vId, String name, String headIcon) {
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues(2);
        values.put("_author", name);
        values.put("_author_head_icon", headIcon);
        database.update("my_video_list", values,
                "_id" + "=?", new String[]{String.valueOf(vId)});
        Logger.info("VideoListHandle", "update author name id:" + vId);
    }

    // update upload success status
    public void markUploaded(String sId, String uploadStatus) {
        // The id comes as a string and is bound as-is; _check 1 marks the row as uploaded.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_check", 1);
        values.put("_upload_status", uploadStatus);
        database.update("my_video_list", values, "_id" + "=?",
                new String[]{sId});
    }

    public void updateVidAndPlatform(long sId, String vId, VideoPlatform platform) {
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues(2);
        values.put("_vid", vId);
        // Stored as the ordinal; loadVideos turns it back into a platform with
        // VideoPlatform.valueOf.
        values.put("_video_platform", platform.ordinal());
        database.update("my_video_list", values,
                "_id" + "=?", new String[]{String.valueOf(sId)});
        Logger.info("VideoListHandle", "update vid-nid:" + sId + "vid:" + vId + ",platform:" + platform.toString());
    }

    private void removeListEntry(long id) {
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        // Unlike deleteListRow, the id is bound as an argument, and success is logged only when
        // exactly one row went.
        int deleteCount = database.delete("my_video_list", "_id" + "=?",
                new String[]{String.valueOf(id)});
        if (deleteCount == 1) {
            Logger.info("deleteID", "db delete id ok");
        } else {
            Logger.warn("delete ID", "db delete id failed");
        }
    }

    /**
     * The item's fields are reset even when no row matched; the table gets platform 0 while the
     * item gets WOLE. Returns true only when exactly one row changed.
     */
    public boolean resetVideoInfo(IVideoItemInfo item) {
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues cv = new ContentValues(2);
        cv.put("_vid", "");
        cv.put("_check", 0);
        cv.put("_video_platform", 0);
        cv.put("_upload_status", "");
        int i = database.update("my_video_list", cv, "_id" + "=?",
                new String[]{String.valueOf(item.getId())});
        item.setFid("");
        item.setVid("");
        item.setCheck(0);
        item.setPlatform(VideoPlatform.WOLE);
        return i == 1;
    }

    /**
     * @param sId      vid
     * @param location 位置string
     */
    public void updateLocation(long sId, String location) {
        // Replaces only the location column of the matching row.
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues(2);
        values.put("_location", location);
        database.update("my_video_list", values,
                "_id" + "=?", new String[]{String.valueOf(sId)});
        Logger.info("VideoListHandle", "update vid-nid:" + sId + ",location:" + location);
    }

    /**
     * Collects the non-empty paths in table order; the result is null only if the query returned
     * no cursor.
     */
    public ArrayList<String> getDataPaths() {
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        Cursor cursor = database.query("my_video_list",
                new String[]{"_data_path"}, null, null, null, null, null);
        ArrayList<String> paths = null;
        if (cursor != null) {
            paths = new ArrayList<String>();
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path))
                    paths.add(path);
            }
            cursor.close();
        }

        database.close();
        return paths;
    }

    /**
     * Moves a row to a new primary key. If that key is taken, the constraint error is printed and
     * the row keeps its old id.
     */
    private void updateRowId(long id, long oldId) {

        SQLiteDatabase database = primaryDatabase.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("_id", id);
        try {
            database.update("my_video_list",
                    values, "_id" + "=?",
                    new String[]{String.valueOf(oldId)});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        database.close();
    }

    /**
     * True when a row with this id existed; ensureFileExists uses this to decide whether to accept
     * the new path.
     */
    public boolean updateDataPath(long oldId, String path) {
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_data_path", path);
        boolean result = database.update("my_video_list",
                values, "_id" + "=?",
                new String[]{String.valueOf(oldId)}) > 0;
        database.close();
        Logger.info("VideoListHandle", "update vid-nid:" + oldId + ",path:" + path);
        return result;
    }

    /**
     * Returns at once while a sync is running or when there is no secondary database. The pool
     * path also syncs the Zan list before merging. Both paths clear syncing once the merge
     * returns.
     */
    public void syncDatabases(boolean shouldUsePool) {
        if (syncing || databases.size() <= 1)
            return;
        syncing = true;
        if (shouldUsePool) {
            ThreadPoolHelper.execute(new Runnable() {
                @Override
                public void run() {
                    ZanDatabase.getInstance().syncZanList();
                    mergeDatabases();
                    syncing = false;
                }
            });
        } else {
            mergeDatabases();
            syncing = false;
        }
    }

    /**
     * Copies each secondary row into the primary table under the same id, newest id first, and
     * deletes it from the secondary table only if the copy succeeded. Only the secondary database
     * is in a transaction. An exception therefore rolls back the deletes but keeps the copies
     * already made. The next merge copies those rows again, and replace keeps the primary table
     * free of duplicates.
     */
    private void mergeDatabases() {
        SQLiteDatabase secondary = databases.get(1).getWritableDatabase();
        SQLiteDatabase primary = databases.get(0).getWritableDatabase();
        // If either table is missing nothing is merged, and the secondary rows stay for a later
        // call.
        if (!StorageUtils.tableExists(secondary, "my_video_list")
                || !StorageUtils.tableExists(primary, "my_video_list"))
            return;
        secondary.beginTransaction();
        Cursor cursor = secondary
                .query(
                        "my_video_list",
                        new String[]{
                                "_id",
                                "_edited",
                                "_record",
                                "_check",
                                "_vid",
                                "_location",
                                "_video_platform",
                                "_author_head_icon",
                                "_title",
                                "_author",
                                "_data_path",
                                "_date",
                                "_duration",
                                "_width",
                                "_height",
                                "_upload_status"}, null,
                        null, null, null, "_id" + " DESC");
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    VideoItem videoItem = new VideoItem();
                    videoItem.setMarked(cursor.getInt(1) == 1);
                    videoItem.setHidden(cursor.getInt(2) == 1);
                    videoItem.setId(cursor.getLong(0));
                    long oldId = videoItem.getId();
                    videoItem.setCheck(cursor.getInt(3));
                    videoItem.setAuthor(cursor.getString(9));
                    videoItem.setTitleValue(cursor.getString(8));
                    videoItem.setVid(cursor.getString(4));
                    videoItem.setLocation(cursor.getString(5));
                    videoItem.setPlatform(VideoPlatform.valueOf(cursor
                            .getInt(6)));
                    videoItem.setHead(cursor.getString(7));
                    videoItem.setLocalPath(cursor.getString(10));
                    // The video URL is set from the stored path, so the copied item keeps that
                    // path as its URL too.
                    videoItem.setVideoUrl(videoItem.getUrlOrPath());
                    videoItem.setDate(new Date(cursor.getLong(11)));
                    videoItem.setTime(cursor.getString(11));
                    videoItem.setDuration(cursor.getLong(12));
                    videoItem.setWidth(cursor.getInt(13));
                    videoItem.setHeight(cursor.getInt(14));
                    videoItem.setUploadStatus(cursor.getString(15));
                    if (copyToPrimary(videoItem))
                        secondary.delete("my_video_list", "_id" + "=?",
                                new String[]{String.valueOf(oldId)});
                }
            }
            secondary.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            secondary.endTransaction();
        }
    }

    /**
     * The row replaces any primary row with the same id. _date is copied from the raw time string
     * rather than from the Date. Returns true when replace gave a row id above zero.
     */
    private boolean copyToPrimary(VideoItem item) {
        SQLiteDatabase database = primaryDatabase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", item.getId());
        values.put("_edited", item.isMarked());
        values.put("_record", item.isHidden());
        values.put("_vid", item.getVid());
        values.put("_check", item.getCheck());
        values.put("_title", item.getDisplayTitle());
        values.put("_author", item.getAuthor());
        values.put("_author_head_icon", item.getHead());
        values.put("_location", item.getRawLocation());
        values.put("_video_platform",
                item.getPlatform().ordinal());
        values.put("_date", item.getTime());
        values.put("_duration", item.getDuration());
        values.put("_data_path", item.getUrlOrPath());
        values.put("_width", item.getWidth());
        values.put("_height", item.getHeight());
        values.put("_upload_status", item.getUploadStatus());
        return database.replace("my_video_list", null, values) > 0;
    }

    /**
     * Only affects helpers created by a later init; it does not rename an open database.
     */
    public void setDatabaseName(String name) {
        databaseName = name;
    }

}

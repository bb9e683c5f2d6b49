/*
 * Drives a native video-editing engine from Java. Callers add media objects, then call prepare or
 * prepareAsync, which first pick an output size from the media aspect ratios, and then play, seek,
 * snapshot or save. Native code calls the static postEventFromNative with a weak reference to the
 * editor. Image decoding and media probing requests are answered on the calling thread; other
 * events go to an EventHandler2 on the creating thread's looper, which invokes the listener
 * fields. A save holds a partial wake lock, or else a screen-off receiver that cancels it, until
 * the stopped event releases it. Static helpers probe files through MediaMetadataRetriever with a
 * native fallback.
 */
package com.rd.xpk.editor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.util.SparseArray;

import com.rd.xpk.editor.modal.AudioConfig;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.BlendVideoObject;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.SubtitleEffectsObject;
import com.rd.xpk.editor.modal.VideoConfig;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.util.AppHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class EnhanceVideoEditor {
    /**
     * Orders media objects by ascending getTag() for sortMediaObjects; if either object is null
     * the pair compares as equal, so the stable sort leaves nulls in place relative to their
     * neighbours.
     */
    static Comparator<MediaObject> mediaComparator = new Comparator<MediaObject>() {
        public int compare(MediaObject object1, MediaObject object2) {
            return compareMedia(object1, object2);
        }

        public int compareMedia(MediaObject object1, MediaObject object2) {
            int result = 0;
            if (object1 != null && object2 != null) {
                if (object1.getTag() < object2.getTag()) {
                    result = -1;
                } else if (object1.getTag() > object2
                        .getTag()) {
                    result = 1;
                }
            }
            return result;
        }
    };

    private Context context;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnSaveListener saveListener;
    private OnProgressListener progressListener;
    /**
     * Media objects keyed by getKey(); addMediaObject rejects a second object with the same key,
     * and adjustOutputSize walks the values in ascending key order.
     */
    private SparseArray<MediaObject> mediaObjects;
    /**
     * Handle owned by native code; zero means there is no native instance, which release, finalize
     * and EventHandler2 check before touching native state.
     */
    private long m_lNativeContext; // accessed by native methods
    /**
     * Last bitmap returned by decodeBitmap, kept so the next decode or releaseBitmap can recycle
     * it.
     */
    private Bitmap snapshotBitmap;
    /**
     * Output size used by prepare and save; it stays 640x360 until adjustOutputSize recomputes it.
     */
    private int width = 640;
    private int height = 360;
    /**
     * Cached result of the native snapshot probe in getSnapshot; once true, the probe is not
     * repeated.
     */
    private boolean snapshotSupported = false;
    /**
     * Registered by save only when the wake lock cannot be acquired, so that turning the screen
     * off cancels the running save; EventHandler2 unregisters it when the save stops.
     */
    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelSave();
        }
    };


    /**
     * Shared by decodeBounds and decodeBitmap, which are synchronized so their flag changes do not
     * interleave.
     */
    private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    private PowerManager.WakeLock wakeLock;
    /**
     * Reused for every decodeBounds result, so each call overwrites the Rect returned by the
     * previous one.
     */
    private Rect boundsRect = new Rect();

    protected Context getContext() {
        return context;
    }

    /**
     * Creates the handler and the native instance at once, so callbacks arrive on the constructing
     * thread's looper if it has one, otherwise on the main looper.
     */
    public EnhanceVideoEditor(Context context) {
        this.context = context;
        mediaObjects = new SparseArray<MediaObject>();
        initHandler();
    }

    public void setRenderer(SurfaceRenderer renderer) {
        native_setRenderer(renderer);
    }

    /**
     * Returns false for null or for a key already present, and in that case nothing reaches native
     * code; the object is stored before it is handed to native_addDataSource.
     */
    public boolean addMediaObject(MediaObject mediaObject) {
        boolean result = false;
        if (null != mediaObject && mediaObjects.get(mediaObject.getKey()) == null) {
            mediaObjects.append(mediaObject.getKey(), mediaObject);
            native_addDataSource(mediaObject);
            result = true;
        }
        return result;
    }

    /**
     * True only when the native call returns exactly 0.
     */
    public boolean addAudioSource(AudioObject object, boolean clearMediaObjectsSound) {
        return this.native_addAudioSource(object, clearMediaObjectsSound) == 0;
    }

    /**
     * Recomputes width and height from the media already added, so media must be added before this
     * call; a non-negative native result means success.
     */
    public boolean prepare(boolean keepTexture) {
        adjustOutputSize(0.0f);
        return this.native_prepare(width, height, keepTexture) >= 0;
    }

    /**
     * A ratio of zero or less lets adjustOutputSize derive the ratio from the media; no result is
     * returned here, and EventHandler2 forwards the native prepared event to preparedListener.
     */
    void prepareAsync(boolean keepTexture, float ratio) {
        adjustOutputSize(ratio);
        native_prepareAsync(width, height, keepTexture);
    }

    /**
     * Picks an output size with the long side at 640 and the short side rounded up to a multiple
     * of 16, then pushes it to every media object through setRange. With ratio <= 0 the ratio
     * comes from videos and plain images, ignoring blend and subtitle objects: the first one sets
     * it, and it collapses to 1 when any one is square or orientations mix. With more than one
     * such item, a non-square result is snapped to 16:9 or 9:16.
     */
    private void adjustOutputSize(float ratio) {
        int count = 0;
        if (ratio <= 0.0f) {
            ratio = 0;
            for (int i = 0; i < mediaObjects.size(); i++) {
                MediaObject object = mediaObjects.valueAt(i);
                if ((object instanceof VideoObject)
                        || ((object instanceof ImageObject) && (!(object instanceof BlendVideoObject)) &&
                        (!(object instanceof SubtitleEffectsObject)))) {
                    ImageObject imageObject = (ImageObject) object;
                    count++;
                    if (ratio == 0.0f) {
                        ratio = imageObject.getAspectRatio();
                    } else if (ratio != 1.0f && imageObject.getAspectRatio() != 1.0f) {
                        if ((ratio > 1.0f && imageObject.getAspectRatio() < 1.0f)
                                || (ratio < 1.0f && imageObject.getAspectRatio() > 1.0f)) {
                            ratio = 1.0f;
                        }
                    } else {
                        ratio = 1.0f;
                    }
                }
            }
            // Example: landscape clips of 4:3 then 16:9 keep ratio 4:3 from the first clip, then
            // become 16:9 here because count is 2.
            if (count > 1 && ratio != 1.0f) {
                if (ratio > 1.0f) {
                    ratio = 16.0f / 9;
                } else {
                    ratio = 9.0f / 16;
                }
            }
        }

        //必须是16的倍数
        final int half = 640;
        // Example: ratio 16/9 gives width 640 and height (int)(640 / 1.778) = 360; since 360 % 16
        // = 8, height becomes 368. Ratio 9/16 gives height 640 and width 368. With no qualifying
        // media the ratio stays 0, so width is 0 and height is 640.
        if (ratio >= 1.0f) {
            width = half;
            height = (int) (width / ratio);
            if (height % 16 != 0) {
                height += (16 - height % 16);
            }
        } else {
            height = half;
            width = (int) (height * ratio);
            if (width % 16 != 0) {
                width += (16 - width % 16);
            }
        }
        for (int i = 0; i < mediaObjects.size(); i++) {
            MediaObject object = mediaObjects.valueAt(i);
            object.setRange(width, height);
        }
    }

    /**
     * A non-negative native result means success.
     */
    public boolean setAutoRepeat(boolean repeat) {
        return this.native_setAutoRepeat(repeat) >= 0;
    }

    /**
     * Clears the Java map along with native state, so addMediaObject accepts the same keys again
     * afterwards.
     */
    public void reset() {
        mediaObjects.clear();
        native_reset();
    }

    /**
     * When stopped within 100 ms of the end, rewinds to 0 first so start replays from the
     * beginning.
     */
    public void start() {
        if (!isPlaying() && getCurrentPosition() >= getDuration() - 100) {
            seekTo(0);
        }
        native_start();
    }

    public void pause() {
        native_pause();
    }

    public void stop() {
        native_stop();
    }

    /**
     * Clamps into [0, duration - 100]. For a 5000 ms timeline, a request of 6000 seeks to 4900 and
     * -5 seeks to 0; a duration under 100 always seeks to 0.
     */
    public void seekTo(int ms) {
        int seekPos = Math.max(Math.min(ms, getDuration() - 100), 0);
        native_seekTo(seekPos);
    }

    /**
     * Passes the value through setStartTime to every image object except subtitle ones; a negative
     * value returns false and changes nothing.
     */
    public boolean setImageDuration(int milli) {
        boolean result = false;
        if (milli >= 0) {
            MediaObject object;
            for (int i = 0; i < mediaObjects.size(); i++) {
                object = mediaObjects.valueAt(i);
                if ((object instanceof ImageObject) && (!(object instanceof SubtitleEffectsObject))) {
                    ((ImageObject) object).setStartTime(milli);
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Drops the prepared, completion, error, info and save listeners so no later event reaches
     * them, releases native state only if it still exists, then recycles any decoded bitmap.
     */
    public void release() {
        completionListener = null;
        errorListener = null;
        infoListener = null;
        preparedListener = null;
        saveListener = null;
        if (m_lNativeContext != 0) {
            native_release();
        }
        releaseBitmap();
    }

    public int getCurrentPosition() {
        return native_getCurrentPosition();
    }

    public int getDuration() {
        return native_getDuration();
    }

    public boolean isPlaying() {
        return native_isPlaying();
    }

    /**
     * Recomputes the output size from the media, then writes it and a frame rate (15, or 24 with
     * smoothing on JellyBean MR2 and later) into the video config even when the caller supplied
     * one. Only a missing config gets the default bitrate. A non-positive native_setSaveParam
     * result returns -1 without starting; otherwise the native save result is returned and
     * progress arrives through EventHandler2.
     */
    public int save(String outputFile, VideoConfig videoConfig, AudioConfig audioConfig, OnSaveListener listener) {
        adjustOutputSize(0.0f);
        int result;
        if (videoConfig == null) {
            videoConfig = new VideoConfig();
            videoConfig.setBitrate(1000000);
            if (AppHelper.isJellyBeanMr2OrLater()) {
                videoConfig.setBitrate(4000000);
            }
        }
        videoConfig.setVideoSize(width, height);
        videoConfig.setFrameRate(15);
        if (AppHelper.isJellyBeanMr2OrLater()) {
            videoConfig.setFrameRate(24);
            videoConfig.setSmoothing(true);
        }
        // Audio parameters are optional; null is passed to native code when no audio config is
        // given.
        if (native_setSaveParam(videoConfig.getValues(), audioConfig != null ? audioConfig.getParams() : null) <= 0) {
            result = -1;
        } else {
            // The listener is set only after the parameters are accepted, so a rejected save
            // leaves any earlier listener in place.
            saveListener = listener;
            //防止锁屏
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VideoEditorSave");
            // EventHandler2 releases this lock, or unregisters the fallback receiver, when the
            // stopped event arrives; one of the two is set up for each started save.
            try {
                wakeLock.acquire();
            } catch (Exception e) {
                wakeLock = null;
                //如果无wake_lock权限，收到关闭屏幕广播，停止保存。
                getContext().registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            }
            result = native_save(outputFile);
        }
        return result;
    }

    public boolean cancelSave() {
        return (native_cancelSave() >= 0);
    }


    /**
     * Probes native support once, with state 0 and a null bitmap, and caches success. The bitmap
     * is then filled black so any area the engine leaves undrawn stays black. Returns false when
     * snapshots are unsupported or the native call fails.
     */
    public boolean getSnapshot(int pos, Bitmap bitmap) {
        boolean result = true;
        if (!snapshotSupported) {
            if (native_getSnapshot(0, 0, null) >= 0) {
                snapshotSupported = true;
            }
        }
        if (snapshotSupported) {
            new Canvas(bitmap).drawColor(Color.BLACK);
            if (native_getSnapshot(1, pos, bitmap) < 0) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Tries MediaMetadataRetriever first and falls back to native probing only when it reports -1,
     * creating configs for null arguments before that call. Any exception yields 0, and the
     * elapsed time is logged in every case.
     */
    public static int getMediaInfo(String fileName, VideoConfig videoConfig, AudioConfig audioConfig) {
        int duration = 0;
        AppHelper.startTimer();
        try {
            duration = retrieveMediaInfo(fileName, videoConfig);
            if (duration == -1) {
                if (videoConfig == null) videoConfig = new VideoConfig();
                if (audioConfig == null) audioConfig = new AudioConfig();
                duration = native_getMediaInfo(fileName, videoConfig.getValues(), audioConfig.getParams());
            }
            // Before JellyBean MR2, a fixed thread-count value is set on the config the caller
            // passed.
            if (videoConfig != null && !AppHelper.isJellyBeanMr2OrLater()) {
                videoConfig.setThreadCount(1200 * 1000);
            }
        } catch (Exception exception) {
            duration = 0;
        } finally {
            AppHelper.logElapsed("EnhanceVideoEditor", "getMediaInfo");
        }
        return duration;
    }

    /**
     * 获取文件真实长度
     * <p>
     * @return duration
     */
    private static int retrieveMediaInfo(String fileName, VideoConfig videoConfig) {
        // Returns the duration in milliseconds, or -1 when the file cannot be read or a needed key
        // is missing, since parseInt of a null value throws. When a config is given it also
        // receives the rotation (through setKeyFrameInterval), the audio-presence flag and the
        // display size.
        int result = -1;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(fileName);
            if (videoConfig != null) {
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                videoConfig.setKeyFrameInterval(Integer.parseInt(value));
                final int def = 180;
                // Rotations of 90 or 270 are not multiples of 180, so the width and height keys
                // are swapped to report the displayed size; 0 and 180 keep them as stored.
                boolean angle = videoConfig.getKeyFrameInterval() % def != 0;
                int width = Integer.parseInt(retriever.extractMetadata(angle ? 19 : 18));
                int height = Integer.parseInt(retriever.extractMetadata(angle ? 18 : 19));
                boolean hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
                videoConfig.setHardwareEncode(hasAudio);
                videoConfig.setVideoSize(width, height);

            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            result = Integer.parseInt(value);
        } catch (Exception exception) {
            result = -1;
        } finally {
            // Released in finally so the retriever is freed on success and failure alike; the
            // catch is needed because release declares IOException on newer API levels.
            try {
                retriever.release(); // declares IOException from API 29
            } catch (IOException e) {
            }
        }
        return result;
    }

    /**
     * Chooses the object type by a substring of the MIME type. Video gets its duration and size
     * from getMediaInfo, audio only its duration, and an image only its decoded bounds plus its
     * EXIF rotation. Returns null for other types or for images whose bounds cannot be decoded.
     */
    public static MediaObject createMediaObject(String fn) {
        final String mime = AppHelper.getMimeType(fn);
        MediaObject object = null;
        if (mime.indexOf("video") >= 0) {
            VideoConfig videoConfig = new VideoConfig();
            int duration = EnhanceVideoEditor.getMediaInfo(fn, videoConfig, null);
            object = new VideoObject(fn, duration, videoConfig.getWidth(), videoConfig.getHeight());
        } else if (mime.indexOf("audio") >= 0) {
            int duration = EnhanceVideoEditor.getMediaInfo(fn, null, null);
            object = new AudioObject(fn, duration);
        } else if (mime.indexOf("image") >= 0) {
            final String kOrientation = "Orientation";
            final BitmapFactory.Options opt = new BitmapFactory.Options();
            // A bounds-only decode reads the dimensions without allocating pixels.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fn, opt);
            if (opt.outWidth > 0 && opt.outHeight > 0) {
                ImageObject imageObject = new ImageObject(fn, 0, opt.outWidth, opt.outHeight);
                object = imageObject;
                try {
                    ExifInterface exif = new ExifInterface(fn);
                    int ori = exif.getAttributeInt(kOrientation, ExifInterface.ORIENTATION_UNDEFINED);
                    int rotate = 0;
                    // Only 90, 180 and 270 degree EXIF orientations map to a rotation; flipped or
                    // undefined orientations leave 0, as does a failure to read EXIF.
                    switch (ori) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                        default:
                            break;
                    }
                    imageObject.setRotation(rotate);
                } catch (IOException e) {
                }
            }
        }
        return object;
    }

    /**
     * True unless the native snapshot returns a negative code.
     */
    public static boolean getFileSnapshot(String srcFile, Bitmap snapshot, int assetsDx, boolean lowMode) {
        boolean result = true;
        int ret = native_getSnapshot(srcFile, snapshot, assetsDx, lowMode);
        if (ret < 0) {
            result = false;
        }
        return result;
    }

    /**
     * Lists of zero or one element are left untouched.
     */
    public static void sortMediaObjects(List<MediaObject> list) {
        if (list.size() > 1) {
            Collections.sort(list, mediaComparator);
        }
    }

    /**
     * Called on the handler's looper thread: onSaveStarted on the native started event,
     * onSaveProgress about every 100 ms with total fixed at 100, and onSaveFinished with the
     * native result code.
     */
    public static interface OnSaveListener {
        public void onSaveStarted(EnhanceVideoEditor videoEditor);

        public void onSaveFinished(EnhanceVideoEditor videoEditor, int result);

        public void onSaveProgress(EnhanceVideoEditor videoEditor, int current, int total);
    }

    public static interface OnProgressListener {
        public void onProgress(EnhanceVideoEditor videoEditor, int current, int total);
    }

    public static interface OnPreparedListener {
        public void onPrepared(EnhanceVideoEditor videoEditor);
    }

    public static interface OnCompletionListener {
        public void onCompletion(EnhanceVideoEditor videoEditor);
    }

    /**
     * Returning true marks the error as handled, which keeps the completion listener from also
     * being called.
     */
    public static interface OnErrorListener {
        public boolean onError(EnhanceVideoEditor videoEditor, int what, int extra);
    }

    public static interface OnInfoListener {
        public boolean onInfo(EnhanceVideoEditor videoEditor, int what, int extra);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }


    /**
     * Entry point for native callbacks. Code 300 decodes a bitmap, 301 its bounds and 400 reads
     * media info; all three are answered synchronously on the native thread with the result
     * returned, and an exception during decoding yields null. Every other code is posted to the
     * handler and null is returned. An editor that has been collected yields null.
     */
    @SuppressWarnings("unchecked")
    private static Object postEventFromNative(Object editorRef, int what, int arg1, int arg2, Object obj) {
        Object result = null;
        EnhanceVideoEditor editor = ((WeakReference<EnhanceVideoEditor>) editorRef).get();
        if (editor == null) {
            return null;
        }
        if (what >= 300 && what <= 301) {
            try {
                if (what == 300) {
                    result = editor.decodeBitmap(arg1, arg2, (String) obj);
                } else {
                    result = editor.decodeBounds((String) obj, arg1, arg2);
                }
            } catch (Exception e) {
            }
            return result;
        } else if (400 == what) {
            return editor.readMediaInfo((String) obj);
        }
        if (editor.handler != null) {
            Message m = editor.handler.obtainMessage(what, arg1, arg2, obj);
            editor.handler.sendMessage(m);
        }
        return result;
    }

    /**
     * Fills boundsRect with the subsampled size in left and top and the original size in right and
     * bottom; for a 4000x3000 image and a sampler of 4 the Rect is (1000, 750, 4000, 3000). A zero
     * or negative requested size falls back to the output size, and an undecodable file returns
     * null.
     */
    private synchronized Rect decodeBounds(String image, int w, int h) {
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image, decodeOptions);
        Rect rect = null;
        if (decodeOptions.outWidth > 0 && decodeOptions.outHeight > 0) {
            if (w <= 0 || h <= 0) {
                w = width;
                h = height;
            }
            final int sampler = AppHelper.calculateInSampleSize(decodeOptions, w, h);
            int resizeW = decodeOptions.outWidth / sampler;
            int resizeH = decodeOptions.outHeight / sampler;
            boundsRect.set(resizeW, resizeH, decodeOptions.outWidth, decodeOptions.outHeight);
            rect = boundsRect;
        }
        return rect;
    }

    /**
     * Recycles the previously returned bitmap before decoding, so only one decoded bitmap is held
     * and an earlier result must not be used after the next call. The sample size comes from the
     * requested size, or from the output size when either dimension is zero or negative.
     */
    private synchronized Bitmap decodeBitmap(int w, int h, String image) {
        releaseBitmap();
        if (w <= 0 || h <= 0) {
            w = width;
            h = height;
        }
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image, decodeOptions);
        final int sampler = AppHelper.calculateInSampleSize(decodeOptions, w, h);
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = sampler;
        snapshotBitmap = BitmapFactory.decodeFile(image, decodeOptions);
        return snapshotBitmap;
    }

    /**
     * Clears the field after recycling, so a second call does nothing.
     */
    private synchronized void releaseBitmap() {
        if (snapshotBitmap != null) {
            snapshotBitmap.recycle();
            snapshotBitmap = null;
        }
    }


    /**
     * Answers native code 400. The duration from MediaMetadataRetriever is stored in the config
     * through setQuality only when it is non-negative, and the config values are returned as the
     * reply.
     */
    private int[] readMediaInfo(String fileName) {
        VideoConfig videoConfig = new VideoConfig();
        int duration = retrieveMediaInfo(fileName, videoConfig);
        if (duration >= 0) {
            videoConfig.setQuality(duration);
        }
        if (!AppHelper.isJellyBeanMr2OrLater()) {
            videoConfig.setThreadCount(1200 * 1000);
        }
        return videoConfig.getValues();
    }


    /**
     * Frees the bitmap and, if the native context still exists, the native state, for editors
     * dropped without release.
     */
    @SuppressWarnings("unused")
    @Override
    protected void finalize() {
        releaseBitmap();
        if (m_lNativeContext != 0) {
            native_finalize();
        }
    }

    /**
     * Dispatches native events on the looper chosen in initHandler and reads the outer editor's
     * listener fields; events arriving after the native context is cleared are logged and dropped.
     */
    @SuppressLint("HandlerLeak")
    private class EventHandler2 extends Handler {
        private EnhanceVideoEditor mTextureView;
        static final private int kCallbackTextureCreated = 0;
        static final private int kCallbackPrepared = 1;
        static final private int kCallbackPlayerCompleted = 2;
        static final private int kCallbackServerDied = 100;
        static final private int kCallbackProgress = 5;
        static final private int kCallbackImageScanCompleted = 200;
        // 录制
        static final private int kCallbackStaterted = 101;
        static final private int kCallbackStopped = 102;
        static final private int kCallbackDrawFrame = 103;
        public EventHandler2(EnhanceVideoEditor mp, Looper looper) {
            super(looper);
            mTextureView = mp;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mTextureView.m_lNativeContext == 0) {
                Log.w("EnhanceVideoEditor", "EnhanceVideoEditor went away with unhandled events");
                return;
            }
            switch (msg.what) {
                case kCallbackTextureCreated:
                    return;
                case kCallbackPrepared:
                    if (preparedListener != null) {
                        preparedListener.onPrepared(mTextureView);
                    }
                    return;
                case kCallbackPlayerCompleted:
                    if (completionListener != null) {
                        completionListener.onCompletion(mTextureView);
                    }
                    return;
                case kCallbackProgress:
                    if (progressListener != null) {
                        progressListener.onProgress(mTextureView, msg.arg1, msg.arg2);
                    }
                    return;
                // Code 200 carries the save lifecycle codes 101 to 103 in arg1; any other arg1 is
                // forwarded to the info listener.
                case kCallbackImageScanCompleted:
                    if (msg.arg1 >= kCallbackStaterted && msg.arg1 <= kCallbackDrawFrame) {
                        // This cleanup runs on stop even without a save listener, so the wake lock
                        // or receiver set up by save is undone when the save stops.
                        if (msg.arg1 == kCallbackStopped) {
                            if (wakeLock != null) {
                                wakeLock.release();
                                wakeLock = null;
                            } else {
                                try {
                                    getContext().unregisterReceiver(screenOffReceiver);
                                } catch (Exception e) {
                                }
                            }
                        }
                        if (saveListener != null) {
                            switch (msg.arg1) {
                                // Starting begins a self-rescheduling poll: each draw-frame
                                // message reports native progress and queues another one 100 ms
                                // later, until the stop case removes the pending messages.
                                case kCallbackStaterted:
                                    saveListener.onSaveStarted(mTextureView);
                                    sendMessageDelayed(obtainMessage(kCallbackImageScanCompleted, kCallbackDrawFrame, 0), 100);
                                    break;
                                case kCallbackDrawFrame:
                                    saveListener.onSaveProgress(mTextureView, mTextureView.native_getSavingProgress(), 100);
                                    // 拉动进度条
                                    sendMessageDelayed(obtainMessage(kCallbackImageScanCompleted, kCallbackDrawFrame, 0), 100);
                                    break;
                                case kCallbackStopped:
                                    saveListener.onSaveFinished(mTextureView, msg.arg2);
                                    removeMessages(kCallbackImageScanCompleted);
                                    break;
                            }
                        }
                    } else if (infoListener != null) {
                        infoListener.onInfo(mTextureView, msg.arg1, msg.arg2);
                    }
                    return;

                // An unhandled error is also reported as completion, so a completion listener
                // hears about the stop.
                case kCallbackServerDied:
                    boolean handled = false;
                    Log.e("EnhanceVideoEditor", "Error (" + msg.arg1 + "," + msg.arg2 + ")");
                    if (errorListener != null) {
                        handled = errorListener.onError(mTextureView, msg.arg1, msg.arg2);
                    }
                    if (completionListener != null && !handled) {
                        completionListener.onCompletion(mTextureView);
                    }
                    return;
                default:
                    Log.e("EnhanceVideoEditor", "Unknown message type " + msg.what);
            }
        }
    }

    /**
     * Packs debug, values, the package name joined to lic with a dash, the APK size and cpu into
     * one array for native_init, then initialises the native side of ExSurfaceTexture.
     */
    public static void init(Context context, String debug, String lic, String values, String cpu) {
        String[] args = new String[]{debug, values, context.getPackageName() + "-" + lic,
                AppHelper.getApkSize(context), cpu};
        native_init(AppHelper.isDebugMode(), AppHelper.getTag(), args, context.getAssets());
        //初始化外部纹理
        ExSurfaceTexture.native_init();
    }

    private EventHandler2 handler;

    /**
     * Prefers the calling thread's looper and falls back to the main looper. The weak reference
     * passed to native_setup lets the editor be collected while native code holds it;
     * postEventFromNative returns null once that has happened.
     */
    private void initHandler() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            handler = new EventHandler2(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            handler = new EventHandler2(this, looper);
        } else {
            handler = null;
        }
        native_setup(new WeakReference<EnhanceVideoEditor>(this), context.getAssets());
    }

    private final static native void native_init(boolean verbose, String authentication, String[] version, Object surfaceObject);

    private final native void native_setup(Object weak_this, Object surfaceObject);

    private final native void native_finalize();

    private native int native_prepare(int widht, int height, boolean audioOnly);

    private native void native_prepareAsync(int width, int height, boolean audioOnly);

    private native int native_addDataSource(MediaObject mediaObject);

    private native int native_addAudioSource(MediaObject audioObject, boolean clearMediaObjectsSound);

    private native void native_release();

    private native void native_setRenderer(SurfaceRenderer renderer);

    private native int native_initilizeFilter(byte[] filterData);

    private native void native_reset();

    private native void native_start();

    private native void native_pause();

    private native void native_stop();

    private native void native_seekTo(int pos);

    private native boolean native_isPlaying();

    private native int native_getDuration();

    private native int native_getCurrentPosition();

    private native int native_setSaveParam(int sampler[], int[] audioParma);

    private native int native_save(String outputFile);

    private native int native_getSavingProgress();

    private native int native_cancelSave();

    private native int native_getSnapshot(int state, int pos, Bitmap bitmap);

    private native int native_setAutoRepeat(boolean repeat);

    private static native int native_getMediaInfo(String fileName, int[] videoParma, int[] audioParma);

    private static native int native_getSnapshot(String srcFile, Bitmap bp, int assetsDx, boolean lowMode);
}

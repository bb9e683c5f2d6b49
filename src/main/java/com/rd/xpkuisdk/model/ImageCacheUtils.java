/*
 * Loads thumbnails into ImageViews through a process-wide singleton that keeps decoded bitmaps in
 * an LruCache whose budget is a quarter of the heap limit, counted in bitmap bytes. loadResource
 * and loadThumbnail check the cache first; on a miss they start an AsyncTask that decodes off the
 * UI thread, then caches and shows the bitmap in onPostExecute. Thumbnail tasks are registered per
 * ImageView in a weak map, so when a view is reused for a newer request only the latest task sets
 * its image. The default thumbnail size lives in static fields shared by every task.
 */
package com.rd.xpkuisdk.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpkuisdk.util.ResourceKeys;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageCacheUtils {
    /**
     * Static, so setThumbSize, though called on the instance, changes the default size for every
     * later task in the process.
     */
    private static int thumbWidth = ResourceKeys.thumbWidth;
    private static int thumbHeight = ResourceKeys.thumbHeight;
    private Context context;
    private static ImageCacheUtils instance;
    private LruCache<String, Bitmap> cache;
    /**
     * Maps each ImageView to its most recent ThumbnailTask; weak keys let an entry go once its
     * view is collected.
     */
    private final Map<ImageView, ThumbnailTask> pendingThumbs = new WeakHashMap<ImageView, ThumbnailTask>();

    public static ImageCacheUtils getInstance(Context context) {
        // The first context passed is kept for the singleton's lifetime; contexts passed by later
        // callers are ignored.
        if (instance == null) {
            instance = new ImageCacheUtils(context);
        }
        return instance;
    }

    public void setThumbSize(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
    }

    private ImageCacheUtils(Context context) {
        super();
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        Log.d("ImageCacheUtils", "" + maxMemory);
        // Example: a 256 MB maxMemory gives a 64 MB budget, and sizeOf returns bytes, so entries
        // and budget share a unit.
        int cacheSize = maxMemory / 4;
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmapSize(key, bitmap);
            }

            protected int bitmapSize(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }

        };
        this.context = context;
        this.setThumbSize(ResourceKeys.thumbWidth, ResourceKeys.thumbHeight);
    }

    @SuppressLint("NewApi")
    private void putCache(String key, Bitmap bitmap) {
        // The first bitmap stored under a key is kept; a later put for the same key is dropped,
        // and the lookup also marks the entry recently used.
        if (getCache(key) == null) {
            cache.put(key, bitmap);
        }
    }

    private Bitmap getCache(String key) {
        return cache.get(key);
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image

        final int height = options.outHeight;

        final int width = options.outWidth;

        int inSampleSize = 1;

        // Example: a 2000x1000 source for a 200x100 request has halves 1000 and 500; the loop goes
        // 1→2→4→8 and stops because 1000/8=125 is not above 200, so decoding gives 250x125.
        if (height > reqHeight || width > reqWidth) {

            final int halfWidth = width / 2;

            final int halfHeight = height / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both

            // height and width larger than the requested height and width.

            while (((halfWidth / inSampleSize) > reqWidth) && ((halfHeight / inSampleSize) > reqHeight)) {

                inSampleSize *= 2;

            }

        }
        return inSampleSize;
    }

    public void loadResource(int resourceId, ImageView imageView) {
        Log.d("ImageCacheUtils", resourceId + "");
        // Keyed by the resource id as decimal text, in the same cache as the path-plus-time keys.
        Bitmap bitmap = getCache(String.valueOf(resourceId));
        if (bitmap == null) {
            ResourceBitmapTask task = new ResourceBitmapTask(imageView);
            task.execute(resourceId);
        } else
            imageView.setImageBitmap(bitmap);

    }

    public void loadThumbnail(String filePath, ImageRequest request, ImageView imageView) {
        if (request == null)
            request = new ImageRequest();
        request.path = filePath;
        // The key is the path followed by the time, e.g. "/a.mp4" with 1000 gives "/a.mp41000";
        // the requested width and height are not part of it.
        Bitmap bitmap = getCache(filePath + String.valueOf(request.time));
        if (bitmap == null) {
            ThumbnailTask task = new ThumbnailTask(imageView);
            // Registering replaces any earlier task for this view, so a slower, older task that
            // finishes later will not overwrite the image.
            pendingThumbs.put(imageView, task);
            task.execute(request);
        } else {
            // A hit also drops any pending task, so one still in flight cannot replace this image.
            pendingThumbs.remove(imageView);
            imageView.setImageBitmap(bitmap);
        }

    }

    /**
     * Not registered in pendingThumbs, so on a reused view whichever resource task finishes last
     * sets the image.
     */
    class ResourceBitmapTask extends AsyncTask<Integer, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewRef;
        private int resourceId = 0;

        public ResourceBitmapTask(ImageView imageView) {
            imageViewRef = new WeakReference<ImageView>(imageView);
        }

        protected Bitmap decodeInBackground(Integer... params) {
            resourceId = params[0];
            return decodeSampledBitmap(context.getResources(), resourceId, thumbWidth, thumbHeight);
        }

        protected Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This first pass only reads dimensions into options; the second pass decodes at the
            // computed sample size.
            BitmapFactory.decodeResource(res, resId, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
            // Crops and scales to exactly the requested size and recycles the intermediate decoded
            // bitmap.
            Bitmap result = ThumbnailUtils.extractThumbnail(bitmap, reqWidth, reqHeight,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            return result;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            return decodeInBackground(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            showBitmap(result);
        }

        protected void showBitmap(Bitmap result) {
            // A null result leaves the view unchanged and caches nothing.
            if (imageViewRef != null && result != null) {
                putCache(String.valueOf(resourceId), result);
                final ImageView mImageView = imageViewRef.get();
                if (mImageView != null) {
                    mImageView.setImageBitmap(result);
                }
            }
        }
    }

    /**
     * A width or height of 0 means the shared default size is used; time matters only for video
     * frames and the cache key.
     */
    public static class ImageRequest {
        private boolean isVideo;
        private long time;
        private String path;
        private int width, height;

        public ImageRequest(boolean isVideo, long time) {
            super();
            this.isVideo = isVideo;
            this.time = time;
        }

        public ImageRequest(int width, int height) {
            super();
            this.width = width;
            this.height = height;
        }

        public ImageRequest() {
            super();

        }
    }

    /**
     * Copies the request fields onto itself in the background so that showBitmap can rebuild the
     * cache key on the UI thread.
     */
    class ThumbnailTask extends AsyncTask<ImageRequest, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewRef;
        private String path = null;
        private boolean isVideo;
        private long time;

        public ThumbnailTask(ImageView imageView) {
            imageViewRef = new WeakReference<ImageView>(imageView);
        }

        @Override
        protected Bitmap doInBackground(ImageRequest... params) {
            return createThumbnail(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            showBitmap(result);
        }

        protected Bitmap createThumbnail(ImageRequest... params) {
            ImageRequest request = params[0];
            path = request.path;
            isVideo = request.isVideo;
            time = request.time;
            int width = thumbWidth, height = thumbHeight;
            if (request.width > 0)
                width = request.width;
            if (request.height > 0)
                height = request.height;

            // Images are decoded at full resolution before scaling, unlike resources, which are
            // subsampled first.
            return isVideo ? extractVideoFrame(path, time, width, height)
                    : ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(path), width, height);
        }

        private Bitmap extractVideoFrame(String filePath, long time, int thumbWidth2, int thumbHeight2) {
            Bitmap result = null;
            if (!TextUtils.isEmpty(filePath)) {
                Bitmap bmFrame = Bitmap.createBitmap(thumbWidth2, thumbHeight2, Bitmap.Config.ARGB_8888);
                // Times below 1000 are raised to 1000, so a time of 0 asks for the frame at 1000;
                // on failure the frame bitmap is recycled and null returned.
                boolean isOk = EnhanceVideoEditor.getFileSnapshot(filePath, bmFrame, (int) Math.max(time, 1000), false);
                if (!isOk)
                    bmFrame.recycle();
                else
                    result = bmFrame;

            }
            return result;
        }

        protected void showBitmap(Bitmap result) {
            if (imageViewRef != null && result != null) {
                // Same path-plus-time key that loadThumbnail looks up, so later requests hit the
                // cache.
                putCache(path + String.valueOf(time), result);
                final ImageView mImageView = imageViewRef.get();
                // Only the task still registered for this view may set its image; an outdated task
                // only fills the cache.
                if (mImageView != null && pendingThumbs.get(mImageView) == this) {
                    pendingThumbs.remove(mImageView);
                    mImageView.setImageBitmap(result);
                }
            }
        }
    }

}

/*
 * Shows a list of downloadable fonts in a ListView and reports the path of a picked font to a
 * FontCallback. The constructor builds an ImageLoader with a PNG disk cache and a 10% memory
 * cache, wires a FontAdapter and a click listener, and starts loadFonts. loadFonts fills an empty
 * adapter from the PageTracker store when the network type is 0, or otherwise from
 * CacheCleaner.fetchFonts on a pool thread, saving a fetched list back to the store. Both paths
 * pass the list through the shared fonts field to the main-thread handler. The handler sets the
 * list on the adapter and attaches the adapter to the list 300 ms later.
 */
package com.rd.xpkuisdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.lib.storage.AppContext;
import com.rd.xpkuisdk.manager.PageTracker;
import com.rd.xpkuisdk.adapter.FontAdapter;
import com.rd.xpkuisdk.net.CacheCleaner;
import com.rd.xpkuisdk.model.MediaFileInfo;
import com.rd.xpkuisdk.ui.CircleProgressBarView;
import com.rd.util.ThreadPoolHelper;
import com.rd.xpkuisdk.util.CommonUtils;
import com.rd.lib.storage.StorageUtils;

import java.util.ArrayList;

/**
 * 字体列表面板
 */
public class FontListPanel {
    public interface FontCallback {
        void onFontSelected(String fontPath);
    }

    private FontListPanel.FontCallback callback;
    private ListView listView;
    private ImageLoader imageLoader;

    private FontAdapter adapter;

    /**
     * Tapping a font whose file exists selects it and marks its row. Otherwise the row's state
     * icon and circular progress bar are handed to the adapter to drive a download. A row missing
     * either view gets a toast instead.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            MediaFileInfo item = adapter.getFont(position);

            if (item.exists()) {
                callback.onFontSelected(item.path);
                adapter.markSelected(position);
            } else {
                ImageView state = (ImageView) view.findViewById(XpkResources.XpkId.ttf_state);
                CircleProgressBarView pbar = (CircleProgressBarView) view.findViewById(XpkResources.XpkId.ttf_pbar);
                if (state != null && pbar != null) {
                    adapter.startDownload(position, state, pbar);
                } else {
                    CommonUtils.showToast(adapterView.getContext(), "无法下载字体");
                }
            }
        }
    };

    public FontListPanel(ListView listView, FontCallback callback) {
        final Context context = listView.getContext();
        this.callback = callback;
        this.listView = listView;

        ImageOptions.Builder builder = new ImageOptions.Builder(context, StorageUtils.getCachePath());
        builder.compressFormat = Bitmap.CompressFormat.PNG;
        builder.setMemCacheSizePercent(0.1f);
        // The cache options built above are attached only after the loader is constructed, so
        // addImageCache must follow this line.
        imageLoader = new ImageLoader(context, 220, 98);
        imageLoader.addImageCache(context, builder);

        adapter = new FontAdapter(context, imageLoader);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // The first load runs here, so fonts start loading as soon as the panel is built, before
        // show is ever called.
        loadFonts();
    }

    public void show() {
        listView.setVisibility(View.VISIBLE);
        // This reloads only while the adapter is empty, so repeated show calls after a successful
        // load do not fetch again.
        loadFonts();
    }

    public void hide() {
        listView.setVisibility(View.GONE);
    }

    /** No font marked chosen. */
    public void reset() {
        adapter.markSelected(-1);
    }

    public void release() {
        if (adapter != null) {
            adapter.release();
        }
    }


    public void loadFonts() {
        // This clears the pause that resumeLoading sets, so images load again before any list
        // arrives.
        imageLoader.setPauseWork(false);

        if (adapter.getCount() == 0) {

            int netState = AppContext.getNetworkType(listView.getContext());
            // Network type 0 reads the locally stored list without touching the network. Any other
            // type fetches on a pool thread.
            if (netState == 0) {
                fonts = PageTracker.getInstance().getFonts();
                handler.sendEmptyMessage(msgLoad);
            } else {
                ThreadPoolHelper.execute(new Runnable() {

                    @Override
                    public void run() {
                        fonts = CacheCleaner.fetchFonts();
                        // A null fetch falls back to the stored list, so the handler message is
                        // still sent on either outcome.
                        if (fonts != null) {
                            PageTracker.getInstance().saveFonts(fonts);
                        } else {
                            fonts = PageTracker.getInstance().getFonts();
                        }
                        handler.sendEmptyMessage(msgLoad);
                    }
                });
            }
        }
    }

    /**
     * This is written on the calling thread or a pool thread and read by the handler; each load
     * overwrites it.
     */
    private ArrayList<MediaFileInfo> fonts;
    final private int msgLoad = 0x04;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the panel, so the
     * panel must be built on a Looper thread for setFonts to run there.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgLoad:
                    adapter.setFonts(fonts);
                    // The adapter is attached 300 ms after setFonts, so attachTo always runs after
                    // the new list is in place.
                    postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            adapter.attachTo(listView);
                        }
                    }, 300);
                    break;
            }
        }
    };

    /**
     * This sets image work to paused and flushes the loader's cache, then calls the adapter's
     * resumeLoading. loadFonts later sets the pause back to false.
     */
    public void resumeLoading() {
        if(imageLoader != null) {
            imageLoader.setPauseWork(true);
            imageLoader.flushCache();
        }
        adapter.resumeLoading();
    }

    public void destroy() {
        // resumeLoading runs first so the cache is flushed before closeCache. Afterwards
        // imageLoader is null, so loadFonts and resumeLoading's loader calls must not rely on it.
        resumeLoading();
        imageLoader.closeCache();
        imageLoader = null;
    }
}

/*
 * Custom view that shows an image and a progress bar, both fed by score callbacks. When a listener
 * is given, a DelegatingListener is handed to MyScoreItems; it forwards every event to that
 * listener and also drives this view. Without a listener, scoreListener is passed to a new
 * ScoreInfoCallback. Both paths end in loadVipImage for the image URL and in updateScore for the
 * two score values.
 */
package com.rd.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.rd.model.MyScoreItems;
import com.rd.model.ScoreInfo;
import com.rd.model.ScoreInfoCallback;
import com.rd.model.ScoreItemInfoLoadListener;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.ZipUtils;
import com.landerix.lib.R;

/**
 * vip 显示 进度条。
 *
 */
public class ScoreBar extends LinearLayout {

    private ImageView stepImage;
    private ProgressBar vipProgress;
    private ScoreItemInfoLoadListener listener;

    /**
     * Written by the pool task and read by the posted runnable that applies it to stepImage.
     */
    Bitmap bitmap;

    public ScoreBar(Context context, ScoreItemInfoLoadListener listener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and added at the end of the constructor, so it fills the width
        // and keeps its own height.
        View v = inflater.inflate(R.Layout2.scorebar, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        stepImage = (ImageView) v.findViewById(R.Id.stepimage);
        vipProgress = (ProgressBar) v.findViewById(R.Id.vipp);
        vipProgress.setProgress(0);
        this.listener = listener;
        if (listener != null) {
            DelegatingListener st = new DelegatingListener();
            st.setDelegate(listener);
            MyScoreItems.getInstance().initlize(st);
        } else {
            new ScoreInfoCallback(scoreListener);
        }
        addView(v);
    }

    /**
     * Used only when no listener was given; errors are ignored.
     */
    ScoreInfoCallback.onlyScoreListener scoreListener = new ScoreInfoCallback.onlyScoreListener() {
        @Override
        public void onError(String error) {
        }

        @Override
        public void getVipimg(String url) {
            loadVipImage(url);
        }

        @Override
        public void getScore(int hop, int hoped) {
            updateScore(hop, hoped);
        }
    };

    private void updateScore(final int hop, final int hoped) {
        // Posting on the bar runs the update on the UI thread, 300 ms later.
        vipProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A target of 0 falls back to hop as the max. Progress is floored at a fifth of
                // the target: hop 10 with hoped 100 gives max 100 and progress 20, while hop 40
                // shows 40.
                int max = hoped == 0 ? hop : hoped;
                vipProgress.setMax(max);
                vipProgress.setProgress(hop < hoped / 5 ? hoped / 5 : hop);
            }
        }, 300);
    }

    private void loadVipImage(final String url) {
        // The download and decode go through ThreadPoolHelper. The bitmap is then applied from
        // stepImage's queue after 1 s, falling back to the bundled vipimg background when nothing
        // was decoded.
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                bitmap = decodeImage(url);
                stepImage.postDelayed(new Runnable() {
                    public void run() {
                        if (bitmap != null) {
                            stepImage.setImageBitmap(bitmap);
                        } else {
                            stepImage.setBackgroundResource(R.drawable.vipimg);
                        }
                    }
                }, 1000);
            }
        });

    }

    private Bitmap decodeImage(String url) {
        // An empty or null download path yields null, which triggers the fallback image.
        String path = ZipUtils.download(url);
        if (!TextUtils.isEmpty(path)) {
            return BitmapFactory.decodeFile(path);
        }
        return null;
    }

    /**
     * Forwards each event to the delegate when one is set. The image URL is handled here instead
     * of being forwarded, and scores both update the bar and reach the delegate.
     */
    private class DelegatingListener implements ScoreItemInfoLoadListener {
        private ScoreItemInfoLoadListener delegate;

        public void setDelegate(ScoreItemInfoLoadListener listener) {
            delegate = listener;
        }

        @Override
        public void onStart() {
            if (delegate != null) {
                delegate.onStart();
            }
        }

        @Override
        public void onGotVideoItem(ScoreInfo item) {
            if (delegate != null) {
                delegate.onGotVideoItem(item);
            }
        }

        @Override
        public void onGetPageStart() {
            if (delegate != null) {
                delegate.onGetPageStart();
            }
        }

        @Override
        public void onFinish() {
            if (delegate != null) {
                delegate.onFinish();
            }
        }

        @Override
        public void onGetPageFinish() {
            if (delegate != null) {
                delegate.onGetPageFinish();
            }
        }

        @Override
        public void onError(String error) {
            if (delegate != null) {
                delegate.onError(error);
            }
        }

        @Override
        public void getVipimg(String url) {
            loadVipImage(url);
        }

        @Override
        public void getVipbg(String url) {
            if (delegate != null) {
                delegate.getVipbg(url);
            }
        }

        @Override
        public void getVipfg(String url) {
            if (delegate != null) {
                delegate.getVipfg(url);
            }
        }

        @Override
        public void getScore(int hop, int hoped) {
            updateScore(hop, hoped);
            if (delegate != null) {
                delegate.getScore(hop, hoped);
            }
        }
    }

}

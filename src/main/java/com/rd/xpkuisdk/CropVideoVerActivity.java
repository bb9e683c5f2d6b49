/*
 * Lets the user steer a square crop up and down a video while it plays and returns the path as
 * timed regions under "video_info_key". On the first pass the chart is in hand mode, and each crop
 * change or progress step is recorded as a chart entry against the playback time. A hand line on
 * the side mirrors the crop's top and bottom as fractions of the frame height and can also move
 * the crop. After playback completes, the chart switches to auto mode, and later passes replay the
 * recorded crops. Confirm turns the first crop and each chart entry into source-coordinate squares
 * added as regions.
 */
package com.rd.xpkuisdk;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.util.Logger;
import com.rd.xpkuisdk.model.ChartProgressInfo;
import com.rd.util.DialogHelper;
import com.rd.xpkuisdk.crop2.CropView;
import com.rd.xpkuisdk.ui.ChartView;
import com.rd.xpkuisdk.ui.HandLine;

public class CropVideoVerActivity extends BaseActivity {
    private CropView cropView;
    private EnhancePlaybackView playbackView;
    private VideoObject videoObject;
    private ChartView chartView;
    private HandLine handLine;
    private RectF previewRect;
    private PreviewFrameLayout previewLayout;
    /**
     * Set when playback is prepared; until then, crop and hand-line changes only move the views
     * and add nothing to the chart.
     */
    private boolean playbackStarted = false;

    /**
     * Keeps the crop view and hand line in step from the hand-line side; while playback runs, a
     * new drag on the hand line records the current crop into the chart.
     */
    private HandLine.HandListener handLineListener = new HandLine.HandListener() {

        @Override
        public void onHandStart() {
            if (playbackStarted) {
                syncChartToCrop();
            }
        }

        @Override
        public void onHandMoved(double beginTouch, double endTouch) {
            // Hand positions are fractions of the photo height, for example a height of 400 with
            // 0.25 and 0.75 gives a crop from 100 to 300 spanning the photo's full width.
            RectF inner = new RectF(cropView.getPhoto().left, (float) (cropView.getPhoto().height() * beginTouch),
                    cropView.getPhoto().right, (float) (cropView.getPhoto().height() * endTouch));
            cropView.setInner(inner);
        }
    };
    /**
     * Crop changes update the hand line and, once playback has started, add the crop to the chart
     * at the current position.
     */
    private CropView.CropViewListener cropViewListener = new CropView.CropViewListener() {

        @Override
        public void onCropChanged() {
            syncCropToHandLine();
            if (playbackStarted) {
                syncChartToCrop();
            }
        }

        @Override
        public void onStateClick() {
            if (playbackView.isPlaying()) {
                pausePlayback();
                cropView.setStatebmp(BitmapFactory.decodeResource(getResources(), R.drawable.btn_play));
            } else {
                playbackView.play();
                cropView.setStatebmp(BitmapFactory.decodeResource(getResources(), R.drawable.btn_pause));
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropView.setStatebmp(null);

                    }
                }, 500);
            }
        }


        @Override
        public void onCropMoveStart() {
            chartView.setCheckRemove(false);

        }

        @Override
        public void onCropTouchEnd() {
            // After a crop drag ends during playback, the crop is made movable again, undoing the
            // lock set during auto replay.
            if (playbackView.isPlaying()) {
                cropView.setCanMove(true);
            }
        }
    };

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        pageName = getString(R.string.crop_title);
        setContentView(R.layout.activity_video_ver_crop);
        videoObject = (VideoObject) getIntent().getParcelableExtra("video_info_key");
        if (videoObject == null) {
            finish();
            return;
        }
        chartView = ((ChartView) findViewById(R.id.chartView));
        // Scrubbing the chart seeks the player and applies the recorded crop closest to that time
        // to both the crop view and the hand line; touching the chart pauses playback.
        chartView.setProgressListener(new ChartView.ProgressListener() {

            @Override
            public void onProgressChanged(int progress) {
                playbackView.seekTo(progress);
                ChartProgressInfo info = chartView.findClosest(progress);
                if (info != null) {
                    cropView.setInner(info.getRect());
                    handLine.setHandPositions((info.getRect().top + 0.0) / cropView.getPhoto().height(),
                            (info.getRect().bottom + 0.0) / cropView.getPhoto().height());
                }
            }

            @Override
            public void onProgressCommitted(int progress) {

                playbackView.seekTo(progress);
            }

            @Override
            public void onTouchStart() {
                playbackView.pause();
            }
        });

        handLine = (HandLine) findViewById(R.id.mHandline);
        initCropView();
        initPlayer();
    }

    @Override
    protected void onPause() {
        pausePlayback();
        super.onPause();
    }

    private void pausePlayback() {
        if (playbackView.isPlaying()) {
            playbackView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (playbackView != null) {
            // Stops and resets the player before dropping the reference, so the view is not used
            // after destroy.
            playbackView.stop();
            playbackView.reset();
            playbackView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        playbackView.stop();
        // The player is stopped first, and the activity finishes 300 ms later with no transition
        // animation.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);

            }
        }, 300);
    }

    private void initCropView() {
        cropView = ((CropView) findViewById(R.id.cvVideoCrop));
        findViewById(R.id.left).setVisibility(View.INVISIBLE);
        ;
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(pageName);
        cropView.setCropViewListener(cropViewListener);
        handLine.setHandListener(handLineListener);
    }

    private void syncCropToHandLine() {

        // Crop top and bottom become fractions of the photo height, for example 50 and 250 on a
        // height of 500 give 0.1 and 0.5.
        handLine.setHandPositions((cropView.getCrop().top + 0.0) / cropView.getPhoto().height(),
                (cropView.getCrop().bottom + 0.0) / cropView.getPhoto().height());

    }

    private void syncChartToCrop() {

        RectF rect = cropView.getCrop();
        // The rate is where the crop sits within its vertical travel: 0 at the top and 1 at the
        // bottom; for example, top 100 with crop height 300 on a photo height of 500 gives 100/200
        // = 0.5.
        double rate = (rect.top + 0.0) / (cropView.getPhoto().height() - rect.height());
        chartView.addAndRedraw(playbackView.getCurrentPosition(), cropView.getCrop(), rate);
    }



    @Override
    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.public_menu_cancel) {
            setResult(RESULT_CANCELED);
            onBackPressed();
        } else if (id == R.id.public_menu_sure) {

            // Padding is cleared so only the regions added below describe the crop.
            videoObject.setPaddingRects(null, null);
            SparseArray<ChartProgressInfo> chartsInfo = chartView.getChartList();

            // The locals width and height come from getSourceStart() and getSourceEnd(); each
            // region is a square with the source width as its side.
            int width = videoObject.getSourceStart();
            int height = videoObject.getSourceEnd();
            RectF photo = cropView.getPhoto();
            RectF rectRounds = cropView.getCrop();
            // square region of the source width, scaled from view to source coordinates
            int top = (int) (rectRounds.top * height / photo.height());
            // For example, a crop top of 100 in a photo height of 500 with height 1920 gives top
            // 384, and a width of 1080 gives a region from 384 to 1464.
            Rect pathRect = new Rect(0, top, videoObject.getSourceStart(), top + width);

            videoObject.addRegion(pathRect, 0);
            int size = chartsInfo.size();

            // Each chart entry adds a region at its recorded progress, converted with the same
            // view-to-source scaling as the first region.
            for (int i = 0; i < size; i++) {
                ChartProgressInfo info = chartsInfo.valueAt(i);
                rectRounds = info.getRect();
                height = videoObject.getSourceEnd();
                top = (int) (rectRounds.top * height / photo.height());
                pathRect = new Rect(0, top, videoObject.getSourceStart(), top + width);
                videoObject.addRegion(pathRect, info.getProgress());
            }

            // With no chart entries, the first region is added again at the full duration, so one
            // fixed position covers the whole clip.
            if (size == 0) {
                videoObject.addRegion(pathRect, videoObject.getDuration());
            }

            Intent intent = new Intent();
            intent.putExtra("video_info_key", videoObject);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    private void initPlayer() {
        playbackView = (EnhancePlaybackView) findViewById(R.id.vvMain);


        playbackView.setOnPlaybackListener(new EnhancePlaybackView.PlaybackListener() {
            // thre and lastProgress throttle the progress handling below; both are reset to zero
            // when playback is prepared or completes.
            int thre = 0;
            int lastProgress = 0;
            @Override
            public void onPlaybackPrepared(EnhancePlaybackView view) {
                // The chart is scaled to the video duration before any entries are added.
                chartView.setScale(view.getDuration());
                playbackStarted = true;
                lastProgress = 0;
            }

            @Override
            public void onPlaybackProgress(EnhancePlaybackView view, int position) {
                // only react once every 250 ms of playback
                thre = lastProgress + 250;
                // For example, with lastProgress at 0, position 260 is handled and lastProgress
                // becomes 250, 480 is skipped, and 510 is handled; lastProgress then moves by
                // exactly 250, not to the position.
                if (position > thre) {
                    // Hand mode records the user's current crop at this time, while auto mode
                    // moves the chart cursor, locks the crop view and shows the recorded crop
                    // closest to this time.
                    if (chartView.getType() == ChartView.ChartMode.Hand) {
                        seekChart(position);
                    } else {
                        chartView.setProgress(position);
                        cropView.setCanMove(false);
                        ChartProgressInfo info = chartView.findClosest(position);
                        if (info != null) {

                            cropView.setInner(info.getRect());
                            handLine.setHandPositions((info.getRect().top + 0.0) / cropView.getPhoto().height(),
                                    (info.getRect().bottom + 0.0) / cropView.getPhoto().height());
                        }
                    }
                    lastProgress = thre;
                }
            }

            @Override
            public boolean onPlaybackError(EnhancePlaybackView view, int what, int extra) {
                Logger.error("onPlayerError", "what.." + what + ".....extra" + extra);
                DialogHelper.showToast(CropVideoVerActivity.this, "", "暂时无法预览，请重试！", 0);
                return true;
            }

            @Override
            public void onPlaybackCompleted(EnhancePlaybackView view) {
                // The final crop in hand mode is recorded at the full duration, so the path
                // reaches the end of the clip.
                if (chartView.getType() == ChartView.ChartMode.Hand) {
                    seekChart(view.getDuration());
                }
                // After markStart, the chart switches to auto mode 100 ms later, so later passes
                // replay the recorded path and the play icon shows.
                chartView.markStart();
                playbackView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        chartView.setType(ChartView.ChartMode.Auto);
                        cropView.setStatebmp(BitmapFactory.decodeResource(getResources(), R.drawable.btn_play));
                    }
                }, 100);
                lastProgress = 0;
            }
        });
        // Old padding, regions and rects are cleared so the preview shows the whole source frame.
        videoObject.setPaddingRects(null, null);
        videoObject.clearRegions();
        videoObject.setRects((Rect) null, null, 0, 0);

        playbackView.addMedia(videoObject);

        cropView.setCanMove(true);

        previewLayout = ((PreviewFrameLayout) findViewById(R.id.rlVideoCropFramePreview));
        previewLayout.setAspectRatio((double) videoObject.getSourceStart() / videoObject.getSourceEnd());
        // Crop setup waits 100 ms after the media is added rather than for onPlaybackPrepared.
        playbackView.postDelayed(new Runnable() {
            @Override
            public void run() {

                onPlayerReady(videoObject.getSourceStart(), videoObject.getSourceEnd());
            }
        }, 100);

    }

    private void seekChart(int position) {
        RectF rect = cropView.getCrop();
        double rate = (rect.top + 0.0) / (cropView.getPhoto().height() - rect.height());
        chartView.addEntry(position, rect, rate);
    }

    protected void onPlayerReady(final int width, final int height) {


        // The photo area and the first crop both cover the whole source frame, and the crop is
        // then made square.
        previewRect = new RectF(0, 0, width, height);

        handLine.postDelayed(new Runnable() {
            @Override
            public void run() {
                cropView.initialize(previewRect, previewRect, 0);
                cropView.setSquareCrop();
                cropView.refresh();
                // Calling the listener directly aligns the hand line with the new crop, and
                // records it in the chart if playback has already started.
                cropViewListener.onCropChanged();
                DisplayMetrics dm = AppContext.getDisplayMetrics();
                int handLeft = handLine.getWidth();
                int handHeight = cropView.getHeight();
                // The hand line keeps its width, takes the crop view's height, and is placed 45 px
                // in from the right screen edge at the preview layout's top.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(handLeft, handHeight);
                int bottom = cropView.getTop() + handHeight;
                lp.setMargins(dm.widthPixels - 45, previewLayout.getTop(), dm.widthPixels, bottom);
                handLine.setLayoutParams(lp);
                // After a second 150 ms delay for layout, the hand line is synced again, the cover
                // image is hidden, and the chart is reset to the initial crop and its rate.
                handLine.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        syncCropToHandLine();
                        setViewVisibleById(R.id.ivVideoConver, false);
                        cropView.setStatebmp(BitmapFactory.decodeResource(getResources(), R.drawable.btn_play));
                        RectF rect = cropView.getCrop();
                        double rate = (rect.top + 0.0) / (cropView.getPhoto().height() - rect.height());
                        chartView.clearEntries(cropView.getCrop(), rate);
                    }
                }, 150);
            }
        }, 150);

    }

}

/*
 * Lets the user choose a crop rectangle over a looping preview of an image or video passed in
 * under "video_info_key", and returns it on confirm. The crop starts from the object's destination
 * rect, then the object's padding and rects are cleared so the preview shows the whole source.
 * When playback is prepared, onPlayerReady applies the chosen crop mode to the crop view. Two
 * buttons or a horizontal fling on the mode strip switch between free and square crop. Confirm
 * stores the crop as the object's padding rect and sends the object back as the result.
 */
package com.rd.xpkuisdk;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpkuisdk.ui.PopupHelper;
import com.rd.xpkuisdk.util.AutoTransitionPrefs;
import com.rd.util.DialogHelper;
import com.rd.xpkuisdk.crop2.CropView;

public class CropVideoActivity extends BaseActivity implements View.OnTouchListener {
    private View menuLine;
    private EnhancePlaybackView playbackView;
    private CropView cropView;
    private ImageObject imageObject;
    /**
     * Either MODE_NORMAL or MODE_1X1 once setCropMode clamps it; the fling handler steps this
     * field by one before calling setCropMode, which writes the clamped value back.
     */
    private int cropMode;
    /**
     * Starting crop given to the crop view: it holds the incoming destination rect until the first
     * setCropMode, and onPlayerReady then empties it, so later mode switches start again from the
     * full source rectangle.
     */
    private RectF cropRect;
    private GestureDetector gestureDetector;
    private ImageView cropModeNormalButton, cropMode1x1Button;
    private final int MODE_NORMAL = 1, MODE_1X1 = 2;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        pageName = getString(R.string.crop_title);
        setContentView(R.layout.activity_video_rotate_crop);
        menuLine = findViewById(R.id.menu_line);
        imageObject = (ImageObject) getIntent().getParcelableExtra("video_info_key");
        // Without an object there is nothing to preview or return, so the screen closes at once.
        if (imageObject == null) {
            finish();
            return;
        }
        initCropView();
        initPlayer();
    }

    @Override
    protected void onPause() {
        pausePlayback();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The crop hint pops up one second after resume, anchored on the menu line; tapping it
        // calls markShown.
        if (AutoTransitionPrefs.shouldShowHint()) {
            menuLine.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menuLine = findViewById(R.id.menu_line);
                    PopupHelper.show(menuLine, false, true, -1, true, 0.5, new PopupHelper.ClickAction() {
                                @Override
                                public void onClick() {
                                    AutoTransitionPrefs.markShown();
                                }
                            }, R.string.drag_broder_for_crop, 0.0);

                }
            }, 1000L);
        }

    }
    private void pausePlayback() {
        if (playbackView.isPlaying()) {
            playbackView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        if (playbackView != null) {
            playbackView.release();
            playbackView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Playback stops first, and the activity finishes 200 ms later with no transition
        // animation.
        playbackView.stop();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);

            }
        }, 200);
    }
    private void initCropView() {
        cropView = (CropView) findViewById(R.id.cvVideoCrop);
        cropView.setIcropListener(new CropView.CropListener() {
            @Override
            public void onStateClick() {
                // One tap on the crop view toggles playback: pausing leaves the play icon showing,
                // while resuming shows the pause icon only for 500 ms.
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
        });
        findViewById(R.id.left).setVisibility(View.INVISIBLE);;
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(pageName);
        // The outer layout uses a fixed 1.15 ratio, and the inner frame uses getSourceStart() over
        // getSourceEnd(), the same pair setCropMode uses as the source rectangle's size.
        float SCREEN_RATIO=1.15f;
        ((PreviewFrameLayout) findViewById(R.id.rlVideoLayout)).setAspectRatio(SCREEN_RATIO);
        ((PreviewFrameLayout) findViewById(R.id.rlVideoCropFramePreview))
                .setAspectRatio((double) imageObject.getSourceStart() / imageObject.getSourceEnd());
        // Touches on the mode strip go to the gesture detector, so a fling there changes the crop
        // mode.
        findViewById(R.id.llCropMode).setOnTouchListener(this);
        cropMode1x1Button = (ImageView) findViewById(R.id.ivCropMode1x1);
        cropMode1x1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                setCropMode(MODE_1X1);
            }
        });

        cropModeNormalButton = ((ImageView) findViewById(R.id.ivCropModeNormal));
        cropModeNormalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                setCropMode(MODE_NORMAL);
            }
        });
        gestureDetector = new GestureDetector(this, new CropFlingListener());

    }

    @Override
    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.public_menu_cancel) {
            setResult(RESULT_CANCELED);
            onBackPressed();
        } else if (id == R.id.public_menu_sure) {
            Intent intent = new Intent();
            // The crop view's float crop is rounded to whole pixels, for example left 10.4 becomes
            // 10 and right 300.6 becomes 301, before it becomes the padding rect.
            RectF rectCrop = cropView.getCrop();
            Rect rectPadding = new Rect(Math.round(rectCrop.left), Math.round(rectCrop.top), Math.round(rectCrop.right), Math
                    .round(rectCrop.bottom));
            imageObject.setPaddingRects(rectPadding, null);
            // Rects are cleared, leaving the padding rect as the only crop on the returned object.
            imageObject.setRects((Rect) null, null, 0, 0);
            intent.putExtra("video_info_key", imageObject);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }
    private void initPlayer() {
        playbackView = (EnhancePlaybackView) findViewById(R.id.vvMain);
        playbackView.setOnPlaybackListener(new EnhancePlaybackView.PlaybackListener() {
            @Override
            public void onPlaybackPrepared(EnhancePlaybackView view) {
                onPlayerReady(imageObject.getSourceStart(), imageObject.getSourceEnd());
                cropView.refresh();
            }

            @Override
            public void onPlaybackProgress(EnhancePlaybackView view, int position) {

            }

            @Override
            public boolean onPlaybackError(EnhancePlaybackView view, int what, int extra) {
                DialogHelper.showToast(CropVideoActivity.this, "", "暂时无法预览，请重试！", 0);
                return true;
            }

            @Override
            public void onPlaybackCompleted(EnhancePlaybackView view) {
            }
        });

        cropRect = new RectF(imageObject.getDestRect());

        // An empty destination rect gives square mode for a plain image but free mode for a
        // VideoObject; a non-empty one gives square mode only when it is square, for example
        // 400x400, and free mode for 400x300.
        if (cropRect.isEmpty() && !(imageObject instanceof VideoObject)) {
            cropMode = MODE_1X1;
        } else {
            cropMode = cropRect.isEmpty() || (cropRect.width() != cropRect.height()) ? MODE_NORMAL : MODE_1X1;
        }

        // Previous padding and rects are cleared before the object goes to the player, so the
        // preview shows the uncropped source.
        imageObject.setPaddingRects(null, null);
        imageObject.setRects((Rect) null, null, 0, 0);
        playbackView.addMedia(imageObject);
        playbackView.setAutoRepeat(true);
        playbackView.play();
    }


    /**
     * Applies the saved mode, and through it the saved crop, once, then empties cropRect so later
     * switches begin from the full frame.
     */
    protected void onPlayerReady(final int width, final int height) {
        setCropMode(cropMode);
        cropRect.setEmpty();
        setViewVisibleById(R.id.ivVideoConver, false);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.llCropMode) {
            gestureDetector.onTouchEvent(event);
        }
        // Always returns true, so this listener consumes every touch it receives.
        return true;
    }

    private class CropFlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A left-to-right fling moves to the next mode and right-to-left to the previous one;
            // setCropMode clamps overshoot, so flinging right in square mode stays in square mode.
            if (e1.getX() < e2.getX()) {
                setCropMode(++cropMode);
            } else {
                setCropMode(--cropMode);
            }
            return true;
        }
    }

    void setCropMode(int cropMode) {
        // Clamps into the range MODE_NORMAL to MODE_1X1, for example 0 becomes 1 and 3 becomes 2.
        cropMode = Math.max(Math.min(MODE_1X1, cropMode), MODE_NORMAL);
        this.cropMode = cropMode;
        RectF src = new RectF(0, 0, imageObject.getSourceStart(), imageObject.getSourceEnd());
        // An empty crop falls back to the whole source rectangle.
        if (cropRect.isEmpty()) {
            cropRect = src;
        }
        cropView.initialize(cropRect, src, 0);
        cropView.setLabel(getText(R.string.crop_title).toString());
        // Square mode forces a square crop; free mode locks the crop to the source's own aspect
        // ratio; the two button images are swapped to match the mode.
        if (cropMode == MODE_1X1) {
            cropView.setSquareCrop();
            cropMode1x1Button.setImageResource(R.drawable.video_editor_crop_1x1_p);
            cropModeNormalButton.setImageResource(R.drawable.video_editor_crop_original_n);
        } else {
            cropView.setCropAspect(imageObject.getSourceStart(), imageObject.getSourceEnd());
            cropMode1x1Button.setImageResource(R.drawable.video_editor_crop_1x1_n);
            cropModeNormalButton.setImageResource(R.drawable.video_editor_crop_original_p);
        }
    }

}

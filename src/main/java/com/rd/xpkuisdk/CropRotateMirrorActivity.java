/*
 * Screen for rotating, mirroring and cropping one media item taken from the intent extra
 * "video_info_key", with a VideoOb from "extra_media_ob" holding the chosen crop mode. setupPlayer
 * reads the saved crop from the media's padding rect, then clears the padding and rects so the
 * player shows the full frame. CropView draws the crop over it, in coordinates bounded by (0, 0,
 * getSourceStart(), getSourceEnd()). Each rotate, mirror or reset edits the media object, reloads
 * the player and hides the overlay until onPlaybackPrepared calls onSizeChanged, which reapplies
 * the crop mode. Confirming writes the crop back as padding rects and returns both objects as the
 * result; cancelling returns RESULT_CANCELED.
 */
package com.rd.xpkuisdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.util.DialogHelper;
import com.rd.xpkuisdk.crop2.CropView;
import com.rd.xpkuisdk.model.VideoOb;

/**
 * 裁剪界面
 */
public class CropRotateMirrorActivity extends BaseActivity {

    /**
     * Crop modes stored in VideoOb: 2 keeps the source aspect, 1 is square and 0 is free. The same
     * numbers choose the title text.
     */
    private final int cropNormalMode = 2;
    private final int cropSquareMode = 1;
    private final int cropFreeMode = 0;

    private VideoOb videoInfo;
    private EnhancePlaybackView playbackView;
    private CropView cropView;
    private ImageObject mediaObject;
    private TextView resetButton;
    /**
     * Current crop in media coordinates. When it is empty, setCropMode starts from the full frame.
     */
    private RectF cropRect;
    /**
     * Set in onCreate. In landscape, the title bar styling and the title text updates are skipped.
     */
    private boolean landscape = false;
    /**
     * Crop saved in onPause and restored in onResume.
     */
    private RectF savedCrop = null;
    /**
     * Set once a result is chosen, so onPause leaves the overlay visible while the screen closes.
     */
    private boolean resultReady = false;

    private EnhanceVideoEditor.OnInfoListener infoListener = new EnhanceVideoEditor.OnInfoListener() {
        @Override
        public boolean onInfo(EnhanceVideoEditor editor, int what, int extra) {
            // Info code 2 shows a loading dialog, which onPlaybackPrepared dismisses. The listener
            // returns false in every case.
            if (what == 2) {
                DialogHelper.showLoading(CropRotateMirrorActivity.this, getString(R.string.isloading), false, null);
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getString(R.string.preview_edit_pic);
        setContentView(R.layout.activity_video_rotate_crop);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            landscape = true;
        else
            landscape = false;
        // Without the media object nothing can be shown, so the screen finishes at once.
        // setupViews must run before setupPlayer, because setupPlayer uses the crop view and the
        // reset button.
        mediaObject = getIntent().getParcelableExtra("video_info_key");
        videoInfo = getIntent().getParcelableExtra("extra_media_ob");
        if (mediaObject == null)
            finish();
        else {
            setupViews();
            setupPlayer();
        }
    }

    @Override
    protected void onPause() {
        if (cropView != null)
            savedCrop = cropView.getCrop();
        // The overlay is hidden while paused unless a result is set. It stays hidden until
        // onPlaybackPrepared makes it visible again.
        if (!resultReady)
            cropView.setVisibility(View.INVISIBLE);
        pausePlayback();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (savedCrop != null) {
            // The saved crop is copied, so cropRect and the crop view do not share the saved
            // object. The bounds passed are the full media frame.
            RectF r = new RectF(savedCrop);
            cropRect = r;
            cropView.initialize(r, new RectF(0, 0, mediaObject.getSourceStart(), mediaObject.getSourceEnd()), 0);
        }
        refreshPreview();
        super.onResume();
    }


    private void pausePlayback() {
        // Pauses only when playing, so it can be called in any state.
        if (playbackView.isPlaying())
            playbackView.pause();
    }

    @Override
    protected void onDestroy() {
        // The null guard covers a screen that finished in onCreate before setupPlayer assigned the
        // player.
        if (playbackView != null) {
            playbackView.release();
            playbackView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        playbackView.stop();
        // Playback stops first; finish and the zero-animation transition run 200 ms later through
        // a handler on the calling thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        }, 200);

    }


    private void setupViews() {
        // Portrait only: sets the title bar colours, hides the side buttons and, in title mode 1,
        // chooses the title from the stored crop mode.
        if (!landscape) {
            findViewById(R.id.titlebar_layout)
                    .setBackgroundColor(
                            getResources().getColor(R.color.public_background_color));
            findViewById(R.id.left).setVisibility(View.INVISIBLE);
            findViewById(R.id.right).setVisibility(View.INVISIBLE);
            findViewById(R.id.public_menu_sure).setBackgroundColor(
                    getResources().getColor(R.color.sub_menu_bgcolor));
            findViewById(R.id.public_menu_cancel).setBackgroundColor(
                    getResources().getColor(R.color.sub_menu_bgcolor));
            if (AppState.getTitleMode() == 1) {
                TextView tView = (TextView) findViewById(R.id.title);
                if (videoInfo.getCropMode() == 0) {
                    tView.setText(R.string.crop_free_title);
                } else if (videoInfo.getCropMode() == 1) {
                    tView.setText(R.string.crop_1x1_title);
                } else if (videoInfo.getCropMode() == 2) {
                    tView.setText(R.string.crop_normal_title);
                }
            } else {
                ((TextView) findViewById(R.id.title)).setText(pageName);
            }

        }


        resetButton = (TextView) findViewById(R.id.tvResetAll);
        cropView = (CropView) findViewById(R.id.cvVideoCrop);
        cropView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        cropView.setIcropListener(new CropView.ICropListener() {

            @Override
            public void onStateClick() {
                // Play and pause toggle: pausing shows the play icon and keeps it, while playing
                // shows the pause icon and clears it after 500 ms.
                if (playbackView.isPlaying()) {
                    pausePlayback();
                    cropView.setStatebmp(BitmapFactory.decodeResource(
                            getResources(), R.drawable.btn_play));
                } else {
                    playbackView.play();
                    cropView.setStatebmp(BitmapFactory.decodeResource(
                            getResources(), R.drawable.btn_pause));
                    cropView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cropView.setStatebmp(null);
                        }
                    }, 500L);
                }
            }

            @Override
            public void onCropChanged() {
                // Reset becomes enabled once the crop width or height differs from the full frame.
                // Clickability serves as the enabled flag, so this runs only while reset is
                // disabled.
                if (!resetButton.isClickable()
                        && (cropView.getCrop().width() != mediaObject.getSourceStart() || cropView
                        .getCrop().height() != mediaObject.getSourceEnd())) {
                    setResetEnabled(true);
                }
            }
        });

        PreviewFrameLayout previewFrameLayout = (PreviewFrameLayout) findViewById(R.id.rlVideoCropFramePreview);
        // The preview frame takes the media's ratio: a getSourceStart() of 1280 over a
        // getSourceEnd() of 720 gives about 1.78.
        previewFrameLayout.setAspectRatio((double) mediaObject.getSourceStart() / mediaObject.getSourceEnd());
        // Tapping the preview toggles playback the same way as the crop view's state click.
        previewFrameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (playbackView.isPlaying()) {
                    pausePlayback();
                    cropView.setStatebmp(BitmapFactory.decodeResource(
                            getResources(), R.drawable.btn_play));
                } else {
                    playbackView.play();
                    cropView.setStatebmp(BitmapFactory.decodeResource(
                            getResources(), R.drawable.btn_pause));
                    cropView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cropView.setStatebmp(null);
                        }
                    }, 500L);
                }
            }
        });
    }


    @Override
    public void clickView(View v) {
        int id = v.getId();
        // Reset clears the rotation, mirror, crop mode and both rect pairs. It then recomputes the
        // preview ratio, disables reset and reloads playback.
        if (id == R.id.tvResetAll) {
            mediaObject.setRotation(0);
            mediaObject.setMirror(0);
            setCropMode(0); // free size mode
            mediaObject.setRects((Rect) null, (Rect) null, 0, 0);
            mediaObject.setPaddingRects(null, null);
            PreviewFrameLayout previewFrameLayout = (PreviewFrameLayout) findViewById(R.id.rlVideoCropFramePreview);
            previewFrameLayout
                    .setAspectRatio((double) mediaObject.getSourceStart() / mediaObject.getSourceEnd());
            setResetEnabled(false);
            reloadPlayback();
            refreshPreview();
        } else if (id == R.id.ivRotateCounterClock) {// 90
            // Neither clockwise nor twice: adds 270 degrees, which is one quarter turn back modulo
            // 360.
            rotateMedia(false, false);
            setResetEnabled(true);
        } else if (id == R.id.ivMirrorUpdown) {// 镜像
            // Vertical mirror is value 2 and horizontal is value 1; mirrorMedia handles switching
            // from one to the other.
            mirrorMedia(true);
            setResetEnabled(true);
        } else if (id == R.id.ivMirrorLeftright) {// 水平
            mirrorMedia(false);
            setResetEnabled(true);
        } else if (id == R.id.ivProportion) {
            // List entries map 0 to the kept aspect, 1 to square and 2 to free, and only the first
            // two enable reset. cropRect is emptied after the mode is applied, so the next
            // setCropMode starts from the full frame.
            DialogHelper.showListDialog(this, "", "", getResources().getStringArray(
                    R.array.crop_menu), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        setCropMode(cropNormalMode);
                        cropRect.setEmpty();
                        setResetEnabled(true);
                    } else if (which == 1) {
                        setCropMode(cropSquareMode);
                        cropRect.setEmpty();
                        setResetEnabled(true);
                    } else if (which == 2) {
                        setCropMode(cropFreeMode);
                        cropRect.setEmpty();
                    }
                }
            });
        } else if (id == R.id.public_menu_sure) {// 确认

            Intent intent = new Intent();
            Rect crop;
            RectF current = cropView.getCrop();
            // With a quarter turn and either mirror, the crop is reflected through both axes of
            // the frame. With 1280 and 720 as the bounds, crop (100, 50, 500, 350) becomes (780,
            // 370, 1180, 670). setupPlayer applies the same reflection on load, and applying it
            // twice gives back the original.
            if ((mediaObject.getRotation() == 90 || mediaObject.getRotation() == 270)
                    && (mediaObject.getMirror() == 2 || mediaObject
                    .getMirror() == 1)) {
                crop = new Rect(Math.round(mediaObject.getSourceStart() - current.right),
                        Math.round(mediaObject.getSourceEnd() - current.bottom),
                        Math.round(mediaObject.getSourceStart() - current.left),
                        Math.round(mediaObject.getSourceEnd() - current.top));
            } else {
                crop = new Rect(Math.round(current.left), Math.round(current.top),
                        Math.round(current.right), Math.round(current.bottom));
            }
            // The crop is stored as both padding rects while the plain rects are cleared;
            // setupPlayer reads it back through getPaddingRect.
            mediaObject.setPaddingRects(crop, crop);
            mediaObject.setRects((Rect) null, null, 0, 0);
            intent.putExtra("video_info_key", mediaObject);
            intent.putExtra("extra_media_ob", videoInfo);
            setResult(RESULT_OK, intent);
            // Set before closing, so onPause keeps the overlay visible.
            resultReady = true;
            onBackPressed();
        } else if (id == R.id.public_menu_cancel) {
            setResult(RESULT_CANCELED);
            resultReady = true;
            onBackPressed();
        }
    }

    /**
     * Clickability also serves as the enabled state that onCropChanged checks.
     */
    private void setResetEnabled(boolean enable) {
        if (enable) {
            resetButton.setClickable(true);
            resetButton.setTextColor(getResources().getColor(
                    R.drawable.main_orange_button));
        } else {
            resetButton.setTextColor(getResources().getColor(
                    R.color.border_no_checked));
            resetButton.setClickable(false);

        }
    }

    private void setupPlayer() {
        playbackView = (EnhancePlaybackView) findViewById(R.id.vvMain);
        playbackView.setOnPlaybackListener(new EnhancePlaybackView.PlaybackListener() {

            @Override
            public void onPlaybackCompleted(EnhancePlaybackView view) {

            }

            @Override
            public void onPlaybackProgress(EnhancePlaybackView view, int process) {

            }

            @Override
            public boolean onPlaybackError(EnhancePlaybackView view, int what, int extra) {
                DialogHelper.showToast(CropRotateMirrorActivity.this, getString(R.string.string_null),
                        getString(R.string.error_preview_retry), 0);
                return true;
            }

            @Override
            public void onPlaybackPrepared(EnhancePlaybackView view) {
                // The width and height passed here are not read by onSizeChanged.
                onSizeChanged(mediaObject.getSourceStart(), mediaObject.getSourceEnd());
                // Shows the overlay hidden by rotating, mirroring or onPause, and dismisses the
                // loading dialog from the info listener.
                cropView.setVisibility(View.VISIBLE);
                DialogHelper.dismissLoading();
                cropView.refresh();
            }
        });
        // The saved crop comes from the padding rect that an earlier confirm stored.
        cropRect = new RectF(mediaObject.getPaddingRect());
        if (cropRect.isEmpty()) {
            setResetEnabled(false);
        } else {
            if ((mediaObject.getRotation() == 90 || mediaObject.getRotation() == 270)
                    && (mediaObject.getMirror() == 2 || mediaObject
                    .getMirror() == 1)) {
                Rect crop = new Rect(
                        Math.round(mediaObject.getSourceStart() - cropRect.right),
                        Math.round(mediaObject.getSourceEnd() - cropRect.bottom),
                        Math.round(mediaObject.getSourceStart() - cropRect.left),
                        Math.round(mediaObject.getSourceEnd() - cropRect.top));
                cropRect = new RectF(crop);
            }
            // Reset is enabled when the crop differs from the full frame by 0.05 or more in width
            // or height. A width of 1279.9 against 1280 enables it, while 1279.97 does not.
            if (Math.abs(cropRect.width() - mediaObject.getSourceStart()) >= 0.05
                    || Math.abs(cropRect.height() - mediaObject.getSourceEnd()) >= 0.05)
                setResetEnabled(true);
            else
                setResetEnabled(false);
        }
        // Any rotation, any mirror or a non-free crop mode also enables reset, whatever the check
        // above decided.
        if (mediaObject.getRotation() != 0 || mediaObject.getMirror() != 0)
            setResetEnabled(true);
        if (videoInfo.getCropMode() != 0) {
            setResetEnabled(true);
        }
        // Padding and rects are cleared before the media is added, so the preview shows the whole
        // frame. The crop exists only in the overlay until confirm.
        mediaObject.setPaddingRects(null, null);
        mediaObject.setRects((Rect) null, null, 0, 0);
        playbackView.addMedia(mediaObject);
        playbackView.setAutoRepeat(true);
        playbackView.setOnInfoListener(infoListener);
        playbackView.play();

    }

    protected void onSizeChanged(int w, int h) {
        // Applies the stored mode using the current cropRect first, then empties it so later mode
        // changes start from the full frame.
        setCropMode(videoInfo.getCropMode());
        cropRect.setEmpty();
        setViewVisibleById(R.id.ivVideoConver, false);

    }

    // 剪裁模式
    void setCropMode(int flag) {
        // Bounds for the crop view: the whole media frame.
        RectF r = new RectF(0, 0, mediaObject.getSourceStart(), mediaObject.getSourceEnd());
        if (!landscape) {
            TextView tView = (TextView) findViewById(R.id.title);
            if (flag == 0) {
                tView.setText(R.string.crop_free_title);
            } else if (flag == 1) {
                tView.setText(R.string.crop_1x1_title);
            } else if (flag == 2) {
                tView.setText(R.string.crop_normal_title);
            }

        }
        videoInfo.setCropMode(flag);
        // An empty crop starts as the full frame; otherwise the current crop is kept.
        if (cropRect.isEmpty())
            cropRect = r;
        cropView.initialize(cropRect, r, 0);
        cropView.setLabel(getText(R.string.preview_crop).toString());
        // The mode's constraint is applied after initialize. Mode 2 locks the crop to the media's
        // own ratio, and any value other than 1 or 2 means free.
        if (flag == 1) {
            cropView.setSquareCrop();
        } else if (flag == 2) {
            cropView.setCropAspect(mediaObject.getSourceStart(), mediaObject.getSourceEnd());
        } else {
            cropView.setFreeMode();
        }
    }

    // 刷新
    private void refreshPreview() {
        // Always plays and shows the pause icon for 500 ms.
        playbackView.play();
        cropView.setStatebmp(BitmapFactory.decodeResource(getResources(),
                R.drawable.btn_pause));
        cropView.postDelayed(new Runnable() {
            @Override
            public void run() {
                cropView.setStatebmp(null);
            }
        }, 500L);
    }

    // 旋转
    private void rotateMedia(boolean clockwise, boolean operateTwice) {
        if (mediaObject != null) {
            // The overlay stays hidden until the reloaded player reports that it is prepared.
            cropView.setVisibility(View.INVISIBLE);

            // A video's turned regions are dropped before the angle is read.
            if ((mediaObject instanceof VideoObject) && ((VideoObject) mediaObject).getRegionCount() != 0) {
                ((VideoObject) mediaObject).clearRegions();
            }
            int degree = mediaObject.getRotation();
            // Crop and padding rects are cleared along with the angle change, so the new angle
            // starts uncropped.
            mediaObject.setRects((Rect) null, null, 0, 0);
            mediaObject.setPaddingRects(null, null);
            if (clockwise) {
                // Clockwise adds 90, operateTwice adds 180 and otherwise 270 is added. The sum is
                // passed on without wrapping here.
                mediaObject.setRotation(degree + 90);
            } else {
                if (operateTwice) {
                    mediaObject.setRotation(degree + 180);
                } else {
                    mediaObject.setRotation(degree + 270);
                }

            }

            PreviewFrameLayout previewFrameLayout = (PreviewFrameLayout) findViewById(R.id.rlVideoCropFramePreview);
            // The ratio is read after setRotation, so the frame follows whatever size the media
            // reports at the new angle.
            previewFrameLayout.setAspectRatio((double) mediaObject.getSourceStart() / mediaObject.getSourceEnd());
            reloadPlayback();
            refreshPreview();
        }

    }

    // 镜像
    private void mirrorMedia(boolean vertical) {
        cropView.setVisibility(View.INVISIBLE);
        if (vertical) {
            // Vertical mirror toggles value 2 on and off. If horizontal mirror 1 is on instead,
            // both flips together equal a half turn, so the mirror is cleared and 180 degrees are
            // added.
            if (2 == mediaObject.getMirror()) {
                mediaObject.setMirror(0);
            } else if (1 == mediaObject.getMirror()) {
                mediaObject.setMirror(0);
                rotateMedia(false, true);
            } else {
                mediaObject.setMirror(2);
            }
        } else {
            // Same rule with 1 and 2 swapped.
            if (1 == mediaObject.getMirror()) {
                mediaObject.setMirror(0);
            } else if (2 == mediaObject.getMirror()) {
                mediaObject.setMirror(0);
                rotateMedia(false, true);
            } else {
                mediaObject.setMirror(1);
            }
        }

        reloadPlayback();
        refreshPreview();
    }

    // 重新装载
    private void reloadPlayback() {
        // Resetting the player and then adding the media again makes it use the changed rotation,
        // mirror and rects.
        playbackView.reset();
        playbackView.addMedia(mediaObject);
    }
}

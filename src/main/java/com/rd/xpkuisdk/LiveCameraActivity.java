/*
 * Runs a full-screen camera screen that previews, records, pauses and stops video, then hands the
 * file to an editor, closes, or broadcasts its path. Lifecycle callbacks start and pause the
 * CameraCoderView preview, and an orientation listener keeps rotatable widgets and the preview
 * layout in step with how the device is held. Start and stop run on a ThreadPoolHelper worker
 * under the activity's lock; UI changes are pushed back with runOnUiThread. The shared flags
 * recording and paused, the output path and recordStartTime tie the recording methods, the 500 ms
 * timer handler and the close animation together. A failed start or an unreadable result deletes
 * the file and ends through onRecordError.
 */
package com.rd.xpkuisdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.kx.BaseActivity;
import com.rd.kx.ui.HorizontalListView;
import com.rd.lib.storage.StorageUtils;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.ui.Rotatable;
import com.rd.lib.ui.RotateImageView;
import com.rd.lib.ui.RotateRelativeLayout;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.AudioConfig;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.VideoConfig;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.util.Logger;
import com.rd.xpkuisdk.util.AutoTransitionPrefs;
import com.rd.xpkuisdk.util.ErrorReporter;
import com.rd.xpkuisdk.util.CommonUtils;
import com.rd.util.DialogHelper;
import com.rd.util.StatusChecker;
import com.rd.util.ThreadPoolHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the lifecycle, it receives swipe and recording-limit callbacks from CameraCoderView
 * through the CameraEventListener interface.
 */
public class LiveCameraActivity extends BaseActivity implements CameraCoderView.CameraEventListener {
    private static final String LOG_TAG = "LiveCameraActivity";

    /**
     * Last sensor angle after snapping, or -1 before the first reading; passed back to
     * snapOrientation so each new reading is snapped relative to the previous one.
     */
    private int lastRawOrientation = -1;
    /**
     * Snapped sensor angle plus the display rotation; only a change in this value triggers
     * adjustPreviewOrientation.
     */
    private int orientation = 0;

    /**
     * Set to true in initViews when CommonUtils is not initialized; it then selects recordAsFile
     * in startRecording, hides the pause button while recording and limits filter switching.
     */
    protected boolean previewOnly = false;
    private ImageView topAnimView, bottomAnimView;
    private Bitmap previewBitmap;
    private CameraCoderView cameraView;
    /**
     * When true, a successful stop opens the editor with the new clip instead of closing or going
     * back; onBackPressed clears it before stopping.
     */
    private boolean openEditorAfter;

    protected ExtButton recordButton;
    protected ExtButton pauseButton;
    protected ExtButton blackScreenButton;
    protected HorizontalListView filterList;
    protected ImageView trainingTip;
    private FilterAdapter filterAdapter;
    private Button filterToggleButton;
    private boolean filterListExpanded = false;
    private RotateImageView switchCameraButton;
    private RotateImageView helpButton;
    private RotateImageView flashButton;
    private RotateRelativeLayout indicatorBar;
    /**
     * Written by updateRecordingUi on the UI thread and cleared in stopRecording; read by
     * lifecycle, back, timer and limit callbacks to pick a branch.
     */
    protected boolean recording;
    protected boolean paused;

    protected FrameLayout blackScreenLayout;
    protected GestureDetector gestureDetector;
    /**
     * Alternates on each timer tick so the record button swaps between two images, giving a
     * one-second blink cycle at 500 ms per tick.
     */
    protected boolean recordBlinkOn;
    /**
     * -1 until the first layout pass, then 1 for landscape and 0 for portrait; the preview is
     * reconfigured only when this class of orientation changes.
     */
    private int orientationMode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Defaults to false when the launching intent carries no such extra.
        openEditorAfter = getIntent().getBooleanExtra("是否进入高级编辑界面", false);
        pageName = getString(XpkResources.XpkString.activity_page_name_livecamera);
        setContentView(XpkResources.XpkLayout.main_camera);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LiveRecorderSettings.getInstance().setContext(getApplicationContext());
        orientationListener = new OrientationListener(this);
        // Leaving the hidden-navigation state, for example when the user swipes the bar back, also
        // drops the black overlay that toggleBlackScreen puts up.
        if (AppContext.isSystemUiSupported()) {
            // 导航栏重新显示时关闭黑屏
            CommonUtils.getContentView(this).setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (visibility != View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
                        blackScreenLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without mounted external storage no preview starts; the dialog cannot be dismissed, so
        // the only way out is its button, which finishes the activity.
        if (!StorageUtils.isSdCardMounted()) {
            // 内存卡不可用
            Dialog dialog = DialogHelper.showResourceDialog(this, XpkResources.XpkString.app_name,
                    XpkResources.XpkString.record_no_external_storage, android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }, -1, null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            // startPreview runs on every onStart, so the camera is re-initialized each time the
            // activity comes back into view; onStop pauses it again.
            startPreview();
            cameraView.resumePreview();
        }
    }

    @Override
    protected void onStop() {
        cameraView.pausePreview();
        super.onStop();
    }

    @Override
    public void onPause() {
        orientationListener.disable();
        // Leaving the screen mid-recording stops it with immediate set, so a good clip goes
        // through the back flow and is broadcast.
        synchronized (this) {
            if (recording) {
                stopRecording(true);
            }
        }
        cameraView.enableZoom();
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Every step here is wrapped in one try, so a failure in any of them is printed and
            // skips the rest but still reaches super.onResume.
            blackScreenLayout.setVisibility(View.INVISIBLE);
            // The torch follows the stored flash setting, which onDestroy resets to off for the
            // next session.
            cameraView.setTorch(LiveRecorderSettings.getInstance().isFlashMode());
            switchCameraButton.setVisibility(cameraView.getCanSwitchCamera() ? View.VISIBLE : View.INVISIBLE);
            flashButton.setVisibility(cameraView.getSupportEnabledFlashMode() ? View.VISIBLE : View.GONE);
            orientationListener.enable();
            cameraView.releaseZoomHelper();
            // Posted so it runs after layout; a current item of -1 (nothing selected yet) becomes
            // item 0.
            filterList.post(new Runnable() {
                @Override
                public void run() {
                    filterList.setCurrentItem(filterList.getCurrentItemId() == -1 ? 0 : filterList.getCurrentItemId());
                }
            });
            if (AutoTransitionPrefs.isTrainingTipEnabled()) {
                AutoTransitionPrefs.setTrainingTipEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clearing the stored flash mode here means a new session starts with the torch off.
        LiveRecorderSettings.getInstance().setFlashMode(false);
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stopping blocks on the camera, so it runs on a pool thread; with openEditorAfter cleared
        // and immediate false, a good clip ends in finish() without the broadcast.
        if (recording) {
            ThreadPoolHelper.execute(new Runnable() {
                @Override
                public void run() {
                    openEditorAfter = false;
                    stopRecording(false);
                }
            });
        } else {
            // The 800 ms delay comes before the close animation; the broadcast is sent only when
            // outputPath is non-empty, which stopRecording guarantees only after a valid
            // recording.
            cameraView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishWithAnimation();
                    if (!TextUtils.isEmpty(outputPath)) {
                        Intent intent = new Intent("录制的视频的广播");
                        intent.putExtra("导出的视频的地址", outputPath);
                        sendBroadcast(intent);
                    }
                }
            }, 800);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private class OrientationListener extends OrientationEventListener {
        public OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int rawOrientation) {
            // Readings with no known angle are dropped so the stored orientation keeps its last
            // value.
            if (rawOrientation == ORIENTATION_UNKNOWN) {
                return;
            }
            lastRawOrientation = CommonUtils.snapOrientation(rawOrientation, lastRawOrientation);
            // Adds the display rotation, so the value is relative to the screen rather than to the
            // sensor's natural axis.
            int newOrientation = lastRawOrientation + CommonUtils.getDisplayRotation(LiveCameraActivity.this);
            if (orientation != newOrientation) {
                orientation = newOrientation;
                // animationPlayed is set only after startPreview succeeds, so no layout work
                // happens before the camera is ready.
                if (animationPlayed) {
                    adjustPreviewOrientation(orientation); // 根据方向刷新camera
                }
            }
        }
    }

    @Override
    public void onSwipeLeft() {
        // 左滑
        if (filterToggleButton.getVisibility() == View.VISIBLE && filterToggleButton.isEnabled()) {
            // 滤镜按钮可见且可点击时才能切换滤镜
            int currentItemId = filterList.getCurrentItemId();
            // Swiping left selects the previous filter; at item 0 it stays at 0, and the gate
            // above keeps swipes from changing filters while the toggle button is hidden or
            // disabled.
            currentItemId--;
            if (currentItemId < 0) {
                currentItemId = 0;
            }
            filterList.setCurrentItem(currentItemId);
        }
    }

    @Override
    public void onSwipeRight() {
        // 右滑
        if (filterToggleButton.getVisibility() == View.VISIBLE && filterToggleButton.isEnabled()) {
            // 滤镜按钮可见且可点击时才能切换滤镜
            int currentItemId = filterList.getCurrentItemId();
            currentItemId++;
            // Swiping right selects the next filter; with 5 items, item 4 stays at 4.
            if (currentItemId >= filterList.getItemsCount()) {
                currentItemId = filterList.getItemsCount() - 1;
            }
            filterList.setCurrentItem(currentItemId);
        }
    }

    /**
     * 根据方向刷新camera
     */
    protected void adjustPreviewOrientation(int orientation) {
        // Nothing is rotated or reconfigured while recording, so the clip keeps the orientation it
        // started with.
        if (!recording) {
            Rotatable[] paramsModifiedByRotation = {indicatorBar, pauseButton, blackScreenButton};
            // Only 90 and 270 count as landscape; any other value, including 0, 180 or sums above
            // 360, is treated as portrait.
            boolean landscape = (orientation == 90) || (orientation == 270);
            for (int i = 0; i < paramsModifiedByRotation.length; i++) {
                paramsModifiedByRotation[i].setOrientation(orientation);
                if (landscape) {
                    // In landscape the loading image fades out; in portrait it fades back in.
                    setViewVisibleAnimatedById(XpkResources.XpkId.ivOpenCamAnimLoading, false, XpkResources.XpkAnim.alpha_out);
                } else {
                    setViewVisibleAnimatedById(XpkResources.XpkId.ivOpenCamAnimLoading, true, XpkResources.XpkAnim.alpha_in);
                }
            }
            // Reconfigures on the first call (mode -1) or when switching between landscape and
            // portrait; a turn from 90 to 270 keeps mode 1 and skips it. The preview fades out, is
            // refreshed with the new landscape flag, then fades in.
            if (orientationMode == -1 || ((orientationMode == 1) != landscape)) {
                orientationMode = landscape ? 1 : 0;
                setViewVisibleAnimatedById(XpkResources.XpkId.framePreview, false, XpkResources.XpkAnim.alpha_out);
                refreshPreview();
                setViewVisibleAnimatedById(XpkResources.XpkId.framePreview, true, XpkResources.XpkAnim.alpha_in);
            }
        }
    }

    /**
     * 开始预览
     */
    private void startPreview() {
        // Preferences load before init so the camera opens with the stored settings.
        LiveRecorderSettings.getInstance().loadPreferences();
        try {
            // Any exception from init, filter setup or the animations lands in the catch, clears
            // animationPlayed and shows a dialog that cannot be dismissed and whose button
            // finishes the activity.
            cameraView.init((SurfaceView) findViewById(XpkResources.XpkId.svCameraPreview), this, this);
            setupFilterList();
            refreshPreview();
            // The two cover images slide off the top and bottom edges and, with fill-after, stay
            // off screen until finishWithAnimation slides them back.
            Animation openCamAnimTop = AnimationUtils.loadAnimation(this, XpkResources.XpkAnim.slide_out_to_top);
            openCamAnimTop.setFillAfter(true);
            Animation openCamAnimBottom = AnimationUtils.loadAnimation(this, XpkResources.XpkAnim.slide_down_out);
            openCamAnimBottom.setFillAfter(true);
            topAnimView.startAnimation(openCamAnimTop);
            bottomAnimView.startAnimation(openCamAnimBottom);
            animationPlayed = true;
        } catch (Exception e) {
            e.printStackTrace();
            animationPlayed = false;
            Dialog dialog = DialogHelper.showTwoButtonDialog(this, "温馨提示", "相机无法打开!", "退出", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    finish();
                }
            }, null, null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * True only after startPreview finishes; gates orientation-driven layout and whether
     * finishWithAnimation plays the closing slide.
     */
    private boolean animationPlayed = false;

    /**
     * 刷新预览
     */
    private void refreshPreview() {
        // Configure must come first, because adjustPreviewLayout reads the aspect ratio from the
        // video config before the parameters are pushed to the camera.
        cameraView.configure(previewOnly, orientationMode == 1);
        adjustPreviewLayout();
        cameraView.reapplyParameters();
    }

    /**
     * 开始录制
     */
    synchronized void startRecording() {
        // Frames need rotating only when the activity asked for portrait; otherwise
        // calcVideoRotation returns 0.
        boolean needRotate = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        // Any file left from an earlier attempt is deleted before a new save path is taken.
        CommonUtils.deleteFile(outputPath);

        outputPath = StorageUtils.getVideoSavePath();

        // recordAsFile starts a new file with the computed rotation; on failure the half-made file
        // is deleted, the UI and timer are reset and onRecordError ends the screen.
        if (previewOnly) {
            if (!cameraView.recordAsFile(outputPath, calcVideoRotation(orientation, needRotate))) {
                CommonUtils.deleteFile(outputPath);
                updateRecordingUi(false);
                this.updateTimerVisibility(false);
                onRecordError();
            } else {
                updateRecordingUi(true);
                this.updateTimerVisibility(true);
            }
        } else {
            // Outside preview-only mode recording is started through resumeRecording, and failure
            // is reported through ErrorReporter before the same reset-and-error path.
            if (cameraView.resumeRecording()) {
                updateRecordingUi(true);
                this.updateTimerVisibility(true);
            } else {
                int result =0;
                ErrorReporter.report(String.format(getString(XpkResources.XpkString.livecamera_record_cannot_start) + ":%d", result));
                updateRecordingUi(false);
                this.updateTimerVisibility(false);
                onRecordError();
            }
        }
    }

    /**
     * Returns the clockwise rotation for encoded frames: with portrait requested, orientation 0
     * gives 90, 90 gives 180, 180 gives 270, 270 gives 0 and 360 gives 90; any other value leaves
     * 0.
     */
    private int calcVideoRotation(int orientation, boolean needRotate) {
        int rotation = 0;
        if (needRotate) {
            // If the current orientation is directed 0/90/180/270 degrees
            // relative to the portrait direction,
            // we need to rotate encoded video frames to accommodate this tilt.
            switch (orientation) {
                case 0:
                case 90:
                case 180:
                case 270:
                case 360:
                    rotation = (orientation + 90) % 360;
                    break;
            }
            // A mirrored config flips a quarter turn to the opposite side: 90 becomes 270 and 270
            // becomes 90, while 0 and 180 stay.
            if (cameraView.getVideoConfig().isMirrored()) {
                if ((rotation % 180) != 0) {
                    rotation += 180;
                    rotation %= 360;
                }
            }
        }
        return rotation;
    }

    /**
     * 停止录制
     *
     * @param immediate 为true时走返回键流程，否则直接关闭
     */
    synchronized void stopRecording(boolean immediate) {
        // Hiding the timer also removes pending tick messages, so the display stops before the
        // camera is stopped.
        updateTimerVisibility(false);

        // useTime is measured against recordStartTime, which pauses have pushed forward, so it
        // reflects the non-paused span.
        boolean result = cameraView.stopRecording();
        updateRecordingUi(false);
        long useTime = SystemClock.uptimeMillis() - recordStartTime;
        Logger.debug(LOG_TAG,
                "stopLiveOrRecordStream called use time:" + useTime + " result:" + (result ? "1" : "0"));
        VideoConfig videoConfig = new VideoConfig();
        if (result) {
            AudioConfig configc = new AudioConfig();
            // A successful stop is still rejected unless the file can be probed and reports a
            // positive duration; getMediaInfo fills both configs.
            long duration = EnhanceVideoEditor.getMediaInfo(outputPath, videoConfig, configc);
            result = duration > 0 ? true : false;
        }

        // check result
        if (!result) {
            // On failure the file is removed and outputPath is emptied, which keeps onBackPressed
            // from broadcasting it.
            CommonUtils.deleteFile(outputPath);
            outputPath = "";
        }

        // Cleared here synchronously as well as through the posted updateRecordingUi, so the
        // branches below and onBackPressed already see the stopped state.
        recording = false;

        if (result == true) {
            if (openEditorAfter) {
                ArrayList<MediaObject> videoList = new ArrayList<MediaObject>();
                videoList.add((VideoObject) EnhanceVideoEditor.createMediaObject(outputPath));
                EditorLauncher.launch(this, videoList);
                finish();
            } else if (immediate) {
                // The back flow runs with recording false, so it takes the delayed close and
                // broadcasts the path.
                onBackPressed();
            } else {
                finish();
            }
        } else {
            onRecordError();
        }
    }

    /**
     * All view work is posted to the UI thread because start and stop run on pool threads; the
     * caller returns before the views change.
     */
    private synchronized void updateRecordingUi(final Boolean start) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // recording is set from inside the posted runnable, so on the worker thread it
                // still holds the old value until this runs.
                recording = start;
                if (recording) {
                    recordButton.setImageResource(XpkResources.XpkDrawable.btn_shutter_stop_record);
                    blackScreenButton.setText(XpkResources.XpkString.livecamera_record_black_screen);
                    blackScreenButton.setCompoundDrawablesWithIntrinsicBounds(0, XpkResources.XpkDrawable.main_camera_blackscreen_btn_back, 0, 0);
                    blackScreenButton.setBackgroundResource(0);
                    blackScreenButton.setVisibility(View.VISIBLE);
                    pauseButton.setText(XpkResources.XpkString.pause);
                    pauseButton.setBackgroundResource(XpkResources.XpkDrawable.main_camera_pause_btn_back);
                    // The pause button shows only when recording outside preview-only mode.
                    pauseButton.setVisibility(previewOnly ? View.INVISIBLE : View.VISIBLE);
                } else {
                    recordButton.setImageResource(XpkResources.XpkDrawable.btn_shutter_stop_record);
                    pauseButton.setBackgroundResource(XpkResources.XpkDrawable.public_menu_cancel);
                    pauseButton.setVisibility(View.INVISIBLE);
                }
                recordBlinkOn = false;
                recordButton.setEnabled(true);
                // 录制时禁止滑动过程中出现滤镜列表，完成或取消录制后，恢复可滑动切换滤镜的功能
                if (recording) {
                    List<String> filters = cameraView.getSupportedColorEffects();
                    // During recording, filter switching stays on only in preview-only mode with
                    // at least two effects; otherwise the list is collapsed. After recording it is
                    // always re-enabled.
                    filterToggleButton.setEnabled(previewOnly && (filters != null && filters.size() >= 2));
                    if (!filterToggleButton.isEnabled()) {
                        toggleFilterList();
                    }

                    if (cameraView.getSupportEnabledFlashMode()) {
                        // 支持闪光灯时显示闪光模式切换按钮
                        flashButton.setVisibility(View.VISIBLE);
                    } else {
                        flashButton.setVisibility(View.GONE); // 闪光模式切换按钮不可见
                    }
                } else {
                    flashButton.setVisibility(cameraView.getSupportEnabledFlashMode() ? View.VISIBLE : View.GONE); // 根据是否支持闪光灯显示切换按钮
                    filterToggleButton.setEnabled(true);
                }
            }
        });
    }

    private void adjustPreviewLayout() {
        PreviewFrameLayout frameLayout = (PreviewFrameLayout) findViewById(XpkResources.XpkId.framePreview);
        if (frameLayout != null) {
            // The frame receives the inverse of the config's ratio.
            frameLayout.setAspectRatio(1f / cameraView.getVideoConfig().getAspectRatio());
            View previewWrapper = (View) frameLayout.getParent();
            View bottomWidgets = (View) pauseButton.getParent();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewWrapper
                    .getLayoutParams();
            // Above 1.7 (16:9 is about 1.78) the preview fills to the bottom, so the margin is
            // removed and the bottom controls are made 60% opaque to sit over it; smaller ratios
            // such as 4:3 keep the margin and full opacity.
            if (cameraView.getVideoConfig().getAspectRatio() > 1.7f) {
                // 全屏时预览区域底部没有留白，因此快门及相关按钮要置于预览之上
                layoutParams.bottomMargin = 0;
                bottomWidgets.setAlpha(0.6f);
            } else {
                layoutParams.bottomMargin = getResources()
                        .getDimensionPixelSize(XpkResources.XpkDimen.camera_preview_layout_margin_bottom);
                bottomWidgets.setAlpha(1f);
            }
            previewWrapper.setLayoutParams(layoutParams);
        }
    }

    private void setupFilterList() {
        // The adapter is made once and reused, but it is re-bound to the camera's current effects
        // on every startPreview.
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(this);
        }
        filterList.setListItemSelectListener(new HorizontalListView.ItemSelectListener() {
            @Override
            public void onItemSelected(View selectedItemView, int itemPosition, boolean scrolled) {
                // While CommonUtils reports enabled, a selection only logs an error and the camera
                // effect is left unchanged; otherwise the effect at the selected position is
                // applied.
                if (CommonUtils.isEnabled()) {
                    Logger.error(LOG_TAG, getString(XpkResources.XpkString.livecamera_record_switch_filter_failed));
                } else {
                    String effect = filterAdapter.getEffect(itemPosition);
                    cameraView.setColorEffect(effect);
                }
            }

            @Override
            public boolean onItemClick(View selectedItemView, int itemPosition) {
                return false;
            }
        });
        filterAdapter.bind(filterList, cameraView.getSupportedColorEffects());
    }

    /**
     * 显示或隐藏滤镜列表
     */
    protected void toggleFilterList() {
        final LayoutParams params = filterList.getLayoutParams();
        // A height of 0 means collapsed. Expanding requires the toggle button to be visible and
        // enabled; collapsing does not, which lets updateRecordingUi force the list shut.
        if (params.height == 0) {
            if (filterToggleButton.getVisibility() != View.VISIBLE || !filterToggleButton.isEnabled()) {
                return;
            }
            params.height = LayoutParams.WRAP_CONTENT;
            filterList.setLayoutParams(params);
            filterListExpanded = true;
        } else {
            filterListExpanded = false;
        }
        TranslateAnimation filterListToggleAnimation;
        // Collapsing slides the list down by its own height; expanding slides it up from one
        // height below into place.
        if (!filterListExpanded) {
            filterListToggleAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
        } else {
            filterListToggleAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                    0.0f);
        }
        filterListToggleAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The height goes back to 0 only after the slide-out ends, so the list stays
                // visible while it moves.
                if (!filterListExpanded) {
                    params.height = 0;
                    filterList.setLayoutParams(params);
                }
            }
        });
        filterListToggleAnimation.setDuration(800);
        filterList.clearAnimation();
        filterListToggleAnimation.setFillEnabled(true);
        // Fill-after keeps the list at its end position when the 800 ms animation stops.
        filterListToggleAnimation.setFillAfter(true);
        filterList.startAnimation(filterListToggleAnimation);
    }

    /* UI Events */
    protected void onRecordClicked() {
        // The button stays disabled until updateRecordingUi re-enables it, so a second tap cannot
        // queue another start or stop; it is re-enabled right away if storage is refused.
        recordButton.setEnabled(false);
        if (!StatusChecker.isActive(StorageUtils.getStorageDirectory())) {
            DialogHelper.showToast(this, "", "内存空间不足，无法录制视频！", Toast.LENGTH_SHORT);
            recordButton.setEnabled(true);
        } else {
            synchronized (this) {
                // The choice to start or stop is made on the worker from the current recording
                // flag, so one button toggles between the two.
                ThreadPoolHelper.execute(new Runnable() {

                    @Override
                    public void run() {
                        synchronized (this) {
                            if (!recording) {
                                startRecording();
                            } else {
                                stopRecording(true);
                            }
                        }
                    }
                });
            }
        }
    }

    protected void switchCamera() {
        try {
            // The preview fades out around the switch; the flash button and layout are refreshed
            // because the new camera may differ in flash support and ratio. Exceptions are only
            // printed.
            setViewVisibleAnimatedById(XpkResources.XpkId.framePreview, false, XpkResources.XpkAnim.alpha_out);
            cameraView.switchCamera();
            flashButton.setVisibility(cameraView.getSupportEnabledFlashMode() ? View.VISIBLE : View.GONE);
            adjustPreviewLayout();
            setViewVisibleAnimatedById(XpkResources.XpkId.framePreview, true, XpkResources.XpkAnim.alpha_in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onHelpClicked() {

    }

    protected void toggleFlash() {
        // The stored flash setting changes only when setTorch reports success; otherwise a 2000 ms
        // toast is shown and the setting stays as it was.
        boolean mode = cameraView.getFlashMode();
        mode = !mode;
        if (cameraView.setTorch(mode)) {
            LiveRecorderSettings.getInstance().setFlashMode(mode);
        } else {
            DialogHelper.showToast(this, getString(XpkResources.XpkString.app_name),
                    getString(XpkResources.XpkString.livecamera_record_open_flash_failed), 2000);
        }
    }

    private void updateTimerVisibility(final Boolean flag) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                TextView timerTextView = (TextView) findViewById(XpkResources.XpkId.tvTimer);
                // Hiding the timer brings back the switch-camera button only if the device can
                // switch, and removes pending ticks; showing it resets the text, hides the switch
                // button, stamps the start time and sends the first tick at once.
                if (!flag) {
                    timerTextView.setVisibility(View.INVISIBLE);
                    switchCameraButton.setVisibility(
                            cameraView.getCanSwitchCamera() ? View.VISIBLE : View.GONE);

                    timerHandler.removeMessages(1);
                } else {
                    timerTextView.setText("00:00:00");
                    switchCameraButton.setVisibility(View.GONE);
                    timerTextView.setVisibility(View.VISIBLE);
                    recordStartTime = SystemClock.uptimeMillis();

                    timerHandler.sendEmptyMessage(1);
                }
            }
        });

    }

    protected void toggleBlackScreen() {
        updateBlackScreenButton();
        // The overlay and hidden navigation apply only while recording; a double tap on the
        // overlay, or the navigation bar reappearing, removes it.
        if (recording) {
            blackScreenLayout.setVisibility(View.VISIBLE);
            if (AppContext.isSystemUiSupported()) {
                CommonUtils.getContentView(this).setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            DialogHelper.showToast(LiveCameraActivity.this, null, getString(XpkResources.XpkString.exit_black_screen), 2000);
        }
    }

    protected void onPauseClicked() {
        if (recording) {
            if (paused) {
                paused = false;
                cameraView.resumeRecording();
                // Resuming adds the paused span to recordStartTime: started at 10000, paused at
                // 15000, resumed at 18000 gives 13000, so at 20000 the timer shows 7 seconds.
                recordStartTime += SystemClock.uptimeMillis() - pauseStartTime;
                pauseButton.setBackgroundResource(XpkResources.XpkDrawable.main_camera_pause_btn_back);
                pauseButton.setText(getString(XpkResources.XpkString.pause));
            } else {
                paused = true;
                cameraView.pauseRecording();
                // The timer keeps ticking while paused but shows the frozen time only after the
                // adjustment on resume, and the record button stops blinking.
                pauseStartTime = SystemClock.uptimeMillis();
                pauseButton.setBackgroundResource(XpkResources.XpkDrawable.main_camera_continue_btn_back);
                pauseButton.setText(getString(XpkResources.XpkString.livecamera_record_continue));
            }
        } else {
            // When not recording the same button acts as close.
            finish();
        }
    }

    @Override
    public void finish() {
        // Posted so that pool-thread callers such as stopRecording can finish; the actual finish
        // happens inside finishWithAnimation.
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                finishWithAnimation();
            }
        });
    }

    void finishWithAnimation() {
        // The bottom cover is stretched to half the screen plus 100 px so the two halves overlap;
        // on a 1920 px screen the top slides in from -960 and the bottom from +960 over 400 ms.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams lp = bottomAnimView.getLayoutParams();
        lp.height = height / 2 + 100;
        bottomAnimView.setLayoutParams(lp);

        Animation closeCamAnimTop = new TranslateAnimation(0, 0, -height / 2, 0);
        closeCamAnimTop.setDuration(400);
        Animation closeCamAnimBottom = new TranslateAnimation(0, 0, height / 2, 0);
        closeCamAnimBottom.setDuration(400);
        closeCamAnimTop.setFillAfter(true);
        closeCamAnimBottom.setFillAfter(true);
        // Without the opening slide the covers never moved off screen, so no closing slide is
        // played.
        if (animationPlayed) {
            topAnimView.startAnimation(closeCamAnimTop);
            bottomAnimView.startAnimation(closeCamAnimBottom);
        }

        // super.finish is called 300 ms later with no window transition, bypassing this class's
        // overridden finish.
        bottomAnimView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveCameraActivity.super.finish();
                overridePendingTransition(0, 0);
            }
        }, 300);
    }

    /**
     * 定时Handler
     */
    final Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            TextView timerTextView = (TextView) findViewById(XpkResources.XpkId.tvTimer);
            // A tick is drawn and rescheduled only while the timer is visible and recording is on,
            // so hiding the timer or stopping ends the loop.
            if (message.what == 1 && timerTextView.getVisibility() == View.VISIBLE && recording) {
                // Elapsed time is uptime minus recordStartTime, which pauses have pushed forward,
                // formatted by CommonUtils.
                long duration = SystemClock.uptimeMillis() - recordStartTime;
                timerTextView.setText(CommonUtils.formatDuration(duration, true));
                if (paused) {
                    recordButton.setImageResource(XpkResources.XpkDrawable.btn_shutter_stop_record);
                    recordBlinkOn = false;
                } else {
                    if (recordBlinkOn) {
                        recordButton.setImageResource(XpkResources.XpkDrawable.btn_shutter_stop_record);
                    } else {
                        recordButton.setImageResource(XpkResources.XpkDrawable.btn_shutter_stop_record_p);
                    }
                    recordBlinkOn = !recordBlinkOn;
                }
                // Ticks every 500 ms; two ticks make one blink cycle of the record button.
                timerHandler.sendEmptyMessageDelayed(1, 500);
            }
            return true;
        }
    });

    private void initViews() {
        topAnimView = (ImageView) findViewById(XpkResources.XpkId.ivOpenCamAnimTop);
        bottomAnimView = (ImageView) findViewById(XpkResources.XpkId.ivOpenCamAnimBottom);
        cameraView = (CameraCoderView) findViewById(XpkResources.XpkId.mvOverlay);

        recordButton = (ExtButton) findViewById(XpkResources.XpkId.btnRecord);
        recordButton.setRepeatClickIntervalTime(2500);
        // 录制按钮
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecordClicked();
            }
        });

        pauseButton = (ExtButton) findViewById(XpkResources.XpkId.btnCloseOrPauseRecord);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPauseClicked();
            }
        });

        flashButton = (RotateImageView) findViewById(XpkResources.XpkId.btnFlashModeCtrl);
        flashButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleFlash();
            }
        });

        indicatorBar = (RotateRelativeLayout) findViewById(XpkResources.XpkId.rrlIndicatorBar);

        // 滤镜列表
        filterList = (HorizontalListView) findViewById(XpkResources.XpkId.lvFilterList);

        // 切换摄像头
        switchCameraButton = (RotateImageView) findViewById(XpkResources.XpkId.btnSwitchCamera);
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });

        helpButton = (RotateImageView) findViewById(XpkResources.XpkId.btnHelp);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHelpClicked();
            }
        });

        trainingTip = (ImageView) findViewById(XpkResources.XpkId.ivTraningMessage);
        trainingTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the tip turns it off in AutoTransitionPrefs as well as hiding it.
                trainingTip.setVisibility(View.GONE);
                AutoTransitionPrefs.setTrainingTipEnabled(false);
            }
        });

        blackScreenButton = (ExtButton) findViewById(XpkResources.XpkId.btnQualityOrBlackScreen);
        updateBlackScreenButton();
        blackScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's compound drawables are cleared on tap before toggleBlackScreen,
                // which sets them again through updateBlackScreenButton while recording.
                blackScreenButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                toggleBlackScreen();
            }
        });

        // 隐藏或显示滤镜列表
        filterToggleButton = (Button) findViewById(XpkResources.XpkId.btnFilterListControl);
        filterToggleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleFilterList();
            }
        });
        blackScreenLayout = (FrameLayout) findViewById(XpkResources.XpkId.flBlackScreen);
        // A double tap is the only gesture handled here; it hides the black overlay, and the touch
        // listener passes all overlay touches to this detector.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                blackScreenLayout.setVisibility(View.GONE);
                return true;
            }
        });
        blackScreenLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Preview-only mode and logging are chosen together from whether CommonUtils is
        // initialized.
        if (!CommonUtils.isInitialized()) {
            previewOnly = true;
            CommonUtils.setLogEnabled(false);
        } else {
            CommonUtils.setLogEnabled(true);
        }
    }

    /**
     * recordStartTime is set when the timer is shown and moved forward by each pause;
     * pauseStartTime holds when the latest pause began.
     */
    private long recordStartTime;
    private long pauseStartTime;
    /**
     * Replaced on each start; emptied when a stop fails, so a non-empty value means the last stop
     * produced a playable file.
     */
    private String outputPath;

    private void updateBlackScreenButton() {
        // Does nothing when not recording; updateRecordingUi sets the same state when recording
        // starts.
        if (recording) {
            blackScreenButton.setVisibility(View.VISIBLE);
            blackScreenButton.setText(XpkResources.XpkString.livecamera_record_black_screen);
            blackScreenButton.setCompoundDrawablesWithIntrinsicBounds(0, XpkResources.XpkDrawable.main_camera_blackscreen_btn_back, 0, 0);
        }
    }

    private void onRecordError() {
        Intent intent = new Intent();
        // Broadcasts a bare intent with this action so listeners learn recording failed, then
        // leaves through the back flow on the UI thread.
        intent.setAction("LiveCameraActivity");
        sendBroadcast(intent);
        Logger.error(LOG_TAG, "onError called!");
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onMaxDurationReached() {
        // When the recorder hits its time or size limit, the clip is stopped with immediate set,
        // then a toast explains why; nothing happens if recording has already ended.
        synchronized (this) {
            if (recording) {
                stopRecording(true);
                DialogHelper.showToast(this, getString(XpkResources.XpkString.app_name),
                        getString(XpkResources.XpkString.record_video_duration_time), 2000);
            }
        }
    }

    @Override
    public void onMaxFileSizeReached() {
        synchronized (this) {
            if (recording) {
                stopRecording(true);
                DialogHelper.showToast(this, getString(XpkResources.XpkString.app_name),
                        getString(XpkResources.XpkString.record_video_not_enough_space), 2000);
            }
        }
    }

    /**
     * Created in onCreate, enabled in onResume and disabled in onPause, so orientation changes are
     * tracked only while the screen is in the foreground.
     */
    private OrientationListener orientationListener;

}

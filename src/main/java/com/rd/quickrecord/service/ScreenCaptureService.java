/*
 * Runs floating overlay windows for screen recording: a draggable bubble, a main panel opened by
 * tapping it, and a stop panel shown while recording. Every overlay is added with the one shared
 * WindowParamsHolder.layoutParams, whose x and y are rewritten before each addView. A bubble tap
 * toggles the main panel when idle, or opens the stop panel while capturing. Starting a capture
 * hands CaptureInfo and a CaptureListener to CaptureController; its onSuccess runs
 * StartCaptureTask, whose onPostExecute reopens the panel or MainActivity, while a one-second
 * timer shows elapsed time on the bubble until stopVideoCapture cancels it.
 */
package com.rd.quickrecord.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.rd.kx.MainActivity;
import com.rd.kxlp.BackgroundTask;
import com.rd.kxlp.R;
import com.rd.kxlp.VideoCaptureConfigurationActivity;
import com.rd.kxlp.ui.CaptureWindow;
import com.rd.kxlp.ui.FloatBubble;
import com.rd.kxlp.ui.StopWindow;
import com.rd.sc.base.capture2.CaptureInfo;
import com.rd.sc.base.control.CaptureController;
import com.rd.sc.base.control.CaptureController.CaptureListener;
import com.rd.sc.base.utils.FileUtil;
import com.rd.sc.base.utils.SystemUtil;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.DialogHelper;
import com.rd.util.TimeFormatter;

import java.io.File;
import java.io.IOException;

/**
 * 屏幕录制/编辑悬浮窗服务
 *
 */
@TargetApi(16)
public class ScreenCaptureService extends Service {

    private WindowManager windowManager;  // 悬浮窗管理器
    private WindowManager.LayoutParams windowParams;  // 弹窗参数
    private FloatBubble floatBubble;  // 前端悬浮球
    private CaptureWindow mainFloatWindow; // 录制/编辑主界面悬浮窗
    private StopWindow capturePanel;  // 录制中的结束录制悬浮窗
    private CaptureInfo recorder;     //录制参数
    private CaptureListener captureListener; //录制的回调函数
    /**
     * True between startVideoCapture and stopVideoCapture; onBubbleClick uses it to pick the stop
     * panel over the main panel.
     */
    private boolean capturing = false;

    private CaptureController recorderController;
    /**
     * Only set on systems below 5.0, where capture requires root.
     */
    private boolean rootAvailable;

    /**
     * True when the next idle bubble tap should show the main panel and false when it should hide
     * it; flipped after each such tap.
     */
    private boolean mainWindowShown = true;
    /**
     * Cleared while the stop panel is shown, so bubble taps do nothing until that panel closes.
     */
    private boolean canClickBubble = true;

    private int screenWidth; // 屏幕宽度
    private int screenHeight; // 屏幕高度
    /**
     * Horizontal shifts that put the main panel (large) or stop panel (small) to the left of a
     * bubble on the right edge.
     */
    private int smallWindowOffset, largeWindowOffset;
    /**
     * Equals the bubble width when the bubble sits on the left edge and screenWidth minus that
     * width on the right; the panel methods compare it with the width to tell the side.
     */
    private int bubbleX; // 前端悬浮球的x坐标
    private int bubbleY = 100;  // 前端悬浮球的y坐标

    private Point viewCoordinate; // 前端悬浮球的触屏坐标

    private long startTime = 0; // 录制的开始时间
    /**
     * Counts timer ticks so the bubble background alternates on each tick.
     */
    private int tickCount = 0;

    private String videoPath; // 视频保存路径

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            FileUtil.installVideoCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Below 5.0 the service stops itself without root and returns before initialize, so no
        // overlay is ever added.
        if (SystemUtil.getSdkLevel() < Build.VERSION_CODES.LOLLIPOP) {
            rootAvailable = SystemUtil.isRooted();  // 兼容5.0之前的版本
            if (!rootAvailable) {
                showToast("没有获取到root权限！");
                stopSelf();
                return;
            }
        }

        if (recorderController == null) {
            recorderController = new CaptureController(this);
        }

        initialize();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int id) {
        // A null intent returns the superclass result and skips both the bubble and the foreground
        // handling.
        if (intent == null) return super.onStartCommand(intent, flags, id);

        // Extra value 1 re-adds the bubble removed by openConfiguration and opens the main panel;
        // any other start promotes the service to foreground, using the start id as the
        // notification id.
        if (intent != null && intent.getIntExtra("SHOW_CAPTURE_BUBBLE_INTENT", 0) == 1) {
            restoreBubble();
        } else {
            // 将服务置于启动状态
            startForeground(id, buildNotification());
        }

        // 录制权限获取成功后启动录制服务
        if (intent.getBundleExtra("auth_bundle") != null) {

            // The permission bundle goes to the controller, which is started with the recorder and
            // listener last stored by setCaptureCallbacks; both are still null if no capture was
            // set up before.
            recorderController.setExtras(intent.getBundleExtra("auth_bundle"));
            recorderController.start(recorder, captureListener);

            Toast.makeText(getApplicationContext(), "开始录制视频，再次点击结束录制", Toast.LENGTH_LONG)
                    .show();
            return super.onStartCommand(intent, flags, id);
        }

        return START_STICKY;
    }

    /**
     * 初始化显示设备、气泡参数
     */
    private void initDisplay() {
        // Measures the display once; offsets come from the shorter side, so a 1080x1920 portrait
        // screen gives a large offset of (int)(1080*0.63) = 680 and a small one of 540.
        if (windowManager == null) {
            windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            screenWidth = windowManager.getDefaultDisplay().getWidth();
            screenHeight = windowManager.getDefaultDisplay().getHeight();

            if (screenWidth < screenHeight) {
                largeWindowOffset = (int) (screenWidth * 0.63);
                smallWindowOffset = (int) (screenWidth * 0.5);
            } else {
                largeWindowOffset = (int) (screenHeight * 0.63);
                smallWindowOffset = (int) (screenHeight * 0.5);
            }

        }

        // Configures the shared params once: a non-focusable, non-modal system alert window sized
        // to its content and anchored at the top-left, so x and y are screen pixels from that
        // corner.
        if (windowParams == null) {
            windowParams = WindowParamsHolder.layoutParams;
            windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // 定义LayoutParams的类型
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowParams.format = PixelFormat.RGBA_8888;
            windowParams.gravity = Gravity.LEFT | Gravity.TOP;
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT; // 设置WindowManager类型
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 初始化显示参数，创建气泡、加载气泡
     */
    private void initialize() {
        initDisplay();
        createBubble();
        addBubble();
    }

    /**
     * 创建气泡
     */
    private void createBubble() {
        if (floatBubble == null) {
            floatBubble = new FloatBubble(getApplicationContext());
        }

        floatBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
    }

    /**
     * 加载气泡
     */
    private void addBubble() {
        // Places the first bubble at x = screenWidth, the right edge, 100 px from the top.
        windowParams.x = screenWidth;
        windowParams.y = 100;

        if (windowManager != null && floatBubble != null) {
            windowManager.addView(floatBubble, windowParams);
        }
    }

    /**
     * 悬浮窗点击事件
     */
    private void onBubbleClick() {
        Log.d("--ScreenCaptureService-->", "点击悬浮球");

        if (canClickBubble) {
            Log.d("--ScreenCaptureService-->", "bCanClickFloatBubble=true");
            // While capturing, a tap opens the stop panel; otherwise it toggles the main panel.
            if (isCapturing()) {
                Log.d("--ScreenCaptureService-->", "isCapturing()=true");
                showCapturePanel();
            } else {
                Log.d("--ScreenCaptureService-->", "isCapturing()=fasle");
                if (mainWindowShown) {
                    showMainFloatWindow();
                } else {
                    hideMainFloatWindow();
                }
                mainWindowShown = !mainWindowShown;
            }
        }
    }

    /**
     * 显示前端悬浮窗界面
     */
    private void showMainFloatWindow() {
        Log.d("--ScreenCaptureService-->", "showMainFloatWindow");
        updateBubblePosition();

        addMainPanel(bubbleX, bubbleY);
        floatBubble.setMoveFlag(false);
    }

    /**
     * 隐藏前端悬浮窗界面
     */
    private void hideMainFloatWindow() {
        Log.d("--ScreenCaptureService-->", "hideMainFloatWindow");
        if (windowManager != null && mainFloatWindow != null) {
            windowManager.removeView(mainFloatWindow);
        }
        floatBubble.setMoveFlag(true);
    }

    /**
     * 前端悬浮窗口跟随悬浮球移动
     */
    private void updateBubblePosition() {
        // Snaps the panel anchor to the edge the bubble touches, where a coordinate x of 0 means
        // the left edge; on a 1080 px-wide screen with a 120 px bubble, a right-edge bubble gives
        // bubbleX 960, and a y of 0 or no coordinate falls back to 100.
        viewCoordinate = floatBubble.getViewCoordinate();

        if (viewCoordinate != null) {
            if (viewCoordinate.x == 0) {
                bubbleX = floatBubble.getFloatWindowWidth();
            } else {
                bubbleX = screenWidth - floatBubble.getFloatWindowWidth();
            }

            if (viewCoordinate.y == 0) {    //高度为0的话，设置一个默认值
                bubbleY = 100;
            } else {
                bubbleY = viewCoordinate.y;
            }
        } else {
            bubbleX = floatBubble.getFloatWindowWidth();
            bubbleY = 100;
        }
    }

    /**
     * 创建前端悬浮窗界面
     *
     * @param x 悬浮窗横坐标
     * @param y 悬浮窗纵坐标
     */
    private void addMainPanel(int x, int y) {
        // Built once and re-added on every show; its four callbacks lead to exitApp,
        // openConfiguration, startCaptureFromPanel and openMainActivity.
        if (mainFloatWindow == null) {
            mainFloatWindow = new CaptureWindow(getApplicationContext(),
                    new CaptureWindow.WindowListener() {

                        @Override
                        public void onSeniorEditorClick() {
                            exitApp();
                        }

                        @Override
                        public void onCloseRightClick() {
                            openConfiguration();
                        }

                        @Override
                        public void onScreenCaptureClick() {
                            startCaptureFromPanel();
                        }

                        @Override
                        public void onCloseLeftClick() {
                            openMainActivity();
                        }

                    });
        }

        // A left-edge bubble puts the panel just right of it; a right-edge one shifts it left by
        // largeWindowOffset, e.g. 960 - 680 = 280.
        if (x == floatBubble.getFloatWindowWidth()) {    //悬浮球在左侧，主面板放在悬浮球右边
            windowParams.x = x;
            mainFloatWindow.showLeftStyle();
        } else {
            windowParams.x = x - largeWindowOffset; //悬浮球在右侧，主面板放在悬浮球左边
            mainFloatWindow.showRightStyle();
        }

        windowParams.y = y;

        if (windowManager != null && mainFloatWindow != null) {
            windowManager.addView(mainFloatWindow, windowParams);
        }
    }

    /**
     * 创建录制中悬浮窗界面
     *
     * @param x 悬浮窗横坐标
     * @param y 悬浮窗纵坐标
     */
    private void addCapturePanel(int x, int y) {
        if (capturePanel == null) {
            // Built once; confirming stops the capture, cancelling removes only this panel.
            capturePanel = new StopWindow(getApplicationContext(),
                    new StopWindow.StopListener() {

                        @Override
                        public void onStopCapture() {
                            stopVideoCapture(true);
                        }

                        @Override
                        public void onCancelStop() {
                            removeCapturePanel();
                        }
                    });
        }

        if (x == floatBubble.getFloatWindowWidth()) {    //悬浮球在左侧，面板放在悬浮球右边
            windowParams.x = x;
        } else { //悬浮球在右侧，面板放在悬浮球左边
            // With the same screen, 960 - 540 = 420.
            windowParams.x = x - smallWindowOffset;
        }

        windowParams.y = y;

        if (windowManager != null && capturePanel != null) {
            Log.d("--ScreenCaptureService-->", "windowManagerParams.x" + windowParams.x);
            windowManager.addView(capturePanel, windowParams);
        }
    }

    /**
     * 显示录制中悬浮窗界面
     */
    private void showCapturePanel() {
        updateBubblePosition();
        addCapturePanel(bubbleX, bubbleY);
        // Bubble taps and dragging stay off until removeCapturePanel or stopVideoCapture turns
        // them back on.
        canClickBubble = false;
        floatBubble.setMoveFlag(false);
    }

    /**
     * 重新加载悬浮球并显示主面板
     */
    private void restoreBubble() {
        // Re-adds the bubble on the edge it was last on: x 0 for left, screenWidth for right, at
        // the last bubbleY.
        if (floatBubble.getFloatWindowWidth() == bubbleX) {    //悬浮球在左侧
            windowParams.x = 0;
        } else {
            windowParams.x = screenWidth;
        }

        windowParams.y = bubbleY;

        if (windowManager != null && floatBubble != null) {
            windowManager.addView(floatBubble, windowParams);
        }

        showMainFloatWindow();
    }

    /**
     * 移除录制中悬浮窗界面
     */
    private void removeCapturePanel() {
        if (capturePanel != null) {
            windowManager.removeView(capturePanel);
        }
        canClickBubble = true;
        floatBubble.setMoveFlag(true);
    }

    /**
     * 开始录制
     */
    private void startCaptureFromPanel() {
        startVideoCapture();
    }

    /**
     * 打开视频列表并停止服务
     */
    private void exitApp() {
        hideMainFloatWindow();
        openRecordingsActivity();
        stopSelf();
    }

    /**
     * Removes both the main panel and the bubble itself; restoreBubble adds the bubble back later.
     */
    private void removeMainWindows() {
        windowManager.removeView(mainFloatWindow);
        canClickBubble = true;
        floatBubble.setMoveFlag(true); // 移动悬浮球
        windowManager.removeView(floatBubble);
    }

    /**
     * 打开设置界面
     */
    private void openConfiguration() {
        removeMainWindows();
        Intent intent = new Intent(this, VideoCaptureConfigurationActivity.class);
        intent.putExtra("FROM_SCREEN_CAPTURE_SERVICE", "FROM_SCREEN_CAPTURE_SERVICE");
        // NEW_TASK is needed because an activity started from a service has no task to join.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 打开主界面
     */
    private void openMainActivity() {
        windowManager.removeView(mainFloatWindow);
        Intent intent = new Intent(this, MainActivity.class);
        // Opens MainActivity in a fresh task, clearing any existing one, and then ends the
        // service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        stopSelf();
    }

    /**
     * 开始视频录制
     */
    private void startVideoCapture() {
        // Below 5.0 capture needs root; isRooted is asked again only when the cached flag is
        // false.
        if (SystemUtil.getSdkLevel() < Build.VERSION_CODES.LOLLIPOP && (!rootAvailable && !SystemUtil.isRooted())) {
            showToast("没有获取到root权限，无法录制！");
            stopSelf();
            return;
        }

        // 删除指定录制储存路径
        StorageUtils.deleteRecursively(new File(StorageUtils.getVideoDirPath()));

        videoPath = StorageUtils.getVideoFilePath();
        CaptureInfo recorderInfo = new CaptureInfo();
        recorderInfo.load(this);
        // The save path is set after load, so this new path is the one used.
        recorderInfo.setSavePath(videoPath);

        // setCaptureCallbacks stores the info and listener and starts the controller right away;
        // an error stops the capture, success runs StartCaptureTask.
        setCaptureCallbacks(recorderInfo, new CaptureListener() {

            @Override
            public void onError() {
                Log.d("--ScreenCaptureService-->", "errorInterrupt 视频录制失败");
                stopVideoCapture(false);
            }

            @Override
            public void onSuccess() {
                Log.d("--ScreenCaptureService-->", "视频录制成功");
                startCaptureTask();
            }
        });

        // 设置正在录制状态
        setCapturing(true);
        showToast("开始录制视频，再次点击结束录制");
        // The elapsed time shown on each tick is measured from this start time.
        startTime = System.currentTimeMillis();
        timer.start();
        windowManager.removeView(mainFloatWindow);
        canClickBubble = true;
        // The bubble becomes tappable and draggable again, so the next tap opens the stop panel.
        floatBubble.setMoveFlag(true);
    }

    /**
     * 停止视频录制
     */
    private void stopVideoCapture(boolean bHandly) {
        // The controller is stopped and the timer cancelled first, so no later tick overwrites the
        // bubble text reset below.
        stopRecorder();
        setCapturing(false);
        timer.cancel();
        // An error can end a capture whose stop panel was never shown.
        if (capturePanel != null && capturePanel.getParent() != null) {
            windowManager.removeView(capturePanel);
        }
        Log.d("--ScreenCaptureService-->", "stopVideoCapture执行，等待返回结果");
        if (floatBubble != null) {
            Log.d("--ScreenCaptureService-->", "stopVideoCapture执行，bCanClickFloatBubble=true");
            canClickBubble = true;
            floatBubble.setMoveFlag(true);
            // The next idle tap will show the main panel again, and the bubble gets back its idle
            // text and background.
            mainWindowShown = true;
            updateBubblePosition();
            floatBubble.getTextView().setText("");
            floatBubble.getTextView().setBackground(getResources().getDrawable(R.drawable.screen_capture_icon_background));
        }
    }

    private void finishStartCheck() {
        // Re-reads the settings after a capture: with auto-editing on, it opens the list and stops
        // the service; otherwise it reopens the main panel, and mainWindowShown false makes the
        // next tap hide it.
        recorder.load(this);

        if (recorder.getAutoEditor()) {
            openRecordingsActivity();
            stopSelf();
        } else {
            addMainPanel(bubbleX, bubbleY);
            mainWindowShown = false;
            canClickBubble = true;
            floatBubble.setMoveFlag(false);
        }

    }

    private void startCaptureTask() {
        new StartCaptureTask().execute2();
    }


    /**
     * 打开视频列表界面
     */
    private void openRecordingsActivity() {
        // Without a mounted SD card only a toast is shown, and callers such as exitApp still stop
        // the service.
        if (!StorageUtils.isSdCardMounted()) {
            DialogHelper.showToast(this,
                    "温馨提示", "当前SD尚未挂载",
                    Toast.LENGTH_SHORT);
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Passes the path of the last recording to MainActivity.
        intent.putExtra("from_capture_service", videoPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 录制中的结束录制倒计时
     */
    @SuppressLint("NewApi")
    private CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Counts down from Integer.MAX_VALUE ms, about 24.8 days, so in practice it runs until
            // cancelled; each one-second tick alternates the background and shows the time since
            // startTime.
            if (floatBubble != null) {

                tickCount++;
                floatBubble.getTextView().setBackgroundResource((tickCount % 2 == 0 ? R.drawable.video_capture_background_stop_n
                        : R.drawable.video_capture_background_stop_p));
                String time = TimeFormatter
                        .format(System.currentTimeMillis() - startTime);
                floatBubble.getTextView().setText(time);
            }
        }

        @Override
        public void onFinish() {

        }
    };

    private class StartCaptureTask extends BackgroundTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {

            // Always true, so onPostExecute always calls finishStartCheck once the task has run on
            // BackgroundTask's default serial executor.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                finishStartCheck();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes only the bubble; clearing both references makes a later call skip the removal.
        if (windowManager != null && floatBubble != null) {
            windowManager.removeView(floatBubble);
            floatBubble = null;
            windowManager = null;
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    public Notification buildNotification() {
        Notification notification = new Notification(R.drawable.screen_capture_icon_background_n,
                "快秀录屏悬浮窗已开启!", System.currentTimeMillis());
        // 点击后自动清除通知
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        Intent showTaskIntent = new Intent(this, MainActivity.class);
        showTaskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 设置点击时间提示
        notification.setLatestEventInfo(this, "快秀录屏", "快秀录屏悬浮窗已开启!",
                PendingIntent.getActivity(this, R.string.app_name,
                        showTaskIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        return notification;
    }

    /**
     * Set the recorder parameters and callbacks, and hand them to the controller.
     *
     * @param callbacks The recorder callbacks.
     */
    public void setCaptureCallbacks(CaptureInfo recorder, CaptureListener callbacks) {
        // Keeps the pair so onStartCommand can start the controller with them again when
        // permission data arrives.
        this.recorder = recorder;
        this.captureListener = callbacks;

        recorderController.start(recorder, callbacks);
    }

    /**
     * Stop the recorder
     */
    public void stopRecorder() {
        recorderController.stop();
    }

    public boolean isCapturing() {
        return this.capturing;
    }

    public void setCapturing(boolean capturing) {
        this.capturing = capturing;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showToast(String content) {
        // Uses the application context, since a service has no activity to attach the toast to.
        Toast.makeText(getApplicationContext(), content, Toast.LENGTH_LONG)
                .show();
    }
}

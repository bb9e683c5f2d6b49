/*
 * Drives a native screen recorder or live streamer from one dedicated worker thread, turning
 * caller requests into messages that the worker handles in `handleMessage`. `startRecord` posts a
 * start request that `startStream` runs. After that, preview textures, encode requests, ticks and
 * stop requests are queued to the worker and passed to native methods. Native failure codes are
 * mapped through `lookupError` and `errorTable` into application codes. These are reported to the
 * listener and to the callback handler. The `recording`, `preparing`, `stopping` and `textureId`
 * fields are shared between caller threads and the worker, and are guarded by the instance lock.
 */
package com.rd.sc.base.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.rd.xpk.editor.util.Logger;
import com.rd.sc.base.utils.AudioParams;
import com.rd.sc.base.utils.RecordException;
import com.rd.sc.base.utils.VideoParams;

import java.security.InvalidParameterException;
import java.util.Locale;

class Recorder implements Handler.Callback {


    /**
     * Callbacks raised as the recorder starts, fails, stops or ticks, mostly from the worker
     * thread since `startStream`, `stopRecordInternal` and message 10 run there.
     */
    interface RecorderListener {
        void onRecordError(boolean isLiveMode, int code, String message);

        void onRecordStopped();

        void onRecordStarted();

        void onTick();

        void onTexturePrepared2(int textureId);

    }

    /**
     * Native error numbers paired with application result codes and messages; `lookupError` scans
     * it in order and returns the first entry whose `errorNo` matches.
     */
    private static final ErrorEntry[] errorTable = {
            new ErrorEntry(2, -8, "连接服务器失败！"),
            new ErrorEntry(3, -10, "推送直播数据失败！"),
            new ErrorEntry(4, -11, "打开视频编码器失败！"),
            new ErrorEntry(5, -12, "打开音频编码器失败！"),
            new ErrorEntry(6, -13, "打开视频解码器失败！"),
            new ErrorEntry(7, -14, "打开音频编码器失败！"),
            new ErrorEntry(8, -15, "视频编码失败！"),
            new ErrorEntry(9, -16, "音频编码失败！"),
            new ErrorEntry(10, -17, "视频解码失败！"),
            new ErrorEntry(11, -18, "音频编码失败！"),
            new ErrorEntry(14, -19, "无效参数！")
    };
    private int m_nNativeHandle;
    /**
     * Used in the worker thread name and as the first field of the start request string.
     */
    private int sessionId = 0;
    private HandlerThread workerThread;
    private Handler workerHandler;
    private Handler callbackHandler;
    private boolean recording;
    /**
     * Value 1 selects the live branch of `startRecord` and makes `isLiveMode` true, while 2
     * selects the local-recording branch; `startRecord` rejects any other value.
     */
    private int recordType = 2;
    private String outputPath = null;
    /**
     * Either 17 or -1, as enforced by `setColorSpace`, and passed to the native start call.
     */
    private int colorSpace = 17;
    /**
     * Written by callers under the lock and read by the worker for every texture encode, so each
     * frame uses the latest value rather than one carried in the message.
     */
    private int textureId;
    private int frameRate = 3;
    /**
     * True from the moment `startRecord` queues a request until `startStream` finishes, whatever
     * the outcome, so a second start in between is refused.
     */
    private boolean preparing;
    /**
     * Makes `requestStop` idempotent until `stopRecordInternal` clears it.
     */
    private boolean stopping;
    private boolean paused = false;
    private int pendingFrames = 0;
    /**
     * Delay before each tick message; `setFrameRate` derives it from a frame rate.
     */
    private int frameIntervalMs = 100;
    private Context context;
    private RecorderListener listener;

    /**
     * The native `initialize` call is made before the worker exists, so it runs on the caller's
     * thread. The handler is bound to the worker's looper with this object as its callback, so
     * every queued message is handled by `handleMessage` on that thread.
     */
    public Recorder(Context context, int i, Handler cb) {
        Logger.debug("Recorder", Thread.currentThread().getName() + " :thread");
        this.context = context;
        this.sessionId = i;
        this.callbackHandler = cb;
        initialize(7, new int[]{1});
        this.workerThread = new HandlerThread("screenRecorderThread" + this.sessionId);
        this.workerThread.start();
        this.workerHandler = new Handler(this.workerThread.getLooper(), this);
    }

    public void setRecordType(int i) {
        this.recordType = i;
    }

    int getColorSpace() {
        return this.colorSpace;
    }

    void setColorSpace(int i) {
        // Only 17 or -1 are accepted, and -1 only on API level 18 or later; for example, -1 on API
        // 17 throws.
        boolean surfaceSupported = i == -1 && Build.VERSION.SDK_INT >= 18;
        if (i != 17 && !surfaceSupported) {
            throw new InvalidParameterException("颜色空间不支持");
        }
        this.colorSpace = i;
    }

    void setTextureId(int i) {
        synchronized (this) {
            this.textureId = i;
        }
    }

    void setRecording(boolean b) {
        synchronized (this) {
            this.recording = b;
        }
    }

    public boolean isRecording() {
        synchronized (this) {
            return this.recording;
        }
    }


    private int readUploadedTime() {
        // Sends the current bitrate to the native layer under selector 9 and returns the native
        // result.
        return initialize(9, new int[]{getBitrate()});
    }


    int getBitrate() {
        // Clamps the frame rate to 1..30 and scales it by one million; the default of 3 gives
        // 3,000,000, and 0 is clamped to 1, giving 1,000,000.
        return Math.min(30, Math.max(this.frameRate, 1)) * 1000000;
    }

    /**
     * 设置视频参数
     */
    void setVideoParams(VideoParams mVideoParams) {
        if (mVideoParams != null) {
            // Selector 3 carries video parameters and selector 2 carries audio parameters; a
            // nonzero native return is only logged, so the recorder carries on with whatever the
            // native side kept.
            int nRet = this.initialize(3, mVideoParams.toNativeParams());
            if (nRet != 0) {
                Logger.error("Recorder", "配置了无效视频参数！");
            }
        }
    }

    /**
     * 设置音频参数
     */
    void setAudioParams(AudioParams mAudioParams) {
        if (mAudioParams != null) {
            int nRet = this.initialize(2, mAudioParams.toNativeParams());
            if (nRet != 0) {
                Logger.error("Recorder", "配置了无效音频参数！");
            }
        }
    }

    /**
     * 设置输出文件
     */
    void setOutputPath(String v) {
        this.outputPath = v;
    }


    /**
     * 请求开始录制（在工作线程中启动推流）
     *
     * @throws RecordException
     */

    @SuppressLint("DefaultLocale")
    public void startRecord() throws RecordException {
        synchronized (this) {
            // Refuses a start while a session is active or a start is still being prepared,
            // throwing code -4 in both cases.
            if (isRecording()) {
                throw new RecordException(-4, "录制进行中...");
            }
            synchronized (this) {
                Logger.debug("startRecord", "startRecord" + this.recordType + "..." + toString());
                if (this.recordType == 2) {
                    if (this.preparing) {
                        throw new RecordException(-4, "本地录制正在准备...");
                    }
                    // The request is "sessionId|null|path|0" for local recording; with session 3
                    // and path out.mp4 it becomes "3|null|out.mp4|0", because `String.format`
                    // prints a null argument as "null".
                    String requestInfo = String.format(Locale.US, "%d|%s|%s|0", new Object[]{Integer.valueOf(this.sessionId), null, this.outputPath});
                    this.preparing = true;
                    // Any start request still queued is dropped before the new one is posted, so
                    // the worker runs only the latest request.
                    this.workerHandler.removeMessages(5);
                    this.workerHandler.obtainMessage(5, requestInfo).sendToTarget();
                } else if (this.recordType != 1) {
                    throw new RecordException(-1, "Start record  failed,wrong recording type!");
                } else if (this.preparing) {
                    throw new RecordException(-4, "直播正在准备...");
                } else {
                    // The live request has the same layout but ends in 1000 instead of 0.
                    String requestInfo = String.format(Locale.US, "%d|%s|%s|%s", new Object[]{Integer.valueOf(this.sessionId), null, this.outputPath, Integer.valueOf(1000)});
                    this.preparing = true;
                    this.workerHandler.removeMessages(5);
                    this.workerHandler.obtainMessage(5, requestInfo).sendToTarget();
                }
            }
        }
    }

    private void onTexturePrepared(int textureId) {
        Logger.debug("onTexturePrepared", toString() + "..." + textureId + "..." + Thread.currentThread().toString());
        if (this.listener != null) {
            this.listener.onTexturePrepared2(textureId);
        }

    }


    public void setListener(RecorderListener recorderListener) {
        this.listener = recorderListener;
    }

    private boolean isLiveMode() {
        return this.recordType == 1;
    }

    @SuppressLint("NewApi")
    private void startStream(String mediaUrl) {
        Logger.debug(toString(), "onStartRecord" + mediaUrl);
        int nResult = 0;
        String strErrorMsg = "";
        try {
            if (getColorSpace() == -1 && Build.VERSION.SDK_INT >= 18) {
            }

            int nUploadedTime = readUploadedTime();
            Logger.debug(toString(), "onStartRecord" + nUploadedTime);

            // Returns 0 on success. If an exception is thrown here, `nResult` keeps its initial 0.
            nResult = startStreamTransmission(mediaUrl, getColorSpace(), 0, 0, 4, null);
            Logger.debug(toString(), "nResult" + nResult);
        } catch (Exception e) {
            Logger.debug(toString(), "onStartRecordException" + e.getMessage());
            e.printStackTrace();
            strErrorMsg = e.getMessage();
        }
        int nApplicationResult = 0;
        if (nResult != 0) {
            ErrorEntry mErrorEntry = this.lookupError(nResult);
            if (mErrorEntry != null) {
                strErrorMsg = mErrorEntry.message;
                nApplicationResult = mErrorEntry.appResult;
                Logger.error(toString(), "onStartRecordException" + strErrorMsg + "-" + nApplicationResult);
            } else {
                // When the error is not found in the table, live mode reports -8 and local mode
                // passes the native code through.
                if (this.recordType == 1) {
                    nApplicationResult = -8;
                    Logger.error("Recorder", "onStartRecord failed" + nApplicationResult + "..." + strErrorMsg);
                } else {
                    nApplicationResult = nResult;
                    Logger.error("Recorder", "onStartRecord failed" + nResult + "..." + strErrorMsg);
                }
            }
        } else {
            Logger.debug(toString(), "onStartRecord successed 推流成功");
            this.setRecording(true);
            nApplicationResult = 1;
        }
        if (nApplicationResult == 1) {
            if (this.listener != null) {
                this.listener.onRecordStarted();
            }
        } else {
            //连接服务器失败
            if (listener != null) {
                // The listener receives the mapped code, but the message text is fixed rather than
                // taken from `strErrorMsg`.
                listener.onRecordError(isLiveMode(), nApplicationResult, "连接服务器失败！");
            }
        }

        synchronized (this) {
            // Cleared last so that `startRecord` keeps refusing until the outcome has been
            // delivered.
            this.preparing = false;
        }
    }


    /**
     * 请求停止录制
     *
     * @param joinThread 为 true 时停止后通知监听器
     * @return 本次是否发起了停止请求
     */

    boolean requestStop(boolean joinThread) {
        // Only the first call sets `stopping` and queues a stop; later calls return false until
        // the worker has finished stopping. Pending messages 9 and 6 are removed so that at most
        // one stop is queued, and `joinThread` travels as `arg1` (1 or 0).
        synchronized (this) {
            boolean bStopResult = true;
            if (!this.stopping) {
                this.stopping = true;
                if (this.workerHandler != null) {
                    this.workerHandler.removeMessages(9);
                    this.workerHandler.removeMessages(6);
                    int arg1 = joinThread ? 1 : 0;
                    this.workerHandler.obtainMessage(6, arg1, arg1).sendToTarget();
                } else if (this.listener != null) {
                    this.listener.onRecordStopped();
                }
            } else {
                bStopResult = false;
            }
            return bStopResult;
        }
    }

    /**
     * Runs on the worker. If nothing is recording, it only clears `stopping` so a later stop can
     * be requested. Otherwise it drops queued frame and encode messages before the native stop, so
     * no encode reaches a stopped stream. It then clears `recording` and `stopping`, and calls
     * `onRecordStopped` only when `isJoin` is true. The error path in `handleEncodeResult` passes
     * false, so that path reports through `onRecordError` instead.
     */
    protected void stopRecordInternal(boolean isJoin) {
        synchronized (this) {
            if (!this.recording) {
                this.stopping = false;
                return;
            }
        }

        //从编码队列中移除所有的消息
        this.workerHandler.removeMessages(7);
        this.workerHandler.removeMessages(4);
        int nResult = this.stopStreamTransmission(null);
        ErrorEntry mError = null;
        this.setRecording(false);

        if (!isJoin) {
            if (nResult != 0) {
                mError = this.lookupError(nResult);
                if (mError != null) {
                    String strMessage = mError.message;
                    int nErrorCode = mError.appResult;
                }
            }

            Logger.debug("onStopRecord", this.toString());
        }

        synchronized (this) {
            this.stopping = false;
        }

        if (isJoin) {
            if (this.listener != null) {
                this.listener.onRecordStopped();
            }

        }
    }

    public boolean isPaused() {
        synchronized (this) {
            return this.paused;
        }
    }

    /**
     * Returns -1 when not recording. Otherwise it drops queued encode requests, sets `paused` so
     * `handleEncodeMessage` skips frames, and returns the native pause result.
     */
    int pauseRecord() {
        int nResult = 0;
        if (!this.isRecording()) {
            nResult = -1;
        } else {
            this.workerHandler.removeMessages(4);
            this.paused = true;
            nResult = pauseStreamTransmission(null);
        }
        return nResult;

    }

    /**
     * Returns -1 unless currently paused; otherwise it clears the flag and returns the native
     * resume result.
     */
    int resumeRecord() {
        int nResult = 0;
        if (this.isPaused()) {
            this.paused = false;
            nResult = continueStreamTransmission(null);
        } else {
            nResult = -1;
        }

        return nResult;
    }

    private void handleEncodeMessage(Message msg) {
        // Frames that arrive while stopped or paused are discarded without error.
        if (this.isRecording() && !this.isPaused()) {
            int nEcodeResultOrNotifyStaus = 0;
            if (msg.what == 7) {
                // 时间戳被拆成 arg1（高 32 位）和 arg2（低 32 位）传递
                long millis = ((long) msg.arg1 << 32) | ((long) msg.arg2 & 4294967295L);
                PreviewData mPreviewData = (PreviewData) msg.obj;
                nEcodeResultOrNotifyStaus = videoTextureEncodeAndTransmit(true, this.textureId, millis, mPreviewData.matrix, mPreviewData.viewport);
            } else {
                synchronized (this) {
                    nEcodeResultOrNotifyStaus = videoEncodeAndTransmit();
                }
            }
            this.handleEncodeResult(nEcodeResultOrNotifyStaus);

        }
    }

    /**
     * Results greater than 0 count as success and change nothing. Zero or negative results end the
     * session: the code is mapped through `lookupError`, the recording is stopped, and the code is
     * sent to both the callback handler and the listener.
     */
    private void handleEncodeResult(int nEcodeResultOrNotifyStaus) {
        int nApplicationResult = -1;
        String strLastErrorMsg = "";
        if (nEcodeResultOrNotifyStaus <= 0) {
            Logger.error("handleVideoEncodeOrNotify--nEcodeResultOrNotifyStaus :", nEcodeResultOrNotifyStaus + "");
            ErrorEntry error = this.lookupError(nEcodeResultOrNotifyStaus);
            if (error != null) {
                strLastErrorMsg = error.message;
                nApplicationResult = error.appResult;
                Logger.error("handleVideoEncodeOrNotify->", nApplicationResult + "---kei" + error.message);
            } else {
                nApplicationResult = nEcodeResultOrNotifyStaus;

                // Live mode reports -10 and local mode reports -1, each with its own message.
                if (this.recordType == 1) {
                    nApplicationResult = -10;
                    strLastErrorMsg = "推送直播数据失败！";

                } else if (this.recordType == 2) {
                    strLastErrorMsg = "本地录制失败！";
                    nApplicationResult = -1;
                }
                Logger.error("handleVideoEncodeOrNotify-live>", nApplicationResult + "---kei" + strLastErrorMsg);
            }
            // A code that maps to 0 would look like success, so it is forced to -1. For example, a
            // result of -5 is not below -65535, so `errorNo` stays 0 and the fallback entry is
            // built from zeros.
            if (nApplicationResult == 0) {
                Logger.error("recorder.handleVideoEncodeOrNotify->", nApplicationResult + "--" + strLastErrorMsg);
                nApplicationResult = -1;
            }
            this.stopRecordInternal(false);
            this.notifyResult(nApplicationResult);

            if (this.listener != null) {
                this.listener.onRecordError(this.isLiveMode(), nApplicationResult, strLastErrorMsg);
            }
        } else if (this.recordType != 1) {

        }
    }


    /**
     * Only the newest frame is kept: any frame message the worker has not yet handled is removed
     * first. The 64-bit timestamp is split into a high `arg1` and a low `arg2`; for example,
     * 0x100000005 becomes 1 and 5. The matrix and viewport arrays are stored as given, so changes
     * the caller makes before the worker runs are seen by the encode.
     */
    void postPreviewTexture(long timeStamp, float[] matrix, int[] viewport) {

        synchronized (this) {
            if (this.recording) {
                if (this.workerHandler != null) {
                    this.workerHandler.removeMessages(7);
                    Logger.debug("postPreviewTexureDataAndEncode", "postPreviewTexureDataAndEncode..." + timeStamp);
                    PreviewData mPreviewData = new PreviewData(matrix, viewport);
                    this.workerHandler.obtainMessage(7, (int) (timeStamp >> 32), (int) timeStamp, mPreviewData).sendToTarget();

                }

            }
        }

    }

    /**
     * Each call posts one delayed message 10, which replaces any pending one. Handling it calls
     * `onTick` without posting another, so repeated ticks need repeated calls.
     */
    void scheduleTick() {
        synchronized (this) {
            if (this.recording && this.workerHandler != null) {
                this.workerHandler.removeMessages(10);
                Message msg = this.workerHandler.obtainMessage(10, Integer.valueOf(0));
                this.workerHandler.sendMessageDelayed(msg, frameIntervalMs);
            }
        }

    }

    void setFrameRate(int fps) {
        // `fps` must not be 0, or the integer division throws `ArithmeticException`; 25 fps gives
        // 40 ms and 30 fps gives 33 ms.
        this.frameIntervalMs = 1000 / fps;
    }

    void cancelTick() {
        this.workerHandler.removeMessages(10);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every exception is caught and logged, and the message is reported as handled, so one
        // failing message does not end the worker's loop.
        try {
            if (this.workerHandler == null) {
                return true;
            } else {
                switch (msg.what) {
                    case 4:
                    case 7:
                        this.handleEncodeMessage(msg);
                        break;
                    case 5:
                        String s = String.valueOf(msg.obj);
                        Logger.debug("startrecorder...", "xxxxxxxxxxx5");
                        this.startStream(s);
                        break;
                    case 6:
                        Logger.debug("MSG_WHAT_STOP_RECORD...", "MSG_WHAT_STOP_RECORD");
                        int isJoinThread = msg.arg1;
                        boolean joinThread = (isJoinThread == 1);
                        this.stopRecordInternal(joinThread);
                        break;
                    case 9:
                        Logger.debug("handleMessage->MSG_WHAT_READ_LIVE_UPLOADED_TIME", "9");
                        // A positive value passes through `handleEncodeResult` without effect. The
                        // message then re-posts itself every 800 ms for as long as recording
                        // continues.
                        this.handleEncodeResult(1);
                        this.workerHandler.removeMessages(9);
                        if (this.isRecording()) {
                            Message nequeMsg = this.workerHandler.obtainMessage(9);
                            this.workerHandler.sendMessageDelayed(nequeMsg, 800);
                        }
                        break;
                    case 10:
                        if (this.listener != null) {
                            this.listener.onTick();
                        }
                        break;

                    default:
                        Log.e(this.toString(), "handleMessage-default" + msg.what);
                }

                return true;
            }
        } catch (Exception ex) {
            Logger.error(this.toString(), "Check handler" + msg.what + "," + ex.getMessage());
            return true;
        }
    }


    private void notifyResult(int nApplicationResult) {
        if (this.callbackHandler != null) {
            // The callback message has what 1, with `recordType` in `arg1` and the application
            // code in `arg2`.
            this.callbackHandler.obtainMessage(1, this.recordType, nApplicationResult).sendToTarget();
        }

    }

    /**
     * 由返回的错误码编号，查找一个友好的错误提示
     *
     * @param errorCode 本地方法返回的错误码
     * @return 对应的错误项
     */
    private ErrorEntry lookupError(int errorCode) {
        int errorLine = 0;
        int errorNo = 0;
        if (errorCode < -65535) {
            errorLine = -errorCode;
            errorNo = errorLine & '\uffff';//和0xffff相与后，取的是低16位去掉高16位变0，（既为去掉错误行号，还原被编码成负数的错误编号）
            errorLine >>= 16;//（取错误行号）高16位右移（右移和除法是等效的，这里实际取的是int型的高16位数据）
        }

        int i;
        for (i = 0; i < errorTable.length; ++i) {
            if (errorTable[i].errorNo == errorNo) {
                Logger.error("Recorder", String.format("errorLine:%d,errorNo:%d,appResult:%d", new Object[]{Integer.valueOf(errorLine), Integer.valueOf(errorTable[i].errorNo), Integer.valueOf(errorTable[i].appResult)}));
                return errorTable[i];
            }
        }

        // Never returns null: when no table entry matches, a new entry is built from the negated
        // number and the decoded line.
        return new ErrorEntry(-errorNo, -errorNo, "", errorLine);
    }

    public static native int apiIsRDEncyptVideo(String path);

    public static native int apiRDVideoEncypt(String path);

    private native int getRecordUploadedTime();

    /**
     * Takes a selector and values: 7 in the constructor, 3 for video parameters, 2 for audio
     * parameters and 9 for the bitrate. The callers treat a return of 0 as accepted.
     */
    private native int initialize(int type, int[] values);

    private native int getRecordFps();

    private native int setCountdownTime(long time);

    private native void setCustomData(Bitmap bm, byte[] data);

    private native void setMixAudioFactor(double factor);

    private native int videoEncodeAndTransmit();

    /**
     * 启动视频流发送
     */
    private native int startStreamTransmission(String url, int nCopSpcae, long recordType, long nIsPrepartionOnly, int nVideoStateOrSubType, Object filter);

    /**
     * 结束流数据传输
     */
    private native int stopStreamTransmission(Object apiResult);

    public native int continueStreamTransmission(Object apiResult);

    public native int pauseStreamTransmission(Object apiResult);

    public native int setAudioMute(boolean mute);

    private native int videoTextureEncodeAndTransmit(boolean prepareData, int textureId, long time, float[] perFrame, int[] width);

    private native void setCameraPreviewData(byte[] originalPreviewData);

    public native int updateOSD(Bitmap bitmap, int x, int y);

    public native void enableMixAudio(boolean enable);

    public native int audioEncodeAndTransmit(short[] nAudioPcm, int nVlmLen);

    /**
     * Carries the transform matrix and viewport of one preview frame from `postPreviewTexture` to
     * the worker's texture encode.
     */
    private static class PreviewData {
        float[] matrix;
        int[] viewport;

        public PreviewData(float[] coef, int[] port) {
            this.matrix = coef;
            this.viewport = port;

        }
    }
}

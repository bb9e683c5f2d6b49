/*
 * Drives one recording session by passing settings to native code and running start, frame
 * encoding, stop and periodic stats polling on a dedicated HandlerThread. Callers configure color
 * format, video, audio and stream info, then call startRecord, which posts a start message. The
 * worker's handleMessage dispatches message 5 to onStartRecord, 4 and 7 to frame encoding, 6 to
 * doStopRecord and 9 to stats polling. The recording, preparing, stopping and paused flags are
 * shared between caller threads and the worker and mostly read or written under
 * synchronized(this). Outcomes go out as broadcasts through the Context and, on encode failure, as
 * message 1 to the listener Handler; release must come last.
 */
package com.rd.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.rd.lib.utils.ApiUtils;
import com.rd.xpk.editor.util.Logger;
import com.rd.recorder.LiveSession;
import com.rd.recorder.config.PreviewConfig;
import com.rd.recorder.utils.AudioUtils;
import com.rd.recorder.utils.RecorderLog;

import java.security.InvalidParameterException;
import java.util.Locale;

/**
 * 录制逻辑对象，有Handler线程处理消息传递。
 */
@SuppressLint("NewApi")
class Recorder implements Handler.Callback {
    /**
     * Called only from onStartRecord on the worker thread; a return of 0 is treated as success and
     * anything else is mapped through findErrorInfo.
     */
    private native int startStreamTransmission(String url, int pixFormat, long nEGLShareContextHandle, long nStartTime, int needBytes,
            AudioPlayer audiopPlayer);

    public native int audioEncodeAndTransmit(short[] audioData, int length);

    private native int videoEncodeAndTransmit();

    /**
     * Invoked for message 7 with the stored textureId and the matrix and background array carried
     * by a TextureFrame.
     */
    private native int videoTextureEncodeAndTransmit(boolean bModel, int tex_id, long timestamp, float[] texMatrix, int[] backgroud);

    private native void setMixAudioFactor(double factor);

    private native void setCustomData(Bitmap buff, byte[] bbuf);

    public native int updateOSD(Bitmap png, int id, int position);

    private native void setCameraPreviewData(byte[] y);

    private native int getRecordUploadedTime();

    private native int getRecordFps();

    private native int setCountdownTime(long time);

    private native int initialize(int type, int[] params);

    public native int onBind(AudioPlayer audioPlayer);

    public native int setAudioMute(boolean mute);

    public native int pauseStreamTransmission(AudioPlayer audiopPlayer);

    public native int continueStreamTransmission(AudioPlayer audiopPlayer);

    public native void enableMixAudio(boolean bEnable);

    private native int stopStreamTransmission(AudioPlayer audiopPlayer);

    public static native int apiRDVideoEncypt(String inputFile1);

    public static native int apiIsRDEncyptVideo(String inputfile);

    /**
     * Lookup table for findErrorInfo: entries are matched on errorNo against the low 16 bits of a
     * native error, and appResult and errorMessage are what gets reported.
     */
    private static final ErrorInfo[] errorTable = {
		new ErrorInfo(2,-8,"连接服务器失败！"),
        new ErrorInfo(3,-10,"推送直播数据失败！"),
        new ErrorInfo(4,-11,"打开视频编码器失败！"),
        new ErrorInfo(5,-12,"打开音频编码器失败！"),
        new ErrorInfo(6,-13,"打开视频解码器失败！"),
        new ErrorInfo(7,-14,"打开音频编码器失败！"),
        new ErrorInfo(8,-15,"视频编码失败！"),
        new ErrorInfo(9,-16,"音频编码失败！"),
        new ErrorInfo(10,-17,"视频解码失败！"),
        new ErrorInfo(11,-18,"音频编码失败！"),
        new ErrorInfo(14,-19,"无效参数！") };

    /**
     * Set true only after a successful native start and cleared by doStopRecord; encode messages
     * are ignored while it is false.
     */
    private boolean recording;
    private HandlerThread workThread;
    private Handler workHandler;
    private Handler listener;
    private final int timeout = 10000;
    private int liveState;
    private String extraInfo = "";
    private double playbackSpeed = 1.0;
    private Context context;
    private int m_nNativeHandle;
    private int sessionId = 0;
    private int recordType = 0;
    private String url = null;
    private int colorFormat = 17;
    private EGLContext sharedContext;
    private int textureId;
    private int latency = 10000;
    /**
     * Guards against posting a second stop: set by requestStop and cleared when doStopRecord
     * finishes or finds nothing recording.
     */
    private boolean stopping;
    /**
     * True from startRecord until onStartRecord finishes, so a second start during that window
     * throws -4.
     */
    private boolean preparing;
    /**
     * Bounds used by setStreamInfo to clamp playbackSpeed.
     */
    private final double minSpeed = 0.1;
    private final double maxSpeed = 10;
    /**
     * Counts every start attempt, including failed ones.
     */
    int startCount = 0;
    private boolean paused = false;
    private int counter = 0;

    /**
     * The native side is initialized before the worker thread exists; the Handler takes this as
     * its callback, so handleMessage always runs on workThread.
     */
    Recorder(Context context, int sessionId, Handler handler) {
        this.context = context;
        this.sessionId = sessionId;
        this.listener = handler;
        int live_config = (RecorderSettings.useLiveConfig()) ? 1 : 0;
        initialize(7, new int[] { live_config });
        workThread = new HandlerThread("LiveCarRecorderThread" + this.sessionId);
        workThread.start();
        workHandler = new Handler(workThread.getLooper(), this);
    }

    public int getLiveState() {
        return liveState;
    }

    public void setRecordType(int recordTypeParam) {
        this.recordType = recordTypeParam;
    }

    @SuppressLint("NewApi")
    void release() {
        // Pending camera (4) and texture (7) encode messages are dropped and workHandler is
        // nulled, which makes handleMessage ignore anything still delivered.
        initialize(8, null);
        if (workHandler != null) {
            workHandler.removeMessages(4);
            workHandler.removeMessages(7);
            workHandler = null;
        }
        if (workThread != null) {
            // quitSafely lets messages already due finish before the looper stops, while quit
            // discards everything still queued.
            if (ApiUtils.supportsQuitSafely()) {
                workThread.quitSafely();
            }
            else {
                workThread.quit();
            }
            workThread = null;
        }
        listener = null;
    }

    int getColorFormat() {
        return colorFormat;
    }

    void setColorFormat(int colorFormatParam) {
        // Only 17, or -1 on API 18 and newer, are accepted; -1 makes onStartRecord wait for and
        // pass a shared EGL context.
        boolean support = colorFormatParam == -1 && Build.VERSION.SDK_INT >= 18;
        if (colorFormatParam != 17 && !support) {
            throw new InvalidParameterException("颜色空间不支持");
        }
        this.colorFormat = colorFormatParam;

    }

    void setSharedContext(EGLContext sharedContext) {
        this.sharedContext = sharedContext;
    }

    void setTextureId(int textureId) {
        // Written under the lock, but read by handleEncodeMessage on the worker thread.
        synchronized (this) {
            this.textureId = textureId;
        }

    }

    private void setRecording(boolean recording) {
        synchronized (this) {
            this.recording = recording;
        }
    }

    boolean isRecording() {
        synchronized (this) {
            return recording;
        }

    }
    public void setMixAudioVolume(final int volume){
        // Scales a percentage to a factor, e.g. volume 50 becomes 0.5.
        setMixAudioFactor(volume/100.0);
    }

    private int setLiveTimeout() {
        // Returns the native result, which onStartRecord only logs.
        return initialize(9, new int[] { RecorderSettings.getLiveTimeout() });
    }

    void setAudioMuted(boolean bMuted) {
        initialize(6, new int[] { bMuted ? 1 : 0 });

    }

    void configVideo(PreviewConfig config)
    {
    	if(config!=null){
            int result = initialize(3, config.getVideoParams());
            if (result != 0) {
                Logger.error("Recorder", "配置了无效视频参数！");
            }
		} 
        // The encryption flag is sent even when config is null, so it is refreshed on every call.
        boolean private_file=(RecorderSettings.getEncryptConfig().isEnabled());
        initialize(10, new int[] {(private_file) ? 1:0});
    }
    
    void configAudio(LiveSession ls){
    	
        if(ls!=null){
            int result = initialize(2, ls.getAudioParams());
            if (result != 0) {
                Logger.error("Recorder", "配置了无效音频参数！");
            }
        }        
    }
    void setRecordOrientation(int oRecordPortrait) {
        RecorderLog.d("setRecordOrientation-》" + oRecordPortrait);
        initialize(5, new int[] { oRecordPortrait });
    }

    void setStreamInfo(String streamUrl, String mapInfo, double speed) {
        this.url = streamUrl;
        this.extraInfo = mapInfo;
        // Clamps into [0.1, 10]: a speed of 20 becomes 10, and 0 becomes 0.1.
        this.playbackSpeed = Math.max(minSpeed, Math.min(speed, maxSpeed));
    }

    @SuppressLint("DefaultLocale")
    void startRecord() throws RecordException {
    	
    	synchronized (this) {
			  // Monitor locks are reentrant, so isRecording can take this lock again here.
			  if(isRecording())
					throw new RecordException(-4, "录制进行中...");

	    	  RecorderLog.d(this + "startRecord");
	        synchronized (this) {
	            if (recordType == 2) {
	                if (preparing)
	                    throw new RecordException(-4, "本地录制正在准备...");

	                // Local message: sessionId|extraArgs|url|0|extraInfo|speed. %f uses
	                // Locale.US and six decimals, so speed 1.0 is written as 1.000000.
	                String msgText = String.format(Locale.US, "%d|%s|%s|%d|%s|%f", sessionId, RecorderSettings.getStreamConfig().getExtraArgs(), this.url, 0, extraInfo,
	                        this.playbackSpeed);
	                // preparing is set before posting so a repeated startRecord throws until
	                // onStartRecord clears it; removeMessages(5) keeps at most one start queued.
	                this.preparing = true;
	                workHandler.removeMessages(5);
	                workHandler.obtainMessage(5, msgText).sendToTarget();
	            }
	            else if (recordType == 1) {
	                // 开始直播流推送
	                if (preparing)
	                    throw new RecordException(-4, "直播正在准备...");
	                // Live message: sessionId|extraArgs|url|liveId, with liveId turned into a
	                // string by concatenation.
	                String msgText = String
	                        .format(Locale.US, "%d|%s|%s|%s", sessionId, RecorderSettings.getStreamConfig().getExtraArgs(), this.url, RecorderSettings.getStreamConfig().getLiveId() + "");
	                this.preparing = true;
	                RecorderLog.d(this + "startRecordMSG_WHAT_START_RECORDlive");
	                workHandler.removeMessages(5);
	                workHandler.obtainMessage(5, msgText).sendToTarget();
	            }
	            else {
	                RecorderLog.d(this + "startRecordMSG_WHAT_START_RECORD222");
	                // Any recordType other than 1 or 2 is rejected here without posting anything.
	                throw new RecordException(-1, "Start record  failed,wrong recording type!");
	            }
			}
		}
    }

    /**
     * Runs on the worker thread: starts native transmission, applies the live timeout and
     * mix-audio settings, maps any failure to an app result code and broadcasts the outcome, 1 on
     * success.
     */
    private void onStartRecord(String msgText) {
        RecorderLog.d(this + "onStartRecord" + msgText);
        long nEGLShareContextHandle = 0;
        int s = 0;
        boolean started = false;
        String msgInfo = "";
        try {
            // The loop below spins with no sleep, blocking the worker until sharedContext is set
            // or the color format stops being -1.
            if (getColorFormat() == -1 && Build.VERSION.SDK_INT >= 18) {
                // 等待共享的EGL上下文就绪
                while (getColorFormat() == -1 && sharedContext == null) {

                }
                // API 21 added getNativeHandle returning a long; older releases only offer
                // getHandle, which returns an int.
                if (Build.VERSION.SDK_INT >= 21)
                    nEGLShareContextHandle = this.sharedContext.getNativeHandle();
                else
                    nEGLShareContextHandle = this.sharedContext.getHandle();

            }
            RecorderLog.d(this + "onStartRecord:start->nEGLShareContextHandle" + nEGLShareContextHandle);
           
            startCount++;
            s = startStreamTransmission(msgText, getColorFormat(), nEGLShareContextHandle, 0, AudioUtils.getRequiredBytes(), RecorderSettings.getAudioPlayer());
            // started becomes true only if the native call returned without throwing, so an
            // exception there counts as failure even when s is still 0.
            started = true;
         
            RecorderLog.d(this + "startStreamTransmission---" + s);

            int liveTime = setLiveTimeout();
            RecorderLog.d(this + "onStartRecord:setApiLiveTimeOut  -time-" + liveTime);
            
            // Mix settings are applied after the native start, on every successful start.
            enableMixAudio(RecorderSettings.isMixAudioEnabled());
            setMixAudioVolume(RecorderSettings.getMixAudioVolume());
            RecorderLog.d(this + "onStartRecord:star  -mixaudio-");
        }
        catch (Exception ex) {
            Logger.info(this.toString(), "onStartRecordException" + ex.getMessage());
            RecorderLog.d(this + "onStartRecord:Exception：" + "" + "ex-" + ex.toString());
            ex.printStackTrace();
            // If the exception comes after a native start that returned 0, the start still counts
            // as success and this message travels with result 1.
            msgInfo = ex.getMessage();
        }
        // Example: s = -196610 is 3<<16 | 2 negated, so findErrorInfo yields table entry 2 and s
        // becomes -8 with the connect-failure message.
        if (s != 0 || !started) {
            ErrorInfo errorInfo = findErrorInfo(s);
            if (errorInfo != null) {
                Logger.error(this.toString(), "onStartRecordException" + errorInfo.errorMessage + "-" + errorInfo.appResult);
                msgInfo = errorInfo.errorMessage;
                s = errorInfo.appResult;
                RecorderLog.d(this + "//11-onStartRecord:" + s + "-" + msgInfo);
            }
            else if (this.recordType == 1) {
                // Live sessions report -8 in this branch.
                s = -8;
            }
            RecorderLog.d(this + "--onStartRecord:" + s);
            synchronized (this) {
                this.preparing = false;
            }

            RecorderLog.d(this + "///onStartRecord:" + this.preparing);
        }
        else {
            RecorderLog.d(this + "///onStartRecord设置start成功的标识isRecording:" + preparing);
            // recording becomes true before the broadcast, so receivers see isRecording() as true.
            setRecording(true);
            s = 1;
        }
        // Cleared on both paths so another startRecord is allowed.
        synchronized (this) {
            this.preparing = false;
        }

        RecorderLog.d(this + "//send-onStartRecord:" + s + "-" + msgInfo);
        Logger.info("Recorder", "onStartRecord successed");
        // Sent on success and on failure; s carries 1 or the mapped error code.
        context.sendBroadcast(RecorderIntents.createStartIntent(sessionId, recordType, s, msgInfo));
    }

    /**
     * Returns true only for the call that set stopping; later calls return false until
     * doStopRecord clears the flag.
     */
    boolean requestStop() {
        boolean bRet = false;
        synchronized (this) {
            if (!this.stopping) {
                this.stopping = true;

                if (workHandler != null) {
                    // 发起停止同时需要删除读取时间定时器                   
                    workHandler.removeMessages(9);
                    workHandler.removeMessages(6);                  
                    // arg1 = 0 makes doStopRecord broadcast a stop result; any pending 9 poll was
                    // removed just above so it cannot run after the stop.
                    workHandler.obtainMessage(6, 0, 0).sendToTarget();
                }
                bRet = true;
            }
        }
        return bRet;
    }

    /**
     * With immediatelyExit true no stop broadcast is sent, which handleEncodeResult relies on
     * because it sends its own error broadcast.
     */
    protected void doStopRecord(boolean immediatelyExit) {
        synchronized (this) {
            if (!recording) {
                stopping = false;
                return;
            }
        }

        int result;
        String tips = "";
        // Queued frames are dropped so none is encoded after the native stop.
        workHandler.removeMessages(7);
        workHandler.removeMessages(4);
        result = stopStreamTransmission(RecorderSettings.getAudioPlayer());
        setRecording(false);
        synchronized (this) {
            paused = false;
        }
        // Result 0 from the native stop is reported as 1; otherwise the code comes from
        // findErrorInfo.
        if (!immediatelyExit) {
            if (result != 0) {
                ErrorInfo errorInfo = findErrorInfo(result);
                if (errorInfo != null) {
                    result = errorInfo.appResult;
                    tips = errorInfo.errorMessage;
                }
                else {
                    result = -1;
                }
            }
            else {
                result = 1;
            }


            context.sendBroadcast(RecorderIntents.createStopIntent(sessionId, recordType, result, tips));

        }
        synchronized (this) {
                stopping=false;
        }
    }

    /**
     * videoEncodeAndTransmit runs under the same lock, so new preview data is never stored while a
     * frame is being encoded.
     */
    void feedCameraPreview(byte[] data) {
        synchronized (this) {
            if (recording) {
                if (workHandler != null) {
                    setCameraPreviewData(data);
                    // Replacing the pending message coalesces bursts: only one camera encode is
                    // queued, using the newest data.
                    workHandler.removeMessages(4);
                    workHandler.sendEmptyMessage(4);

                }
            }

        }

    }

    public boolean isPaused() {
        synchronized (this) {
            return paused;
        }
    }

    /**
     * Returns -1 without touching native code when not recording; pending camera encodes are
     * dropped first.
     */
    int pauseRecord() {
        int nRet = -1;
        if (isRecording()) {
            workHandler.removeMessages(4);
            paused = true;
            nRet = pauseStreamTransmission(RecorderSettings.getAudioPlayer());
            Logger.error("onLivePause", nRet + "...");

        }
        return nRet;
    }

    /**
     * Returns -1 unless pauseRecord set paused first.
     */
    int resumeRecord() {
        int nRet = -1;
        if (isPaused()) {
            paused = false;
            nRet = continueStreamTransmission(RecorderSettings.getAudioPlayer());

        }
        return nRet;
    }

    /**
     * Frames arriving after recording stopped are ignored; every encode result goes to
     * handleEncodeResult.
     */
    private void handleEncodeMessage(Message msg) {
        if (isRecording()) {
            int result;
            if (msg.what == 7) {
                // 时间戳拆成高、低32位放在arg1、arg2中传递
                long t = (((long) msg.arg1) << 32 | (msg.arg2 & 0xffffffffL));
                TextureFrame image = (TextureFrame) msg.obj;
                result = videoTextureEncodeAndTransmit(RecorderSettings.isTextureModel(), textureId, t, image.matrix, image.params);
            }
            else {
                // Holds the lock that feedCameraPreview takes while storing preview data.
                synchronized (this) {
                    result = videoEncodeAndTransmit();
                }
            }
       
            handleEncodeResult(result);
        }

    }

	/**
	 * A result <= 0 ends the session: it is mapped to an app code, recording stops without a stop
	 * broadcast, the listener is told and an error broadcast is sent. A positive result only
	 * refreshes upload time and fps stats.
	 */
	private void handleEncodeResult(int nEncodeResultOrNotifyStaus) {
		int resultCode =-1;
		String msg="";
		// Example: -5 is above -65535, so findErrorInfo uses errorNo 0 and returns appResult 0
		// with an empty message, and resultCode stays -1 below.
		if (nEncodeResultOrNotifyStaus <= 0) {
            RecorderLog.d("handleVideoEncodeOrNotify--nEcodeResultOrNotifyStaus <= 0:" + nEncodeResultOrNotifyStaus);
            ErrorInfo errorInfo = findErrorInfo(nEncodeResultOrNotifyStaus);
            if (errorInfo != null)
            {
                msg = errorInfo.errorMessage;
           	 	nEncodeResultOrNotifyStaus=errorInfo.appResult;
                RecorderLog.d("handleVideoEncodeOrNotify->"+nEncodeResultOrNotifyStaus+"---kei"+errorInfo.errorMessage);
            }
            else {
            	
                if (recordType == 1) {
                    nEncodeResultOrNotifyStaus=-10;
                    msg="推送直播数据失败！";
                }
                else if (recordType == 2) {
                    msg="本地录制失败！";
                    nEncodeResultOrNotifyStaus=-1;
                }
                RecorderLog.d("handleVideoEncodeOrNotify-live>"+nEncodeResultOrNotifyStaus+"---kei"+msg);
            }
            
           
            // A mapped result of 0 is only logged; the reported code then stays at the initial -1.
            if(nEncodeResultOrNotifyStaus==0){
            	RecorderLog.d("recorder.handleVideoEncodeOrNotify->"+nEncodeResultOrNotifyStaus+"--"+msg);
            	Logger.error("recorder.handleVideoEncodeOrNotify->", nEncodeResultOrNotifyStaus+"--"+msg);
            }
            else {
            	resultCode=nEncodeResultOrNotifyStaus;
            }
            
            // Stops first so no further frames reach the encoder before listeners react.
            doStopRecord(true);
            
            // The listener receives what 1, arg1 recordType and arg2 resultCode.
            notifyResult(resultCode );
            //发送广播
            Intent intent=RecorderIntents.createErrorIntent(0, recordType);
            // The error intent carries the code under "result" and the message under
            // "result_info".
            intent.putExtra("result", resultCode);
            intent.putExtra("result_info", msg);
			context.sendBroadcast(intent);

		} else {

			
			if(recordType==1
				||recordType==2){
				// Stats are read from native code only for record types 1 and 2.
				RecorderSettings.updateRecordStats(getRecordUploadedTime(), getRecordFps());
			}
		}		
	}

    /**
     * Posts a texture frame to the worker, replacing any frame still queued so only the latest is
     * encoded.
     */
    void queueTextureFrame(long timestamp, float[] texMatrix, int[] bgColor) {
        synchronized (this) {
            if (recording) {
                if (workHandler != null) {
                    workHandler.removeMessages(7);
                    TextureFrame textureFrame = new TextureFrame(texMatrix, bgColor);
                    // Example: a timestamp whose low half is 0x80000000 gives a negative arg2; the
                    // 0xffffffffL mask in handleEncodeMessage stops sign extension from wiping the
                    // high half.
                    workHandler
                            .obtainMessage(7, (int) (timestamp >> 32), (int) timestamp, textureFrame)
                            .sendToTarget();
                }
            }

        }

    }

    /**
     * Every message is consumed and any exception is logged, so a failing step never reaches the
     * looper.
     */
    @Override
    public boolean handleMessage(Message msg) {
		try {

			// After release workHandler is null and every message is ignored.
			if (workHandler != null) {
				switch (msg.what) {
				case 4:
				case 7:					
					handleEncodeMessage(msg);
					break;
				case 5:
					RecorderLog.d("handleMessage->MSG_WHAT_START_RECORD5");
					onStartRecord(String.valueOf(msg.obj));
					break;
				case 6:
					RecorderLog.d("handleMessage->MSG_WHAT_STOP_RECORD6");
					// arg1 of 1 means exit without a stop broadcast; requestStop always sends 0.
					doStopRecord(msg.arg1 == 1);
					break;
				case 9:
					RecorderLog.d("handleMessage->MSG_WHAT_READ_LIVE_UPLOADED_TIME9");
					
					// A fixed positive value takes handleEncodeResult's stats branch without an
					// encode.
					handleEncodeResult(1);

					workHandler.removeMessages(9);
	                // Reschedules itself every 800 ms, and stops once recording is false.
	                if(isRecording()) {
	                    Message msg2 = workHandler.obtainMessage(9);
	                    workHandler.sendMessageDelayed(msg2, 800);
	                }
					
					
					break;
						
				
					
				default:
					RecorderLog.d(this+"handleMessage-default"+msg.what);
			}
		}
		
		} catch (Exception e) {
			RecorderLog.d(this+"Check handler"+msg.what+","+e.getMessage());
			Logger.error("Recorder","Check handler"+msg.what+","+e.getMessage());
		}
		return true;
	}

    /**
     * Does nothing after release, which clears listener.
     */
    private void notifyResult(int what) {
        if (listener != null) {
            listener.obtainMessage(1, recordType, what).sendToTarget();
        }

    }

    /**
     * Holds the per-frame texture matrix and background array from queueTextureFrame until the
     * worker encodes it.
     */
    private static class TextureFrame {
        float[] matrix;
        int[] params;

        public TextureFrame(float[] matrix, int[] params) {
            this.matrix = matrix;
            this.params = params;
        }
    }

    /**
     * Splits a packed native error into line and error number, returning the matching table entry
     * or a new ErrorInfo built from the negated number; values at or above -65535 leave errorNo at
     * 0.
     */
    public static ErrorInfo findErrorInfo(int nErr) {
        int line = 0;
        int errorNo = 0;
        // 负的错误码中，高16位是出错行号，低16位是错误号
        if (nErr < -65535) {
            // Example: nErr = -196610 gives nn = 196610, so line = 3 and errorNo = 2.
            int nn = (-nErr);
            line = (nn) >> 16;
            errorNo = nn & 0xffff;
        }

        ErrorInfo er = null;
        for (int i = 0; i < errorTable.length; i++) {
            if (errorTable[i].errorNo == errorNo) {
                Logger.error("Recorder", String.format("errorLine:%d,errorNo:%d,appResult:%d", line, errorTable[i].errorNo, errorTable[i].appResult));
                er = errorTable[i];
                break;
            }
        }
        // No table entry has errorNo 0, so every nErr at or above -65535 ends up here.
        if (er == null) {

            er = new ErrorInfo(-errorNo, -errorNo, "", line);
        }
        return er;
    }

}

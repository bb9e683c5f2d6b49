package com.rd.xpkuisdk;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.rd.xpk.editor.modal.VideoConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The camera's preview and recorder: an overlay above the preview's SurfaceView that shows
 * android.hardware.Camera on it, records it to a file through MediaRecorder, zooms on a pinch
 * (LiveCameraZoomHandler) and reports left and right swipes to its listener.
 */
public class CameraCoderView extends View implements SurfaceHolder.Callback, MediaRecorder.OnInfoListener {

    public interface CameraEventListener {
        void onSwipeLeft();

        void onSwipeRight();

        void onMaxDurationReached();

        void onMaxFileSizeReached();
    }

    private final VideoConfig videoConfig = new VideoConfig();
    private Camera camera;
    private Camera.Parameters parameters;
    private int cameraId;
    private boolean torchOn;
    private SurfaceHolder holder;
    private CameraEventListener listener;
    private MediaRecorder recorder;
    private LiveCameraZoomHandler zoomHandler;
    private GestureDetector swipeDetector;

    public CameraCoderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the camera for the preview on surfaceView, again after pausePreview released it.
     * Throws a RuntimeException when the camera can't be opened.
     */
    public void init(SurfaceView surfaceView, Context context, CameraEventListener listener) {
        this.listener = listener;
        if (holder == null) {
            holder = surfaceView.getHolder();
            holder.addCallback(this);
            zoomHandler = new LiveCameraZoomHandler(context, null);
            swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (Math.abs(velocityX) > Math.abs(velocityY)) {
                        if (velocityX < 0) {
                            CameraCoderView.this.listener.onSwipeLeft();
                        } else {
                            CameraCoderView.this.listener.onSwipeRight();
                        }
                    }
                    return true;
                }
            });
        }
        if (camera == null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            camera = Camera.open(cameraId);
            videoConfig.setMirrored(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
            torchOn = false;
            zoomHandler.setCamera(camera);
            zoomHandler.initZoom();
        }
    }

    /** Takes the camera's parameters, turns the preview to the screen and records at its size. */
    public void configure(boolean previewOnly, boolean landscape) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation() * 90;
        camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360);
        parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        videoConfig.setVideoSize(size.width, size.height);
        videoConfig.setEncodeSize(size.width, size.height);
        videoConfig.setAspectRatioValues(size.width, size.height);
    }

    public void reapplyParameters() {
        camera.setParameters(parameters);
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void resumePreview() {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                // No surface yet: surfaceCreated starts the preview.
            }
        }
    }

    /** Stops the preview and releases the camera for other apps; init opens it again. */
    public void pausePreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public boolean getCanSwitchCamera() {
        return Camera.getNumberOfCameras() > 1;
    }

    /** Opens the next camera in the same place, back after front. */
    public void switchCamera() {
        pausePreview();
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        init(null, getContext(), listener);
        configure(false, false);
        reapplyParameters();
        resumePreview();
    }

    public boolean getSupportEnabledFlashMode() {
        List<String> modes = camera == null ? null : camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public boolean getFlashMode() {
        return torchOn;
    }

    /** Returns false, leaving the torch as it was, when this camera has none. */
    public boolean setTorch(boolean on) {
        if (!getSupportEnabledFlashMode()) {
            return false;
        }
        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
        torchOn = on;
        return true;
    }

    public List<String> getSupportedColorEffects() {
        return camera == null ? null : camera.getParameters().getSupportedColorEffects();
    }

    public void setColorEffect(String effect) {
        Camera.Parameters p = camera.getParameters();
        p.setColorEffect(effect);
        camera.setParameters(p);
    }

    public void enableZoom() {
        zoomHandler.setZoomEnabled(true);
    }

    /** Lets go of a smooth zoom left running, so the picker works again. */
    public void releaseZoomHelper() {
        zoomHandler.setSuspended(false);
        zoomHandler.setSmoothState(0);
    }

    /**
     * Records the preview with its sound to path, the frames turned by rotation degrees, until
     * stopRecording or the storage that holds path is full.
     */
    public boolean recordAsFile(String path, int rotation) {
        recorder = new MediaRecorder();
        try {
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(videoConfig.getWidth(), videoConfig.getHeight());
            recorder.setVideoFrameRate(videoConfig.getFrameRate());
            recorder.setVideoEncodingBitRate(videoConfig.getBitrate());
            recorder.setOrientationHint(rotation);
            recorder.setMaxFileSize(new File(path).getParentFile().getUsableSpace());
            recorder.setOnInfoListener(this);
            recorder.setOutputFile(path);
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            releaseRecorder();
            return false;
        }
    }

    /** Pauses the recording until resumeRecording; false when there is none. */
    public boolean pauseRecording() {
        if (recorder == null) {
            return false;
        }
        recorder.pause();
        return true;
    }

    /** Resumes a recording that MediaRecorder paused; false when there is none. */
    public boolean resumeRecording() {
        if (recorder == null) {
            return false;
        }
        recorder.resume();
        return true;
    }

    /** Returns false when nothing was recording, or the recorder had no data to finish the file. */
    public boolean stopRecording() {
        if (recorder == null) {
            return false;
        }
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        return stopped;
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        try {
            camera.reconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            listener.onMaxDurationReached();
        } else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            listener.onMaxFileSizeReached();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomHandler == null) {
            return false;
        }
        if (!zoomHandler.onTouchEvent(event)) {
            swipeDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        resumePreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}

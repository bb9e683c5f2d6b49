/*
 * Drives the zoom of an android.hardware.Camera from two sources: pinch gestures passed through
 * onTouchEvent to a ScaleGestureDetector, and a ZoomControl picker whose listener calls
 * smoothZoomTo. setCamera must come before initZoom, which reads the camera's zoom limits and
 * support flags, configures the picker and registers a zoom-change listener. Smooth zooming is a
 * small state machine in smoothZoomState with targetZoom as the pending goal, and the camera's
 * zoom callbacks restart or finish it. currentZoom is shared by every path and is written when
 * setZoomValue applies a change or the camera reports one.
 */
package com.rd.xpkuisdk;

import android.content.Context;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.rd.xpk.editor.util.Logger;
import com.rd.xpkuisdk.ui.ZoomControl;

public class LiveCameraZoomHandler
{
    private final String logTag = "LiveCameraZoomHandler";
    private ZoomControl zoomControl;
    /**
     * Goal of the current smooth zoom; -1 means stop without a new goal, so the stopped callback
     * goes idle instead of restarting.
     */
    private int targetZoom;
    private android.hardware.Camera camera;
    /**
     * 0 means idle, 1 means a smooth zoom is running, 2 means a stop was requested and the
     * camera's stopped callback is awaited.
     */
    private int smoothZoomState = 0;
    private boolean smoothZoomSupported = false;
    private boolean zoomSupported = false;
    private int currentZoom;
    private int maxZoom;
    private final CameraZoomListener zoomChangeListener = new CameraZoomListener();
    private boolean scaling = false;
    /**
     * Seeded from currentZoom when a pinch begins, then updated on every scale event as the
     * running gesture zoom.
     */
    private int zoomAtScaleStart;
    private ScaleGestureDetector scaleDetector;
    private boolean suspended;
    private boolean zoomEnabled;

    public LiveCameraZoomHandler(Context context, ZoomControl zoomControl)
    {
        this.zoomControl = zoomControl;
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    private ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener()
    {
        @Override
        public void onScaleEnd(ScaleGestureDetector detector)
        {
            // Reapplies the last gesture value; setZoomValue does nothing if it already equals
            // currentZoom.
            setZoomValue(zoomAtScaleStart);
            scaling = false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            zoomAtScaleStart = currentZoom;
            scaling = true;
            // Returning true tells the detector to track this gesture.
            return scaling;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            float scaleFactor = detector.getScaleFactor();

            if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor))
            {
                int val = zoomAtScaleStart;
                // Scales the running zoom, then adds a fixed step of 2 in the gesture's direction
                // so small factors still move: zoom 20 with factor 1.1 gives round(22) + 2 = 24,
                // and with 0.9 gives 18 - 2 = 16.
                zoomAtScaleStart = Math.round((float) zoomAtScaleStart
                        * scaleFactor);
                int step = scaleFactor != 1 ? scaleFactor > 1 ? 2 : -2 : 0;
                zoomAtScaleStart += step;

                // Clamps to the range 1..maxZoom; the lower bound is 1, not 0.
                if (zoomAtScaleStart > maxZoom)
                {
                    zoomAtScaleStart = maxZoom;
                } else if (zoomAtScaleStart < 1)
                {
                    zoomAtScaleStart = 1;
                }
                // Ignore jumps larger than 10 steps in a single scale event
                if (Math.abs(val - zoomAtScaleStart) > 10)
                {
                    // For example zoom 50 with factor 1.3 gives 65 + 2 = 67, a jump of 17, so the
                    // zoom stays at 50.
                    zoomAtScaleStart = val;
                }
                setZoomValue(zoomAtScaleStart);

            }
            // Returning true makes the detector measure the next scale factor from this event
            // rather than from the gesture start.
            return true;
        }
    };

    public void setCamera(Camera camera)
    {
        this.camera = camera;
    }

    public void setSuspended(boolean suspended)
    {
        this.suspended = suspended;
    }

    public void setZoomEnabled(boolean enabled)
    {
        this.zoomEnabled = enabled;
    }

    public void setSmoothState(int st)
    {
        this.smoothZoomState = st;
    }

    public int getCurrentZoom()
    {
        return currentZoom;
    }

    /**
     * Does nothing while no camera is set.
     */
    public void initZoom()
    {
        if (camera != null)
        {
            Camera.Parameters params = camera.getParameters();
            smoothZoomSupported = params.isSmoothZoomSupported();
            zoomSupported = params.isZoomSupported();
            maxZoom = params.getMaxZoom();
            // The picker is wired only when the camera reports zoom support, but the zoom-change
            // listener below is registered in either case.
            if (zoomControl != null && zoomSupported)
            {
                zoomControl.setZoomMax(maxZoom);
                zoomControl.setZoomIndex(params.getZoom());
                zoomControl.setSmoothZoomSupported(smoothZoomSupported);
                zoomControl.setOnZoomChangeListener(new ZoomPickerHandler());
            }
            camera.setZoomChangeListener(zoomChangeListener);
        }
    }

    /**
     * Returns true only while a pinch is in progress, letting the caller tell whether the touch
     * belonged to the gesture.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        scaleDetector.onTouchEvent(event);
        return scaling;
    }

    /**
     * Ignored while suspended; without smooth-zoom support it jumps straight to the position.
     */
    private void smoothZoomTo(int position)
    {
        if (!suspended)
        {
            if (smoothZoomSupported)
            {
                // When idle it starts a smooth zoom only if the position differs from currentZoom;
                // a repeat of the running goal does nothing. Example: idle at 10, request 30
                // starts toward 30 and sets state 1.
                if (targetZoom == position || smoothZoomState == 0)
                {
                    if (smoothZoomState == 0 && currentZoom != position)
                    {
                        targetZoom = position;
                        camera.startSmoothZoom(position);
                        smoothZoomState = 1;
                    }
                } else
                {
                    // A new goal during a running zoom, say 40 while heading to 30, stores 40 and
                    // stops; the stopped callback restarts toward 40.
                    targetZoom = position;
                    if (smoothZoomState == 1)
                    {
                        smoothZoomState = 2;
                        camera.stopSmoothZoom();
                    }
                }
            } else
            {
                setZoomValue(position);
            }
        }
    }

    /**
     * Writes the zoom only when it differs from currentZoom and both the cached and current
     * parameters allow zoom. currentZoom is assigned before setParameters, and any exception is
     * swallowed.
     */
    private void setZoomValue(int value)
    {
        try
        {
            android.hardware.Camera.Parameters params = camera.getParameters();
            if (currentZoom != value && zoomSupported)
            {
                if (params.isZoomSupported()
                        || params.isSmoothZoomSupported())
                {
                    currentZoom = value;
                    params.setZoom(currentZoom);
                    camera.setParameters(params);
                }
            }
        } catch (Exception e)
        {
        }
    }

    private final class CameraZoomListener implements
            android.hardware.Camera.OnZoomChangeListener
    {
        /**
         * Mirrors the camera's reported value into currentZoom and the picker.
         */
        public void onZoomChange(int value, boolean stopped,
                                 Camera source)
        {
            Logger.debug(logTag, "Zoom changed: value=" + value
                    + ". stopped=" + stopped);
            currentZoom = value;
            zoomControl.setZoomIndex(value);
            setZoomValue(value);

            if (stopped && smoothZoomState != 0)
            {
                // After a stop, restarts toward a pending goal that differs from the reached
                // value; otherwise returns to idle.
                if (targetZoom != -1 && value != targetZoom)
                {
                    camera.startSmoothZoom(targetZoom);
                    smoothZoomState = 1;
                } else
                {
                    smoothZoomState = 0;
                }
            }

        }
    }

    private class ZoomPickerHandler
            implements
            com.rd.xpkuisdk.ui.ZoomControl.ZoomPickerListener
    {

        @Override
        public void onZoomSelected(int position)
        {
            smoothZoomTo(position);
        }

        @Override
        public void onPickerStateChanged(int state)
        {
            if (!suspended)
            {
                Logger.debug(logTag, "zoom picker state=" + state);
                // Picker state 0 zooms to maxZoom, 1 zooms to 0, and any other state stops a
                // running zoom.
                if (state == 0)
                {
                    smoothZoomTo(maxZoom);
                } else if (state == 1)
                {
                    smoothZoomTo(0);
                } else
                {
                    targetZoom = -1;
                    if (smoothZoomState == 1)
                    {
                        smoothZoomState = 2;
                        camera.stopSmoothZoom();
                    }
                }
            }

        }
    }
}

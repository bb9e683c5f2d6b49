/*
 * Only the contract between the zoom handler and the picker: the handler pushes the range, current
 * index and smooth-zoom support in through the setters, and hears picks and state changes back
 * through one listener.
 */
package com.rd.xpkuisdk.ui;

/**
 * A zoom picker for the camera: LiveCameraZoomHandler shows the camera's zoom range on it and
 * zooms to what the user picks.
 */
public interface ZoomControl {

    interface ZoomPickerListener {
        void onZoomSelected(int position);

        /** 0 zooms to the maximum, 1 to zero, any other state stops zooming. */
        void onPickerStateChanged(int state);
    }

    void setZoomMax(int max);

    void setZoomIndex(int index);

    void setSmoothZoomSupported(boolean supported);

    void setOnZoomChangeListener(ZoomPickerListener listener);
}

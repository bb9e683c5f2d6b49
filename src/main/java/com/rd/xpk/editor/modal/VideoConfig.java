/*
 * Holds video encoding settings in a 20-slot int array, and each setter writes one fixed slot.
 * getValues returns the array itself rather than a copy. The constructor fills bitrate, frame rate
 * and the three size pairs through resetDefaults. Other slots stay 0 until set, and booleans are
 * stored as 1 or 0.
 */
package com.rd.xpk.editor.modal;

public class VideoConfig {
    private final int defaultHeight = 480;
    private final int defaultBitrate = 512 * 1024;
    private final int defaultFrameRate = 30;
    private int[] values = new int[20];

    public VideoConfig() {
        resetDefaults();
    }

    @Override
    public String toString() {
        // Width and height are read from slots 5 and 6, the video size, not from the encode size
        // in slots 1 and 2.
        return String.format("vw:%d,vh:%d,bitrate:%d,frame rate:%d",
                values[5], values[6],
                getBitrate(), getFrameRate());
    }

    public void setBitrate(int bitrate) {
        values[3] = bitrate;
    }

    public int getBitrate() {
        return values[3];
    }

    public void setFrameRate(int value) {
        values[4] = value;
    }

    public int getFrameRate() {
        return values[4];
    }

    public void setEncodeSize(int width, int height) {
        values[1] = width;
        values[2] = height;
    }

    public void setAspectRatioValues(int numerator, int denominator) {
        values[7] = numerator;
        values[8] = denominator;
    }

    public void setVideoSize(int width, int height) {
        values[5] = width;
        values[6] = height;
    }

    public int getWidth() {
        return values[5];
    }

    public int getHeight() {
        return values[6];
    }

    public int getKeyFrameInterval() {
        return values[10];
    }

    public void setKeyFrameInterval(int interval) {
        values[10] = interval;
    }

    public void setQuality(int value) {
        values[11] = value;
    }

    /**
     * 是否硬件编码
     */
    public void setHardwareEncode(boolean value) {
        values[12] = value ? 1 : 0;
    }

    public void setThreadCount(int value) {
        values[14] = value;
    }

    public void setFastStart(boolean value) {
        values[15] = value ? 1 : 0;
    }

    public void resetDefaults() {
        setBitrate(1048576);
        // The default frame rate becomes 30 / 2 = 15. The bitrate 1048576 is 1024 × 1024.
        setFrameRate(defaultFrameRate / 2);
        setVideoSize(640, 360);
        // With these defaults, getAspectRatio returns 640 / 360, about 1.778.
        setAspectRatioValues(640, 360);
        setEncodeSize(640, 360);
    }

    public int[] getValues() {
        return this.values;
    }

    public float getAspectRatio() {
        // A denominator of 0 returns 0 instead of dividing.
        return values[8] == 0 ? 0
                : values[7] / (float) values[8];
    }

    public void setMirrored(boolean mirror) {
        this.values[9] = mirror ? 1 : 0;
    }

    public boolean isMirrored() {
        // Only a stored value of exactly 1 counts as mirrored.
        return values[9] == 1 ? true : false;
    }

    public void setSmoothing(boolean smooth) {
        values[13] = (smooth ? 1 : 0);
    }
}

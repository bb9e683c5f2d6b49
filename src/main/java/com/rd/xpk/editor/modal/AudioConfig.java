/*
 * Holds audio encoding settings as seven ints in one array, and each getter or setter reads or
 * writes one fixed slot. getParams returns that same array rather than a copy, so writes made
 * through it and writes made through the setters are visible to each other.
 */
package com.rd.xpk.editor.modal;

public class AudioConfig {
    private int[] params = new int[7];

    @Override
    public String toString() {
        return String.format("bitrate:%d,sample rate:%d,channels:%d",
                getBitrate(), getSampleRate(), getChannels());
    }

    /**
     * reset writes only slots 1 to 6. Slot 0 keeps its current value, which is 0 on a new object.
     */
    public void reset() {
        setSampleRate(8000);
        setBitrate(16384);
        setBitsPerSample(100);
        setChannels(2);
        setCodec(16);
        setProfile(0);
    }

    public int[] getParams() {
        return this.params;
    }

    public int getSampleRate() {
        return params[1];
    }

    public void setSampleRate(int sampleRate) {
        params[1] = sampleRate;
    }

    public int getBitrate() {
        return params[5];
    }

    public void setBitrate(int bitrate) {
        params[5] = bitrate;
    }

    public void setProfile(int profile) {
        params[4] = profile;
    }

    public int getChannels() {
        return params[2];
    }

    public void setChannels(int channels) {
        params[2] = channels;
    }

    public void setBitsPerSample(int bits) {
        params[3] = bits;
    }

    public void setCodec(int codecType) {
        params[6] = codecType;
    }
}

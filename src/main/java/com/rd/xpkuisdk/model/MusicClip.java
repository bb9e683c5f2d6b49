/*
 * Mutable description of an audio clip: source path, display name, duration, volume, a start and
 * end window, and a mute flag. Volume starts at 50 and both window bounds start at 0. Setters
 * store values as given, without range checks, so callers must keep volume in range and the end
 * after the start themselves.
 */
package com.rd.xpkuisdk.model;

public class MusicClip {
    // 音频片段路径
    private String path;
    // 音频片段标题
    private String name;
    // 音频片段时长
    private long duration;
    // 音频片段音量大小
    private int volume = 50;

    // 音频片段开始时间
    private long startTime = 0L;
    // 音频片段结束时间
    private long endTime = 0;

    // 是否静音
    private boolean muted = false;

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}

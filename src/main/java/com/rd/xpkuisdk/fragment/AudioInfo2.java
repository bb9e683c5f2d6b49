/*
 * Describes one audio clip on a timeline by file path, start and end time and volume, and builds
 * the editor's AudioObject from these values on demand. getAudioObject creates the object on its
 * first call and caches it. release frees the object and clears the cache, so the next call builds
 * a new one. Setter calls made after creation reach the object only after a release.
 */
package com.rd.xpkuisdk.fragment;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.AudioObject;

public class AudioInfo2 {
    private int audioInfoId = 0;
    private String path;
    private int startTime;
    private int endTime;
    /**
     * Cached editor object. It is null until getAudioObject runs, and null again after release.
     */
    private AudioObject audioObject;
    private int volume = 50;
    private final String tag = "AudioAudioInfo";

    public AudioInfo2(int audioId, String url) {
        audioInfoId = audioId;
        this.path = url;
    }

    /**
     * Copies the settings but not the cached AudioObject, so the copy builds and releases its own.
     */
    public AudioInfo2(AudioInfo2 old) {
        audioInfoId = old.audioInfoId;
        startTime = old.startTime;
        endTime = old.endTime;
        this.volume = old.volume;
        this.path = old.path;
    }

    public String getPath() {
        return path;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endRecordTime) {
        this.endTime = endRecordTime;
    }

    public int getAudioInfoId() {
        return audioInfoId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "AudioInfo [audioInfoId=" + audioInfoId
                + ", startRecordTime=" + startTime + ", endRecordTime=" + endTime + "]";
    }


    public AudioObject getAudioObject() {

        if (audioObject == null) {
            initAudioObject();
        }
        return audioObject;
    }

    private void initAudioObject() {
        audioObject = (AudioObject) EnhanceVideoEditor.createMediaObject(path);
        // Example: start 1000 and end 6000 give cr 5000. An audio duration of 3000 gives er 3000,
        // so the clip range is 0 to 3000, placed at 1000 to 6000 on the timeline.
        int cr = getEndTime() - getStartTime();
        int dr = audioObject.getDuration();
        // clip to the shorter of the audio length and the recorded range
        int er = dr < cr ? dr : cr;
        audioObject.setClipRange(0, er);
        audioObject.setTimelinePosition(getStartTime(), getEndTime());

        // The volume, 50 by default, is applied as the factor only here, at creation.
        audioObject.setFactor(getVolume());
    }

    public void release(){
        if(audioObject!=null){
            audioObject.release();
            audioObject=null;
        }
    }
    /**
     * Two infos are equal when path, start, end and volume match, whatever their ids.
     */
    public boolean equals(Object obj){
        if(obj!=null&&obj instanceof AudioInfo2){
           AudioInfo2 info=(AudioInfo2)obj;
           if(info.getPath().equals(getPath())&&info.getStartTime()==getStartTime()&& info.getEndTime()==getEndTime()&&this.getVolume()==info.getVolume()){
               return  true;
           }
        }return  false;
    }
}

/*
 * Describes one clip of a theme's opening or end section. toMediaObject has the editor create a
 * video object from the source file, sets it to play at speed 2, and clips it to the span from
 * begintime to begintime plus duration, in milliseconds. The background flag is read by ThemeInfo
 * to tag opening clips.
 */
package com.rd.xpkuisdk.theme.model;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.VideoObject;

public class VideoInfo {
    private String source;
    private int begintime;
    private int duration;
    private String music;
    private boolean background;

    public boolean getBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setBegintime(int begintime) {
        this.begintime = begintime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    @Override
    public String toString() {
        return "ThemeVideoInfo [src=" + source + ", begintime=" + begintime + ", duration=" + duration + ", music=" + music + "]";
    }

    public MediaObject toMediaObject() {

        // The cast requires the editor to return a VideoObject for this source path.
        VideoObject videoObject = (VideoObject) EnhanceVideoEditor.createMediaObject(source);
        videoObject.setSpeed(2);
        // The clip range is in milliseconds. With begintime 1000 and duration 2500, the clip
        // covers 1000 to 3500.
        videoObject.setClipRange(begintime, begintime + duration);
        return videoObject;
    }
}

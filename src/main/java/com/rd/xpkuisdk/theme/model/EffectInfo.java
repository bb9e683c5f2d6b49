/*
 * Holds one parsed theme effect and turns it into an editor media object. A "png" effect becomes a
 * frame sequence of files named imageName0.png, imageName1.png and so on, spread evenly over its
 * duration. A "screen" effect with filterType "video" becomes a blended video. Every other case
 * returns null, which ThemeInfo.toMediaObjects logs and skips.
 */
package com.rd.xpkuisdk.theme.model;

import android.graphics.BitmapFactory;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.BlendVideoObject;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.SubtitleEffectsObject;
import com.rd.xpk.editor.modal.VideoConfig;

import java.io.File;

public class EffectInfo {
    private String filter;
    private String path;
    private int begintime;
    private int duration;
    private boolean repeat;
    private int images;
    private String imageName;
    private String filterType;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBegintime(int begintime) {
        this.begintime = begintime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setImages(int images) {
        this.images = images;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public String toString() {
        return "ThemeEffectInfo [filter=" + filter + ", path=" + path + ", begintime=" + begintime + ", duration=" + duration + ", repeat=" + repeat
                + ", images=" + images + ", imageName=" + imageName + ", filterType=" + filterType + "]";
    }

    /**
     * Returns null when the first frame is missing, images is zero or less, or the frame size
     * cannot be read.
     */
    public MediaObject toMediaObject() {
        ImageObject imgObj = null;
        if ("png".equalsIgnoreCase(getFilter())) {
            // Only frame 0 is checked, and its size is used for the whole sequence.
            File file = new File(path, String.format("%s%d.png", imageName, 0));
            if (file.exists() && images > 0) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                // inJustDecodeBounds reads only the image size into outWidth and outHeight,
                // without decoding the pixels.
                BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
                if (opt.outWidth > 0 && opt.outHeight > 0) {
                    // Integer division spreads the frames evenly. For 3000 ms and 4 images, the
                    // step is 750, so the frames start at 0, 750, 1500 and 2250.
                    long duration_sub = duration / images;

                    SubtitleEffectsObject subtitleObj = new SubtitleEffectsObject(opt.outWidth, opt.outHeight);
                    subtitleObj.setTimelinePosition(begintime, begintime + duration);
                    for (int i = 0; i < images; i++) {
                        subtitleObj.setSubtitle(i * duration_sub, new File(path, String.format("%s%d.png", imageName, i)).getAbsolutePath());
                    }
                    imgObj = subtitleObj;
                }
            }
        } else if ("screen".equalsIgnoreCase(getFilter())) {
            // A "screen" effect with any other filterType produces no object.
            if ("video".equalsIgnoreCase(filterType)) {
                VideoConfig videoConfig = new VideoConfig();
                // getMediaInfo fills videoConfig with the clip's size. Only a positive length is
                // accepted.
                int length = EnhanceVideoEditor.getMediaInfo(path, videoConfig, null);
                if (length > 0) {
                    BlendVideoObject blendVideoObject = new BlendVideoObject(path, length, videoConfig.getWidth(), videoConfig.getHeight());
                    blendVideoObject.setTimelinePosition(begintime, begintime + duration);
                    imgObj = blendVideoObject;
                }

            }
        }
        return imgObj;
    }
}

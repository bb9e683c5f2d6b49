/*
 * Holds one parsed theme: its folder path, name, music, and lists of videos, title groups and
 * effects that ThemeLoader fills through the lazily created list getters. toMediaObjects turns
 * these into editor media objects in a fixed order: videos, then title groups, then effects.
 * Background videos and mode-0 title groups are tagged with negative numbers that count up towards
 * -1 in list order. Any item that fails to convert is logged and left out.
 */
package com.rd.xpkuisdk.theme.model;

import android.text.TextUtils;
import android.util.Log;

import com.rd.xpk.editor.modal.MediaObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemeInfo {
    private int index;
    private String theme;
    private String path;
    private String baseName;
    private String iconPath;
    private String music;
    private ArrayList<EffectInfo> effects;
    private ArrayList<VideoInfo> videos;
    private ArrayList<TitlesInfo> titles;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getPath() {
        return path;
    }

    /**
     * Clearing iconPath makes getIconPath rebuild the icon location from the new folder.
     */
    public void setPath(String path) {
        this.path = path;
        iconPath = null;
    }

    /**
     * Computed once from the current path as icon.png in the theme folder, then cached until
     * setPath.
     */
    public String getIconPath() {
        if (iconPath == null) {
            File file = new File(getPath(), "icon.png");
            iconPath = file.getAbsolutePath();
        }
        return iconPath;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    /**
     * baseName is cached from the last path segment. "/a/b/sunset" with ".mp3" gives "sunset.mp3",
     * and "/a/b/" gives "b" because split drops trailing empty strings. When both baseName and
     * path are empty, the result is "null" followed by the suffix.
     */
    public String suffixedName(String suffix) {
        if (TextUtils.isEmpty(baseName) && !TextUtils.isEmpty(path)) {
            String[] seg = path.split("/");
            baseName = seg[seg.length - 1];
        }
        return baseName + suffix;
    }

    public ArrayList<MediaObject> toMediaObjects() {
        ArrayList<MediaObject> mediaObjects = new ArrayList<>();
        if (videos != null) {
            // Counting first lets the tags count up towards -1. Three background videos get -3, -2
            // and -1 in list order.
            int bgCount = 0;
            for (VideoInfo info : videos) {
                bgCount = info.getBackground() ? bgCount + 1 : bgCount;
            }

            for (VideoInfo info : videos) {
                MediaObject mediaObject = info.toMediaObject();
                if (mediaObject != null) {
                    if (info.getBackground()) {
                        // The counter drops only on success. With three background videos where
                        // the second fails, the two objects are tagged -3 and -2.
                        mediaObject.setTag(-bgCount);
                        bgCount--;
                    }
                    mediaObjects.add(mediaObject);
                } else {
                    Log.e("ThemeInfo", "Theme image video:" + info.toString() + ",toMediaObjects failed");
                }
            }
        }
        if (titles != null) {
            // The same tagging as above, applied to title groups with mode 0, which are the
            // opening-section groups.
            int bgCount = 0;
            for (TitlesInfo info : titles) {
                bgCount = info.getMode() == 0 ? bgCount + 1 : bgCount;
            }

            for (TitlesInfo info : titles) {
                MediaObject mediaObject = info.toMediaObject();
                if (mediaObject != null) {
                    if (info.getMode() == 0) {
                        mediaObject.setTag(-bgCount);
                        bgCount--;
                    }

                    mediaObjects.add(mediaObject);
                } else {
                    Log.e("ThemeInfo", "Theme title:" + info.toString() + ",toMediaObjects failed");
                }
            }
        }
        // Effects are added without tags.
        if (effects != null) {
            for (EffectInfo info : effects) {
                MediaObject mediaObject = info.toMediaObject();
                if (mediaObject != null) {
                    mediaObjects.add(mediaObject);
                } else {
                    Log.e("ThemeInfo", "Theme effect:" + info.toString() + ",toMediaObjects failed");
                }
            }
        }
        return mediaObjects;
    }

    /**
     * Created on first access, so ThemeLoader can append to it without a null check.
     */
    public ArrayList<VideoInfo> getVideos() {
        if (videos == null)
            videos = new ArrayList<>();
        return videos;
    }

    public List<EffectInfo> getEffects() {
        if (effects == null)
            effects = new ArrayList<>();
        return effects;
    }

    public List<TitlesInfo> getTitles() {
        if (titles == null)
            titles = new ArrayList<>();
        return titles;
    }
}

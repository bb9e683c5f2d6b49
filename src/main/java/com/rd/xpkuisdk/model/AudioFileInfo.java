/*
 * Holds one audio file's metadata as plain fields with getters and setters, plus two derived
 * helpers: a static suffix check against a fixed extension list and a one-character sort bucket
 * taken from the title key. getTitle never returns null and gives an empty string instead, while
 * the other getters return exactly what was set.
 */
package com.rd.xpkuisdk.model;

import android.text.TextUtils;

public class AudioFileInfo {
    private int id;
    private long size;
    private String path;
    private String titleKey;
    private String title;
    private String artist;
    private boolean favorite;
    private String album;

    /**
     * @return the album
     */
    public String getAlbum() {
        return album;
    }

    /**
     * @param album the album to set
     */
    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * 判断文件是否是系统支持文件
     * 
     * @param fileName
     * @return true：系统支持的音频格式；false：非系统支持的音频格式
     */
    public static boolean isSupportedFormat(String fileName) {
        // Matches on the suffix only and is case-sensitive, so "a.mp3" passes but "a.MP3" does
        // not; a null or empty name returns false.
        if (!TextUtils.isEmpty(fileName)) {
            for (String ext : SUPPORTED_EXTENSIONS) {
                if (fileName.endsWith(ext)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * @return the artist
     */
    public String getArtist() {
        return artist;
    }

    /**
     * @param artist the artist to set
     */
    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // 音乐标题，没有标题时显示为空字符串
    public void setTitle(String titleKey) {
        // Stores into title, not titleKey, despite the parameter name.
        this.title = titleKey;
    }

    public String getTitle() {
        return !TextUtils.isEmpty(title) ? title : "";
    }

    // 用于排序的音乐标题
    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public char getSortLetter() {
        //If the sorting key is not specified, return '*'
        char letter = '*';
        if (!TextUtils.isEmpty(titleKey)) {
            letter = Character.toUpperCase(getTitleKey().charAt(0));
            char lowerLetter = Character.toLowerCase(getTitleKey().charAt(0));
            // Characters below 'A', and those between 'Z' and 'a' such as '[' or '_', give '*';
            // anything above 'Z' whose lower case is at least 'a' gives '#', e.g. 'é' upper-cases
            // to 'É'; "apple" gives 'A'.
            if (letter < 'A' || (letter > 'Z' && lowerLetter < 'a')) {
                letter = '*';
            } else {
                letter = letter > 'Z' ? '#' : letter;
            }
        }
        return letter;
    }

    @Override
    public String toString() {
        // Prints the raw title field, so an unset title shows as "null" here even though getTitle
        // returns "".
        return String.format("Title:%s,title key:%s,path:%s", title, titleKey, path);
    }

    /**
     * Entries have no leading dot, so isSupportedFormat compares against the bare suffix.
     */
    public static final String[] SUPPORTED_EXTENSIONS = {"aac", "mp3", "mp2", "amr", "ogg", "ac3", "wmv", "wma", "wav"};
}

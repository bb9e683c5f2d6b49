package com.rd.xpkuisdk.model;

import java.io.Serializable;

/**
 * Plain serializable record with no checks. Without a serialVersionUID, changing the fields
 * changes the computed one, so previously serialized objects no longer load.
 */
public class WebMusicInfo2 implements Serializable {

    private long id;
    private String musicName;
    private String musicUrl;
    private String localPath;
    private String artName;
    private long duration;

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the musicName
     */
    public String getMusicName() {
        return musicName;
    }

    /**
     * @param musicName the musicName to set
     */
    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    /**
     * @return the musicUrl
     */
    public String getMusicUrl() {
        return musicUrl;
    }

    /**
     * @param musicUrl the musicUrl to set
     */
    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    /**
     * @return the localPath
     */
    public String getLocalPath() {
        return localPath;
    }

    /**
     * @param localPath the localPath to set
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * @return the artName
     */
    public String getArtName() {
        return artName;
    }

    /**
     * @param artName the artName to set
     */
    public void setArtName(String artName) {
        this.artName = artName;
    }

    /**
     * @return the duration
     */
    public long getDuration() {
        return duration;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Output starts with "WebMusicInfo" and leaves out duration.
     */
    @Override
    public String toString() {
        return "WebMusicInfo [id=" + id + ", musicName=" + musicName
                + ", musicUrl=" + musicUrl + ", localPath=" + localPath
                + ", artName=" + artName + "]";
    }

}

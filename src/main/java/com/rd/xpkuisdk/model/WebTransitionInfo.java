package com.rd.xpkuisdk.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing the fields breaks loading of previously
 * serialized objects. Nothing ties the URL to the local, png and transition paths; each is stored
 * as given.
 */
public class WebTransitionInfo implements Serializable {

    private long id;
    private String transitionName;
    private String transitionUrl;
    private String localPath;
    private String pngPath;
    private String transitionPath;
    private String artName;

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
     * @return the transitionName
     */
    public String getTransitionName() {
        return transitionName;
    }

    /**
     * @param transitionName the transitionName to set
     */
    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
    }

    /**
     * @return the transitionUrl
     */
    public String getTransitionUrl() {
        return transitionUrl;
    }

    /**
     * @param transitionUrl the transitionUrl to set
     */
    public void setTransitionUrl(String transitionUrl) {
        this.transitionUrl = transitionUrl;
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
     * @return the pngPath
     */
    public String getPngPath() {
        return pngPath;
    }

    /**
     * @param pngPath the pngPath to set
     */
    public void setPngPath(String pngPath) {
        this.pngPath = pngPath;
    }

    /**
     * @return the transitionPath
     */
    public String getTransitionPath() {
        return transitionPath;
    }

    /**
     * @param transitionPath the transitionPath to set
     */
    public void setTransitionPath(String transitionPath) {
        this.transitionPath = transitionPath;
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
     * Output starts with "WebMusicInfo", so log searches must use that prefix.
     */
    @Override
    public String toString() {
        return "WebMusicInfo [id=" + id + ", transitionName=" + transitionName
                + ", transitionUrl=" + transitionUrl + ", localPath="
                + localPath + ", pngPath=" + pngPath + ", transitionPath="
                + transitionPath + ", artName=" + artName + "]";
    }
}

/*
 * A getter/setter contract for one video, local or from the server. It covers identity (id, vid,
 * fid, guid), owner, texts, URLs or paths, counts, times, place, and upload and review state. It
 * also has helpers that build thumbnails and pack the item into a Bundle. ParseJsonUtils fills
 * such an item from server JSON through the implementation's setters.
 */
package com.rd.model;

import android.os.Bundle;

import java.util.Date;

/**
 * A video as the lists, players and share code see it; com.rd.media.modal.VideoItem is the one
 * implementation.
 */
public interface IVideoItemInfo {
	String getVideolabel();
	void setVideolabel(String s);
	boolean isValidVid();
	int getCmtCount();
	void setCmtCount(int cmtCount);
	int getCai();
	void setCai(int cai);
	boolean isUploading();
	void setIsUploading(boolean isUploading);
	String getShareUrlByVid();
	String getVideoshotTimesString();
	void createPhotoShots(String[] paths);
	void createVideoShots();
	void createVideoShots2(String localPath, int picindex);
	/**
	 * For server items ParseJsonUtils uses the fid when the JSON has no vid, so vid and fid can be
	 * the same value.
	 */
	String getVid();
	void setVid(String vid);
	String getAuthor();
	String getAuthor(String defaultAuthor);
	void setZan(int zan);
	int getZan();
	void fixPhotoShotsPath();
	String getLon();
	void setLon(String lon);
	String getLat();
	void setLat(String lat);
	String getTitle();
	void setTitle(String title);
	void cleanUp();
	String getGuid();
	void setGuid(String guid);
	void setFavoriteTime(String favoriteTime);
	String getFavoriteTime();
	void setFavorited(boolean favorited);
	/**
	 * Server JSON makes this true only when favorited is exactly 1.
	 */
	boolean isFavorited();
	boolean mp4IsEnable();
	void setisAlreadyZan(boolean b);
	int getdeleted();
	void setdeleted(int deleted);
	void setFormattime(String formattime);
	String getFormattime();
	void setFormatcount(String formatcount);
	String getFormatcount();
	int getlike();
	void setlike(int like);
	int getidol();
	void setidol(int idol);
	void setdistance(String distance);
	String getdistance();
	/**
	 * From server JSON this is 2 for status 0 and 0 otherwise, including when status is missing.
	 */
	int getCheck();
	void setCheck(int check);
	Date getDate();
	String getDisplayTitle();
	long getDuration();
	String getDurationFormated();
	String getExistVideoShots();
	String getFid();
	void setFid(String fid);
	String getFormattedViewCount();
	String getHead();
	int getHeight();
	int getWidth();
	long getId();
	VideoPlatform getPlatform();
	void setPlatform(VideoPlatform platform);
	String getRawLocation();
	String getThumbnail();
	String getTime();
	long getUpdateTime();
	String getUploadStatus();
	String getUrlOrPath();
	String[] getVideoShots();
	String getVideoTypes();
	String getVideoUrl();
	String getViewCount();
	boolean isHidden();
	boolean isMarked();
	void setVideoShareUrl(String videoShareUrl);
	Bundle toBundle();
}

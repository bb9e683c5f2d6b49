/*
 * Public-field record of a media file's path, type, tags, size and list position; exists() checks
 * the path through FileUtils.isFileValid.
 */
package com.rd.xpkuisdk.model;

import com.rd.xpkuisdk.util.FileUtils;

/**
 * 用于描述媒体文件相关信息
 * 
 */
public class MediaFileInfo {
    public String path;
    public int mediaType;
    public String title;
    public String artist;
    public String album;
    public long size;
    public int position;

    /**
     * 判断文件是否存在
     */
    public boolean exists() {
        return FileUtils.isFileValid(path);
    }
}

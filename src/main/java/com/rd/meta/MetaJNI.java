/*
 * Passes an MP4 path and its tag strings to a native method returning an int.
 */
package com.rd.meta;

public class MetaJNI {
	/**
	 * 设置 MP4 文件的元数据
	 */
	public static native int setMP4Metadata(String path,String title,String artist,String album,String genre,String date,String comment,String copyright);
}

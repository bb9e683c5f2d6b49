/*
 * A plain bean for one discover-square entry, filled through setters. Each field reads null, or 0
 * for filesize, until it is set. The package name, download URL, size and MD5 together describe an
 * app to fetch, and the getters return each value unchanged.
 */
package com.rd.model;

/** An advertised app (its package and apk to fetch) or web page of the discover square. */
public class VideoTypeAdvertisItem {
	private String apk_package;
	private String fileurl;
	private long filesize;
	private String filemd5;
	private String bigTitle;
	private String jumpUr;

	public String getApk_package() {
		return apk_package;
	}

	public void setApk_package(String apk_package) {
		this.apk_package = apk_package;
	}

	public String getFileurl() {
		return fileurl;
	}

	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}

	public long getFilesize() {
		return filesize;
	}

	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}

	/** The apk's MD5, to check a download against; none when empty. */
	public String getFilemd5() {
		return filemd5;
	}

	public String getBigTitle() {
		return bigTitle;
	}

	public void setBigTitle(String bigTitle) {
		this.bigTitle = bigTitle;
	}

	public String getJumpUr() {
		return jumpUr;
	}

	public void setJumpUr(String jumpUr) {
		this.jumpUr = jumpUr;
	}
}

/*
 * An immutable track record built by MusicItems. assetsName holds the asset's file name or the
 * media-store artist, and it is an empty string for a track found by walking folders.
 */
package com.rd.model;

/** A track built into the app or found on the device: its title, file, and the name shown under it. */
public class MusicItem {
	private final String title;
	private final String path;
	private final String assetsName;

	public MusicItem(String title, String path, String assetsName) {
		this.title = title;
		this.path = path;
		this.assetsName = assetsName;
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}

	/** The asset's file name for a built-in track, the artist for one on the device. */
	public String getAssetsName() {
		return assetsName;
	}
}

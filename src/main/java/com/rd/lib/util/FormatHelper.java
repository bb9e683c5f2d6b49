/*
 * Judges by the path's ending alone, lower-cased in Locale.US so letter case and device language
 * do not change the match; the file itself is never opened.
 */
package com.rd.lib.util;

import java.util.Locale;

/** Which media files the app lists, by file extension. */
public class FormatHelper {
	private static final String[] VIDEO_EXTENSIONS = { ".mp4", ".m4v", ".3gp", ".mov", ".mkv", ".webm" };

	public static boolean isSupportedFormat(String path) {
		String name = path.toLowerCase(Locale.US);
		for (String ext : VIDEO_EXTENSIONS) {
			if (name.endsWith(ext)) {
				return true;
			}
		}
		return false;
	}
}

/*
 * MusicItems' folder walk also reports through it, passing its whole track count.
 */
package com.rd.model;

/** Hears VideoScanner: each file it looks at, and at the end how many new videos it found. */
public interface OnShowScanFileInterface {
	void scanFilePath(String path);

	void scanNewFileNum(int count);
}

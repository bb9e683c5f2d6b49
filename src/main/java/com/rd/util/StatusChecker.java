/*
 * Compares the free bytes of a path's file system with a fixed minimum.
 */
package com.rd.util;

import android.os.StatFs;

/** Whether the storage has room enough to record and save videos. */
public class StatusChecker {
	/**
	 * 20 MiB: 20 × 1024 × 1024 = 20971520 bytes.
	 */
	static final long MIN_FREE_BYTES = 20L * 1024 * 1024;

	public static boolean isActive(String path) {
		try {
			return new StatFs(path).getAvailableBytes() >= MIN_FREE_BYTES;
		} catch (IllegalArgumentException e) {
			// no such file system
			return false;
		}
	}
}

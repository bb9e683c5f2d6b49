/*
 * Two static helpers that share no state.
 */
package com.rd.xpkuisdk.net;

import com.rd.lib.storage.StorageUtils;
import com.rd.xpkuisdk.model.MediaFileInfo;

import java.io.File;
import java.util.ArrayList;

/** The subtitle panel's font list from the net, and the editor's image cache. */
public class CacheCleaner {

    /** The font list; no font server is known to the app, so there is none (the kept list stands). */
    public static ArrayList<MediaFileInfo> fetchFonts() {
        // Returns null rather than an empty list, so callers must check the result before using
        // it.
        return null;
    }

    /** Empties the editor's image cache. */
    public static void clean() {
        File[] files = new File(StorageUtils.getCachePath()).listFiles();
        // listFiles gives null when the folder is missing or unreadable, and the loop condition
        // then ends at once. Each entry is deleted with its contents, while the cache folder
        // itself stays.
        for (int i = 0; files != null && i < files.length; i++) {
            StorageUtils.deleteRecursively(files[i]);
        }
    }
}

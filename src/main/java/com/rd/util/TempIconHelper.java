/*
 * Static helpers that forward icon saves to IconSaver.saveIcon, defaulting to 150x150, and build
 * temp icon paths named by the current time through StorageUtils.buildPath.
 */
package com.rd.util;

import android.app.Activity;

import com.rd.lib.storage.StorageUtils;

public class TempIconHelper
{
    public static void saveIconDefault(Activity act, String name, int callbackID)
    {
        saveIconSized(act, 150, 150, name, callbackID);
    }

    public static void saveIconSized(Activity act, int w, int h, String name, int callbackID)
    {
        IconSaver.saveIcon(act, name, w, h, callbackID);
    }

    public static String newTempIconName()
    {
        // The millisecond timestamp makes names differ between calls made at different times.
        return StorageUtils.buildPath("tempicon" + Long.toString(System.currentTimeMillis()), "temp.png");
    }
    
    public static String newTimestampedIconName()
    {
    	return StorageUtils.buildPath( ("temp_icon_"+System.currentTimeMillis()), ".png" );
    }
}

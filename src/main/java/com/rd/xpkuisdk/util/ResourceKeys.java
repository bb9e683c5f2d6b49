/*
 * Thumbnail sides stay at 120 by 120 pixels until init, after which both come from dimension
 * resources.
 */
package com.rd.xpkuisdk.util;

import android.content.Context;

import com.rd.xpkuisdk.XpkResources;

/** The editor's thumbnail size in pixels, from the storyboard item's dimensions. */
public class ResourceKeys {
    public static int thumbWidth = 120, thumbHeight = 120;

    public static void init(Context context) {
        // getDimensionPixelSize rounds the density-scaled size to whole pixels.
        thumbWidth = context.getResources().getDimensionPixelSize(XpkResources.XpkDimen.priview_item_width);
        thumbHeight = context.getResources().getDimensionPixelSize(XpkResources.XpkDimen.priview_item_height);
    }
}

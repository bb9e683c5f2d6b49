package com.rd.location;

import android.content.res.Resources;

/**
 * Set on small screens (under 720 px wide): the callers then pick the smaller text, the
 * non-HD images and shortened names.
 */
public class LocationFlags {
	public static boolean enabled = Resources.getSystem().getDisplayMetrics().widthPixels < 720;
}

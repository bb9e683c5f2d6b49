package com.rd.xpkuisdk.util;

/**
 * The subtitle styles' defaults.
 */
public class Defaults {
    /** The style id a word holds (in its background colour) before a style is chosen: none. */
    public static final int BACKGROUND_COLOR = 0;
}

/*
 * Static values shared across screens for the life of the process; aspectRatio can also be read
 * and written directly as a public field.
 */
package com.rd.xpkuisdk.utils;

/** The editor's settings shared by its screens: the preview's aspect ratio and whether an export runs. */
public class AppConfiguration {
    public static double aspectRatio;
    private static boolean exporting;

    public static void setAspectRatio(double ratio) {
        aspectRatio = ratio;
    }

    public static boolean isExporting() {
        return exporting;
    }

    public static void setExporting(boolean value) {
        exporting = value;
    }
}

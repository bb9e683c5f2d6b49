/*
 * Loads both native libraries, core before platform.
 */
package com.rd.xpk.editor.util;

public class NativeLoader {
    public static void load() {
        System.loadLibrary("xpkCoreSdk");
        System.loadLibrary("xpkCoreSdkPlatform");
    }
}

/*
 * Static helpers shared by the whole process. init stores a tag provider and the debug flags that
 * Logger and callers read; until it runs, the flags are false and getTag returns null. The class
 * also maps file extensions to MIME types, times code with one shared stopwatch, picks a bitmap
 * sample size and reports the APK size.
 */
package com.rd.xpk.editor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

public class AppHelper {
    public interface StringProvider {
        String get();
    }

    private static long startTimeMillis;
    private static boolean debuggable;
    private static StringProvider provider;
    private static boolean appDebuggable;

    public static void init(Context context, boolean debug, StringProvider tag) {
        provider = tag;
        // True when the manifest marks the app debuggable.
        appDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
        // Debug mode needs both the caller's request and a debuggable app.
        if (debug)
            debuggable = appDebuggable;
        else
            debuggable = false;
    }

    public static boolean isDebugMode() {
        return debuggable;
    }

    static boolean isAppDebuggable() {
        return appDebuggable;
    }

    public static String getTag() {
        return provider != null ? provider.get() : null;
    }

    public static boolean isJellyBeanMr2OrLater() {
        return Build.VERSION.SDK_INT >= 18;
    }

    private static String getFileExtension(File file) {
        String ext = null;
        // Only existing regular files yield an extension, lower-cased: "clip.MP4" gives "mp4",
        // while names with no dot or ending in a dot give null.
        if (file != null && file.exists() && !file.isDirectory()) {
            String fileName = file.getName();
            if (!fileName.equals("") && !fileName.endsWith(".")) {
                int i = fileName.lastIndexOf(".");
                if (i != -1) {
                    ext = fileName.substring(i + 1).toLowerCase(Locale.US);
                }
            }
        }
        return ext;
    }

    public static String getMimeType(String url) {
        String type = null;
        String extension = getFileExtension(new File(url));
        if (extension == null) {
            type = "file/*";
        } else {
            type = MimeTypeHelper.getMimeType(extension);
            if (TextUtils.isEmpty(type)) {
                type = "file/*";
            }
        }
        return type;
    }

    public static void startTimer() {
        // One shared start time, so a second startTimer resets any timing in progress.
        startTimeMillis = SystemClock.uptimeMillis();
    }

    public static void logElapsed(String tag, String title) {
        // Goes through Logger.debug, so it prints only in debuggable apps.
        Logger.debug(
                tag,
                String.format("%s use time:%dms*******************************", title, SystemClock.uptimeMillis()
                        - startTimeMillis));
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Example: 4000x3000 with a 1000x1000 request gives ratios 4 and 3, so 3 is taken;
            // 12M/9 pixels is within the 2M cap, so 3 stands.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            // This offers some additional logic in case the image has a
            // strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory, so this should be
            // recalculated.
            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample
            // down further.
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Panorama example: 8000x1000 with a 1000x1000 request starts at 1; 8M exceeds 2M, so
            // it rises to 2, where 8M/4 equals the cap and stops.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    public static String getApkSize(Context context) {
        String size = "0";
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            // The installed APK's length in bytes as a decimal string.
            size = new File(app.publicSourceDir).length() + "";
        } catch (Exception e) {
            // lookup failed, size stays "0"
        }
        return size;
    }
}

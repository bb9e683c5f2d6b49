/*
 * Stands in for the screen capture native libraries (ScreenRecordKernel, SCNative) behind
 * NativeUtil. The host has no VideoCap helper service and no EGL, so connecting and EGL set-up
 * fail; sizes, buffers and the encoder work in Java: startEncoder writes the output file and blocks
 * until stopEncoder, as the native encoder does while it records.
 */
package com.rd.sc.base.utils;

import android.graphics.SurfaceTexture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

@Implements(NativeUtil.class)
public class ShadowNativeUtil {
    private static final int[] SHORT_SIDES = {480, 640, 720};
    private static final int[] RATES = {1000000, 2000000, 4000000};
    private static boolean connected;
    private static SurfaceTexture texture;
    private static int width, height, rate;
    private static volatile int encoder; // 0 idle, 1 recording, 2 stopped
    private static final Object lock = new Object();

    /**
     * Robolectric runs this empty body in place of NativeUtil's static initializer, so nothing in
     * that initializer runs on the host.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean connectService() {
        return connected = false;
    }

    @Implementation
    protected static void disconnectService() {
        connected = false;
    }

    @Implementation
    protected static boolean genSharedBuffer() {
        return connected;
    }

    @Implementation
    protected static boolean startVideoCapture(int capMode) {
        return capMode == 1 ? texture != null : connected;
    }

    @Implementation
    protected static void stopVideoCapture() {
        texture = null;
    }

    @Implementation
    protected static boolean waitingVideoStart() {
        return encoder == 1;
    }

    @Implementation
    protected static int feedVideoData() {
        return encoder == 1 ? 1 : encoder == 2 ? 3 : 0;
    }

    /** Scales the screen so its short side matches the quality level (480/640/720), even sizes. */
    @Implementation
    protected static boolean setSize(int level, int screenWidth, int screenHeight, int co) {
        if (screenWidth <= 0 || screenHeight <= 0 || level < 0 || level >= SHORT_SIDES.length) {
            return false; // the screen size would come from the helper service
        }
        double scale = Math.min(1.0, SHORT_SIDES[level] / (double) Math.min(screenWidth, screenHeight));
        width = (int) (screenWidth * scale) & ~1;
        height = (int) (screenHeight * scale) & ~1;
        rate = RATES[level];
        return true;
    }

    @Implementation
    protected static int getWidth() {
        return width;
    }

    @Implementation
    protected static int getHeight() {
        return height;
    }

    @Implementation
    protected static int getRate() {
        return rate;
    }

    @Implementation
    protected static int getSize() {
        return width * height * 3 / 2;
    }

    @Implementation
    protected static int getPixFmt() {
        return 1;
    }

    @Implementation
    protected static boolean setFps(int value) {
        return value > 0;
    }

    @Implementation
    protected static boolean genVideoBuffer(int size, int bitRate, int pixFmt, int frameRate) {
        return size > 0 && bitRate > 0 && frameRate > 0;
    }

    @Implementation
    protected static boolean initEglContext(int w, int h) {
        return false;
    }

    @Implementation
    protected static boolean setTexture(SurfaceTexture surfaceTexture) {
        texture = surfaceTexture;
        return surfaceTexture != null;
    }

    @Implementation
    protected static boolean setGLConsumer(SurfaceTexture surfaceTexture) {
        return setTexture(surfaceTexture);
    }

    /** Whether a running process's command line starts with the given path (Linux /proc). */
    @Implementation
    protected static boolean isProcessExisting(String processName) {
        File[] procs = new File("/proc").listFiles();
        for (File p : procs == null ? new File[0] : procs) {
            try {
                byte[] cmd = java.nio.file.Files.readAllBytes(new File(p, "cmdline").toPath());
                if (new String(cmd, "UTF-8").split("\0", 2)[0].equals(processName)) {
                    return true;
                }
            } catch (IOException | RuntimeException e) {
                // not a process, or it has gone
            }
        }
        return false;
    }

    /**
     * The file is created empty and stays empty. The rotation, modes, audio and colour flags are
     * ignored and no frame is encoded, unlike the native encoder, which writes the recording into
     * the file.
     */
    @Implementation
    protected static boolean startEncoder(int rotation, int encMode, int capMode, boolean recAudio,
                                          boolean swapColor, String path) {
        try {
            if (path == null || !new File(path).createNewFile()) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        synchronized (lock) {
            encoder = 1;
            while (encoder == 1) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        return true;
    }

    @Implementation
    protected static void stopEncoder() {
        synchronized (lock) {
            encoder = 2;
            lock.notifyAll();
        }
    }
}

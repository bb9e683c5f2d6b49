/*
 * Collects the device queries and root helpers used by the capture code. It reports the SDK level,
 * device model and display rotation, picks the level used to choose per-API assets and native
 * libraries, and checks whether a process exists through NativeUtil. startVideoCapProcess launches
 * VideoCap from the files directory, where installVideoCapture places it. runAsRoot first probes
 * su with isRooted, then opens a second su shell to run the actual command.
 */
package com.rd.sc.base.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemUtil {

    public static int getDisplayRotation(Context context) {
        WindowManager wmManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wmManager.getDefaultDisplay().getRotation();
    }

    public static int getSdkLevel() {
        int level = 0;
        try {
            level = Build.VERSION.SDK_INT;
        } catch (NumberFormatException e) {
            LogUtil.debug("sys_util", e.getMessage());
        }
        // Levels below 16 are reported as 16.
        return level >= 16 ? level : 16;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    // 获取最适合当前手机sdk版本的资源
    public static int getDefaultLevel() {
        return resolveLevel(false);
    }

    /**
     * media=true caps the level at 21 and false caps it at 23; before capping, 22 becomes 21 and
     * 20 becomes 19. For example, level 20 with media false gives 19, and level 24 gives 23.
     */
    public static int resolveLevel(boolean media) {

        int level = getSdkLevel();
        int defLevel = 21;
        if (media) {
            defLevel = 21;
        } else {
            defLevel = 23;
        }
        if (level == 22) {
            level = 21;
        }
        if (level == 20) {
            level = 19;
        }
        if (level > defLevel) {
            level = defLevel;
        }
        return level;
    }

    // 判断目标进程是否存在
    public static boolean isProcessRunning(String processName) {
        // An empty or null name returns false without making the native call.
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        return NativeUtil.isProcessExisting(processName);
    }

    // 判断手机是否root
    public static boolean isRooted() {
        Process process = null;
        try {
            // The probe runs su, echoes a line and exits; only exit code 0 counts as rooted. Any
            // exception, such as su being absent, gives false.
            process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("echo hello" + "\n");
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
            if (process.exitValue() == 0) {
                if (process != null) {
                    process.destroy();
                }
                return true;
            } else {
                if (process != null) {
                    process.destroy();
                }
                return false;
            }
        } catch (Exception e) {
            if (process != null) {
                process.destroy();
            }
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static Process startVideoCapProcess(Context context) throws IOException {
        String appPath = context.getFilesDir().getAbsolutePath();
        // The list holds one element, the absolute path of VideoCap.
        List<String> subProgram = new ArrayList<>(Arrays.asList(appPath + "/VideoCap"));
        return runAsRoot(subProgram);
    }

    // 运行root权限的子进程文件
    public static Process runAsRoot(List<String> cmd) throws IOException {
        Process process = null;
        if (isRooted()) {
            process = Runtime.getRuntime().exec("su");
            try {
                PrintStream dos = new PrintStream(new BufferedOutputStream(process.getOutputStream(), 8192));
                // The first list element is made executable before the joined command line runs in
                // the root shell.
                dos.println("chmod 755 " + cmd.get(0));
                dos.println(TextUtils.join(" ", cmd));
                // No exit command is written, so the root shell stays open after running the
                // command.
                dos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                process = null;
            }
        }
        // Returns null when the device is not rooted or writing to the shell failed. Otherwise it
        // returns the live su process, which stays with the caller.
        return process;
    }

}

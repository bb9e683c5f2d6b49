/*
 * Checks what the home tab's entries start. Settings opens ConfigActivity. Senior edit opens the
 * media picker only with storage mounted, and it hands an exported video to VideoShareActivity.
 * Image-to-video downloads the companion app through UpdateService, or launches it once installed.
 * Capture starts ScreenCaptureService and finishes the main screen. Every test begins on a fresh
 * MainActivity with the home tab clicked and the looper idled.
 */
package com.rd.kx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.update.UpdateService;
import com.rd.model.AppItem;
import com.rd.quickrecord.service.ScreenCaptureService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The home tab's entries: settings, senior edit through the editor, the companion app and the recorder. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private MainActivity main;

    @Before
    public void openHomeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ResourceIds.Id.iv_bottom_bar_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the next started activity after the click, or null when nothing was started.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void settingsOpenTheConfigScreen() {
        Intent settings = click(ResourceIds.Id.tv_main_home_setting);
        assertEquals(ConfigActivity.class.getName(), settings.getComponent().getClassName());
        // The default of true makes a missing "new" extra fail the check. The screen is then built
        // from the same intent to show it starts with it.
        assertFalse(settings.getBooleanExtra("new", true));
        Robolectric.buildActivity(ConfigActivity.class, settings).setup();
    }

    @Test
    public void seniorEditPicksMediaThenSharesTheExport() {
        // With storage removed, the click starts nothing. Once storage is mounted, the same click
        // opens the editor's SelectMediaActivity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(click(ResourceIds.Id.tv_main_home_senior_edit));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent pick = click(ResourceIds.Id.tv_main_home_senior_edit);
        assertEquals("com.rd.xpkuisdk.SelectMediaActivity", pick.getComponent().getClassName());
        // The export broadcast carries the file path. Idling delivers it to main, which then
        // starts VideoShareActivity.
        main.sendBroadcast(new Intent("导出的视频的广播").putExtra("导出的视频的地址", "/sdcard/out.mp4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imageToVideoDownloadsTheCompanionAppOrLaunchesIt() {
        // While the companion package is not installed, the click starts UpdateService with the
        // AppItem for AppItem.getkx() under "appItem".
        main.findViewById(ResourceIds.Id.tv_main_home_image_to_video).performClick();
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        String pkg = AppItem.getkx().getPackageName();
        assertEquals(pkg, ((AppItem) download.getParcelableExtra("appItem")).getPackageName());

        // Installing the package with a MAIN/LAUNCHER activity named package + ".Start" makes the
        // same click launch that activity instead.
        ComponentName launcher = new ComponentName(pkg, pkg + ".Start");
        shadowOf(main.getPackageManager()).installPackage(pkgInfo(pkg));
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, launcherFilter());
        assertEquals(launcher, click(ResourceIds.Id.tv_main_home_image_to_video).getComponent());
    }

    @Test
    public void theCaptureButtonStartsTheRecorderAndLeavesTheApp() {
        main.findViewById(ResourceIds.Id.tv_main_home_capture).performClick();
        assertEquals(ScreenCaptureService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        // The main screen finishes right after starting the recorder.
        assertTrue(main.isFinishing());
    }

    /**
     * Only packageName is filled in.
     */
    private static android.content.pm.PackageInfo pkgInfo(String pkg) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        return info;
    }

    /**
     * MAIN plus LAUNCHER is the filter that a launcher-intent lookup matches.
     */
    private static IntentFilter launcherFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }
}

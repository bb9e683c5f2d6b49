/*
 * Drives the capture settings screen through its options and reads the saved settings back with
 * CaptureInfo.load once the screen is destroyed. Opened normally, the screen starts no service.
 * Opened with the FROM_SCREEN_CAPTURE_SERVICE extra, it starts ScreenCaptureService again when it
 * closes.
 */
package com.rd.kxlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rd.quickrecord.service.ScreenCaptureService;
import com.rd.sc.base.capture2.CaptureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoCaptureConfigurationActivityTest {

    @Test
    public void theChosenSettingsAreSavedForTheRecorder() {
        ActivityController<VideoCaptureConfigurationActivity> screen =
                Robolectric.buildActivity(VideoCaptureConfigurationActivity.class).setup();
        Activity a = screen.get();
        View group = a.findViewById(R.id.ll_vdl_group);
        // Tapping the quality row expands its group of options.
        a.findViewById(R.id.ll_vdl).performClick();
        assertEquals(View.VISIBLE, group.getVisibility());
        a.findViewById(R.id.tv_vdl_high).performClick();
        a.findViewById(R.id.tv_encode_mode_soft).performClick();
        a.findViewById(R.id.tv_cap_mode_sys).performClick();
        a.findViewById(R.id.tv_is_auto_edit_no).performClick();
        // The summary text follows the choices; the high option reads 720P, 2Mbps and 15FPS.
        assertEquals("分辨率：720P 码率：2Mbps 帧率：15FPS",
                ((TextView) a.findViewById(R.id.tv_vdl_info)).getText().toString());
        // The screen goes through pause, stop and destroy before the settings are read, so values
        // stored at any of those steps are included.
        screen.pause().stop().destroy();

        CaptureInfo saved = new CaptureInfo();
        saved.load(a);
        // Saved values: high is vdl 2, soft encoding is mode 0, system capture is mode 0, and
        // auto-edit no is false.
        assertEquals(2, saved.getVdl());
        assertEquals(0, saved.getEncMode());
        assertEquals(0, saved.getCapMode());
        assertFalse(saved.getAutoEditor());
        assertNull(shadowOf(a).getNextStartedService());
    }

    @Test
    public void openedFromTheBubbleItRestoresDefaultsAndBringsTheBubbleBack() {
        // Saving vdl 0 first means the later check for 1 can only pass if restoreSetting reset the
        // value.
        new CaptureInfo() {{ setVdl(0); }}.save(RuntimeEnvironment.getApplication());
        Intent fromService = new Intent().putExtra("FROM_SCREEN_CAPTURE_SERVICE", "FROM_SCREEN_CAPTURE_SERVICE");
        ActivityController<VideoCaptureConfigurationActivity> screen =
                Robolectric.buildActivity(VideoCaptureConfigurationActivity.class, fromService).setup();
        // Called with null, restoreSetting brings back the defaults checked below: vdl 1 and
        // auto-edit on.
        screen.get().restoreSetting(null);
        screen.pause().stop().destroy();

        CaptureInfo saved = new CaptureInfo();
        saved.load(screen.get());
        assertEquals(1, saved.getVdl());
        assertTrue(saved.getAutoEditor());
        // Closing a screen opened from the bubble starts ScreenCaptureService with
        // SHOW_CAPTURE_BUBBLE_INTENT set to 1.
        Intent service = shadowOf(screen.get()).getNextStartedService();
        assertEquals(ScreenCaptureService.class.getName(), service.getComponent().getClassName());
        assertEquals(1, service.getIntExtra("SHOW_CAPTURE_BUBBLE_INTENT", 0));
    }
}

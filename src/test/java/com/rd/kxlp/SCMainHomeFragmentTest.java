package com.rd.kxlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.rd.kx.MainActivity;
import com.rd.kx.resources.ResourceIds;
import com.rd.quickrecord.service.ScreenCaptureService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SCMainHomeFragmentTest {

    @Test
    public void theCaptureButtonStartsTheRecorderAndLeavesTheApp() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(ResourceIds.Id.iv_bottom_bar_home).performClick();
        host.findViewById(ResourceIds.Id.tv_main_home_capture).performClick();
        assertEquals(ScreenCaptureService.class.getName(),
                shadowOf(host).getNextStartedService().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}

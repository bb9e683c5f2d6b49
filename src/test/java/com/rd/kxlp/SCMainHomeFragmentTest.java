package com.rd.kxlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.rd.kx.resources.ResourceIds;
import com.rd.quickrecord.service.ScreenCaptureService;
import com.rd.util.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SCMainHomeFragmentTest {

    @Test
    public void theCaptureButtonStartsTheRecorderAndLeavesTheApp() {
        AppInitializer.initialize();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SCMainHomeFragment()).commitNow();
        host.findViewById(ResourceIds.Id.tv_main_home_capture).performClick();
        assertEquals(ScreenCaptureService.class.getName(),
                shadowOf(host).getNextStartedService().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}

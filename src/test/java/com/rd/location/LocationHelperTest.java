/*
 * Drives LocationHelper on Robolectric's paused main looper and checks that, with no location fix,
 * the listener is called exactly once, with a longitude of zero, after the 15-second limit passes.
 */
package com.rd.location;

import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
	/**
	 * Slot 0 keeps the last longitude and slot 1 counts the listener calls.
	 */
	private final double[] got = new double[2];

	@Test
	public void noFixWithin15SecondsAnswersZeroOnce() throws Exception {
		LocationHelper helper = new LocationHelper(RuntimeEnvironment.getApplication());
		helper.setListener((longitude, latitude, address) -> {
			got[0] = longitude;
			got[1]++;
		});
		helper.requestLocation();
		// 14 seconds of looper time is still inside the limit, so there is no call yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		assertEquals(0, got[1], 0);
		// Two more seconds make 16, past the limit.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitFor(() -> got[1] > 0);
		assertEquals(1, got[1], 0);
		assertEquals(0, got[0], 0);
	}
}

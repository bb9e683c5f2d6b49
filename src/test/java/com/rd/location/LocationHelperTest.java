package com.rd.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.rd.utils.LocationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final double[] got = new double[3];

	private LocationHelper helper() {
		LocationHelper helper = new LocationHelper(context);
		helper.setListener(new LocationHelper.LocationCallback() {
			@Override
			public void onLocation(double longitude, double latitude, String address) {
				got[0] = longitude;
				got[1] = latitude;
				got[2]++;
			}
		});
		return helper;
	}

	private void awaitAnswer() throws InterruptedException {
		for (int i = 0; i < 100 && got[2] == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aNewFixIsReportedAndKept() throws Exception {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		helper().requestLocation();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLongitude(116.4);
		fix.setLatitude(39.9);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(fix);
		awaitAnswer();
		assertEquals(116.4, got[0], 1e-9);
		assertEquals(39.9, got[1], 1e-9);
		assertEquals(116.4, LocationUtils.getLongitude(), 1e-9);
	}

	@Test
	public void noFixWithin15SecondsAnswersZeroOnce() throws Exception {
		LocationHelper helper = helper();
		helper.requestLocation();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		assertEquals(0, got[2], 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		awaitAnswer();
		assertEquals(1, got[2], 0);
		assertEquals(0, got[0], 0);
	}
}

/*
 * Checks AppContext.getNetworkType against the active network Robolectric reports: 0 for none, 1
 * for mobile, 2 for wifi.
 */
package com.rd.lib.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private void connect(NetworkInfo info) {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	/**
	 * Builds a NetworkInfo whose detailed and coarse states both match the connected flag, with
	 * subtype 0 and marked available.
	 */
	private NetworkInfo network(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	@Test
	public void theNetworkTypeTellsNoneMobileAndWifiApart() {
		connect(null);
		assertEquals(0, AppContext.getNetworkType(context));
		// Wifi that is not connected still yields 0, so the connection state is checked as well as
		// the type.
		connect(network(ConnectivityManager.TYPE_WIFI, false));
		assertEquals(0, AppContext.getNetworkType(context));
		connect(network(ConnectivityManager.TYPE_MOBILE, true));
		assertEquals(1, AppContext.getNetworkType(context));
		connect(network(ConnectivityManager.TYPE_WIFI, true));
		assertEquals(2, AppContext.getNetworkType(context));
	}
}

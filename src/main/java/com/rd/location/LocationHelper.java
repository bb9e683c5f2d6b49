/*
 * Answers one location request at a time. requestLocation cancels any earlier request, then
 * answers at once from a recent cached fix. Otherwise it registers for updates with the enabled
 * providers and arms a 15 s timeout. A fix or the timeout, whichever comes first, goes through
 * deliver. deliver stops both, stores the position in LocationUtils, looks the address up on a new
 * thread and posts the result to the main looper.
 */
package com.rd.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rd.utils.LocationUtils;

import java.util.List;

/**
 * Finds the device's position once per request, with the address there, through the system's
 * location service. The answer comes on the main thread; when no position is found within
 * 15 s (or none may be asked for) it is 0, 0 with no address.
 */
public class LocationHelper {
	private static final long TIMEOUT_MS = 15000;
	/**
	 * Two minutes in milliseconds; an older cached fix is ignored.
	 */
	private static final long FRESH_MS = 2 * 60 * 1000;
	/**
	 * Network before GPS: because the comparison below is strict, a tie in fix time keeps the
	 * network fix.
	 */
	private static final String[] PROVIDERS = { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER };

	public interface LocationCallback {
		void onLocation(double longitude, double latitude, String address);
	}

	private final Context context;
	private final LocationManager manager;
	/**
	 * The timeout and the final callback both run on the main thread through this handler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationCallback listener;

	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			deliver(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			deliver(null);
		}
	};

	public LocationHelper(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setListener(LocationCallback listener) {
		this.listener = listener;
	}

	/** A fix from the last two minutes answers at once; otherwise the first new one does. */
	public void requestLocation() {
		stop();
		Location best = null;
		try {
			for (String p : PROVIDERS) {
				Location l = manager.getLastKnownLocation(p);
				// Keeps the newest cached fix from either provider.
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			}
			if (best != null && System.currentTimeMillis() - best.getTime() < FRESH_MS) {
				deliver(best);
				return;
			}
			for (String p : PROVIDERS) {
				if (manager.isProviderEnabled(p)) {
					// Minimum time and distance of 0 so the first fix is sent as soon as it
					// exists, on the main looper.
					manager.requestLocationUpdates(p, 0, 0, updates, Looper.getMainLooper());
				}
			}
		} catch (RuntimeException e) {
			// no permission or no such provider: the timeout answers
		}
		// Armed even when registration threw or no provider was enabled, so the timeout still
		// answers.
		handler.postDelayed(timeout, TIMEOUT_MS);
	}

	public void stop() {
		// Can be called when nothing is pending; removing an absent callback or listener has no
		// effect.
		handler.removeCallbacks(timeout);
		try {
			manager.removeUpdates(updates);
		} catch (RuntimeException e) {
			// never registered
		}
	}

	public void release() {
		stop();
		listener = null;
	}

	/** Looks the address up off the main thread, then answers. */
	private void deliver(final Location location) {
		// Stops first, so a further fix or the timeout cannot answer this request a second time.
		stop();
		final double lon = location == null ? 0 : location.getLongitude();
		final double lat = location == null ? 0 : location.getLatitude();
		if (location != null) {
			// Only real fixes are stored; the timeout's 0, 0 is not.
			LocationUtils.setLocation(lon, lat);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				String address = null;
				if (location != null && Geocoder.isPresent()) {
					try {
						// Geocoder takes latitude first; only the first address line of the first
						// match is used.
						List<Address> found = new Geocoder(context).getFromLocation(lat, lon, 1);
						if (found != null && !found.isEmpty()) {
							address = found.get(0).getAddressLine(0);
						}
					} catch (Exception e) {
						// no address then
					}
				}
				final String a = address;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The listener is read when the post runs, so a release before then drops
						// the answer.
						if (listener != null) {
							listener.onLocation(lon, lat, a);
						}
					}
				});
			}
		}).start();
	}
}

/*
 * Stand-in for SMSSDK, the SMS verification-code service (not rebuilt). getVerificationCode makes
 * a random 4-digit code for the number and "sends" it to the log (tag SMSSDK), as no SMS can
 * leave this machine; submitVerificationCode completes only for the code last sent to that
 * number, and each code works once. Outcomes go to the registered handlers.
 */
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public class SMSSDK {

	public static final int RESULT_COMPLETE = -1, RESULT_ERROR = 0;
	public static final int EVENT_GET_VERIFICATION_CODE = 2, EVENT_SUBMIT_VERIFICATION_CODE = 3;

	private static final ArrayList<EventHandler> handlers = new ArrayList<EventHandler>();
	private static final HashMap<String, String> sent = new HashMap<String, String>();
	private static final SecureRandom random = new SecureRandom();

	/**
	 * The app key and secret are not used here, whereas SMSSDK's initSDK registers the app with
	 * its service using them.
	 */
	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static synchronized void unregisterAllEventHandler() {
		handlers.clear();
	}

	public static void getVerificationCode(String country, String phone) {
		String code = String.format("%04d", random.nextInt(10000));
		synchronized (SMSSDK.class) {
			sent.put(country + " " + phone, code);
		}
		Log.i("SMSSDK", "SMS to +" + country + " " + phone + ": " + code);
		report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
	}

	public static void submitVerificationCode(String country, String phone, String code) {
		boolean ok;
		synchronized (SMSSDK.class) {
			ok = code != null && code.equals(sent.get(country + " " + phone));
			if (ok) sent.remove(country + " " + phone);
		}
		report(EVENT_SUBMIT_VERIFICATION_CODE, ok ? RESULT_COMPLETE : RESULT_ERROR,
				ok ? null : new Throwable("wrong verification code"));
	}

	private static void report(int event, int result, Object data) {
		EventHandler[] hs;
		synchronized (SMSSDK.class) {
			hs = handlers.toArray(new EventHandler[0]);
		}
		for (EventHandler h : hs) h.afterEvent(event, result, data);
	}
}

/*
 * Builds display strings with plain arithmetic on milliseconds, and uses SimpleDateFormat for
 * calendar dates; Locale.US keeps the digits ASCII whatever the device language.
 */
package com.rd.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts for play positions and durations (in milliseconds) and for dates. */
public class TimeFormatter {
	/** "mm:ss", "h:mm:ss" from an hour on; a negative time (time left) gets a leading "-". */
	public static String format(long millis) {
		return format(millis, true, false);
	}

	/**
	 * @param padMinutes minutes with two digits ("05:07") rather than as they come ("5:07")
	 * @param withTenths the tenth of a second after the seconds ("05:07.3")
	 */
	public static String format(long millis, boolean padMinutes, boolean withTenths) {
		String sign = millis < 0 ? "-" : "";
		// Works on the magnitude so the divisions below never give negative parts; the sign is
		// already kept.
		long abs = Math.abs(millis);
		long seconds = abs / 1000;
		long hours = seconds / 3600;
		// Trace of -3723456: 3723 s, 1 hour, 62 % 60 = 2 minutes, 3 seconds, tenth 456 / 100 = 4,
		// giving "-1:02:03.4".
		long minutes = seconds / 60 % 60;
		StringBuilder text = new StringBuilder(sign);
		// From an hour on, the minutes always get two digits, whatever padMinutes says.
		if (hours > 0) {
			text.append(hours).append(':').append(String.format(Locale.US, "%02d", minutes));
		} else {
			text.append(String.format(Locale.US, padMinutes ? "%02d" : "%d", minutes));
		}
		text.append(String.format(Locale.US, ":%02d", seconds % 60));
		if (withTenths) {
			text.append('.').append(abs % 1000 / 100);
		}
		return text.toString();
	}

	/** "yyyy-MM-dd HH:mm:ss" of a moment in milliseconds. */
	public static String formatTimestamp(long millis) {
		// A new formatter on every call, because a SimpleDateFormat can't be shared between
		// threads; the time zone is the device's default.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
	}

	/** "yyyy-MM-dd" of a moment given as milliseconds in text; other text is kept as it is, null as "". */
	public static String formatDate(String millis) {
		if (millis == null) {
			return "";
		}
		try {
			// Spaces around the number are trimmed before parsing.
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(millis.trim())));
		} catch (NumberFormatException e) {
			return millis;
		}
	}
}

/*
 * Static checks over typed text and server strings, built on patterns compiled once. matches()
 * requires the whole text to fit a pattern, not just part of it. The token and the download path
 * both hash with UploadUtil.md5Hex.
 */
package com.rd.util;

import android.os.Environment;
import android.widget.TextView;

import com.rd.upload.UploadUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

/** Checks and helpers for what the user types and the app shows: lengths, phone numbers, e-mail, passwords. */
public class FileUtils {
	private static final Pattern PHONE = Pattern.compile("1\\d{10}");
	private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	private static final Pattern NUMERIC = Pattern.compile("\\d+");

	/** The typed text without the spaces around it. */
	public static String getInputText(TextView view) {
		return view.getText().toString().trim();
	}

	public static boolean isEmpty(TextView view) {
		return getInputText(view).length() == 0;
	}

	/**
	 * The length as the limits count it: a Chinese (non-ASCII) character is one, two ASCII
	 * characters are one, rounded up.
	 */
	public static long getTextLength(String text) {
		// "ab中" gives halves 1 + 1 + 2 = 4, so the length is (4 + 1) / 2 = 2; "abc" gives 3
		// halves, so the length is (3 + 1) / 2 = 2.
		long halves = 0;
		for (int i = 0; i < text.length(); i++) {
			halves += text.charAt(i) < 0x80 ? 1 : 2;
		}
		return (halves + 1) / 2;
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isPhoneNumber(String text) {
		return text != null && PHONE.matcher(text).matches();
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	public static boolean isNumeric(String text) {
		return text != null && NUMERIC.matcher(text).matches();
	}

	/** 6 to 16 characters, none of them a space. */
	public static boolean isValidPassword(String text) {
		// \s also matches tabs and line breaks, and the length counts UTF-16 chars.
		return text != null && text.length() >= 6 && text.length() <= 16 && !text.matches(".*\\s.*");
	}

	/** "138****1234" for a phone number; other text as it is. */
	public static String formatPhone(String phone) {
		// Keeps the first three and the last four digits: 13812345678 becomes 138****5678.
		return isPhoneNumber(phone) ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
	}

	/** A user name to show: a phone number used as name is masked, null shows as "". */
	public static String formatName(String name) {
		return name == null ? "" : formatPhone(name);
	}

	/** Text the server sends URL-encoded, decoded (text that is not is returned as it is). */
	public static String decode(String text) {
		try {
			// URLDecoder also turns '+' into a space. A malformed '%' escape throws
			// IllegalArgumentException, which is caught below.
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		} catch (IllegalArgumentException e) {
			return text;
		}
	}

	/** The request check sent with the time it was made: the MD5 of that time text. */
	public static String createToken(String time) {
		return UploadUtil.md5Hex(time);
	}

	/** Where DownloadTask puts a downloaded web asset (".webasset") from this URL. */
	public static String getDownloadPath(String url) {
		// The name is the URL's MD5 hex, so the same URL always maps to the same file. The
		// TempDownLoad folder is not created here.
		return new File(new File(Environment.getExternalStorageDirectory(), "TempDownLoad"),
				UploadUtil.md5Hex(url) + "_..webasset").getPath();
	}
}

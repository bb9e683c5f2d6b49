/*
 * Queries the name and number of every phone entry and keeps each entry whose number still has
 * characters after cleaning. The kept numbers are collected both as AddFriendInfo items and as one
 * comma-joined string.
 */
package com.rd.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.rd.model.AddFriendInfo;
import com.rd.model.LoadScanInfo;

/** Reads the phone's address book. */
public class ContactUtils {

	/** Every phone number with its contact's name; null when the address book may not be read. */
	public static LoadScanInfo readContacts(Context context) {
		LoadScanInfo info = new LoadScanInfo();
		StringBuilder value = new StringBuilder();
		Cursor c;
		try {
			c = context.getContentResolver().query(Phone.CONTENT_URI,
					new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		} catch (SecurityException e) {
			return null;
		}
		if (c == null) {
			return null;
		}
		try {
			while (c.moveToNext()) {
				// Keeps only digits and '+': "138 0013-8000" becomes "13800138000", and a number
				// with nothing left is skipped.
				String number = c.getString(1) == null ? "" : c.getString(1).replaceAll("[^0-9+]", "");
				if (number.length() == 0) {
					continue;
				}
				AddFriendInfo friend = new AddFriendInfo();
				friend.setNickname(c.getString(0));
				friend.setKey(number);
				info.list.add(friend);
				value.append(number).append(',');
			}
		} finally {
			c.close();
		}
		// value ends with a trailing comma when any number was found, and is empty otherwise.
		info.value = value.toString();
		return info;
	}
}

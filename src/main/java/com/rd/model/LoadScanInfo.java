/*
 * Both fields start empty rather than null, so an empty scan needs no null checks.
 */
package com.rd.model;

import java.util.ArrayList;

/** What a scan of the phone's address book found: the contacts, and their numbers joined, each followed by ",". */
public class LoadScanInfo {
	public ArrayList<AddFriendInfo> list = new ArrayList<AddFriendInfo>();
	public String value = "";
}

/*
 * Holds one shared flag, enabled, which starts out false.
 */
package com.rd.upload;

public class Defaults {
	protected static Boolean enabled = false;
}

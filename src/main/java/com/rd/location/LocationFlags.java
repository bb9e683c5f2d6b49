/*
 * A single static switch for the whole process; as a plain boolean field, it starts false.
 */
package com.rd.location;

/**
 * When set, the callers pick the smaller text, the non-HD images and shortened names. Nothing in
 * the app sets it, so it stays false.
 */
public class LocationFlags {
	public static boolean enabled;
}

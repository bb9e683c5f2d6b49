/*
 * Public fields that callers set directly. count is kept as text, not as a number.
 */
package com.rd.model;

/** A word people search for, with how often it was searched. */
public class HotKey {
	public String word;
	public String count;
}

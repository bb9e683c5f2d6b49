/*
 * Holds one static Boolean flag, false initially, visible to subclasses and this package.
 */
package com.rd.http;

public class SharedFlags {
	 protected static Boolean enabled = false;  
}

/*
 * Declares one native method that closes the live stream with the given id.
 */
package com.rd.auth;

/**
 * Live streams of the licensed live service. Like RdAuth's own live calls, closing one is done by
 * the native library, which the project does not have.
 */
public class LiveManager {
	public static native void closeLive(String liveId);
}

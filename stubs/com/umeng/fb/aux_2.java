/*
 * Stand-in for Umeng feedback's agent, under the short name the code calls it by. b() gives the
 * user's one feedback conversation, kept in memory for the process. c() asks the feedback
 * service for new replies; it is not reachable, so nothing arrives.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.AUx.com6;

public class aux_2 {

	private static final com6 conversation = new com6();

	public aux_2(Context context) {
	}

	public com6 b() {
		return conversation;
	}

	public void c() {
	}
}

/*
 * Stand-in for the Umeng analytics switches that the code calls under these short names: a debug
 * switch (b), a crash-report switch (a) and the report sent when the process is killed (c). The
 * analytics service is not rebuilt and not reachable, so each does nothing.
 */
package com.umeng.aux;

import android.content.Context;

public class aux_2 {

	public static void a(boolean catchCrashes) {
	}

	public static void b(boolean debug) {
	}

	public static void c(Context context) {
	}
}

/* Stand-in for LeCloud's data engine start-up (the video platform is not rebuilt): nothing to start here. */
package com.lecloud.common.cde;

import android.content.Context;

public class LeCloud {
	public static void init(Context context) {
	}
}

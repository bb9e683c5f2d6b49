/* Stand-in for the Youku SDK's client (the video platform is not rebuilt): setting it up needs nothing here. */
package com.youku.sdk;

import android.content.Context;

public class YoukuSdkClient {

	private static final YoukuSdkClient instance = new YoukuSdkClient();

	public static YoukuSdkClient getInstatnce() {
		return instance;
	}

	public void initilizeSdk(Context context) {
	}
}

/* Stand-in for the Youku player's configuration: the app names its download screens and folder. */
package com.youku.player;

import android.app.Activity;
import android.content.Context;

public abstract class YoukuPlayerBaseConfiguration {

	public YoukuPlayerBaseConfiguration(Context context) {
	}

	public abstract Class<? extends Activity> getCachingActivityClass();

	public abstract Class<? extends Activity> getCachedActivityClass();

	public abstract String configDownloadPath();
}

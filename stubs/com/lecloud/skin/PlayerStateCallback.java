/* Stand-in for LeCloud's PlayerStateCallback: told each play state VODPlayCenter enters. */
package com.lecloud.skin;

public interface PlayerStateCallback {
	void onStateChange(int state, Object... extra);
}

/*
 * Stand-in for QQ connect's Tencent (the QQ sign-in and share service is not rebuilt). No QQ
 * account is signed in here, so a Qzone publish fails through the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
		if (listener != null) listener.onError(new UiError("QQ is not signed in"));
	}
}

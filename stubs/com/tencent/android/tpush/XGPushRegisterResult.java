/* Stand-in for Tencent push's XGPushRegisterResult: the outcome of a registration. */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
	private final String token;

	XGPushRegisterResult(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}

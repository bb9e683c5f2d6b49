/* Stand-in for Umeng feedback's reply (short name as the code calls it): b() its text, c() its time. */
package com.umeng.fb.AUx;

import java.util.Date;

public class com9 {

	private final String content;
	private final Date date = new Date();

	com9(String content) {
		this.content = content;
	}

	public String b() {
		return content;
	}

	public Date c() {
		return date;
	}
}

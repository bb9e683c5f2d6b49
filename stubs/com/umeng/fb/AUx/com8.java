/* Stand-in for Umeng feedback's developer reply (short name as the code calls it): a reply from the app's team. */
package com.umeng.fb.AUx;

public class com8 extends com9 {

	com8(String content) {
		super(content);
	}
}

/*
 * Instead of returning a result, retargets the result intent at KxspVideoThemeActivty and starts
 * that activity.
 */
package com.rd.kx;

import android.content.Intent;

import com.rd.activity.ListThemeActivity;

public class KxspListThemeActivity extends ListThemeActivity {
	
	@Override
	protected void finishWithResult(Intent data) {
		data.setClass(this, KxspVideoThemeActivty.class);
		startActivity(data);
	}
	
}

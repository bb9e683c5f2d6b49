/*
 * Fades out a visible view half a second after the call and marks it INVISIBLE, so it keeps its
 * layout space.
 */
package com.rd.xpkuisdk.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class ViewHider {

	public static void hideWithFade(final Context context, final View view) {
		// Visibility is checked at call time, not when the delayed task runs.
		if (view.getVisibility() == View.VISIBLE) {
			view.postDelayed(new Runnable() {
				public void run() {

					Animation fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
					view.clearAnimation();
					view.setAnimation(fadeOut);
					view.setVisibility(View.INVISIBLE);
				}
			}, 500);
		}
	}
}

/*
 * Shows the welcome pages and leads on to MainActivity. When opened with the about-page extra set,
 * the start button is hidden and reaching the edge of the scroll layout goes back instead.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rd.media.modal.AppPreferences;
import com.rd.kx.resources.ResourceIds;
import com.rd.ui.ScrollLayout;

public class WelcomePageActivity extends Activity {
	private Button startButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.activity_welcome_page);
		startButton = (Button) findViewById(ResourceIds.Id.btnStart);
		// The extra defaults to false, so a normal launch keeps the start button.
		if (getIntent().getBooleanExtra("wel_page_show_in_about_key", false)) {
			startButton.setVisibility(View.GONE);
			((ScrollLayout) findViewById(ResourceIds.Id.slWelcome))
					.setScrollListener(new ScrollLayout.ScrollListener() {
						
						@Override
						public void onScrolled(int left, int top, int oldLeft, int oldTop) {						
						}
						
						@Override
						public void onScreenChanged(int currentIndex) {							
						}
						
						@Override
						public void onEdgeReached() {
							onBackPressed();
						}
					});
		}
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				enterMainActivity();
			}
		});
	}

	protected void enterMainActivity() {
		// Clears the preference that asks for the welcome page, then opens MainActivity and
		// finishes, so back doesn't return here.
		if (AppPreferences.isShowWelcomePage()) {
			AppPreferences.setShowWelcomePage(false);
		}
		startActivity(new Intent(this, MainActivity.class));
		overridePendingTransition(ResourceIds.Anim.activity_enter,
				ResourceIds.Anim.activity_exit);
		finish();
	}
}

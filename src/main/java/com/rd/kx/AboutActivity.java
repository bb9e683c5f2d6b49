/*
 * About screen: it sets the title and version text, hides the forward navigation button, makes the
 * back button finish, and opens three links in a browser through openUrl. finish is overridden so
 * that closing plays a slide-out-to-the-right transition.
 */
package com.rd.kx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.lib.storage.AppContext;

public class AboutActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		pageName			= getString(ResourceIds.StringIds.activity_page_name_about);
		
		setContentView(ResourceIds.Layout2.activity_about);
		((TextView)findViewById(ResourceIds.Id.tv_Title)).setText(VideoUtils.getActivityLabel(this,""));
		
		findViewById(ResourceIds.Id.btnNavigationNext).setVisibility(View.INVISIBLE);
		Button btnPrevious = (Button) findViewById(ResourceIds.Id.btnNavigationPrevious);
		btnPrevious.setText(ResourceIds.StringIds.navigation_previous);
		btnPrevious.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {finish();}
		});
		
		findViewById(ResourceIds.Id.btnShowWelcomePage).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openUrl("http://video.example/intro.html");
			}
		});
		
		((TextView)findViewById(ResourceIds.Id.tvVersion)).setText(
				String.format(getResources().getString(ResourceIds.StringIds.abount_version), AppContext.getVersionName(this)));
		findViewById(ResourceIds.Id.tvOfficalWebsite).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The website link opens whatever text the view displays, so that label must be an
				// address, with or without a scheme.
				openUrl(((TextView)v).getText().toString());
			}
		});
		findViewById(ResourceIds.Id.tvOfficalSinaWeibo).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openUrl("http://social.example/u/official");
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so this transition replaces the default exit animation. The back
		// button and the default system back both end up here.
		overridePendingTransition(ResourceIds.Anim.activity_in_from_left, ResourceIds.Anim.activity_out_to_right);
	}
	
	protected void openUrl(String url) {
		Intent intent = new Intent("android.intent.action.VIEW");
		if(!url.startsWith("http://"))
			url = "http://" + url;
		
		intent.setData(Uri.parse(url));
		// Uses the generic VIEW action, so the system chooses which app handles the address.
		startActivity(intent);
	}
}

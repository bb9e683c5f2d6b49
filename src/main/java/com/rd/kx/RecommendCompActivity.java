/*
 * Fills an edit box with an @-mention of the friend and a tip text, which the user can change. The
 * box's text is posted when the title bar's right button is pressed. The platform is picked from
 * the intent. Its listener may report back off the UI thread, so done switches to the UI thread,
 * toasts the outcome and closes the screen only on success.
 */
package com.rd.kx;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.rd.kx.resources.ResourceIds;
import com.rd.util.ShareHelper;

import java.util.HashMap;

/**
 * Writes a recommendation to one weibo friend ("name", "nick") and posts it on that weibo
 * ("sinaOrTencent": "sina" or "tencent"), mentioning the friend.
 */
public class RecommendCompActivity extends Activity {

	private EditText contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.activity_recommend_comp);
		final String nick = getIntent().getStringExtra("nick");
		((TextView) findViewById(ResourceIds.Id.title)).setText(ResourceIds.StringIds.title_activity_recommend_comp);
		findViewById(ResourceIds.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		contentView = (EditText) findViewById(ResourceIds.Id.etRecommend_content);
		// The nickname is mentioned when there is one; otherwise the friend's name is.
		contentView.setText("@" + (TextUtils.isEmpty(nick) ? getIntent().getStringExtra("name") : nick) + " "
				+ getString(ResourceIds.StringIds.recommend_comp_tip));
		TextView send = (TextView) findViewById(ResourceIds.Id.right);
		send.setText(ResourceIds.StringIds.button_send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	private void send() {
		Platform platform = ShareSDK.getPlatform(this,
				"sina".equals(getIntent().getStringExtra("sinaOrTencent")) ? SinaWeibo.NAME : "TencentWeibo");
		if (platform == null) {
			// With no platform nothing is posted, and the screen stays open.
			ShareHelper.showToast(this, ResourceIds.StringIds.recommend_send_failed);
			return;
		}
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform p, int action, HashMap<String, Object> res) {
				done(true);
			}

			@Override
			public void onError(Platform p, int action, Throwable t) {
				done(false);
			}

			// A cancel shows nothing and leaves the screen open.
			@Override
			public void onCancel(Platform p, int action) {
			}
		});
		Platform.ShareParams params = new Platform.ShareParams();
		params.text = contentView.getText().toString();
		platform.share(params);
	}

	private void done(final boolean sent) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShareHelper.showToast(RecommendCompActivity.this,
						sent ? ResourceIds.StringIds.recommend_send_success : ResourceIds.StringIds.recommend_send_failed);
				// On failure the screen stays, so the text can be sent again.
				if (sent) {
					finish();
				}
			}
		});
	}
}

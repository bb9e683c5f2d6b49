/*
 * Screen for binding or unbinding a Sina Weibo account through ShareSDK. A tap on the Sina button
 * removes the stored account when the platform is valid, or else starts authorization, with
 * canAuthorize blocking a second request while one is pending. ShareSDK reports the outcome
 * through the PlatformActionListener callbacks, which post to the UI thread and redraw through
 * updateAccountView. onResume redraws the same way, so the view matches the stored account
 * whenever the screen returns.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.upload.VideoUploadHandler;
import com.rd.kx.utils.VideoUtils;
import com.rd.lib.ui.ExtButton;

import java.util.HashMap;

public class VideoShareConfigActivity extends Activity implements
		PlatformActionListener {
	/**
	 * Button label shown while an account is bound, when a tap removes it.
	 */
	private final String cancelText = "取 消";
	/**
	 * Button label shown while no account is bound, when a tap starts authorization.
	 */
	private final String bindText = "绑定账号";

	private TextView sinaAccountText;
	private TextView tencentAccountText;
	private ExtButton changeSinaButton;
	private ExtButton changeTencentButton;
	private VideoUploadHandler helper;
	/**
	 * Cleared by authorizeSina and set again by every redraw, so taps during a pending
	 * authorization do nothing until a callback or onResume arrives.
	 */
	private boolean canAuthorize = true;
	private ImageView sinaIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.activity_video_share_config);

		// ShareSDK is initialized here, before getPlatform is called in the click handler and in
		// onResume.
		ShareSDK.initSDK(this);

		// ================标题==========================
		TextView tvTitle = (TextView) findViewById(ResourceIds.Id.tvTitle);
		tvTitle.setText(VideoUtils.getActivityLabel(
				VideoShareConfigActivity.this, ""));

		// ================左上角后退按钮==========================
		Button backBtn = (Button) findViewById(ResourceIds.Id.btnNavigationPrevious);
		backBtn.setText(getString(ResourceIds.StringIds.back));
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// ==================菜单==========================
		View menuBtn = findViewById(ResourceIds.Id.btnNavigationNext);
		// The title bar's right-hand button is hidden on this screen.
		menuBtn.setVisibility(View.GONE);

		sinaAccountText = (TextView) findViewById(ResourceIds.Id.tvAccountNameSina);
		tencentAccountText = (TextView) findViewById(ResourceIds.Id.tvAccountNameTencent);

		changeSinaButton = (ExtButton) findViewById(ResourceIds.Id.btnChangeSinaAccount);
		changeTencentButton = (ExtButton) findViewById(ResourceIds.Id.btnChangeTencentAccount);

		changeSinaButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Platform platform = ShareSDK
						.getPlatform(VideoShareConfigActivity.this,
								SinaWeibo.NAME);
				// A valid platform means an account is stored, so the tap unbinds and redraws at
				// once; otherwise it authorizes unless a request is already pending.
				boolean valid = platform.isValid();
				if (valid) {
					platform.removeAccount();
					updateAccountView(platform);
				} else if (canAuthorize) {
					authorizeSina(platform);
				}
			}
		});
		changeTencentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		sinaIcon = (ImageView) findViewById(ResourceIds.Id.ivChangeSina);
	}

	/**
	 * 刷新绑定状态
	 */
	private void refreshAccountState() {
		// Runs from onResume, so coming back from an authorization screen redraws and re-enables
		// binding even if no callback arrived.
		updateAccountView(ShareSDK
				.getPlatform(VideoShareConfigActivity.this, SinaWeibo.NAME));
		canAuthorize = true;
	}

	public void authorizeSina(Platform platform) {
		// The listener is attached before authorize so this activity receives the outcome, and the
		// flag drops first so repeated taps can't start a second request.
		platform.setPlatformActionListener(this);
		canAuthorize = false;
		platform.authorize();
	}

	/**
	 * Single place that picks the bound or unbound look, so callbacks and resume draw the same
	 * thing. An authorization's outcome comes through here, so the bind button works again.
	 */
	private void updateAccountView(Platform platform) {
		canAuthorize = true;
		if (platform.isValid()) {
			showBoundAccount(platform);
		} else {
			showUnboundAccount(platform);
		}
	}

	/**
	 * 显示已经绑定的账号
	 */
	private void showBoundAccount(Platform platform) {
		String name = platform.getName();
		// The shown name comes from the account data ShareSDK stored for this platform.
		String userName = platform.getDb().getUserName();

		// Only the Sina platform is drawn; any other platform name changes nothing.
		if (name.equals(SinaWeibo.NAME)) {
			this.sinaAccountText.setText(userName);
			sinaIcon.setBackgroundResource(ResourceIds.Drawable2.change_account_sina_selected);
			this.changeSinaButton.setBackgroundResource(ResourceIds.Drawable2.video_share_upload_btn_seleceed);
			this.changeSinaButton.setTextColor(getResources().getColor(
					ResourceIds.Color.tab_item_checked_text_color));
			this.changeSinaButton.setText(cancelText);
		}
	}

	/**
	 * 显示没有绑定的账号
	 */
	private void showUnboundAccount(Platform platform) {
		String name = platform.getName();
		if (name.equals(SinaWeibo.NAME)) {
			sinaIcon.setBackgroundResource(ResourceIds.Drawable2.change_account_sina_unselected);
			// Clears the shown user name and restores the bind look of icon and button.
			this.sinaAccountText.setText("");
			this.changeSinaButton.setBackgroundResource(ResourceIds.Drawable2.video_share_upload_btn_unseleceed);
			this.changeSinaButton.setText(bindText);
			this.changeSinaButton
					.setTextColor(getResources()
							.getColor(
									ResourceIds.Color.public_change_account_text_color));

		}

	}

	@Override
	public void onError(final Platform platform, int action, Throwable t) {
		// The redraw touches views, so it is posted to the UI thread; an error ends in the same
		// redraw as completion and cancel, which re-enables the button.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
					VideoShareConfigActivity.this.updateAccountView(platform);
			}
		});
	}

	@Override
	public void onComplete(final Platform platform, int action,
			HashMap<String, Object> res) {
		// action and res are not used; the redraw reads the platform's state directly.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				VideoShareConfigActivity.this.updateAccountView(platform);
			}
		});
	}

	@Override
	public void onCancel(final Platform platform, int action) {
		// Cancelling also redraws, so canAuthorize comes back when the user backs out of
		// authorization.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
					 VideoShareConfigActivity.this.updateAccountView(platform);
			}
		});
	}
	@Override
	public void finish() {
		// The exit animation is set right after finish, so every close through finish, the back
		// button handler included, slides out the same way.
		super.finish();
		overridePendingTransition(ResourceIds.Anim.activity_in_from_left,
				ResourceIds.Anim.activity_out_to_right);
	}

	@Override
	protected void onResume() {
		// The redraw runs before super.onResume, keeping the bound state current after returning
		// from another screen.
		this.refreshAccountState();
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (helper != null) {
		}
		// Only logs the request and result codes.
		Log.v("sample", "onActivityResult:" + requestCode + ", resultCode:"
				+ resultCode);
	}
}

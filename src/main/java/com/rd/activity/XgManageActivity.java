/*
 * Edits which push channels are switched off. The stored mode string sets three switches on
 * create, and the back press writes the switch states back as a comma-separated list of disabled
 * codes before closing.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rd.model.ConfigType;
import com.rd.user.PushSettings;
import com.rd.user.UserUtils;
import com.landerix.lib.R;

import me.imid.view.SwitchButton;

public class XgManageActivity extends Activity {
	private SwitchButton commentSwitch;
	private SwitchButton xgSwitch;
	private SwitchButton smsSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_xgmanage);
		initViews();
		refreshSwitches();
	}

	// 推送设置，关闭的项：P-评论，M-信鸽，S-短信
	private void refreshSwitches() {
		String str = PushSettings.getInstance().getPusherMode();
		// A letter that is present means that channel is off. contains ignores order and commas,
		// so any order written back reads the same.
		if (TextUtils.isEmpty(str)) {
			// 默认为全开启状态
			commentSwitch.setChecked(true);
			xgSwitch.setChecked(true);
			smsSwitch.setChecked(true);
		} else {
			if (!str.contains("P")) {
				commentSwitch.setChecked(true);
			} else {
				commentSwitch.setChecked(false);
			}

			if (!str.contains("M")) {
				xgSwitch.setChecked(true);
			} else {
				xgSwitch.setChecked(false);
			}

			if (!str.contains("S")) {
				smsSwitch.setChecked(true);
			} else {
				smsSwitch.setChecked(false);
			}
		}
	}

	private void initViews() {
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		((TextView) findViewById(R.Id.title)).setText(R.Strings.push_manage);
		commentSwitch = (SwitchButton) findViewById(R.Id.xg_comment_btn);
		xgSwitch = (SwitchButton) findViewById(R.Id.xg_xg_btn);
		smsSwitch = (SwitchButton) findViewById(R.Id.xg_sms_btn);
	}

	@Override
	public void onBackPressed() {
		// Built in the order M, S, P. For example, xg and comment off give "M,P". With all
		// channels on, an empty string is saved, which reads back as all on.
		String str = "";
		if (!xgSwitch.isChecked()) {
			str = "M";
		}
		if (!smsSwitch.isChecked()) {
			if (!TextUtils.isEmpty(str)) {
				str += ",";
			}
			str += "S";
		}

		if (!commentSwitch.isChecked()) {
			if (!TextUtils.isEmpty(str)) {
				str += ",";
			}
			str += "P";
		}

		UserUtils.setUserConfig(ConfigType.PUSHER, str);
		super.onBackPressed();
	}
}

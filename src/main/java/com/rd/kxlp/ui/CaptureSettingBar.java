/*
 * A clickable bar that inflates its own layout into itself and, when the inner row is tapped,
 * opens the capture configuration activity from the context hosting the view.
 */
package com.rd.kxlp.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.kxlp.R;
import com.rd.kxlp.VideoCaptureConfigurationActivity;

/**
 * 录制设置操作栏，点击打开录制配置界面
 */
public class CaptureSettingBar extends LinearLayout implements View.OnClickListener {

	/**
	 * All three constructors inflate and wire the bar the same way, so it behaves the same whether
	 * it is built in code or from XML attributes.
	 */
	public CaptureSettingBar(Context context) {
		super(context);
		// Inflating with this as the root attaches the layout's views directly under the bar,
		// which lets findViewById on the next line find the inner row.
		View.inflate(context, R.layout.item_capture_setting_bar, this);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_capture_setting);
		ll.setOnClickListener(this);
	}

	public CaptureSettingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.item_capture_setting_bar, this);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_capture_setting);
		ll.setOnClickListener(this);
	}

	public CaptureSettingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		View.inflate(context, R.layout.item_capture_setting_bar, this);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_capture_setting);
		ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The intent carries no extras or flags and is started through the view's own context.
		Intent intent = new Intent(getContext(),
				VideoCaptureConfigurationActivity.class);
		getContext().startActivity(intent);
	}

}

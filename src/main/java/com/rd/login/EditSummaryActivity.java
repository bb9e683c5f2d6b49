/*
 * Edits a text summary. The field is prefilled from the intent extra, and confirm returns the
 * trimmed text under the same extra key with result -1. The left button closes without setting a
 * result.
 */
package com.rd.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.user.UserSession;
import com.landerix.lib.R;

public class EditSummaryActivity extends Activity {
	EditText summaryInput;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_summary);
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		((TextView)findViewById(R.Id.title)).setText("文本简介");
		Button bt = (Button) findViewById(R.Id.right);
		// Product 1 gets a different confirm button background.
		if(UserSession.getInstance().getProduct() == 1){
			bt.setBackgroundResource(R.drawable.public_title_sure);
		}
		bt.setVisibility(View.VISIBLE);
		bt.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent();
				i.putExtra("summary返回字符串", summaryInput.getText().toString().trim());
				setResult(-1, i);
				finish();
			}
		});
		summaryInput=(EditText)findViewById(R.Id.summary_info);
		// If the extra is absent, the field starts empty.
		summaryInput.setText(this.getIntent().getStringExtra("summary返回字符串"));
	}
}

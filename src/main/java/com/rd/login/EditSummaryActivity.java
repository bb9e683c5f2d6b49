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
		setContentView(R.layout.activity_summary);
		findViewById(R.id.left).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		((TextView)findViewById(R.id.title)).setText("文本简介");
		Button bt = (Button) findViewById(R.id.right);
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
		summaryInput=(EditText)findViewById(R.id.summary_info);
		summaryInput.setText(this.getIntent().getStringExtra("summary返回字符串"));
	}
}

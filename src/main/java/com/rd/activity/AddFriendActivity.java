/*
 * Shows a titled screen with two entries: the contacts entry starts InviteContactActivity, the
 * Weibo entry starts InviteSinaActivity, and the left title button closes the screen. The activity
 * itself is the one click listener for all three views.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.landerix.lib.R;

/** Invite friends: opens the phone-contacts or the Sina Weibo friend list. */
public class AddFriendActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_add_friend);
		((TextView) findViewById(R.Id.title)).setText("邀请好友");
		findViewById(R.Id.right).setVisibility(View.INVISIBLE);
		findViewById(R.Id.left).setOnClickListener(this);
		findViewById(R.Id.add_contact).setOnClickListener(this);
		findViewById(R.Id.add_sina).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.Id.add_contact) {
			startActivity(new Intent(this, InviteContactActivity.class));
		} else if (id == R.Id.add_sina) {
			startActivity(new Intent(this, InviteSinaActivity.class));
		} else {
			// Any other clicked view closes the screen; the left button is the only other view
			// given this listener.
			finish();
		}
	}
}

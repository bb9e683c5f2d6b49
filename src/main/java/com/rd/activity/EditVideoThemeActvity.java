/*
 * Lists theme names fetched from the server and returns the tapped one to the caller. The adapter
 * is bound to themes before the fetch starts, so a successful callback only has to append to that
 * list and notify the adapter. Errors show as a toast. Both callbacks hand their work to the UI
 * thread, where the list and its adapter are changed.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.util.ShareHelper;
import com.rd.util.VideoApi;
import com.landerix.lib.R;

import java.util.ArrayList;

/**
 * Picks a theme for the video being shared from the server's list. The choice goes back with
 * result code 63 as "#theme#" under "返回ideotheme".
 */
public class EditVideoThemeActvity extends Activity {

	/**
	 * Backs the adapter directly: changes to it show only after notifyDataSetChanged is called.
	 */
	private final ArrayList<String> themes = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_edit_video_theme_actvity);
		((TextView) findViewById(R.Id.title)).setText("选择话题");
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.Id.right).setVisibility(View.INVISIBLE);
		ListView list = (ListView) findViewById(R.Id.lvContent);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, themes);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Wraps the name in '#' marks, so a theme named travel comes back as "#travel#".
				setResult(63, new Intent().putExtra("返回ideotheme", "#" + themes.get(position) + "#"));
				finish();
			}
		});
		VideoApi.fetchThemes(new VideoApi.ThemeCallback() {
			@Override
			public void onSuccess(final ArrayList<String> list) {
				runOnUiThread(new Runnable() {
					public void run() {
						themes.addAll(list);
						adapter.notifyDataSetChanged();
					}
				});
			}

			@Override
			public void onError(final String errorMsg) {
				runOnUiThread(new Runnable() {
					public void run() {
						ShareHelper.showToast(EditVideoThemeActvity.this, errorMsg);
					}
				});
			}
		});
	}
}

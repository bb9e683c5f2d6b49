/*
 * Screen that shows the apps from AppItem.loadAllApps in a ListView. Each row's button shows an
 * open or a download background, depending on whether that package is installed. Tapping the
 * button either launches the installed app or starts UpdateService with the AppItem as an extra.
 * onStart invalidates the adapter so that rows re-check their install state when the user returns,
 * for example after an install.
 */
package com.rd.kx;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.update.UpdateService;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.model.AppItem;

import java.util.ArrayList;

public class AppRecom extends BaseActivity {

	/**
	 * Filled once in onCreate, then read by position in the adapter and in the click handlers.
	 */
	private ArrayList<AppItem> appItems;
	private AppListAdapter adapter;
	private ListView listView;

	private TextView titleView;
	private ExtButton rightButton;
	private ExtButton leftButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.activity_app_recom);

		titleView = (TextView) this.findViewById(ResourceIds.Id.title);
		titleView.setText("应用推荐");

		rightButton = (ExtButton) this.findViewById(ResourceIds.Id.right);
		rightButton.setVisibility(View.GONE);

		leftButton = (ExtButton) this.findViewById(ResourceIds.Id.left);
		// Clears both the image and the text so the left button shows only the back drawable on
		// its left side.
		leftButton.setImageResource(0);
		leftButton.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.Drawable2.normal_back_button_selector, 0, 0, 0);
		leftButton.setText("");
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		this.appItems = new ArrayList<AppItem>();
		AppItem.loadAllApps(appItems);

		adapter = new AppListAdapter();
		listView = (ListView) findViewById(ResourceIds.Id.lvAppsList);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onStart() {
		// Invalidating makes the list rebuild its rows, so getView reads each package's install
		// state again.
		if (adapter != null)
			adapter.notifyDataSetInvalidated();
		super.onStart();
	}

	protected void launchOrUpdate(AppItem appItem, boolean isAppInstalled) {

		if (isAppInstalled) {

			Intent intent = new Intent();
			PackageManager packageManager = this.getPackageManager();
			intent = packageManager.getLaunchIntentForPackage(appItem.getPackageName());

			// NEW_TASK combined with CLEAR_TOP and RESET_TASK_IF_NEEDED brings the other app up in
			// its own task instead of stacking it on this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

			startActivity(intent);
		}
		else {

			Intent intent = new Intent();
			intent.setClass(this, UpdateService.class);
			// Passed as an extra, so AppItem has to be Parcelable or Serializable for this
			// putExtra call to compile.
			intent.putExtra("appItem", appItem);
			startService(intent);
		}
	}

	private class AppListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return appItems == null ? 0 : appItems.size();
		}

		@Override
		public Object getItem(int position) {
			return appItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id, so the ids are not stable.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A row is inflated only when no recycled view is passed in. The lookups below then
			// bind that view to the current position.
			if (convertView == null)
				convertView = getLayoutInflater().inflate(ResourceIds.Layout2.app_item, null);

			ImageView ivAppIcon = (ImageView) convertView.findViewById(ResourceIds.Id.ivAppIcon);
			TextView tvAppName = (TextView) convertView.findViewById(ResourceIds.Id.tvAppName);
			TextView tvAppDescr = (TextView) convertView.findViewById(ResourceIds.Id.tvAppDescr);

			final Button btnDownload = (Button) convertView.findViewById(ResourceIds.Id.btnDownload);

			// Install state is checked on every bind, so it matches the state at the time the list
			// is drawn.
			boolean isAppInstalled = AppContext.isAppInstalled(getApplicationContext(), appItems.get(position).getPackageName());
			if (isAppInstalled) {
				btnDownload.setBackgroundResource(ResourceIds.Drawable2.app_recommend_open);
				btnDownload.setVisibility(View.VISIBLE);
			} else {
				btnDownload.setBackgroundResource(ResourceIds.Drawable2.app_recommend_download);
			}

			ivAppIcon.setImageResource(appItems.get(position).getAppIcon());
			tvAppName.setText(appItems.get(position).getName());
			tvAppDescr.setText(appItems.get(position).getDescription());
			tvAppDescr.requestFocus();

			btnDownload.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Checked again at click time, because the app may have been installed or
					// removed since the row was bound. After a download starts, the button is
					// hidden so the same row cannot start it twice.
					boolean isAppInstalled = AppContext.isAppInstalled(getApplicationContext(), appItems.get(position).getPackageName());
					launchOrUpdate(appItems.get(position), isAppInstalled);
					if (!isAppInstalled) {
						btnDownload.setVisibility(View.GONE);
					}
				}
			});

			return convertView;
		}
	}
}

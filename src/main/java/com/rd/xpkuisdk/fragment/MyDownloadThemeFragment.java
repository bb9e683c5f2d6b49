/*
 * Lists the themes kept in StateTracker in a ListView, each row showing the theme's icon file and
 * its name. A tap on a row broadcasts that theme's name under "checkTransEd". A row's button
 * deletes the theme's folder and its StateTracker entry, then refresh reloads the list from
 * StateTracker and redraws it. The adapter reads the themes field on every call, so a reload only
 * needs to replace that list and notify.
 */
package com.rd.xpkuisdk.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.lib.storage.StorageUtils;
import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.manager.StateTracker;
import com.rd.xpkuisdk.theme.model.ThemeInfo;

import java.io.File;
import java.util.ArrayList;

/** The themes screen's page of downloaded themes: a tap picks one, its button deletes it. */
public class MyDownloadThemeFragment extends BaseV4Fragment {
	/**
	 * refresh replaces this list rather than editing it; it starts empty so the adapter has a
	 * count before the first refresh.
	 */
	private ArrayList<ThemeInfo> themes = new ArrayList<ThemeInfo>();

	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return themes.size();
		}

		@Override
		public ThemeInfo getItem(int position) {
			return themes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.xpk_mydownloadtransition_listview_layout, parent, false);
			}
			// The listener below is set again on each bind and captures this final theme, so a
			// reused row's button always acts on the theme it now shows.
			final ThemeInfo theme = getItem(position);
			((ImageView) convertView.findViewById(R.id.sItemIcon)).setImageBitmap(BitmapFactory.decodeFile(theme.getIconPath()));
			((TextView) convertView.findViewById(R.id.title)).setText(theme.getTheme());
			convertView.findViewById(R.id.view_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The folder goes first, then the entry, and refresh comes last, so the
					// reloaded list no longer shows the theme.
					StorageUtils.deleteRecursively(new File(theme.getPath()));
					StateTracker.getInstance().removeTheme(theme.getIndex());
					refresh();
				}
			});
			return convertView;
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.xpk_mydownloadtransition_layout, container, false);
		ListView list = (ListView) root.findViewById(R.id.myDownloadTransitionListview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same themes list the adapter shows, so the broadcast names
				// the tapped row's theme.
				getActivity().sendBroadcast(new Intent("checkTransEd").putExtra("checkTransDes", themes.get(position).getTheme()));
			}
		});
		// Fills the list before the view is returned.
		refresh();
		return root;
	}

	public void refresh() {
		themes = StateTracker.getInstance().getThemes();
		adapter.notifyDataSetChanged();
	}
}

/*
 * Shows a pinned-section list of music in up to three sections: downloaded tracks (only when the
 * store has any), tracks bundled in assets, and tracks found on local storage. The user can play,
 * scan for and delete tracks from it. reloadMusicList builds ListEntry objects on a worker thread,
 * adding each one both to the adapter and to the shared entries list, then posts MSG_REFRESH so
 * the handler hands entries to the adapter on the main thread. needsRefresh and reloading gate
 * reloads: receivers, scan completion and onResume set or check needsRefresh, and refreshIfNeeded
 * starts a reload only when none is running. rangeStart and rangeEnd mark the positions of the
 * downloaded tracks the server answered for, and only those rows accept a long-press delete.
 */
package com.rd.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hb.views.PinnedSectionListView;
import com.rd.kx.SightseeingFileActivity;
import com.rd.database.WebMusicStore;
import com.rd.friend.MusicListAdapter;
import com.rd.friend.MusicListAdapter.ListEntry;
import com.rd.model.MusicItem;
import com.rd.model.MusicItems;
import com.rd.model.MyMusicInfo;
import com.rd.xpkuisdk.model.WebMusicInfo2;
import com.rd.upload.TolerantJsonObject;
import com.rd.util.DialogHelper;
import com.rd.util.MusicApi;
import com.rd.util.ScanProgressDialog;
import com.rd.lib.storage.StorageUtils;
import com.landerix.lib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的音乐Tab页
 * 
 * 
 */
public class MyMusicFragment extends Fragment {

	private View rootView;
	private PinnedSectionListView listView;

	private MusicListAdapter adapter;
	private DownloadCompleteReceiver downloadReceiver;
	/**
	 * Passed to the adapter with the entries on every refresh; the handler blanks it when no file
	 * exists at that path.
	 */
	private String selectedPath;

	/**
	 * Recreated in each onCreateView; localMusic is filled by loadLocalMusic scans, assetsMusic
	 * from bundled assets.
	 */
	private MusicItems localMusic;
	private MusicItems assetsMusic;

	/**
	 * Staging list filled alongside the adapter while a list is built; MSG_REFRESH passes it to
	 * setEntries and then clears it, so it is empty between builds.
	 */
	private ArrayList<ListEntry> entries = new ArrayList<>();
	/**
	 * Result of loadMusicItems for the most recent local scan.
	 */
	private HashMap<Character, Integer> letterIndex;

	public void setSelectedPath(String path) {
		this.selectedPath = path;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new MusicListAdapter(getActivity(),
				new MusicListAdapter.Callback() {

					@Override
					public void onScanRequested() {
						showScanDialog();
					}

				});
		downloadReceiver = new DownloadCompleteReceiver();
		// The receiver only marks the list stale, so newly downloaded music appears at the next
		// refreshIfNeeded, for example on resume.
		getActivity().registerReceiver(downloadReceiver,
				new IntentFilter("\u4e0b\u8f7d\u97f3\u4e50\u5b8c\u6210\u901a\u77e5ui"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Each view creation marks the list stale, so onResume rebuilds it from the fresh asset
		// and local collections created just below.
		needsRefresh = true;

		assetsMusic = new MusicItems();
		assetsMusic.loadAssetsMusic(getActivity());
		localMusic = new MusicItems(getActivity());

		// The inflated view and adapter binding survive view recreation; only the first call
		// inflates.
		if (rootView == null) {
			rootView = inflater.inflate(R.Layout2.mymusic_layout, container,
					false);
			listView = (PinnedSectionListView) rootView
					.findViewById(R.Id.expandable_mymusic);
			listView.setAdapter(adapter);
		}

		getActivity().registerReceiver(updateReceiver,
				new IntentFilter("intent_update"));
		listView.setOnItemLongClickListener(itemLongClickListener);
		listView.setOnItemClickListener(itemClickListener);
		return rootView;
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			adapter.onItemClick(view, position);
		}
	};

	/**
	 * Inclusive list positions of downloaded rows built from a server reply, or -1 when there are
	 * none; for example, a downloaded header at 0 followed by three rows gives 1..3.
	 */
	private int rangeStart = -1;
	private int rangeEnd = -1;

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Long-presses outside the range, or while it is unset, are consumed without action,
			// so headers, asset and local rows open no delete dialog.
			if (rangeStart == -1 || rangeEnd == -1 || position < rangeStart
					|| position > rangeEnd) {
				return true;
			}
			showDeleteDialog(position);
			return true;
		}
	};

	/**
	 * Looks up the entry at the pressed position and, once the confirm button is tapped, passes
	 * its WebMusicInfo2 to deleteMusic; entries without info are ignored.
	 */
	private void showDeleteDialog(int position) {
		ListEntry entry = adapter.getEntry(position);
		if (entry == null) {
			return;
		}
		final WebMusicInfo2 musicInfo = entry.info.getmInfo();
		if (musicInfo == null) {
			return;
		}
		// delete
		Dialog dialog = DialogHelper.buildTwoButtonDialog(getActivity(), null,
				"\u786e\u8ba4\u5220\u9664\u5417?", "\u53d6\u6d88",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, "\u786e\u5b9a",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						deleteMusic(musicInfo);
					}
				}, false, null);
		dialog.show();
	}

	/**
	 * Removes the file and its store record, then rebuilds the adapter from its current entries
	 * minus every row with the same local path, renumbering positions and remapping the delete
	 * range onto the new positions.
	 */
	private void deleteMusic(WebMusicInfo2 musicInfo) {
		// Playback stops first, since the track being removed may be the one playing.
		this.adapter.stopPlayback();
		final String fileName = musicInfo.getLocalPath();
		try {
			(new File(fileName)).delete();
		} catch (Exception e) {
			e.printStackTrace();
		}

		WebMusicStore.getInstance().deleteMusic(musicInfo.getId());

		ArrayList<ListEntry> list = this.adapter.getEntries();

		this.entries.clear();
		int end = list.size();
		this.adapter.clear(); // 清除list
		int oldStart = rangeStart;
		int oldEnd = rangeEnd;
		rangeStart = -1;
		rangeEnd = -1;
		int startIndex = 0;
		int entryIndex = 0;
		int sectionIndex = 0;
		// With one downloaded row the list starts header, row, header; deleting that row would
		// leave an empty section, so indexes 0 and 1 are skipped and its header goes too.
		if (list.get(2).type == 1) {
			startIndex = 2;
		}
		for (int index = startIndex; index < end; index++) {
			ListEntry entry = list.get(index);
			// Headers are type 1 and are never matched; matching is by path, so a duplicate path
			// in another section is dropped as well.
			if (entry.type == 0
					&& entry.info.getmInfo().getLocalPath().equals(fileName)) {
				continue;
			}
			entry.position = entryIndex;
			// For example, an old range of 1..3 with position 2 deleted becomes 1..2 after
			// renumbering.
			if (oldStart != -1 && oldEnd != -1 && index >= oldStart
					&& index <= oldEnd) {
				if (rangeStart == -1) {
					rangeStart = entryIndex;
				}
				rangeEnd = entryIndex;
			}
			this.adapter.addEntry(entry, sectionIndex);
			this.entries.add(entry);
			entryIndex++;
			// Raised after a header is added, so the header gets the count of earlier headers and
			// the rows after it get the next value.
			if (entry.type == 1) {
				sectionIndex++;
			}
		}
		this.handler.sendEmptyMessage(MSG_REFRESH);
	}

	@Override
	public void onStart() {
		super.onStart();
		adapter.onStart();
	}

	/**
	 * Shared with the reload worker: itemPosition is the next list position, while sectionIndex
	 * and groupPosition number the sections and groups.
	 */
	private int sectionIndex = 0, itemPosition = 0, groupPosition = 0;
	private boolean needsRefresh = false;
	/** Set while a reload's worker builds the entries, until MSG_REFRESH hands them over. */
	private boolean reloading = false;

	private void reloadMusicList() {
		adapter.clear();
		reloading = true;

		this.entries.clear();
		rangeStart = -1;
		rangeEnd = -1;
		// The list is built off the main thread. The adapter is cleared before this thread starts
		// and MSG_REFRESH is queued at its end, so the new entries are handed to it once they are
		// all in.
		new Thread(new Runnable() {

			@Override
			public void run() {
				groupPosition = 0;
				sectionIndex = 0;
				itemPosition = 0;
				loadDownloadedMusic();
				// Raised whether or not a downloaded section was added, so the asset section index
				// is 1 in both cases; groupPosition is only advanced by loadDownloadedMusic when
				// it adds a section.
				sectionIndex++;

				ListEntry 前缀 = new ListEntry();
				前缀.info = null;
				前缀.type = 1;
				前缀.title = "\u5185\u7f6e\u97f3\u4e50";
				前缀.groupPosition = groupPosition;
				前缀.sectionIndex = sectionIndex;
				前缀.position = itemPosition++;

				adapter.addEntry(前缀, sectionIndex);
				entries.add(前缀);

				// Asset rows copy path, title and assets name into a new WebMusicInfo2 that
				// carries no store id.
				for (MusicItem musicItem : assetsMusic) {
					MyMusicInfo musicInfo = new MyMusicInfo();
					WebMusicInfo2 webMusicInfo = new WebMusicInfo2();
					webMusicInfo.setLocalPath(musicItem.getPath());
					webMusicInfo.setMusicName(musicItem.getTitle());
					webMusicInfo.setArtName(musicItem.getAssetsName());
					musicInfo.setmInfo(webMusicInfo);
					ListEntry listEntry = new ListEntry();
					listEntry.info = musicInfo;
					listEntry.type = 0;
					listEntry.groupPosition = groupPosition;
					listEntry.sectionIndex = sectionIndex;
					listEntry.position = itemPosition++;

					adapter.addEntry(listEntry, sectionIndex);
					entries.add(listEntry);
				}
				groupPosition++;
				sectionIndex++;

				ListEntry 前缀2 = new ListEntry();
				前缀2.info = null;
				前缀2.type = 1;
				前缀2.title = "\u672c\u5730\u97f3\u4e50";
				前缀2.groupPosition = groupPosition;
				前缀2.sectionIndex = sectionIndex;
				前缀2.position = itemPosition++;

				adapter.addEntry(前缀2, sectionIndex);
				entries.add(前缀2);
				// Scan mode 1 with no path list; the fast scan in showScanDialog uses mode 2.
				loadLocalMusic(1, null);

				handler.sendEmptyMessage(MSG_REFRESH);
			}
		}).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshIfNeeded();
	}

	/**
	 * The flag is cleared before reloading, so repeated calls start no further loads until it is
	 * set again. One asked for during a reload runs once that reload is in.
	 */
	public void refreshIfNeeded() {
		if (needsRefresh && !reloading) {
			needsRefresh = false;
			reloadMusicList();
		}
	}

	/**
	 * When the store has tracks, sets display mode 2 and adds a header plus one row per track;
	 * otherwise it only sets mode 1. The ids are joined with commas (ids 5 and 9 give "5,9") and
	 * sent to MusicApi.queryMusicInfo.
	 */
	private void loadDownloadedMusic() {
		ArrayList<WebMusicInfo2> list = WebMusicStore.getInstance()
				.getAllMusic();

		int length = list.size();
		if (length > 0) {
			this.adapter.setDisplayMode(2);
			ListEntry downloadedEntry = new ListEntry();
			downloadedEntry.type = 1;
			downloadedEntry.info = null;
			downloadedEntry.title = "\u5df2\u4e0b\u8f7d";
			downloadedEntry.groupPosition = groupPosition;
			downloadedEntry.sectionIndex = sectionIndex;
			downloadedEntry.position = itemPosition++;

			adapter.addEntry(downloadedEntry, sectionIndex);
			entries.add(downloadedEntry);

			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < length; i++) {
				builder.append(list.get(i).getId() + ",");
			}
			// Cuts at the last comma to drop the trailing one.
			String result = builder.substring(0,
					builder.lastIndexOf(",")).toString().trim();
			result = MusicApi.queryMusicInfo(result);
			// With an empty reply, rows come from stored data alone and no delete range is set.
			if (TextUtils.isEmpty(result)) {
				for (int i = 0; i < length; i++) {
					MyMusicInfo mMyMusicInfo = new MyMusicInfo();
					mMyMusicInfo.setmInfo(list.get(i));
					ListEntry listEntry = new ListEntry();
					listEntry.type = 0;
					listEntry.info = mMyMusicInfo;
					listEntry.groupPosition = groupPosition;
					listEntry.sectionIndex = sectionIndex;
					listEntry.position = itemPosition++;

					adapter.addEntry(listEntry, sectionIndex);
					entries.add(listEntry);
				}
			} else {
				try {
					TolerantJsonObject mJsonResponse = new TolerantJsonObject(result);
					// Only result 1 builds rows here; any other value leaves the section with just
					// its header, and a JSON error mid-loop leaves rangeEnd at -1, so no row is
					// deletable.
					if (1 == mJsonResponse.getInt("result")) {

						JSONArray array = mJsonResponse.getJSONArray("data");
						int size = array.length();
						rangeStart = itemPosition;
						rangeEnd = -1;
						for (int i = 0; i < size; i++) {
							JSONObject mObject = array.getJSONObject(i);
							MyMusicInfo info = new MyMusicInfo();
							// Reply item i is paired with store record i, so the reply must follow
							// the stored order and be no longer than the stored list.
							WebMusicInfo2 webInfo = list.get(i);
							final String artName = webInfo.getArtName();
							// The reply's sid replaces the artist name when present; the stored
							// name is kept otherwise.
							webInfo.setArtName(mObject.optString("sid",
									artName));
							info.setmInfo(webInfo);
							info.setDowntimes(mObject.getString("downcount"));
							ListEntry listEntry = new ListEntry();
							listEntry.type = 0;
							listEntry.info = info;
							listEntry.groupPosition = groupPosition;
							listEntry.sectionIndex = sectionIndex;
							listEntry.position = itemPosition++;

							adapter.addEntry(listEntry, sectionIndex);
							entries.add(listEntry);

						}
						rangeEnd = itemPosition - 1;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			groupPosition++;
		} else {
			this.adapter.setDisplayMode(1);
		}
	}

	/**
	 * Rescans through localMusic, then drops items whose file is gone. Decrementing i and l makes
	 * the item shifted into slot i get checked next; for example, a missing item at 2 of 5 leaves
	 * 4 items and revisits index 2.
	 */
	private void loadLocalMusic(int scanMode, ArrayList<String> list) {
		letterIndex = localMusic.loadMusicItems(scanMode, list);

		for (int i = 0, l = localMusic.size(); i < l; i++) {
			MusicItem musicItem = localMusic.get(i);
			final String filePath = musicItem.getPath();
			File temp = new File(filePath);
			if (!temp.exists()) {
				temp.delete();
				localMusic.remove(i);
				l--;
				i--;
				continue;
			}
			WebMusicInfo2 webMusicInfo = new WebMusicInfo2();
			webMusicInfo.setLocalPath(filePath);
			webMusicInfo.setMusicName(musicItem.getTitle());
			webMusicInfo.setArtName(musicItem.getAssetsName());

			MyMusicInfo mMyMusicInfo = new MyMusicInfo();
			mMyMusicInfo.setmInfo(webMusicInfo);

			ListEntry listEntry = new ListEntry();
			listEntry.info = mMyMusicInfo;
			listEntry.groupPosition = groupPosition;
			listEntry.type = 0;
			listEntry.sectionIndex = sectionIndex;
			listEntry.position = itemPosition++;

			adapter.addEntry(listEntry, sectionIndex);
			entries.add(listEntry);

		}
	}

	@Override
	public void onPause() {
		// Playback is stopped whenever the fragment leaves the foreground.
		this.adapter.stopPlayback();
		super.onPause();
	}

	public void stopPlayback() {
		if (this.adapter != null) {
			this.adapter.stopPlayback();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onStop() {
		this.adapter.onStop();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		this.adapter.release();
		super.onDestroy();
		getActivity().unregisterReceiver(downloadReceiver);
		getActivity().unregisterReceiver(updateReceiver);
	}

	private final int MSG_REFRESH = 0x02;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH: {
				adapter.setEditable(false);
				// A selected path whose file no longer exists is blanked before it is passed on.
				if (!(new File(selectedPath)).exists()) {
					selectedPath = "";
				}
				adapter.setEntries(entries, selectedPath);
				adapter.attachListView(listView);
				entries.clear();
				// Clearing reloading and then calling refreshIfNeeded runs exactly one reload that
				// was requested while the worker was busy.
				reloading = false;
				refreshIfNeeded();
			}
				break;
			default:
				break;
			}
		}
	};
	private final String logTag = "myMusicFragment";

	/**
	 * Needs a mounted SD card. Option 0 runs a fast scan whose progress dialog is attached to
	 * localMusic: cancel sets its cancel flag, and completion marks the list stale and reloads.
	 * Any other option opens SightseeingFileActivity.
	 */
	private void showScanDialog() {
		if (!StorageUtils.isSdCardMounted()) {
			DialogHelper.showToast(getActivity(), "", "\u5b58\u50a8\u5361\u5df2\u5378\u8f7d\uff01", 1);
			return;
		}
		DialogHelper.showSheetDialog(getActivity(), "", new String[] {
				"\u5feb\u901f\u626b\u63cf", "\u81ea\u5b9a\u4e49\u626b\u63cf" },
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							ScanProgressDialog scanDialog = new ScanProgressDialog(
									getActivity());
							scanDialog.setScanCallback(new ScanProgressDialog.ScanCallback() {

								@Override
								public void cancel() {
									Log.d(logTag, "cancel.........");
									localMusic.setIsCancel(true);
								}

								@Override
								public void onComplete() {
									Log.d(logTag, "accomplish.........");
									needsRefresh = true;
									refreshIfNeeded();
								}
							});
							// The dialog is attached and shown before the scan starts so it can
							// report progress while it runs.
							localMusic.setOnShowScanFileInterface(scanDialog);
							scanDialog.show();
							loadLocalMusic(2, null);
						} else {
							startActivity(new Intent(getActivity(),
									SightseeingFileActivity.class));
						}
					}
				});

	}

	private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a broadcast with this extra set to true triggers an immediate reload.
			boolean loggedin = intent
					.getBooleanExtra("siahtseeingUpdate", false);
			if (loggedin) {
				needsRefresh = true;
				refreshIfNeeded();
			}
		}
	};

	private class DownloadCompleteReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only marks the list stale; the rebuild waits for the next refreshIfNeeded call.
			needsRefresh = true;
		}
	}

	public void setEditable(boolean editable) {
		if (adapter != null) {
			adapter.setEditable(editable);
		}
	}

	/**
	 * Null until onCreate has created the adapter.
	 */
	public String getCurrentPlayingPath() {
		return adapter != null ? adapter.getPlayingPath() : null;
	}
}

/*
 * Builds a sectioned music list of downloaded songs, built-in asset songs and songs found on the
 * storage card, and leaves playback, range selection and row layout to MusicListAdapter.
 * loadMusiclist fills musiclist and the adapter's sections on a worker thread. Message 2 on the
 * handler then hands the rows to the adapter and clears the loading flag. Broadcasts, the scan
 * dialog and onResume only request a reload through mIsRefresh, and refreshIfNeeded starts one
 * when none is running. Long-press deletion is limited to the downloaded rows recorded in
 * minGroup..maxGroup, and deleteMusic rebuilds the list from the adapter's own items without
 * reloading.
 */
package com.rd.xpkuisdk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.rd.upload.TolerantJsonObject;
import com.rd.kx.SightseeingFileActivity;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.adapter.MusicListAdapter;
import com.hb.views.PinnedSectionListView;
import com.rd.database.WebMusicStore;
import com.rd.model.MusicItem;
import com.rd.model.MusicItems;
import com.rd.model.MyMusicInfo;
import com.rd.xpkuisdk.model.WebMusicInfo2;
import com.rd.util.DialogHelper;
import com.rd.util.MusicApi;
import com.rd.util.ScanProgressDialog;
import com.rd.lib.storage.AppContext;
import com.rd.lib.storage.StorageUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class MyMusicFragment extends BaseV4Fragment {
	private final String TAG = "mymusicfragment";

	// 是否需要刷新列表
	private boolean mIsRefresh;
	/** Set while a load's worker builds the list, until message 2 hands it to the adapter. */
	private boolean loading;

	/**
	 * Built-in asset songs, read once in onCreate and turned into the second section's rows on
	 * every load.
	 */
	private MusicItems localMusiclist;
	/**
	 * Rows in display order, headers (type 1) and songs (type 0) mixed; filled off the UI thread
	 * by a load and handed to the adapter by message 2.
	 */
	private ArrayList<MusicListAdapter.TreeNode> musiclist = new ArrayList<MusicListAdapter.TreeNode>();
	private MusicListAdapter adapter;
	private PinnedSectionListView expandableListView;// 音乐列表
	private View btn_scan;
	/**
	 * loadLocalList refills it through loadMusicItems and removes entries whose files are gone;
	 * the quick-scan dialog stops it through setIsCancel.
	 */
	private MusicItems apklist;// 扫描到的音乐列表
	/**
	 * Passed to adapter.setData with each list; message 2 empties it when it names a file that no
	 * longer exists.
	 */
	private String pathName = "";

	/**
	 * Section index given to the rows being added: 0 downloaded, 1 built-in, 2 local, whether or
	 * not the downloaded section exists.
	 */
	private int currentPage = 0;
	/**
	 * Running row number across all sections, stored as each node's listPosition.
	 */
	private int musicPosition = 0;
	/**
	 * Inclusive row range of downloaded songs that long-press may delete; -1 in either bound means
	 * no row is deletable.
	 */
	private int minGroup = -1;
	private int maxGroup = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageName = getString(XpkResources.XpkString.mymusic); 
		AppContext.init(getActivity());
		localMusiclist = new MusicItems();
		localMusiclist.loadAssetsMusic(getActivity()); 

		apklist = new MusicItems(getActivity());
		// Registered once per fragment and unregistered in onDestroy, so it outlives each
		// recreated view, unlike the two receivers made in init.
		scanSDReceiver = new ScanSDReceiver();
		getActivity().registerReceiver(scanSDReceiver,
				new IntentFilter("是否显示scansd"));
	}

	/**
	 * Inflated on the first onCreateView and reused afterwards, while init still rebinds
	 * listeners, adapter and receivers on every call.
	 */
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(XpkResources.XpkLayout.xpk_mymusic_layout, null);
		}
		init(getActivity());
		return view;
	}

	private void init(Context context) {
		// receiverSD is null only before the first init, so the first call registers without
		// unregistering.
		if (receiverSD != null) {
			// The view is made again: the last one's receivers go before they are registered anew.
			context.unregisterReceiver(receiver);
			context.unregisterReceiver(receiverSD);
		}

		expandableListView = (PinnedSectionListView) view
				.findViewById(XpkResources.XpkId.expandable_mymusic);
		btn_scan = view.findViewById(XpkResources.XpkId.scan_sd);
		btn_scan.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				if (!StorageUtils.isSdCardMounted()) {
					DialogHelper.showToast(getActivity(), "", "存储卡已卸载！", 1);
					return;
				}
				String[] arr = { "快速扫描", "自定义扫描" }; 
				DialogHelper.showSheetDialog(getActivity(), "", arr, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// Choice 0 is the quick scan; any other choice opens
						// SightseeingFileActivity instead.
						if (which == 0) { 
							// The progress dialog is handed to apklist to show scanned files; its
							// cancel stops the scan and its completion requests a full reload.
							ScanProgressDialog dialog2 = new ScanProgressDialog(getActivity()); 
							dialog2.setScanCallback(new ScanProgressDialog.ScanCallback() {
								@Override
								public void cancel() {
									apklist.setIsCancel(true);
								}

								@Override
								public void onComplete() {
									mIsRefresh = true;
									refreshIfNeeded();
								}
							}); 
							apklist.setOnShowScanFileInterface(dialog2);
							dialog2.show();
							// Runs on the UI thread with mode 2 while the dialog shows; a reload
							// started by onComplete first resets the adapter and clears musiclist.
							loadLocalList(2, null); 
						} else {
							Activity activity = getActivity(); 
							Intent intent = new Intent(activity, SightseeingFileActivity.class);
							startActivity(intent);
							return;
						}
					}
				});
			}
		});
		context.registerReceiver(receiver, new IntentFilter("intent_update"));
		expandableListView.setOnItemLongClickListener(onItemLongClickListener);
		expandableListView.setOnItemClickListener(onItemClickListener);
		adapter = new MusicListAdapter(context);
		expandableListView.setAdapter(adapter);
		expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The first sum is the last visible position: with the first visible row at 10 and
				// 8 children it is 17, so a selected row of 17 or 16 hides the scan button.
				if (view.getFirstVisiblePosition() + view.getChildCount() - 1 == adapter
						.getSelectedPosition()
						|| view.getFirstVisiblePosition()
								+ view.getChildCount() - 2 == adapter
								.getSelectedPosition()) {
					if (btn_scan.getVisibility() == View.VISIBLE) {
						btn_scan.setVisibility(View.GONE);
					}
				} else {
					if (btn_scan.getVisibility() != View.VISIBLE) {
						btn_scan.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// The flag set next makes the following onResume load the list for the new view.
		receiverSD = new SDStateReceiver();
		mIsRefresh = true;
		context.registerReceiver(receiverSD, new IntentFilter("下载音乐完成通知ui"));// 下载音乐完成通知ui

	}

	/**
	 * Bound to the thread that creates the fragment, so the worker thread's messages touch the
	 * adapter there. 2 pushes musiclist.
	 */
	private Handler handler = new Handler() {
		// Runs on the thread that created the fragment, after the worker has finished adding rows.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 2:
				adapter.setAutoPlay(false);
				if (!TextUtils.isEmpty(pathName) && !new File(pathName).exists()) {
					pathName = "";
				}
				adapter.setData(musiclist, pathName);
				adapter.setListView(expandableListView);
				loading = false;
				// Starts a reload that was requested while this load was running, since
				// refreshIfNeeded skipped it then.
				refreshIfNeeded();
				break;
			default:
				break;
			}
		}
	};

	/* 长按 */
	private void deleteMusic(WebMusicInfo2 info) {
		// Stops playback, deletes the file and its store record, then rebuilds musiclist and the
		// adapter sections from the adapter's current items minus the deleted row.
		adapter.pausePlayback(); 
		String pathName2 = info.getLocalPath();

		try {

			// File.delete reports failure by returning false rather than throwing, and the row is
			// removed either way.
			new File(pathName2).delete(); 
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 刷新本地列表
		WebMusicStore.getInstance().deleteMusic(info.getId());
		// Taken before adapter.reset so the old rows survive the reset.
		ArrayList<MusicListAdapter.TreeNode> tempMusiclist = adapter.getItems();
		musiclist.clear();
		int size = tempMusiclist.size();
		adapter.reset();
		int index = 0;
		int sectionCount = 0;
		int sectionIndex = 0;
		// With one downloaded song, rows are [header, song, built-in header, ...]; row 2 is a
		// header, so the rebuild starts there and drops both the emptied section's header and its
		// song.
		if (tempMusiclist.get(2).type == 1) {
			// 是否有内置音乐
			index = 2;
		} else {
			index = 0;
		}
		for (int i = index; i < size; i++) {
			MusicListAdapter.TreeNode node = tempMusiclist.get(i);
			// The type test comes first because headers carry a null info.
			if (node.type == 0
					&& node.info.getmInfo().getLocalPath().equals(pathName2)) {
				//删除自己
				continue;
			}
			// Rows are renumbered from 0 so listPosition matches the rebuilt order.
			node.listPosition = sectionCount;
			adapter.addSection(node, sectionIndex);
			musiclist.add(node);
			sectionCount++;
			// A header is added under the current sectionIndex and the counter advances after it,
			// so the rows that follow go under the next index.
			if (node.type == 1) {
				sectionIndex++;
			}
		}
		// The deleted row was in the deletable range, so the range now ends a row earlier.
		maxGroup--;

		// Message 2 hands the rebuilt musiclist to the adapter and runs any pending refresh.
		handler.sendEmptyMessage(2);
	}

	private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent,
				final View view, int position, long id) {

			// With the downloaded header at row 0 and three songs, minGroup is 1 and maxGroup 3,
			// so only rows 1 to 3 ask for deletion.
			if (minGroup != -1 && maxGroup != -1) {
				if (position >= minGroup && position <= maxGroup) {
					confirmDelete(position);
				}
			}
			// Returning true consumes the long press, so it also stops the item click from firing.
			return true;
		}
	};
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			adapter.showRangeBar(view, position);
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		// The player is made in onStart and stopped in onStop, matching the visible part of the
		// lifecycle.
		adapter.createPlayer();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshIfNeeded();
	}

	/**
	 * Called from onResume, scan completion, the update receiver and message 2.
	 */
	public void refreshIfNeeded() {
		if (mIsRefresh && !loading) {
			// The flag is cleared before loading, so repeated calls do nothing until a receiver or
			// the scan sets it again. One asked for during a load runs once that load is in.
			mIsRefresh = false;
			loadMusiclist();
		}
	}

	/**
	 * Clears the adapter, the list and the deletable range on the calling thread, then builds all
	 * three sections on a new thread.
	 */
	private void loadMusiclist() {
		adapter.reset();
		loading = true;
		musiclist.clear();

		minGroup = -1;
		maxGroup = -1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Counters restart so each load numbers sections and rows from 0.
				currentPage = 0;
				musicPosition = 0;
				loadDownloadedList();
				// 内置音乐
				currentPage++;
				// The built-in header takes section 1 even when no downloaded section was added.
				MusicListAdapter.TreeNode node = new MusicListAdapter.TreeNode();
				node.info = null;
				node.type = 1;
				node.text = "内置音乐";
				node.mode = 1;
				node.sectionPosition = currentPage;
				node.listPosition = musicPosition++;
				adapter.addSection(node, currentPage);
				musiclist.add(node);

				// Each asset song becomes a mode 1 row, with its assets name stored as the art
				// name.
				for (MusicItem audio : localMusiclist) {
					MyMusicInfo item = new MyMusicInfo();
					WebMusicInfo2 info = new WebMusicInfo2();
					info.setLocalPath(audio.getPath());
					info.setMusicName(audio.getTitle());
					info.setArtName(audio.getAssetsName());
					item.setmInfo(info);
					node = new MusicListAdapter.TreeNode();
					node.info = item; 
					node.type = 0;
					node.mode = 1;
					node.sectionPosition = currentPage;
					node.listPosition = musicPosition++;
					adapter.addSection(node, currentPage);
					musiclist.add(node);
				}

				// 本地音乐
				currentPage++;
				node = new MusicListAdapter.TreeNode();
				node.info = null;
				node.type = 1;
				node.text = "本地音乐";
				node.mode = 2;
				node.sectionPosition = currentPage;
				node.listPosition = musicPosition++;
				adapter.addSection(node, currentPage);
				musiclist.add(node);
				// Mode 1 fills the local section from apklist; its rows stay under section 2.
				loadLocalList(1, null);

				// Sent after every row is in place, so the adapter receives the finished list.
				handler.sendEmptyMessage(2);
			}
		}).start();
	}

	/**
	 * Adds the downloaded section from WebMusicStore and, when the server answers, the download
	 * counts and the deletable range.
	 */
	private void loadDownloadedList() {
		ArrayList<WebMusicInfo2> infos = WebMusicStore.getInstance().getAllMusic();
		int size = infos.size();
		// With no stored songs no header is added, and minGroup and maxGroup stay -1.
		if (size > 0) {

			MusicListAdapter.TreeNode node = new MusicListAdapter.TreeNode();
			node.type = 1;
			node.info = null;
			node.text = "已下载";
			node.mode = 0;
			node.sectionPosition = currentPage;
			node.listPosition = musicPosition++;
			adapter.addSection(node, currentPage);
			musiclist.add(node);

			// 查询已下载音乐的下载次数
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < size; i++) {
				sb.append(infos.get(i).getId() + ",");
			}
			// Ids 5 and 9 give "5,9," and the substring up to the last comma sends "5,9".
			String result = MusicApi.queryMusicInfo(sb.substring(0,
					sb.lastIndexOf(",")).toString()
					.trim());
			// An empty response still lists every song, but without counts and with the range
			// unset, so none can be deleted.
			if (TextUtils.isEmpty(result)) {
				for (int i = 0; i < size; i++) {
					MyMusicInfo item = new MyMusicInfo();
					item.setmInfo(infos.get(i));
					node = new MusicListAdapter.TreeNode();
					node.type = 0;
					node.info = item; 
					node.mode = 0;
					node.sectionPosition = currentPage;
					node.listPosition = musicPosition++;
					adapter.addSection(node, currentPage);
					musiclist.add(node);
				}

				return;
			}
			try {
				TolerantJsonObject jsonResponse = new TolerantJsonObject(result);
				int ret = jsonResponse.getInt("result");
				// Any other result leaves the section with only its header.
				if (1 == ret) {
					JSONArray arr = jsonResponse.getJSONArray("data");
					int length = arr.length();
					// The first song row follows the header, so minGroup is the header's position
					// plus one.
					minGroup = musicPosition;
					maxGroup = -1;
					for (int i = 0; i < length; i++) {
						JSONObject jsonObject = arr.getJSONObject(i);
						MyMusicInfo item = new MyMusicInfo();
						// Response entries are paired with stored songs by position, not by id.
						WebMusicInfo2 m = infos.get(i);
						// The response's sid replaces the art name only when present; otherwise
						// the stored art name is kept.
						String path = jsonObject.optString("sid", m.getArtName());
						m.setArtName(path);
						item.setmInfo(m);
						// getString throws JSONException when downcount is missing; the catch then
						// ends the section early with maxGroup still -1.
						item.setDowntimes(jsonObject.getString("downcount"));
						node = new MusicListAdapter.TreeNode();
						node.type = 0;
						node.info = item;
						node.mode = 0;
						node.sectionPosition = currentPage;
						node.listPosition = musicPosition++;
						adapter.addSection(node, currentPage);
						musiclist.add(node);
					}

					// Inclusive end: three songs after a header at 0 leave musicPosition at 4 and
					// maxGroup at 3.
					maxGroup = musicPosition - 1;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPause() { 
		if (adapter != null) {
			adapter.pausePlayback();
		}

		super.onPause(); 
	}

	@Override
	public void onStop() {
		adapter.stopPlayer();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Releases the player, then removes all three receivers; the two from init were registered
		// on the activity passed to it.
		adapter.release();

		super.onDestroy();
		getActivity().unregisterReceiver(receiverSD);
		getActivity().unregisterReceiver(receiver);
		getActivity().unregisterReceiver(scanSDReceiver);
		scanSDReceiver = null;
	}

	private ScanSDReceiver scanSDReceiver;

	// 广播接收是否显示scansd
	private class ScanSDReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra counts as true and shows the button.
			if (TextUtils.equals("是否显示scansd", intent.getAction())) {
				boolean booleanExtra = intent.getBooleanExtra("是否显示scansd的value",
						true);
				if (booleanExtra) {
					if (btn_scan != null) {
						btn_scan.setVisibility(View.VISIBLE);
					}
				} else {
					if (btn_scan != null) {
						btn_scan.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Loads apklist in the given mode and appends a local-section row for every entry whose file
	 * still exists.
	 */
	private void loadLocalList(int mode, ArrayList<String> list) {
		apklist.loadMusicItems(mode, list);
		int size = apklist.size();
		for (int i = 0; i < size; i++) {
			MusicItem source = apklist.get(i);
			File file = new File(source.getPath());
			// With 3 entries and entry 1 missing, entry 1 is removed, i steps back, and the next
			// pass checks the former entry 2 with size now 2.
			if (!file.exists()) {
				file.delete();
				// The next file moves into place i, and the list is one shorter.
				apklist.remove(i--);
				size--;
				continue;
			}
			MyMusicInfo item = new MyMusicInfo();
			WebMusicInfo2 info = new WebMusicInfo2();
			info.setLocalPath(source.getPath());
			info.setMusicName(source.getTitle());
			info.setArtName(source.getAssetsName());
			item.setmInfo(info);
			MusicListAdapter.TreeNode node = new MusicListAdapter.TreeNode();
			node.info = item; 
			// Local rows use mode 2 and the current section, which is 2 during a full load.
			node.mode = 2;
			node.type = 0;
			node.sectionPosition = currentPage;
			node.listPosition = musicPosition++;
			adapter.addSection(node, currentPage);
			musiclist.add(node);
		}

	}

	private SDStateReceiver receiverSD;

	/**
	 * Only requests a reload; it runs at the next refreshIfNeeded, such as the next onResume or
	 * the end of a running load.
	 */
	private class SDStateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			mIsRefresh = true;
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Unlike SDStateReceiver, this reloads at once when no load is running.
			if (intent.getBooleanExtra("siahtseeingUpdate", false)) {
				mIsRefresh = true;
				refreshIfNeeded();
			}

		}
	};

	private void confirmDelete(int position) {
		// Looks up the pressed row and, after the user confirms, passes its song to deleteMusic.
		MusicListAdapter.TreeNode node = adapter.getItemAt(position);
		if (node != null) {
			final WebMusicInfo2 info = node.info.getmInfo();
			if (info != null) {
				DialogHelper.buildTwoButtonDialog(
						getActivity(),
						null,
						"确认删除吗?",
						"取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						},
						"确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// Runs on the UI thread, so deleteMusic touches the adapter
								// directly.
								deleteMusic(info);
							}
						}, false, null).show();
			}
		}
	}
}

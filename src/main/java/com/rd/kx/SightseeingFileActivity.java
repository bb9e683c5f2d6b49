/*
 * Starts at the external storage root and lists the visible subfolders of the folder shown.
 * Tapping one opens it, and back climbs up until the root. Ticked folders are kept in one set
 * across every folder visited. Scanning runs on the helper pool: it walks each target recursively
 * for files with a media extension and counts those not in the known list. It then passes the
 * roots and known paths to VideoScanner and the found files to the media scanner. Back on the UI
 * thread it hides the progress bar, sends both broadcasts, toasts the count and closes.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.kx.resources.ResourceIds;
import com.rd.media.modal.VideoScanner;
import com.rd.util.ShareHelper;
import com.rd.util.ThreadPoolHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 自定义扫描: browse the folders of the storage, tick some (or none, for the one shown) and scan them
 * for videos and music. What is found goes to the media store, the videos also to the app's own index
 * (VideoScanner, com.rd.database.MyVideoContentProvider); then the video list
 * ("update_action扫描视频完成") and the music lists ("intent_update") are told to reload.
 * "currentVideoPaths" lists the videos already known, so only new ones are counted.
 */
public class SightseeingFileActivity extends Activity {

	/**
	 * Matched against the end of the lower-cased file name, so case doesn't matter.
	 */
	private static final String[] MEDIA = { ".mp4", ".3gp", ".mov", ".mkv", ".avi", ".flv", ".wmv", ".mp3", ".m4a",
			".aac", ".wav", ".ogg", ".amr", ".flac" };

	private final File root = Environment.getExternalStorageDirectory();
	private File current;
	private final ArrayList<File> folders = new ArrayList<File>();
	private final Set<File> selected = new HashSet<File>();
	private TextView pathView;
	private FolderAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.activity_sightseeing_file_folder);
		pathView = (TextView) findViewById(ResourceIds.Id.tv_rootPath);
		findViewById(ResourceIds.Id.btn_backRootPath).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(ResourceIds.Id.tv_BeginScan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scan();
			}
		});
		ListView list = (ListView) findViewById(ResourceIds.Id.lv_folderList);
		adapter = new FolderAdapter();
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				open(folders.get(position));
			}
		});
		open(root);
	}

	/** Up one folder; from the storage's root, back leaves. */
	@Override
	public void onBackPressed() {
		// Back goes up only below the root; at the root, or where there is no parent, the activity
		// leaves.
		if (current != null && !current.equals(root) && current.getParentFile() != null) {
			open(current.getParentFile());
		} else {
			super.onBackPressed();
		}
	}

	private void open(File folder) {
		current = folder;
		pathView.setText(folder.getPath());
		folders.clear();
		File[] files = folder.listFiles();
		// listFiles gives null for an unreadable folder, which then shows as empty.
		if (files != null) {
			for (File f : files) {
				// Files and hidden folders are left out of the list, though a scan still walks
				// hidden folders below a target.
				if (f.isDirectory() && !f.isHidden()) {
					folders.add(f);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void scan() {
		final ArrayList<File> targets = new ArrayList<File>(selected);
		// With nothing ticked, the folder now shown is scanned.
		if (targets.isEmpty()) {
			targets.add(current);
		}
		// May be null, in which case every found file counts as new.
		final ArrayList<String> known = getIntent().getStringArrayListExtra("currentVideoPaths");
		findViewById(ResourceIds.Id.cpb_loadFileProgress).setVisibility(View.VISIBLE);
		ThreadPoolHelper.execute(new Runnable() {
			@Override
			public void run() {
				ArrayList<String> found = new ArrayList<String>();
				for (File f : targets) {
					collect(f, found);
				}
				int fresh = 0;
				for (String p : found) {
					// Example: 5 files found, 2 of them in the known list, gives 3 in the toast.
					if (known == null || !known.contains(p)) {
						fresh++;
					}
				}
				ArrayList<String> roots = new ArrayList<String>();
				for (File f : targets) {
					roots.add(f.getPath());
				}
				new VideoScanner(getApplicationContext()).scanPaths(roots, known);
				// The media scanner is called only when something was found.
				if (!found.isEmpty()) {
					MediaScannerConnection.scanFile(getApplicationContext(), found.toArray(new String[0]), null, null);
				}
				final int count = fresh;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						findViewById(ResourceIds.Id.cpb_loadFileProgress).setVisibility(View.GONE);
						sendBroadcast(new Intent("update_action扫描视频完成"));
						// The extra's key is spelled as it stands; a receiver must read that same
						// name.
						sendBroadcast(new Intent("intent_update").putExtra("siahtseeingUpdate", true));
						ShareHelper.showToast(SightseeingFileActivity.this, "扫描完成，新增" + count + "个文件");
						// The screen closes after a scan, and the ticks are not kept.
						finish();
					}
				});
			}
		});
	}

	private static void collect(File folder, ArrayList<String> out) {
		File[] files = folder.listFiles();
		// An unreadable folder adds nothing.
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				collect(f, out);
			} else {
				String name = f.getName().toLowerCase(Locale.US);
				for (String ext : MEDIA) {
					if (name.endsWith(ext)) {
						out.add(f.getPath());
						// One match is enough, so each file is added once.
						break;
					}
				}
			}
		}
	}

	private class FolderAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return folders.size();
		}

		@Override
		public Object getItem(int position) {
			return folders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = getLayoutInflater().inflate(ResourceIds.Layout2.folder_item, parent, false);
			}
			final File folder = folders.get(position);
			((TextView) view.findViewById(ResourceIds.Id.tv_folderPathName)).setText(folder.getName());
			CheckBox box = (CheckBox) view.findViewById(ResourceIds.Id.cb_select_one_folder);
			// The old listener is removed before setChecked; otherwise a recycled row would tick
			// or untick the folder it showed before.
			box.setOnCheckedChangeListener(null);
			// The tick comes from the selected set, so it follows the folder and not the row.
			box.setChecked(selected.contains(folder));
			box.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(android.widget.CompoundButton b, boolean checked) {
					if (checked) {
						selected.add(folder);
					} else {
						selected.remove(folder);
					}
				}
			});
			return view;
		}
	}
}

/*
 * Rows live in entries, while headers registered per section index live separately in sections and
 * decide where the scan button goes. One MediaPlayer serves every track: onStart creates it and
 * release frees it. The fields selected and duration record which row it holds and how long that
 * track lasts. setEntries may run before onStart; the chosen row is then only recorded, and it is
 * prepared once the player exists. Every state change ends in notifyDataSetChanged, so getView
 * redraws icons and lengths from these fields.
 */
package com.rd.friend;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.views.PinnedSectionListView;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;
import com.rd.model.MyMusicInfo;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.model.WebMusicInfo2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The music picker's list: section headers (type 1) and tracks (type 0). A tapped track is chosen
 * and plays in the one player; tapping it again pauses or resumes it. The chosen track is what the
 * picker hands back. While editable, the last header (the local music's) offers the scan; in
 * display mode 2 (downloaded tracks listed) the download counts show.
 */
public class MusicListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	public interface Callback {
		void onScanRequested();
	}

	/** A header with its title, or a track with its info; position is its row. */
	public static class ListEntry {
		public String title;
		public int type;
		public MyMusicInfo info;
		public int groupPosition;
		public int sectionIndex;
		public int position;
	}

	private final Context context;
	private final Callback callback;
	private final ArrayList<ListEntry> entries = new ArrayList<ListEntry>();
	/**
	 * Header entries keyed by section index. The value with the highest key counts as the last
	 * header, and only that header can show the scan button.
	 */
	private final SparseArray<ListEntry> sections = new SparseArray<ListEntry>();
	private MediaPlayer player;
	/**
	 * Index into entries of the chosen track, or -1 when none is chosen. Only this row shows its
	 * state icon and length.
	 */
	private int selected = -1;
	/**
	 * Length in ms read after prepare. It is 0 when the track could not be prepared or there is no
	 * player.
	 */
	private int duration;
	/**
	 * The value 2 shows download counts; any other value hides them.
	 */
	private int displayMode = 1;
	private boolean editable;

	public MusicListAdapter(Context context, Callback callback) {
		this.context = context;
		this.callback = callback;
	}

	/** Registers a header as its section's (the last one offers the scan); the rows come with setEntries. */
	public void addEntry(ListEntry entry, int sectionIndex) {
		// Entries of type 0 are ignored here. A second header under the same index replaces the
		// first.
		if (entry.type == 1) {
			sections.put(sectionIndex, entry);
		}
	}

	/** Shows a copy of the rows; the track at selectedPath is chosen, not played. */
	public void setEntries(ArrayList<ListEntry> rows, String selectedPath) {
		entries.clear();
		entries.addAll(rows);
		selected = -1;
		// A null or empty path skips the search and leaves no track chosen; otherwise the first
		// matching track wins.
		for (int i = 0; i < entries.size() && selectedPath != null && selectedPath.length() > 0; i++) {
			if (entries.get(i).type == 0 && selectedPath.equals(entries.get(i).info.getmInfo().getLocalPath())) {
				choose(i, false);
				break;
			}
		}
		notifyDataSetChanged();
	}

	public ArrayList<ListEntry> getEntries() {
		// Returns a copy, so callers cannot change the shown rows without calling setEntries.
		return new ArrayList<ListEntry>(entries);
	}

	public ListEntry getEntry(int position) {
		return position >= 0 && position < entries.size() ? entries.get(position) : null;
	}

	public void clear() {
		entries.clear();
		sections.clear();
		selected = -1;
		notifyDataSetChanged();
	}

	/** Scrolls the list to the chosen track. */
	public void attachListView(ListView listView) {
		// Does nothing while no track is chosen.
		if (selected >= 0) {
			listView.setSelection(selected);
		}
	}

	public void setDisplayMode(int mode) {
		displayMode = mode;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		notifyDataSetChanged();
	}

	public void onItemClick(View view, int position) {
		ListEntry entry = getEntry(position);
		// Headers, out-of-range rows and taps made while there is no player are ignored. A
		// different track is prepared and started; a tap on the chosen track toggles between pause
		// and start.
		if (entry == null || entry.type != 0 || player == null) {
			return;
		}
		if (position != selected) {
			choose(position, true);
		} else if (player.isPlaying()) {
			player.pause();
		} else {
			player.start();
		}
		notifyDataSetChanged();
	}

	/**
	 * Points the single player at the track's local file and prepares it synchronously, so
	 * duration is known at once. The row stays chosen even when this fails: the error is logged
	 * and duration stays 0. Without a player, only the row is recorded.
	 */
	private void choose(int position, boolean play) {
		selected = position;
		duration = 0;
		if (player == null) {
			return;
		}
		try {
			// reset returns the player to its idle state, which setDataSource needs when an
			// earlier track was loaded.
			player.reset();
			player.setDataSource(entries.get(position).info.getmInfo().getLocalPath());
			player.prepare();
			duration = player.getDuration();
			if (play) {
				player.start();
			}
		} catch (IOException | RuntimeException e) {
			Log.e("MusicListAdapter", "can't play: " + e);
		}
	}

	/** "path,name,duration" (ms) of the chosen track, null while none is. */
	public String getPlayingPath() {
		if (selected < 0) {
			return null;
		}
		WebMusicInfo2 music = entries.get(selected).info.getmInfo();
		// For example, path p, name n and a three-minute track give "p,n,180000".
		return music.getLocalPath() + "," + music.getMusicName() + "," + duration;
	}

	public void onStart() {
		// Creates the player only once. Completion redraws the list so the chosen icon goes back
		// to start, and a track chosen before the player existed is prepared now without playing.
		if (player == null) {
			player = new MediaPlayer();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					notifyDataSetChanged();
				}
			});
			if (selected >= 0) {
				choose(selected, false);
				notifyDataSetChanged();
			}
		}
	}

	public void stopPlayback() {
		// Pauses rather than stops, so the prepared track can resume where it left off.
		if (player != null && player.isPlaying()) {
			player.pause();
			notifyDataSetChanged();
		}
	}

	public void onStop() {
		stopPlayback();
	}

	public void release() {
		// After this, taps are ignored until onStart creates a new player.
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type is 0 for a track and 1 for a header, and it must stay below getViewTypeCount's
		// 2.
		return entries.get(position).type;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only headers stay pinned at the top while scrolling.
		return viewType == 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Headers and tracks share one layout, and each bind shows or hides its parts. The scan
		// listener is attached once per inflated view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.Layout2.mymusic_child, parent, false);
			convertView.findViewById(R.Id.scan_local_music).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.onScanRequested();
				}
			});
		}
		ListEntry entry = entries.get(position);
		boolean header = entry.type == 1;
		TextView title = (TextView) convertView.findViewById(R.Id.node_title);
		title.setText(entry.title);
		title.setVisibility(header ? View.VISIBLE : View.GONE);
		// The scan button shows only on the header stored under the highest section index, and
		// only while editable.
		boolean scan = header && editable && sections.size() > 0 && sections.valueAt(sections.size() - 1) == entry;
		convertView.findViewById(R.Id.scan_local_music).setVisibility(scan ? View.VISIBLE : View.GONE);
		convertView.findViewById(R.Id.mymusic_item_content).setVisibility(header ? View.GONE : View.VISIBLE);
		if (!header) {
			WebMusicInfo2 music = entry.info.getmInfo();
			((TextView) convertView.findViewById(R.Id.songname)).setText(music.getMusicName());
			((TextView) convertView.findViewById(R.Id.artname)).setText(music.getArtName());
			TextView times = (TextView) convertView.findViewById(R.Id.times);
			// A null count shows as empty text instead of the count string.
			times.setText(entry.info.getDowntimes() == null ? "" : entry.info.getDowntimes() + "次下载");
			times.setVisibility(displayMode == 2 ? View.VISIBLE : View.GONE);
			boolean chosen = position == selected;
			ImageView state = (ImageView) convertView.findViewById(R.Id.iv_select_music_state);
			state.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
			// The pause icon shows only while the chosen track is actually playing; in every other
			// case the start icon shows.
			state.setImageResource(chosen && player != null && player.isPlaying()
					? ResourceIds.Drawable2.video_detail_player_pause : ResourceIds.Drawable2.video_detail_player_start);
			((TextView) convertView.findViewById(R.Id.priview_music_druation)).setText(chosen ? TimeFormatter.format(duration) : "");
		}
		return convertView;
	}
}

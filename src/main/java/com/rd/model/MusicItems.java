/*
 * Fills itself, an ArrayList of MusicItem, from one source per call, clearing the earlier contents
 * first. Built-in tracks are copied out of the assets into the cache so each has a real file path.
 * Device tracks come from a media-store query or from a recursive folder walk. loadMusicItems also
 * returns an index of first letters into the finished list. The walk checks the cancel flag as it
 * goes and reports through the listener, which must be set before loading for any reports to
 * arrive.
 */
package com.rd.model;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.rd.lib.storage.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * A list of tracks: the ones built into the app (assets/music, copied out so a player can open
 * them), or the device's, read from the media store or found by walking folders (the quick scan,
 * which reports each file and the count to its listener and hands what it found to the media store).
 */
public class MusicItems extends ArrayList<MusicItem> {
	/**
	 * Suffixes compared with the lower-cased file name, so Song.MP3 matches .mp3.
	 */
	private static final String[] AUDIO = { ".mp3", ".m4a", ".aac", ".wav", ".ogg", ".amr", ".flac" };
	private Context context;
	/**
	 * Checked by walk at every entry and again after the walk. Once it is set, the walk stops
	 * early and the media-store hand-off and count report are skipped.
	 */
	private boolean cancelled;
	private OnShowScanFileInterface scanListener;

	public MusicItems() {
	}

	public MusicItems(Context context) {
		this.context = context;
	}

	/**
	 * Uses the context passed in, not the constructor's, so it works on an instance built without
	 * one. An IOException ends the loop, but tracks added before it stay in the list.
	 */
	public void loadAssetsMusic(Context context) {
		clear();
		File dir = new File(StorageUtils.getCachePath(), "music");
		dir.mkdirs();
		try {
			for (String name : context.getAssets().list("music")) {
				File file = new File(dir, name);
				// Only missing copies are written. An existing copy is reused as it is, so later
				// calls cost just the asset listing.
				if (!file.exists()) {
					InputStream in = context.getAssets().open("music/" + name);
					FileOutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					out.close();
					in.close();
				}
				// The title drops everything from the last dot, so rain.mp3 gives the title rain.
				// The full asset name is kept as assetsName.
				add(new MusicItem(name.substring(0, name.lastIndexOf('.')), file.getPath(), name));
			}
		} catch (IOException e) {
			Log.e("MusicItems", "built-in music: " + e.getMessage());
		}
	}

	/**
	 * Mode 2 walks the folders (the storages when null); any other mode reads the media store.
	 * Returns, for each first letter of a title, the index of its first track.
	 */
	public HashMap<Character, Integer> loadMusicItems(int mode, ArrayList<String> folders) {
		clear();
		// Reset here so that a cancel left over from an earlier scan does not stop this one.
		cancelled = false;
		if (mode == 2) {
			// With no folder list, the storage roots from StorageUtils are walked.
			for (String folder : folders != null ? folders : Arrays.asList(StorageUtils.getStoragePaths())) {
				walk(new File(folder));
			}
			// Only a scan that finished without a cancel and has a listener hands its paths to the
			// media store and reports the count. A cancelled scan keeps its partial list but
			// reports nothing.
			if (!cancelled && scanListener != null) {
				String[] paths = new String[size()];
				for (int i = 0; i < paths.length; i++) {
					paths[i] = get(i).getPath();
				}
				MediaScannerConnection.scanFile(context, paths, null, null);
				scanListener.scanNewFileNum(size());
			}
		} else {
			// The query sorts by TITLE, so the letter index below points at the first title of
			// each letter in that order.
			Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ARTIST },
					null, null, MediaStore.Audio.Media.TITLE);
			while (c != null && c.moveToNext()) {
				add(new MusicItem(c.getString(0), c.getString(1), c.getString(2)));
			}
			if (c != null) {
				c.close();
			}
		}
		HashMap<Character, Integer> letters = new HashMap<Character, Integer>();
		// Walking backwards and overwriting means the lowest index wins: Abba(0), Air(1), Bach(2)
		// gives A→0 and B→2. Upper-casing folds a and A together, and null or empty titles are
		// skipped. After a folder walk the list is in walk order, not sorted.
		for (int i = size() - 1; i >= 0; i--) {
			if (!TextUtils.isEmpty(get(i).getTitle())) {
				letters.put(Character.toUpperCase(get(i).getTitle().charAt(0)), i);
			}
		}
		return letters;
	}

	/**
	 * Depth-first. A hidden entry is skipped with its whole subtree. Anything listFiles cannot
	 * list is treated as a file: it is reported to the listener and kept only if it has an audio
	 * suffix.
	 */
	private void walk(File file) {
		if (cancelled || file.isHidden()) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				walk(child);
			}
			return;
		}
		if (scanListener != null) {
			scanListener.scanFilePath(file.getPath());
		}
		String name = file.getName().toLowerCase(Locale.US);
		for (String ext : AUDIO) {
			if (name.endsWith(ext)) {
				// The title keeps the original case and cuts the suffix's length off the end, so
				// Song.MP3 gives Song.
				add(new MusicItem(file.getName().substring(0, name.length() - ext.length()), file.getPath(), ""));
				break;
			}
		}
	}

	public void setIsCancel(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public void setOnShowScanFileInterface(OnShowScanFileInterface listener) {
		this.scanListener = listener;
	}
}

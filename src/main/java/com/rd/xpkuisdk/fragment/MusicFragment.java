/*
 * Lets the user choose, trim and set the volume of a background track for the video being edited.
 * A MusicLoadTask turns the music manager's local items into MusicClip rows on a background
 * thread. A row can be picked by a list click, the previous/next buttons or a list reload, and
 * each route goes through selectItem. selectItem loads the track into the editor as an AudioObject
 * stored in VideoEditActivity.editorData, then rebuilds a separate MediaPlayer preview tied to the
 * range bar and the volume bar. setRootView binds those panel controls and must run before any
 * selection, because onMusicChanged, play and pause use them. Confirming the panel writes the
 * range and volume back into the clip, the AudioObject and the manager; cancelling restores the
 * controls from the clip.
 */
package com.rd.xpkuisdk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.util.Logger;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpkuisdk.manager.MusicListManager;
import com.rd.xpkuisdk.MoreMusicActivity;
import com.rd.xpkuisdk.PlayerControl;
import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.VideoEditActivity;
import com.rd.xpkuisdk.adapter.MusicListAdapter2;
import com.rd.xpkuisdk.model.AudioMusicInfo;
import com.rd.xpkuisdk.model.LocalMusicItem;
import com.rd.xpkuisdk.model.MusicClip;
import org.lucasr.twowayview.TwoWayView;
import com.rd.xpkuisdk.ui.ExtListItemView;
import com.rd.xpkuisdk.ui.RangeSeekBarBaidu;
import com.rd.util.DialogHelper;
import com.rd.util.TimeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicFragment extends BaseFragment implements
		MusicListAdapter2.MusicListListener {
	private Context context;
	/**
	 * Total length of the loaded AudioObject; cancelMusicEdit uses it as the range end for a clip
	 * whose end time is 0.
	 */
	private long duration = 0;
	/**
	 * Track loaded into the editor; loadAudio releases and replaces it, and clearMusic releases
	 * it.
	 */
	private AudioObject audioObject;
	/**
	 * Host activity seen as PlayerControl; it drives the editor's own preview, which is separate
	 * from mediaPlayer.
	 */
	private PlayerControl editorCallback;

	private View rootView;

	/**
	 * Keeps selectedMin/selectedMax in step with the range bar and moves the preview to the new
	 * start.
	 */
	private RangeSeekBarBaidu.OnRangeSeekBarChangeListener<Long> rangeListener = new RangeSeekBarBaidu.OnRangeSeekBarChangeListener<Long>() {
		@Override
		public void onRangeSeekBarValuesChanged(RangeSeekBarBaidu<?> rangeSeekBar,
				Long minValue, Long maxValue) {
			selectedMin = minValue;
			selectedMax = maxValue;
			if (minValue != mediaPlayer.getCurrentPosition()) {
				// seekTo takes an int, so the Long is converted through its string form; seeking
				// only when the start differs from the current position avoids a redundant seek.
				mediaPlayer.seekTo(Integer.parseInt(String.valueOf(minValue)));
			}

		}

		@Override
		public void onAutoPlayStopped() {

		}

		@Override
		public void onStopTrackingTouch(long curPosition) {
			// Letting go of the range bar plays the preview; touching it pauses.
			play();
		}

		@Override
		public void onStartTrackingTouch(long curPosition) {
			pause();
		}
	};

	/**
	 * selectedMin and selectedMax hold the current range and are shared by the range listener, the
	 * prepared callback in preparePlayer and pauseAtRangeEnd.
	 */
	private long selectedMin;

	private long selectedMax;

	private SeekBar volumeBar;

	/**
	 * Drives the play button's toggle; initControls resets it to false on every music change.
	 */
	private boolean playing = false;
	private TwoWayView musicList;
	private ExtListItemView noMusicItem;// 不使用音乐

	private MusicListAdapter2 musicAdapter;
	/**
	 * The same list object is shared with the adapter; MusicLoadTask replaces its contents in
	 * place rather than swapping the reference.
	 */
	private List<MusicClip> musicItems = new ArrayList<MusicClip>();
	private ImageView localImage;
	private View localLayout;// 本地音乐按钮的layout
	/**
	 * Row currently loaded into the editor, or -1 for no music; onCreate seeds it from
	 * editorData's saved index.
	 */
	private int selectedIndex = -1;
	private HorizontalScrollView scrollView;

	private ImageView playButton;
	private ImageView lastButton;
	private ImageView nextButton;
	/**
	 * Row whose range and volume the preview controls currently show.
	 */
	private int playingIndex = -1;
	private TextView nameText;
	private TextView durationText;
	/**
	 * Holds at most the one loaded AudioObject: loadAudio clears it before adding, and clearMusic
	 * empties it.
	 */
	private ArrayList<MediaObject> mediaObjects = new ArrayList<MediaObject>();
	private View moreMusicView;
	private MediaPlayer mediaPlayer;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		// The cast requires the host activity to implement PlayerControl, otherwise a
		// ClassCastException is thrown here.
		editorCallback = (PlayerControl) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the views are built so initViews can mark the no-music item when the index
		// is -1.
		selectedIndex = VideoEditActivity.editorData.getMusicIndex();
		MusicListManager.getInstance().init(getActivity());
		pageName = getString(R.string.music);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(
				R.layout.fragment_video_edit_music, null);
		scrollView = (HorizontalScrollView) layout
				.findViewById(R.id.myhorscroll);
		initViews(layout);

		return layout;
	}

	private void initViews(View layout) {
		musicList = (TwoWayView) layout
				.findViewById(R.id.tv_horizontal_list);

		localLayout = layout
				.findViewById(R.id.iv_item_local_musci_thubmnail_layout);
		localImage = (ImageView) layout
				.findViewById(R.id.iv_music_item_local_image);
		localLayout.setOnClickListener(new View.OnClickListener() {// 折叠本地的列表

					@Override
					public void onClick(View v) {
						toggleLocalList();
					}
				});

		noMusicItem = (ExtListItemView) layout
				.findViewById(R.id.iv_music_itme_no_music);
		noMusicItem.setOnClickListener(clickListener);
		if (selectedIndex == -1) {
			noMusicItem.setSelected(true);
		}

		layout.findViewById(R.id.iv_music_network).setOnClickListener(
				clickListener);
		layout.findViewById(R.id.gotomoremusic).setOnClickListener(
				clickListener);
	}

	/** 折叠本地列表 */
	private void toggleLocalList() {
		if (musicList.getVisibility() != View.VISIBLE) {
			musicList.setVisibility(View.VISIBLE);
			localImage.setImageResource(R.drawable.folder_n);
		} else {
			musicList.setVisibility(View.GONE);
			localImage.setImageResource(R.drawable.folder_p);
		}
		// Posted so the scroll runs after the visibility change has been laid out.
		scrollView.post(new Runnable() {// 滚到最上端

			@Override
			public void run() {
				scrollView.scrollTo(0, 0);
			}
		});
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == R.id.iv_music_itme_no_music) {
				clearMusic();
			} else if (viewId == R.id.iv_music_network) {
				// This entry opens MoreMusicActivity with type 2 and the panel's more-music view
				// uses type 1; the result comes back through onActivityResult.
				openMoreMusic(2);
			} else if (viewId == R.id.gotomoremusic) {
				noMusicItem.setSelected(false);
				editorCallback.resetToMusic();
			} else {
				Logger.error("MusicFragment", viewId + "id...");
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initMusicList();
	}

	private void initMusicList() {
		musicAdapter = new MusicListAdapter2(context, musicItems);
		// A null path forces no row, so onPostExecute either reselects selectedIndex or clears the
		// music; the adapter already exists when the task's results arrive.
		new MusicLoadTask(null, 0, 0).execute();
		musicAdapter.setListener(this);
		musicList.setAdapter(musicAdapter);
		musicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				noMusicItem.setSelected(false);
				// Clicking the row already loaded does nothing, which avoids reloading the same
				// track and resetting its preview.
				if (position == selectedIndex) {
					return;
				}
				selectItem(position);
			}
		});
	}

	/**
	 * Loads the row into the editor first. Only when that succeeds does it move the muted flag
	 * from the old row to the new one, record the index in the adapter and rebuild the preview. On
	 * failure a toast is shown and selectedIndex, the flags and the preview stay unchanged.
	 */
	private void selectItem(int position) {
		MusicClip item = musicItems.get(position);
		Logger.debug(
				"MusicFragment",
				"oncheckItem  ->" + item.getName());
		// The clip's name is what loadAudio receives as its path, and the times are narrowed to
		// int.
		boolean loaded = loadAudio(item.getName(), (int) item.getStartTime(),
				(int) item.getEndTime(), item.getVolume(), position);
		if (!loaded) {
			DialogHelper.showToast(getActivity(), null, "该配乐不存在或不支持！",
					0);
			return;
		}
		VideoEditActivity.editorData.setMusic(audioObject, position);

		if (selectedIndex != -1) {
			musicItems.get(selectedIndex).setMuted(false);
		}

		// Only one row carries the muted flag, because the previous selection's flag is cleared
		// just above.
		musicItems.get(position).setMuted(true);
		musicAdapter.setItems(musicItems);
		musicAdapter.notifyDataSetChanged();
		selectedIndex = position;
		musicAdapter.setSelectedIndex(selectedIndex);
		updatePlayingItem(position);
	}

	/**
	 * When another row takes over the preview, the previous row loses any unconfirmed edits: its
	 * range goes back to 0..duration and its volume to 50. For example, with playingIndex 2 and
	 * position 3, row 2 is reset; with position 2 again, nothing is reset.
	 */
	private void updatePlayingItem(int position) {
		if (position != playingIndex && playingIndex != -1) {
			MusicClip playingItem = musicItems.get(playingIndex);
			playingItem.setStartTime(0);
			playingItem.setEndTime(playingItem.getDuration());
			playingItem.setVolume(50);
		}

		playingIndex = position;

		MusicClip item = musicItems.get(position);
		long startTime = item.getStartTime();
		long endTime = item.getEndTime() == 0 ? 0 : item.getEndTime();
		// An end time of 0 means the whole track, so the range ends at the clip's duration.
		if (endTime == 0) {
			endTime = item.getDuration();
		}
		int volume = item.getVolume();
		// onMusicChanged takes (path, name), so here the clip's name becomes the player source and
		// its path becomes the displayed title.
		onMusicChanged(item.getName(), item.getPath(), startTime, endTime,
				volume);
	}

	/** 选中列表元素，更新播放器状态 */
	private void onMusicChanged(String path, String name, long startTime,
			long endTime, int volume) {
		Logger.debug(
				"MusicFragment",
				"onMusicItemChanged->" + path + "...." + name + "..min "
						+ startTime + " max " + endTime + "  factor " + volume);

		// 释放播放器
		releasePlayer();
		// Releasing first matters because preparePlayer reuses a non-null MediaPlayer, and
		// setDataSource on a player that already has a source throws IllegalStateException, which
		// preparePlayer only prints.
		preparePlayer(path, startTime, endTime);

		// 更新音量值
		volumeBar.setProgress(volume);

		// The preview controls are looked up again on each change, and the preview starts out
		// paused.
		initControls();
		nameText.setText(name);
	}

	/**
	 * 加载音频信息到编辑器中
	 */
	private boolean loadAudio(String path, long startTime, long endTime,
			int volume, int position) {
		// Returns true only when the editor created an AudioObject for the path; a null result or
		// any exception gives false. In every case the previous AudioObject has already been
		// released. On success the editor preview is refreshed and replayed from 0.
		try {
			if (audioObject != null) {
				audioObject.release();
				audioObject = null;
			}
			audioObject = (AudioObject) EnhanceVideoEditor
					.createMediaObject(path);
			if (audioObject != null) {
				mediaObjects.clear();
				audioObject.setFactor(volume);
				// An end time of 0 sets no clip range, so the editor uses the whole track.
				if (endTime != 0) {
					audioObject.setClipRange((int) startTime, (int) endTime);
				}
				mediaObjects.add(audioObject);
				VideoEditActivity.editorData.setMusic(audioObject, position);
				duration = audioObject.getTotalLength();
				editorCallback.refreshPreview(true);
				editorCallback.seekTo(0);
				editorCallback.startPlayback();
				return true;

			} else {
				return false;
			}

		} catch (Exception e) {
		}

		return false;

	}

	private void initRangeBar() {
		// The 0–10000 range is only a starting range; preparePlayer's prepared callback replaces
		// it with the track's real duration. When range playback completes, pauseAtRangeEnd
		// rewinds and pauses the preview.
		rangeSeekBar = (RangeSeekBarBaidu<Long>) rootView
				.findViewById(R.id.rs_music_track_range_seek_bar);
		rangeSeekBar.init(Long.valueOf(0), Long.valueOf(10 * 1000), getActivity());
		rangeSeekBar.setMinTimeDistance(0.18D);
		rangeSeekBar.stopAutoPlay(true);
		rangeSeekBar.setOnRangeSeekBarChangeListener(rangeListener);
		rangeSeekBar
				.setOnProgressPlayComplete(new RangeSeekBarBaidu.PlayCompleteListener() {

					@Override
					public void onComplete() {
						pauseAtRangeEnd();
					}
				});
	}

	private RangeSeekBarBaidu<Long> rangeSeekBar;

	private void initControls() {
		playButton = (ImageView) rootView
				.findViewById(R.id.iv_music_track_play);
		nameText = (TextView) rootView.findViewById(R.id.musicname);
		durationText = (TextView) rootView.findViewById(R.id.musicDuration);
		playButton.setImageResource(R.drawable.music_play);
		// Every rebuild of the preview starts paused, matching the play icon set just above.
		playing = false;
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (playing) {
					pause();
				} else {
					play();
				}
			}
		});

		lastButton = (ImageView) rootView.findViewById(R.id.last_music);
		nextButton = (ImageView) rootView.findViewById(R.id.next_music);

		lastButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The new item is loaded into the editor's audio object and editorData, as on a
				// list click.
				int itemCount = musicItems.size();
				if (itemCount <= 0) {
					return;
				}
				int position = 0;
				int newPosition = 0;
				// With a selection, the button steps back one row and wraps from the first row to
				// the last: with 5 rows and selectedIndex 0, position becomes -1 and then 4. With
				// no selection it picks row 0.
				if (selectedIndex != -1) {
					MusicClip oldItem = musicItems.get(selectedIndex);
					oldItem.setMuted(false);
					position = selectedIndex;
					position = position - 1;
				}
				if (position < 0)
					position = itemCount - 1;
				newPosition = position;

				MusicClip item = musicItems.get(position);
				item.setMuted(true);
				selectItem(newPosition);
				// selectItem leaves the rebuilt preview paused, so play() starts it.
				play();
			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int itemCount = musicItems.size();
				if (itemCount <= 0) {
					return;
				}

				int position = 0;
				int newPosition = 0;
				if (selectedIndex != -1) {
					MusicClip item = musicItems.get(selectedIndex);
					item.setMuted(false);
					position = selectedIndex;
					position = position + 1;
				}
				// With 5 rows and selectedIndex 4, position becomes 5, which exceeds the last
				// index 4, so it wraps to 0. With no selection it also picks row 0.
				itemCount = itemCount - 1;
				if (position > itemCount) {
					position = 0;
				}
				newPosition = position;

				MusicClip item = musicItems.get(position);
				item.setMuted(true);
				selectItem(newPosition);
				play();
			}
		});
		moreMusicView = rootView.findViewById(R.id.more_music);
		moreMusicView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openMoreMusic(1);
			}
		});
	}

	private void initVolume() {
		volumeBar = (SeekBar) rootView
				.findViewById(R.id.sb_musictrack_proportion);
		// The 0–100 scale is passed straight to setFactor, which matches the volume of 50 that
		// updatePlayingItem restores.
		volumeBar.setMax(100);
		volumeBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						if ((audioObject != null) && (fromUser)) {
							audioObject.setFactor(progress);
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

	}

	public boolean isPlaying() {
		return playing;
	}

	/**
	 * The editor preview is paused first so that only the MediaPlayer is heard. The playing flag
	 * and icon are updated even when no player exists.
	 */
	public void play() {
		if (editorCallback.isPlaying())
			editorCallback.pausePlayback();
		if (mediaPlayer != null) {
			mediaPlayer.start();
			rangeSeekBar.startAutoPlay();
		}
		playing = true;
		playButton.setImageResource(R.drawable.music_pause);
	}

	public void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			rangeSeekBar.pauseAutoPlay();
		}
		playing = false;
		playButton.setImageResource(R.drawable.music_play);
	}

	/**
	 * Rewinds to the range start before pausing, so the next play begins at selectedMin. If the
	 * player is already paused, only the auto-play and the button are reset.
	 */
	public void pauseAtRangeEnd() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.seekTo((int) selectedMin);
			mediaPlayer.pause();
		}
		rangeSeekBar.stopAutoPlay(true);
		playing = false;
		playButton.setImageResource(R.drawable.music_play);
	}

	/**
	 * selectedMin and selectedMax are set before prepare so the prepared callback reads the new
	 * clip's range. Errors are only printed, which leaves the player unprepared.
	 */
	private void preparePlayer(String path, long startTime, long endTime) {
		if (mediaPlayer == null)
			mediaPlayer = new MediaPlayer();
		selectedMin = startTime;
		selectedMax = endTime;

		try {
			mediaPlayer.setDataSource(path);
			mediaPlayer
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mediaPlayer.seekTo((int) selectedMin);
							rangeSeekBar.setRange(Long.valueOf(0),
									Long.valueOf(mp.getDuration()));
							rangeSeekBar.setSelectedMinValue(selectedMin);
							// A max of 0 means no end was stored, so the range covers the whole
							// track.
							if (selectedMax != 0) {
								rangeSeekBar.setSelectedMaxValue(selectedMax);
							} else {
								rangeSeekBar.setSelectedMaxValue((long) mp
										.getDuration());
							}
							durationText.setText(TimeFormatter.format(mp
									.getDuration()));
						}
					});
			this.mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							// Reaching the end of the track puts the button and range bar back
							// into the stopped state.
							playing = false;
							playButton.setImageResource(R.drawable.music_play);
							rangeSeekBar.stopAutoPlay(true);
						}
					});
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void releasePlayer() {
		// stop is called only while playing; release then frees the player, and the null makes the
		// next preparePlayer create a fresh one.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = null;
	}

	private void clearMusic() {
		// Removes the music from the editor: it releases the AudioObject, clears the selection and
		// its flag, empties mediaObjects and replays the editor preview from 0.
		if (audioObject != null) {
			audioObject.release();
			audioObject = null;
		}

		if (selectedIndex != -1) {
			MusicClip oldItem = musicItems.get(selectedIndex);
			oldItem.setMuted(false);
			selectedIndex = -1;
			musicAdapter.setSelectedIndex(selectedIndex);
		}

		if (editorCallback != null) {
			mediaObjects.clear();
			editorCallback.refreshPreview(true);
			editorCallback.seekTo(0);
			editorCallback.startPlayback();
		}

		noMusicItem.setSelected(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the fragment stops the preview without releasing the player.
		if (playing)
			pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (musicItems != null) {
			musicItems.clear();
		}
		// The player is released here, so the preview cannot play after destruction.
		releasePlayer();
	}

	public void setRootView(View rootView) {
		this.rootView = rootView;
		// The empty listener makes the panel clickable, so taps on it are consumed and do not
		// reach the views underneath.
		this.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		// These two bindings must come before any selection, since onMusicChanged and play use the
		// range and volume bars.
		initRangeBar();
		initVolume();
	}

	private void cancelMusicEdit() {
		// Puts the volume and range controls back to the stored clip values, or 0..duration when
		// no end time was stored. It then stops the preview at the range start.
		broadcastTitleBarVisibility(false);
		rootView.setVisibility(View.GONE);// 取消
		if (selectedIndex < musicItems.size() && selectedIndex >= 0) {
			MusicClip item = musicItems.get(selectedIndex);
			volumeBar.setProgress(item.getVolume());
			if (audioObject != null)
				audioObject.setFactor(item.getVolume());
			if (item.getEndTime() != 0) {
				rangeSeekBar.setSelectedMinValue(item.getStartTime());
				rangeSeekBar.setSelectedMaxValue(item.getEndTime());
			} else {
				rangeSeekBar.setSelectedMinValue(0L);
				rangeSeekBar.setSelectedMaxValue(duration);
			}
		}
		rangeSeekBar.stopAutoPlay(true);
		pauseAtRangeEnd();
	}

	public void confirmMusicEdit() {
		broadcastTitleBarVisibility(false);
		rootView.setVisibility(View.GONE);// 确定
		// The range and volume are read before pauseAtRangeEnd. This step needs a valid
		// selectedIndex and a non-null audioObject.
		long startTime = rangeSeekBar.getSelectedMinValue();
		long endTime = rangeSeekBar.getSelectedMaxValue();
		int volume = volumeBar.getProgress();
		pauseAtRangeEnd();

		MusicClip item = musicItems.get(selectedIndex);
		item.setVolume(volume);
		item.setStartTime(startTime);
		item.setEndTime(endTime);

		audioObject.setClipRange((int) startTime, (int) endTime);
		audioObject.setFactor(volume);
		// The clip is stored under the index already saved in editorData.
		VideoEditActivity.editorData.setMusic(audioObject,
				VideoEditActivity.editorData.getMusicIndex());
		MusicListManager.getInstance().updateMusicInfo(item.getName(),
				item.getPath(), item.getDuration());
	}

	private void openMoreMusic(int type) {
		noMusicItem.setSelected(false);
		Intent intent = new Intent(getActivity(), MoreMusicActivity.class);
		intent.putExtra("type", type);
		// Request code 226 is the one matched in onActivityResult.
		getActivity().startActivityForResult(intent, 226);
		getActivity()
				.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_top_out);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 226 && resultCode == Activity.RESULT_OK) {
			// The list is reloaded with the returned path, so the task marks that row through
			// itemIndex and onPostExecute selects it with the returned start and end.
			AudioMusicInfo m = data.getParcelableExtra("musicinfo.....");
			MusicListManager.getInstance().updateMusicInfo(m.getPath(),
					m.getName(), 0);
			new MusicLoadTask(m.getPath(), m.getStart(), m.getEnd()).execute();
		}
	}

	@Override
	public void showMusicPanel() {
		// Opening the panel stops the editor preview and shows the title bar's buttons; playback
		// is then started again whether or not the panel was already open.
		if (rootView.getVisibility() != View.VISIBLE) {
			rootView.setVisibility(View.VISIBLE);
			editorCallback.stopPlayback();
			broadcastTitleBarVisibility(true);
		}
		editorCallback.startPlayback();
	}

	private void broadcastTitleBarVisibility(boolean visibility) {
		// Sends a broadcast with a fixed action and a boolean extra telling listeners whether to
		// show the title bar buttons.
		Intent intent = new Intent(
				"是否显示标题栏的返回导出按钮");
		intent.putExtra("显示保存取消", visibility);
		getActivity().sendBroadcast(intent);
	}

	public boolean handleBackPress(boolean isConfirm) {
		// Returns true when the open panel consumed the back press, after confirming or cancelling
		// and replaying the editor from 0; returns false so the caller handles the press
		// otherwise.
		if (rootView != null && rootView.getVisibility() == View.VISIBLE) {
			if (isConfirm)
				confirmMusicEdit();
			else {
				cancelMusicEdit();
			}

			if (editorCallback != null) {
				editorCallback.refreshPreview(true);
				editorCallback.seekTo(0);
				editorCallback.startPlayback();
			}
			return true;
		}
		return false;
	}

	/**
	 * Builds the rows off the main thread; itemIndex records which row matched the requested path,
	 * or -1.
	 */
	private class MusicLoadTask extends AsyncTask<Void, List<MusicClip>, List<MusicClip>> {
		private String path;
		private long startTime;
		private long endTime;
		private int itemIndex = -1;

		MusicLoadTask(String path, long startTime, long endTime) {
			this.path = path;
			this.startTime = startTime;
			this.endTime = endTime;
			// The manager is initialised on the calling thread, before doInBackground reads its
			// items.
			MusicListManager.getInstance().init(getActivity());
		}

		@Override
		protected List<MusicClip> doInBackground(Void... params) {
			List<LocalMusicItem> tmpItems = MusicListManager.getInstance()
					.getLocalItems();
			List<MusicClip> items = new ArrayList<MusicClip>();
			if (tmpItems != null) {
				int itemCount = tmpItems.size();
				// The editor's current track is read once so its row keeps its clip range.
				AudioObject bgAudio = VideoEditActivity.editorData
						.getMusic(VideoEditActivity.totalDuration);
				for (int i = 0; i < itemCount; i++) {
					LocalMusicItem localMusicItem = tmpItems.get(i);
					MusicClip item = new MusicClip();
					item.setPath(localMusicItem.getPath());
					item.setName(localMusicItem.getName());
					item.setDuration(localMusicItem.getDuration());

					// A requested path wins, then the editor's current track, then the full range.
					// For example, if row 3's name equals path, row 3 gets startTime..endTime and
					// itemIndex becomes 3.
					if (path != null
							&& localMusicItem.getName().equals(path)) {
						item.setStartTime(startTime);
						item.setEndTime(endTime);
						itemIndex = i;
					} else if (bgAudio != null
							&& localMusicItem.getName()
									.equals(bgAudio.getPath())) {
						item.setStartTime(bgAudio.getClipStart());
						item.setEndTime(bgAudio.getClipEnd());
					} else {
						item.setStartTime(0);
						item.setEndTime(item.getDuration());
					}
					items.add(item);
				}
			}
			return items;
		}

		@Override
		protected void onPostExecute(List<MusicClip> result) {
			// 更新数据之前，先删除之前的数据
			musicItems.clear();
			musicItems.addAll(result);
			musicAdapter.notifyDataSetChanged();
			// Posting lets the selection run after the list has taken the new data.
			scrollView.post(new Runnable() {

				@Override
				public void run() {
					scrollView.scrollTo(0, 0);
					if (itemIndex != -1) {
						selectItem(itemIndex);
					} else if (selectedIndex != -1) {
						selectItem(selectedIndex);
					} else {
						clearMusic();
					}
					// The local music button is hidden when no local items were found.
					localLayout
							.setVisibility(musicItems.size() <= 0 ? View.GONE
									: View.VISIBLE);
				}
			});
		}
	}
}

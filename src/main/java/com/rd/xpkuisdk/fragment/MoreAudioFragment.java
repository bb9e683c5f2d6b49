/*
 * Lets the user place, move, replace and delete extra music tracks on the video timeline. It keeps
 * a working list of MoreMusicInfo entries in step with the ThumbNailLine strip and the shared
 * player. Scroll, touch and playback callbacks all funnel into refreshSelectionAt, which finds the
 * track under the current time and switches the add button between add, edit and confirm modes;
 * the click handler then reads the button's text back to decide what a tap means. Adding launches
 * MoreMusicActivity for a result, onActivityResult builds the audio object, onPlaybackPrepared
 * starts playback, and onPlaybackProgress stretches the new item until finishEditing fixes its
 * end. syncMusicList either saves the working list into the activity's editor data or reloads it
 * from there.
 */
package com.rd.xpkuisdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.lib.storage.AppContext;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpkuisdk.MoreMusicActivity;
import com.rd.xpkuisdk.PlayerControl;
import com.rd.xpkuisdk.VideoEditActivity;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.model.AudioInfo;
import com.rd.xpkuisdk.model.AudioMusicInfo;
import com.rd.xpkuisdk.model.MoreMusicInfo;
import com.rd.xpkuisdk.ui.SubInfo;
import com.rd.xpkuisdk.ui.SubtitleThumbNailListener;
import com.rd.xpkuisdk.ui.ThumbNailLine;
import com.rd.util.DialogHelper;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.videoeditor.widgets.ScrollListener;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineListener;

import java.util.ArrayList;
import java.util.List;

public class MoreAudioFragment extends BaseFragment {
	/**
	 * Working copy of the tracks, refilled from the editor data in onCreateView and
	 * syncMusicList(false); edits reach the editor data only through syncMusicList(true).
	 */
	private ArrayList<MoreMusicInfo> musicList = new ArrayList<>();

	private View rootView;
	private PlayerControl playerControl;
	private TimelineHorizontalScrollView timelineScrollView;
	private LinearLayout mediaContainer;
	private ThumbNailLine thumbNailLine;

	private TextView progressText;
	private ImageView playStateIcon;
	private Button addButton, deleteButton;
	/**
	 * Set after a music pick so that the next onPlaybackPrepared seeks to insertPosition and
	 * starts playback; cleared there after one use.
	 */
	private boolean needsRefresh = false;
	private View hintView;

	private int totalDuration;
	/**
	 * Returned by initThumbs: index 0 is the strip's content width, index 1 its height.
	 */
	private int[] lineSizes;
	/**
	 * Track being edited; while non-null the add button stays in confirm mode and scrollToTime
	 * limits playback. It is usually a copy of a list entry with the same id, which putMusicInfo
	 * swaps back into musicList by id.
	 */
	private MoreMusicInfo selectedMusic;
	/**
	 * True once a newly picked track is playing, so onPlaybackProgress keeps moving its item's end
	 * to the playhead.
	 */
	private boolean isLoaded = false;
	/**
	 * Playback time in ms when add was pressed; it becomes the new track's timeline start and the
	 * seek target after loading. It is reset to 0 after the delayed timeline setup and on playback
	 * completion.
	 */
	private int insertPosition = 0;
	private boolean isActive = false;
	/**
	 * True when the picked music replaced a track already at insertPosition, so no second
	 * thumbnail item is added and the item's end is not stretched during playback.
	 */
	private boolean isReplacing = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageName = getString(XpkResources.XpkString.moreaudio);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Cleared because the list is refilled below each time the view is created; without this a
		// recreated view would hold each track twice.
		musicList.clear();
		isActive = true;
		rootView = inflater.inflate(
				XpkResources.XpkLayout.fragment_video_more_audio, null);
		progressText = (TextView) rootView.findViewById(XpkResources.XpkId.tvProgress);
		playStateIcon = (ImageView) rootView
				.findViewById(XpkResources.XpkId.ivPlayerState);
		timelineScrollView = (TimelineHorizontalScrollView) rootView
				.findViewById(XpkResources.XpkId.priview_subtitle_line);
		mediaContainer = (LinearLayout) rootView
				.findViewById(XpkResources.XpkId.subtitleline_media);
		thumbNailLine = (ThumbNailLine) rootView
				.findViewById(XpkResources.XpkId.more_music_view);
		addButton = (Button) rootView.findViewById(XpkResources.XpkId.add_subtitle);
		addButton.setOnClickListener(buttonClickListener);
		deleteButton = (Button) rootView.findViewById(XpkResources.XpkId.subtitle_del_item);
		deleteButton.setOnClickListener(buttonClickListener);
		hintView = rootView.findViewById(XpkResources.XpkId.word_hint_view);
		timelineScrollView.setScrollEnabled(true);
		timelineScrollView.addScrollListener(thumbDragListener);

		timelineScrollView.setViewTouchListener(timelineListener);
		thumbNailLine.setSubtitleThumbNailListener(thumbListener);
		ArrayList<MoreMusicInfo> temp = VideoEditActivity.editorData.getMusicInfos(VideoEditActivity.totalDuration);
		for (int i = 0, ii = temp.size(); i < ii; i++) {
			MoreMusicInfo info = temp.get(i);
			musicList.add(info);
		}
		setPlayIcon(XpkResources.XpkDrawable.btn_play);
		addButton.setText(XpkResources.XpkString.add_subtitle);
		// The listener added here is removed in onDestroyView; seeking to 0 starts each visit at
		// the beginning.
		if (playerControl != null) {
			playerControl.addPlaybackListener(playbackListener);
			playerControl.setAudioChanged(false);
			playerControl.seekTo(0);
		}

		thumbNailLine.setCantouch(true);
		thumbNailLine.setMoveItem(true);
		playStateIcon.setOnClickListener(playStateClickListener);
		addButton.setText(XpkResources.XpkString.addaudio);
		addButton.setCompoundDrawablesWithIntrinsicBounds(0,
				XpkResources.XpkDrawable.moremusic_add, 0, 0);
		// Deferred until layout, since setupTimeline reads playStateIcon.getWidth().
		timelineScrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				setupTimeline(playerControl.getVideoEditor());
			}
		}, 200);
		return rootView;
	}

	/**
	 * Request code 119 matches the launch in the add-button handler. On OK the button goes to
	 * confirm mode. If no track covers insertPosition, a new AudioObject is built there; otherwise
	 * the path and clip range of that track are replaced. The player reload that follows reaches
	 * onPlaybackPrepared with needsRefresh set.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 119) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				if (isActive) {
					DialogHelper.showLoading(getActivity(), "加载中...", false, null).show();
				}
				addButton.setCompoundDrawablesWithIntrinsicBounds(0,
						XpkResources.XpkDrawable.moremusic_save, 0, 0);
				addButton.setText(XpkResources.XpkString.sure);
				// findMusicAtTime allows 5 ms of slack, so with insertPosition 3000 a track
				// spanning 1000–2998 still counts (3000 < 2998 + 5) and gets replaced rather than
				// a new one added.
				MoreMusicInfo lastInfo = findMusicAtTime(insertPosition);
				if (lastInfo != null)
					selectedMusic = new MoreMusicInfo(lastInfo);
				else
					selectedMusic = null;
				needsRefresh = true;
				AudioMusicInfo info = data
						.getParcelableExtra("musicinfo.....");
				Log.e("mix.fac....", factorProgress + "...");
				if (selectedMusic == null) {
					AudioObject ao = (AudioObject) EnhanceVideoEditor
							.createMediaObject(info.getPath());
					// The new track takes the last volume value, which is 50 until
					// setFactorProgress or a shown factor bar changes it.
					ao.setFactor(factorProgress);
					// Spans from insertPosition to the end of the video for now; finishEditing
					// later trims the end to the thumbnail item's end.
					ao.setTimelinePosition(insertPosition, totalDuration);
					ao.setClipRange(info.getStart(), info.getEnd());
					selectedMusic = new MoreMusicInfo(ao);
					// The AudioInfo mirrors the timeline span and is what the thumbnail line,
					// findMusicAtTime and hasMusicChanged read.
					AudioInfo xinfo = new AudioInfo(ao.getTimelineStart());
					xinfo.setEnd(ao.getTimelineEnd());
					xinfo.setAudioMusic(info);
					selectedMusic.setInfo(xinfo);
					putMusicInfo(selectedMusic);
				} else {
					// The thumbnail item already exists, so onPlaybackPrepared must not add
					// another.
					isReplacing = true;
					AudioInfo temp = selectedMusic.getInfo();
					if (temp != null) {
						temp.getAudioMusic().copyFrom(info);
						selectedMusic.getAudioObj().setPath(info.getPath());
						selectedMusic.getAudioObj().setClipRange(info.getStart(), info.getEnd());
						// selectedMusic is a copy, so putMusicInfo is needed to swap it over the
						// list entry with the same id.
						putMusicInfo(selectedMusic);
					}
				}
			} else if (resultCode == Activity.RESULT_CANCELED) {
				selectedMusic = null;
				thumbNailLine.clearCurrent();
				isReplacing = false;
			}
		}
	}

	public void onResume() {
		super.onResume();
		Log.e("onresume.....", this.toString());
	}

	public void onPause() {
		super.onPause();
		Log.e("onPause.....", this.toString());
	}

	/**
	 * Hides the factor bar and clears the selection before the views go away; resetSelection also
	 * flags the audio as changed.
	 */
	public void onDestroyView() {
		sendFactorBroadcast(false, 0);
		resetSelection();
		Log.e("ondestoryview....", "..." + this.toString());
		isActive = true;
		playerControl.removePlaybackListener(playbackListener);
		super.onDestroyView();
		rootView = null;
	}

	public void onDestroy() {
		super.onDestroy();
		Log.e("ondestory fragment.......","... ..." + this.toString()+ "...medialist." + musicList.hashCode());
		VideoEditActivity edit = (VideoEditActivity) getActivity();
	}

	/**
	 * true writes musicList and the thumbnail item data into the editor data; false throws the
	 * edits away by reloading from it. Either way the player is flagged to rebuild its audio.
	 */
	public void syncMusicList(boolean isNeed) {
		if (isNeed) {
			VideoEditActivity.editorData.saveMusicInfos(musicList, thumbNailLine.getData());
		} else {
			musicList.clear();
			ArrayList<MoreMusicInfo> temp = VideoEditActivity.editorData.getMusicInfos(VideoEditActivity.totalDuration);
			for (int i = 0, ii = temp.size(); i < ii; i++) {
				MoreMusicInfo info = temp.get(i);
				musicList.add(info);
			}
		}
		playerControl.setAudioChanged(true);
	}

	/**
	 * Compares pairwise by AudioInfo.equals, so order counts and any size difference is a change;
	 * for example, saved [A, B] against working [A] returns true.
	 */
	public boolean hasMusicChanged() {
		ArrayList<MoreMusicInfo> temp = VideoEditActivity.editorData
				.getMusicInfos(VideoEditActivity.totalDuration);
		int size = temp.size();
		if (size == musicList.size()) {
			for (int i = 0; i < size; i++) {
				if (!musicList.get(i).getInfo().equals(temp.get(i).getInfo())) {
					return true;
				}
			}
		} else {
			return true;
		}
		return false;
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement PlayerControl, or this cast throws ClassCastException.
		playerControl = (PlayerControl) activity;
		Log.e("onAttach.....", "" + (playerControl != null) + ".....");
	}

	/**
	 * Sizes the strip so that both time 0 and the video's end can be scrolled under the play icon.
	 * With a 1080 px screen and an 80 px icon, padding is 540 and halfParentWidth is 460.
	 */
	private void setupTimeline(EnhanceVideoEditor editer) {
		this.totalDuration = playerControl.getDuration();
		int padding = AppContext.getDisplayMetrics().widthPixels / 2;
		timelineScrollView.setHalfParentWidth(padding - playStateIcon.getWidth());
		lineSizes = thumbNailLine.initThumbs(editer, timelineScrollView.getHalfParentWidth());
		timelineScrollView.setLineWidth(lineSizes[0]);
		timelineScrollView.setDuration(editer.getDuration());
		LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(
				lineSizes[0] + thumbNailLine.getpadding() * 2,
				lineSizes[1]);
		// Left margin minus the strip's own padding makes the strip's content start at
		// halfParentWidth; the right margin lets the end scroll to the middle.
		lineParam.setMargins(
				timelineScrollView.getHalfParentWidth()
						- thumbNailLine.getpadding(), 0, padding
						- thumbNailLine.getpadding(), 0);
		thumbNailLine.setLayoutParams(lineParam);

		// Container width is the strip plus both margins, so the scroll range covers the whole
		// strip.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				lineParam.width + lineParam.leftMargin + lineParam.rightMargin,
				lineParam.height);
		params.setMargins(0, 0, 0, 0);
		mediaContainer.setLayoutParams(params);
		thumbNailLine.setScreenWidth(padding + timelineScrollView.getHalfParentWidth());
		thumbNailLine.setIsAudio(true);
		// Second delay lets the new layout params apply before items are placed and the strip is
		// scrolled.
		hintView.postDelayed(new Runnable() {

			@Override
			public void run() {
				ArrayList<SubInfo> list = new ArrayList<SubInfo>();
				for (int i = 0, ii = musicList.size(); i < ii; i++) {
					MoreMusicInfo info = musicList.get(i);
					list.add(new SubInfo(info.getInfo().getStart(), info.getInfo().getEnd(), info
							.getId()));
				}
				thumbNailLine.setItems(list);
				hintView.setVisibility(View.GONE);
				// Restores the position kept in insertPosition (for example across a music pick),
				// then clears it.
				scrollToTime(insertPosition);
				refreshSelectionAt(insertPosition);
				thumbNailLine.setStartThumb(timeToPixel(insertPosition));
				insertPosition = 0;
			}
		}, 200);

	}

	/**
	 * While editing, playback may only run until 500 ms before the next track's start, and
	 * reaching that point ends the edit. Example: next track at 8000, ms 7600 gives limit 7500 ≤
	 * 7600, so finishEditing runs; at ms 7000 it just scrolls. findLimitAfter returns
	 * totalDuration when no later track exists, which only scrolls.
	 */
	public void scrollToTime(int ms) {
		if (selectedMusic != null) {
			int rh = findLimitAfter(ms);
			if (rh != totalDuration) {
				// Stop editing when the next track is less than 500 ms ahead
				rh = rh - 500;
				if (rh <= ms) {
					finishEditing(false);
				} else {
					scrollTimeline(timeToPixel(ms));
				}
			} else {
				scrollTimeline(timeToPixel(ms));
			}
		} else {
			scrollTimeline(timeToPixel(ms));
		}
	}

	/**
	 * Scales the time by the strip's thumb width over totalDuration to get a scroll offset.
	 */
	private int timeToPixel(long time) {
		return (int) (time * (thumbNailLine.getThumbWidth() / totalDuration));
	}

	/**
	 * Scrolls to the strip's end and shows the total time; called when playback completes.
	 */
	public void resetPlayback() {
		scrollTimeline((int) (thumbNailLine.getThumbWidth()));
		updateProgressText(totalDuration);
		playStateIcon.setImageResource(XpkResources.XpkDrawable.btn_play);
	}

	private void scrollTimeline(int position) {
		timelineScrollView.scrollToX(position, true);
	}

	private void updateProgressText(int time) {
		progressText.setText(TimeFormatter.format(time));
	}

	/**
	 * Leaves the thumbnail highlight alone; callers clear it themselves.
	 */
	private void resetSelection() {
		selectedMusic = null;
		timelineScrollView.setSmoothScrollingEnabled(true);
		isLoaded = false;
		isReplacing = false;
		playerControl.setAudioChanged(true);
	}

	/**
	 * Also shows the volume bar preset to this track's factor.
	 */
	private void highlightMusic(MoreMusicInfo info) {
		thumbNailLine.selectItem(info.getId());
		sendFactorBroadcast(true, info.getAudioObj().getFactor());
	}

	private int factorProgress = 50;

	/**
	 * Asks the activity, via broadcast, to show or hide the volume bar. Only a show call updates
	 * factorProgress, so hiding keeps the last value.
	 */
	private void sendFactorBroadcast(boolean isShow, int process) {
		if (isShow) {
			factorProgress = process;
		}
		Intent intent = new Intent("actionfactorview_Action");
		intent.putExtra("canshow", isShow);
		intent.putExtra("factor_progress", process);
		getActivity().sendBroadcast(intent);
	}

	private void hideFactorBar() {
		sendFactorBroadcast(false, 0);
	}

	/**
	 * Commits the edit: reads the item's end from the thumbnail line, writes it to the AudioInfo
	 * and audio object, stores the track and clears the selection. Every caller checks
	 * selectedMusic first, since it is dereferenced here. With isEditing (the confirm button) it
	 * also shows a loading dialog, seeks to the new end, refreshes the preview and resumes
	 * playback.
	 */
	private void finishEditing(boolean isEditing) {
		pausePlayback();
		long time = System.currentTimeMillis();
		if (isEditing) {
			DialogHelper.showLoading(getActivity(), "加载中...", false, null).show();
		}
		addButton.setText(XpkResources.XpkString.addaudio);
		int[] temp = thumbNailLine.getItemTime(selectedMusic.getId());
		int updateEnd = temp[1];
		selectedMusic.getInfo().setEnd(updateEnd);
		selectedMusic.getAudioObj().setTimelinePosition(
				selectedMusic.getAudioObj().getTimelineStart(), updateEnd);
		putMusicInfo(selectedMusic);
		resetSelection();
		// Run after resetSelection so the buttons show edit or add for whatever lies under the
		// playhead rather than confirm.
		refreshSelectionAt(playerControl.getPlaybackPosition());
		thumbNailLine.clearCurrent();
		refreshSelectionAt(playerControl.getPlaybackPosition());
		hideFactorBar();
		if (isEditing) {
			playerControl.seekTo(updateEnd);
			Log.e("shichag.", "" + (System.currentTimeMillis() - time));
			playerControl.refreshPreview(true);
			startPlayback();
		}
	}

	/**
	 * Each callback moves the start thumb to the scroll offset and refreshes the time text and
	 * buttons. onScrollEnd always seeks; onScrollStart and onScrolling seek only for moves not
	 * made by the user.
	 */
	private ScrollListener thumbDragListener = new ScrollListener() {

		@Override
		public void onScrollEnd(View v, int l, int t, boolean fromUser) {
			thumbNailLine.setStartThumb(timelineScrollView.getScrollX());
			int pos = timelineScrollView.getProgress();
			if (playerControl != null) {
				playerControl.seekTo(pos);
			}
			updateProgressText(pos);
			refreshSelectionAt(pos);
		}

		@Override
		public void onScrolling(View v, int l, int t, boolean fromUser) {
			int pos = timelineScrollView.getProgress();
			thumbNailLine.setStartThumb(timelineScrollView.getScrollX());
			// User drags do not seek on every step; the seek happens at onScrollEnd or onActionUp.
			if (!fromUser) {
				if (playerControl != null) {
					playerControl.seekTo(pos);
				}
			}
			updateProgressText(pos);
			refreshSelectionAt(pos);
		}

		@Override
		public void onScrollStart(View v, int l, int t, boolean fromUser) {
			int pos = timelineScrollView.getProgress();
			thumbNailLine.setStartThumb(timelineScrollView.getScrollX());
			if (!fromUser) {
				pausePlayback();
				if (playerControl != null) {
					playerControl.seekTo(pos);
				}
			}
			updateProgressText(pos);
			refreshSelectionAt(pos);
		}
	};

	/**
	 * Moving or releasing an item pauses playback and copies the new start and end both into
	 * selectedMusic and into the list entry with that tag, because selectedMusic may be a separate
	 * copy.
	 */
	private SubtitleThumbNailListener thumbListener = new SubtitleThumbNailListener() {
		@Override
		public void onTouchStart() {

		}

		@Override
		public void onThumbMoving(int tag, int st, int et) {
			pausePlayback();

			if (selectedMusic != null) {
				selectedMusic.getInfo().setStart(st);
				selectedMusic.getInfo().setEnd(et);
			}
			int index = indexOfMusic(tag);
			if (index >= 0) {
				MoreMusicInfo info = musicList.get(index);
				if (info != null && tag == info.getId()) {
					info.getInfo().setStart(st);
					info.getInfo().setEnd(et);
				}
			}
		}

		@Override
		public void onThumbReleased(int tag, int st, int et) {
			Log.e("ontouch..", "" + tag + "....." + st + "....." + et);
			pausePlayback();

			if (selectedMusic != null) {
				selectedMusic.getInfo().setStart(st);
				selectedMusic.getInfo().setEnd(et);
			}
			int index = indexOfMusic(tag);
			if (index >= 0) {
				MoreMusicInfo info = musicList.get(index);
				if (info != null && tag == info.getId()) {
					info.getInfo().setStart(st);
					info.getInfo().setEnd(et);
				}
			}
		}

		@Override
		public void onItemClick(boolean isShow, int tag) {
			Log.e("onCheckItem..", "" + tag + "....." + isShow);
			if (selectedMusic != null) {
				finishEditing(false);
			} else {
				pausePlayback();
			}
			int index = indexOfMusic(tag);
			if (index >= 0) {
				selectedMusic = new MoreMusicInfo(musicList.get(index));
				highlightMusic(selectedMusic);
				Log.e("onCheckItem.....", selectedMusic.getId() + ".........." + tag);
			}
		}
	};

	/**
	 * The add button's mode is read from its current text, which updateActionButtons and
	 * onActivityResult set.
	 */
	private View.OnClickListener buttonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == XpkResources.XpkId.add_subtitle) {
				String title = addButton.getText().toString();
				// Edit mode: selects the track under the playhead and switches to confirm mode;
				// nothing happens if no track is there.
				if (title.equals(getString(XpkResources.XpkString.editaudio))) {
					pausePlayback();
					MoreMusicInfo lastInfo = refreshSelectionAt(playerControl
							.getPlaybackPosition());
					if (lastInfo != null) {
						highlightMusic(lastInfo);
						addButton.setCompoundDrawablesWithIntrinsicBounds(0,
								XpkResources.XpkDrawable.moremusic_save, 0, 0);
						addButton.setText(XpkResources.XpkString.sure);
					}
				} else if (title
						.equals(getString(XpkResources.XpkString.addaudio))) {
					// Adding needs at least 500 ms left: with a 10000 ms video, a position of 9600
					// is ignored.
					if (playerControl.getPlaybackPosition() <= playerControl.getDuration() - 500) {
						pausePlayback();
						insertPosition = playerControl.getPlaybackPosition();
						getActivity().startActivityForResult(new Intent(getActivity(),MoreMusicActivity.class),119);
						getActivity().overridePendingTransition(XpkResources.XpkAnim.push_bottom_in,XpkResources.XpkAnim.push_top_out);
					}
				} else {
					if (selectedMusic != null) {
						finishEditing(true);
					} else {
						hideFactorBar();
						thumbNailLine.clearCurrent();
						refreshSelectionAt(playerControl.getPlaybackPosition());
					}
				}
			} else if (id == XpkResources.XpkId.subtitle_del_item) {
				// Deletes the selected track, or else the track under the playhead (within 5 ms),
				// then flags the audio as changed.
				int pos = timelineScrollView.getProgress();
				if (selectedMusic == null) {
					MoreMusicInfo info = findMusicAtTime(pos);
					if (info != null) {
						musicList.remove(info);
						thumbNailLine.removeItem(info.getId());
					}
				} else {
					musicList.remove(selectedMusic);
					thumbNailLine.removeItem(selectedMusic.getId());
					selectedMusic = null;
					isLoaded = false;
				}
				refreshSelectionAt(pos);
				playerControl.setAudioChanged(true);
			}
		}
	};

	/**
	 * While editing, a tap ends the edit instead of toggling playback; in every case it clears the
	 * highlight and hides the volume bar.
	 */
	private View.OnClickListener playStateClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (selectedMusic != null) {
				finishEditing(false);
			} else {
				if (playerControl != null) {
					if (playerControl.isPlaying()) {
						pausePlayback();
					} else {
						startPlayback();
					}
				}
			}
			thumbNailLine.clearCurrent();
			sendFactorBroadcast(false, 50);
		}
	};

	/**
	 * A touch on the timeline pauses and seeks on down, then seeks again where the finger lifts.
	 */
	private TimelineListener timelineListener = new TimelineListener() {

		@Override
		public void onActionMove() {
			timelineScrollView.resetTouch();
		}

		@Override
		public void onActionUp() {
			int pos = timelineScrollView.getProgress();
			if (playerControl != null) {
				playerControl.seekTo(pos);
			}
			updateProgressText(pos);
			refreshSelectionAt(pos);
		}

		@Override
		public void onActionDown() {
			pausePlayback();
			int pos = timelineScrollView.getProgress();
			if (playerControl != null) {
				playerControl.seekTo(pos);
			}
			updateProgressText(pos);
			refreshSelectionAt(pos);
		}
	};
	private PlayerControl.PlayerListener playbackListener = new PlayerControl.PlayerListener() {

		@Override
		public void onPlaybackCompleted() {
			// A finished edit also ends here, since playback cannot go further.
			if (isActive) {
				resetPlayback();
			}
			if (selectedMusic != null) 
				finishEditing(false);
			insertPosition = 0;
		}

		@Override
		public void onPlaybackPrepared() {
			Log.e("prepaed....", "...." + isActive + "...." + needsRefresh);
			if (isActive) {
				if (needsRefresh) {
					playerControl
							.setAudioChanged(true);
					needsRefresh = false;
					if (selectedMusic != null) {
						playerControl.seekTo(insertPosition);
						playerControl.refreshPreview(true);
						startPlayback();
						// Turned back on by resetSelection.
						timelineScrollView.setSmoothScrollingEnabled(false);
						if (!isReplacing) {
							thumbNailLine.addItem(selectedMusic.getInfo().getStart(),
									selectedMusic.getInfo().getEnd(), "", selectedMusic.getId());
						}
						isLoaded = true;
					}
				} else {
					scrollToTime(playerControl.getSeekPosition());
					playerControl.refreshPreview(true);
				}
			}
		}

		@Override
		public void onPlaybackProgress(int currentPosition, int prePos) {
			if (isActive) {
				scrollToTime(currentPosition);
				updateProgressText(currentPosition);
				// While a newly added track plays, its item keeps its start and its end follows
				// the playhead.
				if (isLoaded && !isReplacing) {
					thumbNailLine.setItemTime(selectedMusic.getId(), thumbNailLine.getItemTime(selectedMusic.getId())[0], currentPosition);
				}
			}
		}
	};

	private void startPlayback() {
		playerControl.startPlayback();
		setPlayIcon(XpkResources.XpkDrawable.btn_pause);
	}

	private void pausePlayback() {
		playerControl.pausePlayback();
		setPlayIcon(XpkResources.XpkDrawable.btn_play);
	}

	/**
	 * Allows 5 ms of slack on each side: a track at 1000–2000 matches times 995 through 2004. When
	 * tracks overlap, the first in list order wins.
	 */
	public MoreMusicInfo findMusicAtTime(int time) {
		for (MoreMusicInfo info : musicList) {
			AudioInfo info1 = info.getInfo();
			if (info1.getStart() - 5 <= time && time < info1.getEnd() + 5) {
				return info;
			}
		}
		return null;
	}

	// Start of the nearest other track at or after the given time, else the total duration
	public int findLimitAfter(int afterTime) {
		// Only other tracks count, and only while one is selected. Example: others start at 3000
		// and 6000, afterTime 4000 gives 6000.
		AudioInfo c = null;
		int min = totalDuration;
		if (selectedMusic != null) {
			for (MoreMusicInfo info : musicList) {
				c = info.getInfo();
				if (selectedMusic.getId() == info.getId()) {
					continue;
				}
				if (afterTime <= c.getStart()) {
					min = Math.min(info.getInfo().getStart(), min);
				}
			}
		}
		return min;
	}

	/**
	 * Also returns the track found so callers can select it.
	 */
	private MoreMusicInfo refreshSelectionAt(int time) {
		MoreMusicInfo info = findMusicAtTime(time);
		if (info != null) {
			updateActionButtons(info.getInfo());
		} else {
			updateActionButtons((AudioInfo) null);
		}
		return info;
	}

	/**
	 * No selection: edit mode with delete shown if a track is under the playhead, else add mode
	 * with delete hidden. With a selection it is always confirm mode.
	 */
	private void updateActionButtons(AudioInfo music) {
		if (selectedMusic == null) {
			if (music != null) {
				addButton.setCompoundDrawablesWithIntrinsicBounds(0,
						XpkResources.XpkDrawable.moremusic_edit, 0, 0);
				deleteButton.setVisibility(View.VISIBLE);
				addButton.setText(XpkResources.XpkString.editaudio);
			} else {
				addButton.setText(XpkResources.XpkString.addaudio);
				addButton.setCompoundDrawablesWithIntrinsicBounds(0,
						XpkResources.XpkDrawable.moremusic_add, 0, 0);
				deleteButton.setVisibility(View.GONE);
			}
		} else {
			addButton.setCompoundDrawablesWithIntrinsicBounds(0,
					XpkResources.XpkDrawable.moremusic_save, 0, 0);
			deleteButton.setVisibility(View.VISIBLE);
			addButton.setText(XpkResources.XpkString.sure);
		}
	}

	public void setPlayIcon(int icon) {
		playStateIcon.setImageResource(icon);
	}

	/**
	 * Audio objects in list order for the player; null entries are skipped.
	 */
	public List<MediaObject> getMediaObjects() {
		List<MediaObject> list = new ArrayList<MediaObject>();
		for (int i = 0, ii = musicList.size(); i < ii; i++) {
			MoreMusicInfo info = musicList.get(i);
			if (info != null) {
				list.add(info.getAudioObj());
			}
		}
		return list;
	}

	private int indexOfMusic(int tag) {
		for (int i = 0, ii = musicList.size(); i < ii; i++) {
			if (tag == musicList.get(i).getId()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * True for 0 to size − 1, so the −1 from indexOfMusic is rejected.
	 */
	private boolean isValidIndex(int index) {
		return (index >= 0) && (index <= musicList.size() - 1);
	}

	/**
	 * Replaces the entry with the same id, else appends; null is ignored.
	 */
	private void putMusicInfo(MoreMusicInfo newInfo) {
		if (newInfo != null) {
			int index = indexOfMusic(newInfo.getId());
			if (isValidIndex(index)) {
				musicList.set(index, newInfo);
			} else {
				musicList.add(newInfo);
			}
		}
	}

	/**
	 * Called from the volume bar; it applies at once to the selected track and becomes the default
	 * for the next new track.
	 */
	public void setFactorProgress(int process) {
		Log.e("onSeekbarChangeListener...", "..progress" + process);
		factorProgress = process;
		if (selectedMusic != null) {
			selectedMusic.getAudioObj().setFactor(factorProgress);
		}
	}

}

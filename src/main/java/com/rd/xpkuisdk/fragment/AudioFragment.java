/*
 * Records voice clips over a video timeline while the video plays, and keeps them as AudioInfo2
 * entries. The host's PlayerControl drives it: its progress callbacks scroll the
 * TimelineHorizontalScrollView and stretch the clip being recorded, while user scrolls seek the
 * player. Pressing the record button starts a Recorder and playback, releasing it turns the
 * recorded span into a clip, and a click over an existing clip deletes it. Edits go to musicList,
 * a copy of the clips in VideoEditActivity.editorData, with originalList kept for hasChanges and
 * revertChanges. Pixel/time conversions return 0 until the delayed setupTimeline has run.
 */
package com.rd.xpkuisdk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rd.lib.storage.AppContext;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.recorder.Recorder;
import com.rd.xpkuisdk.PlayerControl;
import com.rd.xpkuisdk.VideoEditActivity;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.ui.SubInfo;
import com.rd.xpkuisdk.ui.SubtitleThumbNailListener;
import com.rd.xpkuisdk.ui.ThumbNailLine;
import com.rd.xpkuisdk.util.AutoTransitionPrefs;
import com.rd.util.DialogHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.videoeditor.widgets.ScrollListener;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioFragment extends BaseFragment {
  
  private TimelineHorizontalScrollView timelineScrollView;
  private LinearLayout subtitleLayout;
  private ThumbNailLine thumbNailLine;
  private PlayerControl playerControl;
  private PlayerControl.PlayerListener playbackListener;
  private SeekBar proportionSeekBar;
  private AudioManager audioManager;
  private TextView currentTimeText;
  private TextView tipText;
  private ImageView recordButton;
  private TextView resetButton;
  private TextView auditionButton;
  private Recorder recorder = null;
  private ImageView playStateButton;
  private File recordFile = null;
  /**
   * Video length in ms, read once from the player in initPlaybackListener; both pixel/time
   * conversions scale by it.
   */
  private int durationMs = 0;
  /**
   * True from a successful recorder.start() until finishRecording; while set, item clicks,
   * scroll-driven seeks and record-button refreshes are skipped.
   */
  private boolean recording = false;
  /**
   * Playback position in ms where the current recording began, the start time of the new clip.
   */
  private int recordStartPos = 0;
  private int insertPos = 0;
  /**
   * Either the clip being recorded or the clip last selected through onItemClick; finishRecording
   * adds it to musicList when the recording is long enough.
   */
  private AudioInfo2 recordingItem = null;
  /**
   * Static counter shared by every instance in the process; it is incremented before each
   * recording, so the first id is 0, and it serves as both the thumbnail item id and the
   * AudioInfo2 id.
   */
  private static int recordSeq = -1;
  /**
   * Holds an audio info id, not a list position; indexOfAudio maps it to musicList, and -1 means
   * nothing is selected.
   */
  private int selectedIndex = -1;
  /**
   * Filled by initThumbs: element 0 is the timeline width in pixels used by both conversions,
   * element 1 the line height used for layout.
   */
  private int[] lineWidths = null;
  /**
   * Working copy that the UI edits; originalList keeps separate AudioInfo2 objects loaded at the
   * same time, so the two can be compared.
   */
  private ArrayList<AudioInfo2> musicList = new ArrayList<AudioInfo2>();
  private ArrayList<AudioInfo2> originalList = new ArrayList<AudioInfo2>();
  /**
   * Last mute state applied to the music stream, so setMuted calls AudioManager only on a change.
   */
  private boolean muted;
  
  private SubtitleThumbNailListener subtitleListener = new SubtitleThumbNailListener() {
    @Override
    public void onTouchStart() {
    }
    
    @Override
    public void onThumbMoving(int id, int startTime, int endTime) {
    }
    
    @Override
    public void onThumbReleased(int id, int startTime, int endTime) {
    }
    
    // The index is an audio info id. An id not in musicList makes get(-1) throw, and the exception
    // is caught here.
    @Override
    public void onItemClick(boolean cantouch, int index) {
      if (recording)
        return;
      selectedIndex = index;
      try {
        recordingItem = musicList.get(indexOfAudio(selectedIndex));
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (null != recordingItem) {
        // Shows the selected clip's volume; the seek bar listener writes later changes back into
        // that clip.
        proportionSeekBar.setProgress(recordingItem.getVolume());
        if (null != thumbNailLine) {
          if (thumbEnabled)
            thumbNailLine.selectItem(selectedIndex);
        }
        // Switches the button to delete mode, since a clip is now selected.
        updateRecordButton(false);
      } else {
        selectedIndex = -1;
      }
    }
  };
  /**
   * Cleared by confirmAudioEdits, after which item clicks no longer highlight the item in the
   * thumbnail line.
   */
  private boolean thumbEnabled = true;
  // timeline list listener
  private ScrollListener scrollListener = new ScrollListener() {
    int seek = 0;
    
    @Override
    public void onScrollStart(View view, int scrollX, int dx, boolean touch) {
      seek = timelineScrollView.getScrollX();
      // Only scrolls not caused by touch seek here; touch drags seek through the TimelineListener
      // set in setupTimeline, and no seek happens during recording.
      if (!touch && null != playerControl && !recording)
        playerControl.seekTo(positionToPixels(scrollX));
      if (null != thumbNailLine)
        thumbNailLine.setStartThumb(seek);
      refreshState();
    }
    
    @Override
    public void onScrolling(View view, int scrollX, int dx, boolean touch) {
      seek = timelineScrollView.getScrollX();
      if (!touch && null != playerControl && !recording)
        playerControl.seekTo(positionToPixels(scrollX));
      if (null != thumbNailLine)
        thumbNailLine.setStartThumb(seek);
      refreshState();
    }
    
    @Override
    public void onScrollEnd(View view, int scrollX, int dx, boolean touch) {
      
      if (null != thumbNailLine && !recording)
        thumbNailLine.setStartThumb(timelineScrollView.getScrollX());
      refreshState();
    }
  };
  private boolean resumed = false;
  
  private ArrayList<MediaObject> mediaObjects = new ArrayList<MediaObject>();
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement PlayerControl, or this cast throws ClassCastException.
    this.playerControl = (PlayerControl) activity;
    audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Name reported to AnalysisLoader by BaseFragment on resume and pause.
    pageName = getString(XpkResources.XpkString.audio);
    initPlaybackListener();
  }
  
  private void initPlaybackListener() {
    playbackListener = new PlayerControl.PlayerListener() {

      @Override
      public void onPlaybackPrepared() {

      }
      
      @Override
      public void onPlaybackProgress(int pos, int buffering) {
        // Playback moves the timeline; during recording the provisional thumbnail item grows from
        // recordStartPos to the current position.
        scrollToPosition(pos);
        if (recording && null != thumbNailLine)
          thumbNailLine.setItemTime(recordSeq, recordStartPos, pos);
        currentTimeText.setText(TimeFormatter.format(pos, true, true));

      }
      
      @Override
      public void onPlaybackCompleted() {

        // If the video ends mid-recording, the recording is finished as if the button had been
        // released.
        if (recording)
          endRecordingGesture();
        playStateButton.setImageResource(XpkResources.XpkDrawable.btn_play);
      }
    };
    playerControl.addPlaybackListener(playbackListener);
    durationMs = playerControl.getDuration();
  }
  
  @SuppressLint("InflateParams")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(XpkResources.XpkLayout.fragment_video_edit_audio, null);
    bindViews(view);

    return view;
  }
  
  private void bindViews(View view) {
    
    currentTimeText = (TextView) view.findViewById(XpkResources.XpkId.tv_audio_current_time);
    currentTimeText.setText("00:00.0");
    
    tipText = (TextView) view.findViewById(XpkResources.XpkId.tv_audio_tip);
    playStateButton = (ImageView) view.findViewById(XpkResources.XpkId.ivPlayerState);
    playStateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != playerControl)
          if (playerControl.isPlaying()) {
            pausePlayback();
          } else
            startPlayback();
      }
    });
    
    proportionSeekBar = (SeekBar) view.findViewById(XpkResources.XpkId.sb_musictrack_proportion);
    // Initial volume; addAudioItem gives each new recording whatever the bar shows.
    proportionSeekBar.setProgress(50);
    proportionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {    
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
      
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }
      
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (selectedIndex != -1) {
          AudioInfo2 item = musicList.get(indexOfAudio(selectedIndex));
          if (item != null)
            item.setVolume(progress);
        }
      }
    });
    
    TextView mTvMusicVol = (TextView) view.findViewById(XpkResources.XpkId.tvMusicVol);
    mTvMusicVol.setText(XpkResources.XpkString.audio);
    
    resetButton = (TextView) view.findViewById(XpkResources.XpkId.tv_audio_reset);
    resetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clears only the working list and thumbnails; editorData and originalList stay as they
        // were, so hasChanges reports true if clips existed before.
        if (null != mediaObjects)
          mediaObjects.clear();
        if (null != thumbNailLine)
          thumbNailLine.clearAll();
        musicList.clear();
        selectedIndex = -1;
        playerControl.refreshPreview(true);
        
        playerControl.seekTo(0);
        playStateButton.setImageResource(XpkResources.XpkDrawable.btn_play);
        scrollToPosition(0);
      }
    });
    auditionButton = (TextView) view.findViewById(XpkResources.XpkId.tv_audio_audition);
    auditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Writes the working list into editorData before refreshPreview, so the preview that then
        // plays from 0 includes the current clips.
        saveAudioList();
        playerControl.refreshPreview(true);
        startPlayback();
        
        playerControl.seekTo(0);
      }
    });
    
    recordButton = (ImageView) view.findViewById(XpkResources.XpkId.iv_audio_record);
    recordButton.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            // With no clip under the playhead, the press starts recording and is consumed. If a
            // clip is found or one is already selected, returning false lets the click listener
            // below run and delete it.
            if (!selectAudioAt(playerControl.getPlaybackPosition(), true))
              startRecording();
            else
              return false;
            return true;
          }
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            // The release ends a recording only when one is running and nothing is selected.
            if (selectedIndex != -1 || !recording) {
              return false;
            } else
              endRecordingGesture();
            return true;
          default:
            return false;
        }
      }
    });
    recordButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        
        // selectAudioAt keeps an existing selection or selects the clip under the playhead, and
        // that clip is then removed.
        if (selectAudioAt(playerControl.getPlaybackPosition(), true))
          removeSelectedAudio();
      }
    });
    
    timelineScrollView = (TimelineHorizontalScrollView) view.findViewById(XpkResources.XpkId.audio_horizontal_scrollview);
    timelineScrollView.setScrollEnabled(true);
    timelineScrollView.addScrollListener(scrollListener);
    
    subtitleLayout = (LinearLayout) view.findViewById(XpkResources.XpkId.audio_subtitleline_media);
    thumbNailLine = (ThumbNailLine) view.findViewById(XpkResources.XpkId.audio_subline_view);
    thumbNailLine.setSubtitleThumbNailListener(subtitleListener);
    thumbNailLine.setMoveItem(false);
    thumbNailLine.setIsAudio(true);
    
    // Postponed so the layout has measured playStateButton, whose width setupTimeline subtracts
    // from half the screen.
    timelineScrollView.postDelayed(new Runnable() {
      @Override
      public void run() {
        setupTimeline(playerControl.getVideoEditor());
      }
    }, 200);
    
    // The tip shows until endRecordingGesture marks it as shown.
    if (AutoTransitionPrefs.shouldShowAudioTip()) {
      tipText.setVisibility(View.VISIBLE);
    } else {
      tipText.setVisibility(View.INVISIBLE);
    }
  }
  
  /**
   * Removes the selected clip from the thumbnail line and the list, rebuilds the preview, and
   * restores the earlier play state and position.
   */
  private void removeSelectedAudio() {
    if (selectedIndex != -1) {
      thumbNailLine.removeItem(selectedIndex);
      int index = indexOfAudio(selectedIndex);
      if (index != -1)
        musicList.remove(index);
      selectedIndex = -1;
      int pos = playerControl.getPlaybackPosition();
      // Play state is read before refreshPreview and restored after it, then the player seeks back
      // to the saved position.
      boolean seek = playerControl.isPlaying();
      playerControl.refreshPreview(true);
      if (seek)
        startPlayback();
      playerControl.seekTo(pos);
      updateRecordButton(true);
    }
  }
  
  private void startPlayback() {
    playerControl.startPlayback();
    playStateButton.setImageResource(XpkResources.XpkDrawable.btn_pause);
  }
  
  private void pausePlayback() {
    playerControl.pausePlayback();
    playStateButton.setImageResource(XpkResources.XpkDrawable.btn_play);
  }
  
  private void setupTimeline(EnhanceVideoEditor videoEditor) {
    
    int half = AppContext.getDisplayMetrics().widthPixels / 2;
    // For example, a 1080 px screen gives half = 540, and with a 120 px play button the half
    // parent width is 420.
    timelineScrollView.setHalfParentWidth(half - playStateButton.getWidth());
    lineWidths = thumbNailLine.initThumbs(videoEditor, timelineScrollView.getHalfParentWidth());
    timelineScrollView.setLineWidth(lineWidths[0]);
    timelineScrollView.setDuration(videoEditor.getDuration());
    timelineScrollView.setViewTouchListener(new TimelineListener() {
      boolean play;
      
      @Override
      public void onActionDown() {
        play = playerControl.isPlaying();
        
        pausePlayback();
        playerControl.seekTo(positionToPixels(timelineScrollView.getScrollX()));
        
      }
      
      @Override
      public void onActionMove() {
        int pos = timelineScrollView.getScrollX();
        thumbNailLine.setStartThumb(pos);
        playerControl.seekTo(positionToPixels(pos));
        refreshState();
      }
      
      @Override
      public void onActionUp() {
        int pos = timelineScrollView.getScrollX();
        thumbNailLine.setStartThumb(pos);
        playerControl.seekTo(positionToPixels(pos));
        refreshState();
        if (play)
          play = false;
        
        timelineScrollView.resetTouch();
      }
    });
    // The line is its track width plus padding on both sides; the outer layout adds both margins
    // so the whole track can be scrolled.
    LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(lineWidths[0] + thumbNailLine.getpadding() * 2, lineWidths[1]);
    para.setMargins(timelineScrollView.getHalfParentWidth() - thumbNailLine.getpadding(), 0, half - thumbNailLine.getpadding(), 0);
    thumbNailLine.setLayoutParams(para);
    FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(para.width + para.leftMargin + para.rightMargin, para.height);
    ps.setMargins(0, 0, 0, 0);
    subtitleLayout.setLayoutParams(ps);
    thumbNailLine.setScreenWidth(half + timelineScrollView.getHalfParentWidth());
    thumbNailLine.setStartThumb(timelineScrollView.getScrollX());
    thumbNailLine.setCantouch(true);
    // Loads musicList and originalList, then mirrors each clip into the thumbnail line as an item
    // keyed by its audio info id.
    loadMediaList();
    ArrayList<SubInfo> list = new ArrayList<SubInfo>();
    int size = musicList.size();
    for (int j = 0; j < size; j++) {
      AudioInfo2 item = musicList.get(j);
      list.add(new SubInfo(item.getStartTime(), item.getEndTime(), item.getAudioInfoId()));
    }
    thumbNailLine.setItems(list);
    
    thumbNailLine.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (musicList.size() > 0) {
          // Starts the playhead at 30 ms when clips exist, otherwise at 0.
          playerControl.seekTo(30);
          scrollToPosition(30);
        } else {
          playerControl.seekTo(0);
          scrollToPosition(0);
        }
      }
    }, 150);
    
  }
  
  /**
   * True restores record mode with its tip; false shows delete mode.
   */
  private void updateRecordButton(boolean reset) {
    if (reset) {
      tipText.setText(XpkResources.XpkString.audio_tip);
      recordButton.setImageResource(XpkResources.XpkDrawable.audio_record_record);
    } else {
      tipText.setText(XpkResources.XpkString.audio_remove_tip);
      recordButton.setImageResource(XpkResources.XpkDrawable.audio_record_delete);
    }
  }
  
  private boolean selectAudioAt(int position, boolean select) {
    final int size = musicList.size();
    if (size > 0) {
      // With select set and the current selection still in musicList, returns true without
      // checking the position.
      if (selectedIndex >= 0 && select && indexOfAudio(selectedIndex) != -1)
        return true;
      selectedIndex = -1;
      thumbNailLine.clearCurrent();
      // Scans from the end, so among overlapping clips the last added wins; bounds are inclusive.
      // For example, with clips 1000–3000 and 2500–4000, position 2800 picks the second. A hit is
      // selected through onItemClick in both modes.
      for (int idx = size - 1; idx >= 0; idx--) {
        AudioInfo2 audio = musicList.get(idx);
        if (audio != null && position >= audio.getStartTime() && position <= audio.getEndTime()) {
          if (null != subtitleListener) {
            subtitleListener.onItemClick(true, audio.getAudioInfoId());
          }
          return true;
        }
      }
    }
    
    return false;
  }
  
  // Update the UI according to the current state.
  protected void refreshState() {
    if (playerControl == null)
      return;
    int position = playerControl.getPlaybackPosition();
    currentTimeText.setText(TimeFormatter.format(position, true, true));
    // While recording only the clock updates, so the button stays in its recording look.
    if (recording)
      return;
    if (selectAudioAt(playerControl.getPlaybackPosition(), false))
      updateRecordButton(false);
    else
      updateRecordButton(true);
  }
  
  // Converts a timeline pixel offset to a playback position.
  private int positionToPixels(int position) {
    if (lineWidths == null)
      return 0;
    // The long cast keeps the product from overflowing int. For example, with a 2000 px track and
    // 10000 ms, scrollX 500 gives 2500 ms.
    return (int) (((long) position) * durationMs / lineWidths[0]);
  }
  
  private void scrollToPosition(int position) {
    scrollTimelineTo(timeToPixels(position));
  }
  
  private void scrollTimelineTo(int pixels) {
    timelineScrollView.scrollToX(pixels, true);
    
  }
  
  private int timeToPixels(long time) {
    if (lineWidths == null)
      return 0;
    // Inverse of the conversion above: 2500 ms on a 2000 px track of 10000 ms gives 500 px; before
    // setupTimeline it returns 0.
    return (int) (time * lineWidths[0] / durationMs);
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // getMediaObjects reads the working list while this is set; it is cleared in onDestroyView,
    // not in onPause.
    resumed = true;
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    resumed = false;
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // Rebuilds the preview on leaving and resumes playback if it was running.
    boolean seek = playerControl.isPlaying();
    playerControl.refreshPreview(true);
    if (seek) {
      playerControl.startPlayback();
    }
  }
  
  @Override
  public void onDestroy() {
    // Unregisters the progress listener and drops the player reference; later calls through
    // playerControl are not guarded everywhere.
    if (playerControl != null && playbackListener != null) {
      playerControl.removePlaybackListener(playbackListener);
      playbackListener = null;
      playerControl = null;
    }
    if (thumbNailLine != null) {
      thumbNailLine.recycle();
      thumbNailLine = null;
    }
    super.onDestroy();
  }
  
  /**
   * Returns the same mediaObjects list each time, refilled from the working list or from
   * editorData.
   */
  public List<MediaObject> getMediaObjects() {
    if (resumed) {
      collectMediaObjects(musicList);
    } else {
      collectMediaObjects(VideoEditActivity.editorData.getAudioInfos(VideoEditActivity.totalDuration));
    }
    return mediaObjects;
  }
  
  public void saveAudioList() {
    // A new list object holding the same AudioInfo2 references, so editorData does not share
    // musicList itself.
    ArrayList<AudioInfo2> list = new ArrayList<AudioInfo2>();
    list.addAll(musicList);
    VideoEditActivity.editorData.setAudioInfos(list);
  }
  
  private void loadMediaList() {
    musicList.clear();
    originalList.clear();
    ArrayList<AudioInfo2> alist = VideoEditActivity.editorData.getAudioInfos(VideoEditActivity.totalDuration);
    int size = alist.size();
    AudioInfo2 item = null;
    for (int i = 0; i < size; i++) {
      item = alist.get(i);
      // Each list gets its own instance built by the AudioInfo2 copy constructor, so volume edits
      // on musicList items go to separate objects from originalList.
      musicList.add(new AudioInfo2(item));
      originalList.add(new AudioInfo2(item));
    }
  }
  
  /**
   * Skips null entries; the result holds one MediaObject per remaining clip, in list order.
   */
  private void collectMediaObjects(ArrayList<AudioInfo2> alist) {
    if (mediaObjects != null) {
      mediaObjects.clear();
      final int size = alist.size();
      AudioInfo2 item = null;
      for (int i = 0; i < size; i++) {
        item = alist.get(i);
        if (null != item)
          mediaObjects.add(item.getAudioObject());
      }
      
    }
  }
  
  private void createRecorder() {
    // The Recorder writes to a new temp mp3 path, which finishRecording measures and may delete.
    recordFile = new File(StorageUtils.getTempFilePath("recording", "mp3"));
    recorder = new Recorder(recordFile);
  }
  
  // Start recording when one of the record button is pressed.
  private void startRecording() {
    // Locks scrolling, aligns the player to the current scroll offset and mutes the music stream
    // before starting the recorder. On failure a toast is shown, mute and scrolling are restored
    // and recording stays false.
    timelineScrollView.setScrollEnabled(false);
    int pos0 = timelineScrollView.getScrollX();
    timelineScrollView.scrollTo(pos0, 0);
    playerControl.seekTo(positionToPixels(pos0));
    setMuted(true);
    selectedIndex = -1;
    try {
      createRecorder();
      if (recorder != null) {
        recorder.start();
        recording = true;
        long startRecTime = System.currentTimeMillis();
      }
    } catch (Exception e) {
      DialogHelper.showToast(getActivity(), null, "录音失败，请重试!", 0);
      setMuted(false);
      timelineScrollView.setScrollEnabled(true);
      return;
    }
    // Read after the seek, so the clip starts where the timeline shows.
    recordStartPos = playerControl.getPlaybackPosition();
    
    if (!playerControl.isPlaying())
      startPlayback();
    // Within 100 ms of the end the clip starts at 0; for example, with 10000 ms, 9950 becomes 0.
    if (Math.abs(recordStartPos - durationMs) < 100) {
      recordStartPos = 0;
    }
    // Incremented only after the recorder has started, so failed starts use no id.
    ++recordSeq;
    
    recordingItem = new AudioInfo2(recordSeq, recordFile.getAbsolutePath());
    recordingItem.setStartTime(recordStartPos);
    
    // A provisional 10 ms item that onPlaybackProgress stretches as playback moves.
    thumbNailLine.addItem(recordStartPos, recordStartPos + 10, "", recordSeq);

  }
  
  /**
   * Linear search by audio info id; returns -1 when absent.
   */
  private int indexOfAudio(int audioInfoId) {
    for (int i = 0, count = musicList.size(); i < count; i++) {
      if (musicList.get(i).getAudioInfoId() == audioInfoId)
        return i;
    }
    return -1;
  }
  
  /**
   * Pauses before finishing so the end time read by addAudioItem no longer moves.
   */
  private void endRecordingGesture() {
    AutoTransitionPrefs.markAudioTipShown();
    tipText.setVisibility(View.INVISIBLE);
    pausePlayback();
    finishRecording();
  }
  
  /**
   * Errors from stop() are ignored so the state still resets. A file of 100 bytes or less, or a
   * missing item, leads to a toast, removal of the provisional item and deletion of the file;
   * otherwise the clip is kept. The stream is unmuted in every case.
   */
  private void finishRecording() {
    timelineScrollView.setScrollEnabled(true);
    if (recorder != null) {
      try {
        recorder.stop();
      } catch (Exception e) {
      }
      if (recordFile != null) {
        File file = new File(recordFile.getAbsolutePath());
        if (recordingItem == null || file.length() <= 100) {
          DialogHelper.showToast(getActivity(), null, "录音时间太短，请重试!", 0);
          discardRecording();
          if (file != null)
            file.delete();
        } else
          addAudioItem(recordingItem);
      }
      recorder = null;
      recording = false;
    }
    setMuted(false);
  }
  
  private void discardRecording() {
    setMuted(false);
    thumbNailLine.removeItem(recordSeq);
  }
  
  /**
   * The end time is the current playback position and the volume comes from the seek bar. The
   * playhead then moves 25 ms past the end, capped at the duration, so the inclusive check in
   * selectAudioAt no longer finds this clip there: end 4000 gives 4025.
   */
  private void addAudioItem(AudioInfo2 item) {
    if (null != item) {
      insertPos = playerControl.getPlaybackPosition();
      item.setEndTime(insertPos);
      thumbNailLine.setItemTime(recordSeq, item.getStartTime(), item.getEndTime());
      item.setVolume(proportionSeekBar.getProgress());
      musicList.add(item);
      insertPos += 25;
      insertPos = Math.min(durationMs, insertPos);
      scrollToPosition(insertPos);
      playerControl.seekTo(insertPos);
    }
  }
  
  /**
   * Synchronized; it touches AudioManager only when the requested state differs from the stored
   * one.
   */
  public synchronized void setMuted(boolean muted) {
    if (this.muted != muted) {
      audioManager.setStreamMute(AudioManager.STREAM_MUSIC, muted);
      this.muted = muted;
    }
  }

  public void revertChanges() {
	  // Puts the originalList object itself back into editorData, then clears the working list and
	  // thumbnails and rebuilds the preview.
	  VideoEditActivity.editorData.setAudioInfos(originalList);
	  if(thumbNailLine!=null)
	  thumbNailLine.clearAll();
	  musicList.clear();
	  playerControl.refreshPreview(true);
	  selectedIndex = -1;
  }
  public void confirmAudioEdits() {
	    // Fills mediaObjects from the snapshot, disables thumbnail highlighting and restarts the
	    // preview from 0.
	    collectMediaObjects(originalList);
		thumbEnabled = false;
	    if (playerControl != null) {
	      playerControl.refreshPreview(true);
	      startPlayback();
	      playerControl.seekTo(0);
	    }
  }
  /**
   * Order-sensitive: lists of equal size differ as soon as one pair of AudioInfo2 at the same
   * position is not equal.
   */
  public boolean hasChanges() {
	    int size=musicList.size();
	    if(size!=originalList.size())
	    	return true;
	    for(int i=0;i<size;i++){
	    	if(!musicList.get(i).equals(originalList.get(i)))
	    		return true;
	    }
	    return false;
	  }
}

/*
 * Backs a pinned-section music list where header rows (type 1) stick to the top and song rows
 * expand into an inline preview with a range seek bar, a play/pause icon and an add button.
 * Selecting a row with showRangeBar collapses the previously selected row, resets the one shared
 * MediaPlayer and loads the new song's local path. A prepared message sent to the Handler then
 * sizes the seek bar to the song's duration and may start playback. Seek bar callbacks pause, seek
 * and resume that player, and the add button broadcasts the song with its selected start and end
 * values. createPlayer must run before any row is selected.
 */
package com.rd.xpkuisdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.rd.xpkuisdk.XpkResources;
import com.rd.util.TimeFormatter;
import com.hb.views.PinnedSectionListView;
import com.rd.xpkuisdk.model.AudioMusicInfo;
import com.rd.xpkuisdk.model.WebMusicInfo2;
import com.rd.model.MyMusicInfo;
import com.rd.xpkuisdk.ui.RangeSeekBarBaidu;

import java.io.IOException;
import java.util.ArrayList;

public class MusicListAdapter extends BaseAdapter implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * findSelectedView needs this to map the selected position to a visible child; until
     * setListView is called, no row view is ever found.
     */
    private PinnedSectionListView listView;
    private Context context = null;
    /**
     * A single player shared by all rows. createPlayer creates it and release sets it back to
     * null, and most methods use it without a null check.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Position of the expanded row in items, or -1 when none; reset and setData put it back to -1.
     */
    public int selectedPosition = -1;
    private final int initialPosition = -1;
    /**
     * Player duration in milliseconds, read when the prepared message arrives; getView
     * re-initialises the seek bar with it only when it is above zero.
     */
    private int duration = 0;
    /**
     * When true, the prepared message starts playback at once; switching rows sets it true and an
     * auto-play stop sets it false.
     */
    private boolean autoPlay = false;
    /**
     * Message code the player's prepared callback posts to the handler.
     */
    private final int preparedMessageWhat = 1;
    /**
     * Flat list mixing header and song rows; an index in this list is the adapter position.
     */
    private ArrayList<TreeNode> items = new ArrayList<>();
    /**
     * Filled only through addSection; setData leaves it alone and reset clears it.
     */
    private ArrayList<TreeNode> sections = new ArrayList<>();
    /**
     * Local path that getView selects automatically on first render while no row is selected.
     */
    private String selectedPath = "";
    private LayoutInflater inflater = null;
    /**
     * Reads the range from the expanded row's seek bar and broadcasts it with the song's path and
     * name; does nothing if that row is off screen. Example: a range of 15000 to 45000 is sent as
     * the ints 15000 and 45000.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            WebMusicInfo2 dataInfo;
            View selectedView = MusicListAdapter.this.findSelectedView();
            if (selectedView != null) {
                RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
                if (seekBar != null) {
                    dataInfo = MusicListAdapter.this.getItemAt(MusicListAdapter.this.selectedPosition).info.getmInfo();
                    MusicListAdapter.this.sendAddBroadcast(new AudioMusicInfo(dataInfo.getLocalPath(), dataInfo.getMusicName(), (int) seekBar.getSelectedMinValue().longValue(), (int) seekBar.getSelectedMaxValue().longValue()));
                }
            }
        }
    };
    private RangeSeekBarBaidu.OnRangeSeekBarChangeListener<Long> seekBarListener = new RangeSeekBarBaidu.OnRangeSeekBarChangeListener<Long>() {
        // Row cached when the touch starts, so value changes during the drag reach the same seek
        // bar without looking it up again.
        View selectedView;

        @Override // com.rd.xpkuisdk.ui.RangeSeekBarBaidu.OnRangeSeekBarChangeListener
        public void onRangeSeekBarValuesChanged(RangeSeekBarBaidu<?> bar, Long minValue, Long maxValue) {
            if (this.selectedView != null) {
                RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) this.selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
                if (seekBar != null) {
                    seekBar.setSelectedMinValue(minValue);
                }
                seekBar.pauseAutoPlay();
            }
            if (MusicListAdapter.this.mediaPlayer != null) {
                if (MusicListAdapter.this.mediaPlayer.isPlaying()) {
                    MusicListAdapter.this.mediaPlayer.pause();
                }
                MusicListAdapter.this.mediaPlayer.seekTo(minValue.intValue());
            }
        }

        @Override // com.rd.xpkuisdk.ui.RangeSeekBarBaidu.OnRangeSeekBarChangeListener
        public void onStartTrackingTouch(long value) {
            this.selectedView = MusicListAdapter.this.findSelectedView();
            if (this.selectedView != null) {
                ImageView stateIcon = (ImageView) this.selectedView.findViewById(XpkResources.XpkId.iv_select_music_state);
                stateIcon.setImageResource(XpkResources.XpkDrawable.select_music_state_pause);
                RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) this.selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
                if (seekBar != null) {
                    seekBar.setSelectedMinValue(value);
                    seekBar.invalidate();
                    seekBar.resetAutoPlay();
                }
            }
            if (MusicListAdapter.this.mediaPlayer != null) {
                if (MusicListAdapter.this.mediaPlayer.isPlaying()) {
                    MusicListAdapter.this.mediaPlayer.pause();
                }
                MusicListAdapter.this.mediaPlayer.seekTo((int) value);
            }
        }

        @Override // com.rd.xpkuisdk.ui.RangeSeekBarBaidu.OnRangeSeekBarChangeListener
        public void onStopTrackingTouch(long value) {
            if (MusicListAdapter.this.mediaPlayer != null) {
                MusicListAdapter.this.mediaPlayer.seekTo((int) value);
            }
            MusicListAdapter.this.startPlayback();
        }

        @Override // com.rd.xpkuisdk.ui.RangeSeekBarBaidu.OnRangeSeekBarChangeListener
        public void onAutoPlayStopped() {
            if (MusicListAdapter.this.mediaPlayer != null) {
                MusicListAdapter.this.mediaPlayer.pause();
            }
            MusicListAdapter.this.stopPlayback();
        }
    };
    private Handler handler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case preparedMessageWhat:
                    MusicListAdapter.this.duration = MusicListAdapter.this.mediaPlayer.getDuration();
                    MusicListAdapter.this.initSeekBar();
                    if (MusicListAdapter.this.autoPlay) {
                        MusicListAdapter.this.startPlayback();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    public MusicListAdapter(Context context) {
        this.context = context;
        this.selectedPosition = -1;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Stops the player but keeps it, so it can be reused once new data arrives; both rows and
     * sections are cleared.
     */
    public void reset() {
        this.selectedPosition = -1;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
        this.items.clear();
        this.sections.clear();
        notifyDataSetChanged();
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getItemViewType(int position) {
        // Header rows report type 1 and songs type 0 (the default of TreeNode.type), which matches
        // the two types from getViewTypeCount.
        return getItemAt(position).type;
    }

    @Override // com.hb.views.PinnedSectionListView.PinnedSectionListAdapter
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows stay pinned while scrolling.
        return viewType == 1;
    }

    /**
     * The listPosition argument is ignored; getPositionForSection returns the node's own
     * listPosition field.
     */
    public void addSection(TreeNode treeNode, int listPosition) {
        this.sections.add(treeNode);
    }

    @Override // android.widget.SectionIndexer
    public Object[] getSections() {
        return this.sections.toArray();
    }

    @Override // android.widget.SectionIndexer
    public int getPositionForSection(int section) {
        if (section >= this.sections.size()) {
            section = this.sections.size() - 1;
        }
        return section < 0 ? 0 : this.sections.get(section).listPosition;
    }

    @Override // android.widget.SectionIndexer
    public int getSectionForPosition(int position) {
        if (position >= getCount()) {
            position = getCount() - 1;
        }
        return getItemAt(position).sectionPosition;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Copies the given rows, so later changes to the caller's list do not reach the adapter; the
     * path is selected when its row is next rendered.
     */
    public void setData(ArrayList<TreeNode> items, String path) {
        this.items.clear();
        this.items.addAll(items);
        this.selectedPath = path;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public ArrayList<TreeNode> getItems() {
        // Returns a copy, so callers cannot change the adapter's rows directly.
        return new ArrayList<>(this.items);
    }

    public void setListView(PinnedSectionListView listView) {
        this.listView = listView;
    }

    /**
     * Does nothing if this row is already selected. Otherwise it stops and resets the player,
     * collapses the old selected row if it is visible, marks this position selected, shows and
     * wires its controls, and loads the song. autoPlay is set true only when another row was
     * selected before, so switching rows plays the new song once it is prepared.
     */
    public void showRangeBar(View convertView, int position) {
        if (this.selectedPosition != position) {
            ImageView stateIcon = (ImageView) convertView.findViewById(XpkResources.XpkId.iv_select_music_state);
            // 8 and 0 here and below are View.GONE and View.VISIBLE.
            convertView.findViewById(XpkResources.XpkId.artname).setVisibility(8);
            RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) convertView.findViewById(XpkResources.XpkId.mrangseekbar);
            FrameLayout seekbarLayout = (FrameLayout) convertView.findViewById(XpkResources.XpkId.llRangeSeekBar);
            View addView = convertView.findViewById(XpkResources.XpkId.item_add);
            View hintview = convertView.findViewById(XpkResources.XpkId.child_hintview);
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.reset();
            if (this.selectedPosition != -1) {
                setAutoPlay(true);
                View oldItem = findSelectedView();
                if (oldItem != null) {
                    RangeSeekBarBaidu<Long> oldSeekbar = (RangeSeekBarBaidu<Long>) oldItem.findViewById(XpkResources.XpkId.mrangseekbar);
                    // Detaching the listener stops the collapsed row's bar from driving the shared
                    // player.
                    oldSeekbar.setOnRangeSeekBarChangeListener(null);
                    oldSeekbar.pauseAutoPlay();
                    FrameLayout oldSeekbarLayout = (FrameLayout) oldItem.findViewById(XpkResources.XpkId.llRangeSeekBar);
                    View oldAddView = oldItem.findViewById(XpkResources.XpkId.item_add);
                    oldAddView.setVisibility(8);
                    oldSeekbarLayout.setVisibility(8);
                    ((ImageView) oldItem.findViewById(XpkResources.XpkId.iv_select_music_state)).setVisibility(8);
                    oldItem.findViewById(XpkResources.XpkId.child_hintview).setVisibility(8);
                    oldItem.findViewById(XpkResources.XpkId.artname).setVisibility(0);
                }
            }
            // Must be set before preparePlayer, which loads the item at selectedPosition.
            this.selectedPosition = position;
            stateIcon.setVisibility(0);
            addView.setVisibility(0);
            seekbarLayout.setVisibility(0);
            hintview.setVisibility(0);
            addView.setOnClickListener(this.addClickListener);
            seekBar.setOnRangeSeekBarChangeListener(this.seekBarListener);
            preparePlayer();
            // Tells the host whether the scan-SD entry should be shown (hidden for the last two items)
            Intent intent = new Intent("是否显示scansd");
            // Example: with 20 rows, selecting position 18 or 19 sends false, and any lower
            // position sends true.
            if (this.selectedPosition == getCount() - 1 || this.selectedPosition == getCount() - 2) {
                intent.putExtra("是否显示scansd的value", false);
                this.context.sendBroadcast(intent);
            } else {
                intent.putExtra("是否显示scansd的value", true);
                this.context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Pausing keeps the playback position, so start resumes from the same point; the visible row
     * also switches to the paused icon.
     */
    public void pausePlayback() {
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        View selectedView = findSelectedView();
        if (selectedView != null) {
            RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
            if (seekBar != null) {
                seekBar.resetAutoPlay();
            }
            ((ImageView) selectedView.findViewById(XpkResources.XpkId.iv_select_music_state)).setImageResource(XpkResources.XpkDrawable.select_music_state_pause);
        }
    }

    /**
     * Must be called before showRangeBar, before getView binds a selected row, and before any
     * playback method, since these use the player without a null check.
     */
    public void createPlayer() {
        this.mediaPlayer = new MediaPlayer();
    }

    /**
     * After stop the player must be prepared again before start; the selection and autoPlay are
     * left unchanged.
     */
    public void stopPlayer() {
        this.mediaPlayer.stop();
        View selectedView = findSelectedView();
        if (selectedView != null) {
            RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
            if (seekBar != null) {
                seekBar.resetAutoPlay();
            }
        }
    }

    /**
     * The field is null afterwards, so createPlayer must be called again before any further
     * playback.
     */
    public void release() {
        View selectedView = findSelectedView();
        if (selectedView != null) {
            RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
            if (seekBar != null) {
                seekBar.setOnRangeSeekBarChangeListener(null);
                seekBar.resetAutoPlay();
            }
        }
        this.mediaPlayer.release();
        this.mediaPlayer = null;
    }

    /**
     * autoPlay is cleared first, so the prepare at the end leaves the clip paused instead of
     * playing it again.
     */
    private void stopPlayback() {
        setAutoPlay(false);
        this.mediaPlayer.stop();
        View selectedView = findSelectedView();
        if (selectedView != null) {
            RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
            if (seekBar != null) {
                seekBar.setSelectedMinValue(seekBar.getSelectedMinValue());
                seekBar.resetAutoPlay();
            }
        }
        preparePlayer();
    }

    /**
     * Resets the player and loads the selected song's local path synchronously; a row without info
     * or with an empty path leaves the player reset and idle. Loading errors are printed and
     * swallowed. The listeners are attached after prepare returns.
     */
    private void preparePlayer() {
        this.mediaPlayer.reset();
        TreeNode selectedItem = getItemAt(this.selectedPosition);
        if (selectedItem != null) {
            MyMusicInfo info = selectedItem.info;
            if (info != null) {
                String path = info.getmInfo().getLocalPath();
                if (!TextUtils.isEmpty(path)) {
                    try {
                        this.mediaPlayer.setDataSource(path);
                        this.mediaPlayer.prepare();
                        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override // android.media.MediaPlayer.OnPreparedListener
                            public void onPrepared(MediaPlayer arg0) {
                                // Passes the work to the handler, so the seek bar and icon updates
                                // run on the handler's thread.
                                MusicListAdapter.this.handler.sendEmptyMessage(preparedMessageWhat);
                            }
                        });
                        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override // android.media.MediaPlayer.OnCompletionListener
                            public void onCompletion(MediaPlayer arg0) {
                                // Playing to the end stops and re-prepares the player, just as an
                                // auto-play stop does.
                                MusicListAdapter.this.stopPlayback();
                            }
                        });
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e2) {
                        e2.printStackTrace();
                    } catch (IllegalStateException e3) {
                        e3.printStackTrace();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Turns the adapter position into a child index of the list view. Example: selected position
     * 12 with first visible position 9 gives child 2. A negative index (no selection, or the row
     * is scrolled above the top) returns null, and getChildAt returns null for a row below the
     * visible range.
     */
    private View findSelectedView() {
        View selectedView = null;
        if (this.listView != null) {
            int index = this.selectedPosition - this.listView.getFirstVisiblePosition();
            if (index >= 0) {
                try {
                    selectedView = this.listView.getChildAt(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return selectedView;
    }

    /**
     * Starts the player, and if the row is visible, also the bar's auto-play and the play icon.
     */
    private void startPlayback() {
        this.mediaPlayer.start();
        View selectedView = findSelectedView();
        if (selectedView != null) {
            RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
            ImageView stateIcon = (ImageView) selectedView.findViewById(XpkResources.XpkId.iv_select_music_state);
            seekBar.startAutoPlay();
            stateIcon.setImageResource(XpkResources.XpkDrawable.select_music_state_play);
        }
    }

    /**
     * Sets the bar's range from 0 to the stored duration, clears its auto-play, marks it idle and
     * shows the paused icon; does nothing if the row is off screen.
     */
    private void initSeekBar() {
        View selectedView = findSelectedView();
        if (selectedView != null) {
            RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
            ImageView stateIcon = (ImageView) selectedView.findViewById(XpkResources.XpkId.iv_select_music_state);
            seekBar.init((Long) 0L, Long.valueOf(this.duration), this.context);
            seekBar.setSelectedMinValue(seekBar.getSelectedMinValue());
            seekBar.setSelectedMaxValue(seekBar.getSelectedMaxValue());
            seekBar.resetAutoPlay();
            seekBar.resetAutoPlay();
            seekBar.setIdle();
            stateIcon.setImageResource(XpkResources.XpkDrawable.select_music_state_pause);
            seekBar.invalidate();
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    /**
     * A position out of range, including -1, falls back to the last row, and an empty list gives
     * null. Example: with 5 rows, position 7 returns row 4.
     */
    public TreeNode getItemAt(int position) {
        TreeNode result = null;
        try {
            result = this.items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            int lastItemIndex = this.items.size() - 1;
            if (lastItemIndex >= 0) {
                result = this.items.get(lastItemIndex);
            }
        }
        return result;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setData reorders the rows.
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(XpkResources.XpkLayout.xpk_mymusic_child, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(XpkResources.XpkId.node_title);
            holder.stateIcon = (ImageView) convertView.findViewById(XpkResources.XpkId.iv_select_music_state);
            holder.songName = (TextView) convertView.findViewById(XpkResources.XpkId.songname);
            holder.artistName = (TextView) convertView.findViewById(XpkResources.XpkId.artname);
            holder.addView = convertView.findViewById(XpkResources.XpkId.item_add);
            holder.contentView = convertView.findViewById(XpkResources.XpkId.mymusic_item_content);
            holder.itemView = convertView.findViewById(XpkResources.XpkId.mymusic_item);
            holder.seekBar = (RangeSeekBarBaidu<Long>) convertView.findViewById(XpkResources.XpkId.mrangseekbar);
            holder.seekBar.setIdle();
            holder.seekBarLayout = (FrameLayout) convertView.findViewById(XpkResources.XpkId.llRangeSeekBar);
            holder.durationText = (TextView) convertView.findViewById(XpkResources.XpkId.duration);
            // Every toggle listener acts on the selected row, not on the row that was clicked.
            PlayToggleListener listener = new PlayToggleListener();
            holder.stateIcon.setOnClickListener(listener);
            holder.stateIcon.setTag(listener);
            holder.hintView = convertView.findViewById(XpkResources.XpkId.child_hintview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            PlayToggleListener listener2 = (PlayToggleListener) holder.stateIcon.getTag();
        }
        TreeNode node = getItemAt(position);
        // Headers hide the song content and use the main background colour; song rows clear the
        // colour, since a recycled view may have been a header.
        if (node.type == 1) {
            holder.contentView.setVisibility(8);
            holder.title.setVisibility(0);
            holder.title.setText(node.text);
            convertView.setBackgroundColor(parent.getResources().getColor(XpkResources.XpkColor.xpksdk_main_bg_color));
            if (node.mode == 2) {
                holder.title.setText(node.text);
            }
        } else {
            convertView.setBackgroundColor(0);
            holder.title.setVisibility(8);
            holder.contentView.setVisibility(0);
            MyMusicInfo musicItem = node.info;
            holder.songName.setText(musicItem.getmInfo().getMusicName());
            // The artist name is shown only for modes 0 and 2.
            if (node.mode == 2 || node.mode == 0) {
                holder.artistName.setText(musicItem.getmInfo().getArtName());
            } else {
                holder.artistName.setText("");
            }
            holder.durationText.setText(TimeFormatter.format(musicItem.getmInfo().getDuration()));
            // Each rebind restores the selected row's controls, with the bar's start at the
            // player's current position and auto-play resumed if the player is playing, so
            // scrolling does not lose the preview state.
            if (position == this.selectedPosition) {
                if (this.duration > 0) {
                    holder.seekBar.init((Long) 0L, Long.valueOf(this.duration), this.context);
                }
                holder.stateIcon.setVisibility(0);
                holder.seekBarLayout.setVisibility(0);
                holder.seekBar.setSelectedMinValue((long) this.mediaPlayer.getCurrentPosition());
                holder.seekBar.setOnRangeSeekBarChangeListener(this.seekBarListener);
                if (this.mediaPlayer.isPlaying()) {
                    holder.seekBar.startAutoPlay();
                }
                holder.hintView.setVisibility(0);
                holder.addView.setVisibility(0);
                holder.addView.setOnClickListener(this.addClickListener);
                holder.artistName.setVisibility(8);
            } else {
                // Unselected rows drop their listeners, so recycled views cannot act on the shared
                // player.
                holder.seekBarLayout.setVisibility(8);
                holder.stateIcon.setVisibility(8);
                holder.addView.setVisibility(8);
                holder.hintView.setVisibility(8);
                holder.addView.setOnClickListener(null);
                holder.artistName.setVisibility(0);
                holder.seekBar.setOnRangeSeekBarChangeListener(null);
                // Selects the row whose path matches the one given to setData, but only while no
                // row is selected, so it stops firing once a selection exists.
                if (TextUtils.equals(this.selectedPath, musicItem.getmInfo().getLocalPath()) && this.selectedPosition == -1) {
                    showRangeBar(convertView, position);
                }
            }
        }
        return convertView;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Sends the clip under the action "item_add", with the clip stored as an extra.
     */
    private void sendAddBroadcast(AudioMusicInfo clipInfo) {
        Intent i = new Intent("item_add");
        i.putExtra("内容", clipInfo);
        this.context.sendBroadcast(i);
    }

    /**
     * Cached child views of one inflated row.
     */
    private class ViewHolder {
        TextView durationText;
        TextView songName;
        TextView title;
        TextView artistName;
        View contentView;
        View itemView;
        View hintView;
        View addView;
        ImageView stateIcon;
        RangeSeekBarBaidu<Long> seekBar;
        FrameLayout seekBarLayout;

        private ViewHolder() {
        }
    }

    /**
     * Switches the shared player between pause and play and keeps the bar's auto-play and the icon
     * in step; starting also sets autoPlay.
     */
    private class PlayToggleListener implements View.OnClickListener {
        private PlayToggleListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            View selectedView = MusicListAdapter.this.findSelectedView();
            if (MusicListAdapter.this.mediaPlayer.isPlaying()) {
                MusicListAdapter.this.mediaPlayer.pause();
                if (selectedView != null) {
                    RangeSeekBarBaidu<Long> seekBar = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
                    if (seekBar != null) {
                        seekBar.pauseAutoPlay();
                    }
                    ((ImageView) selectedView.findViewById(XpkResources.XpkId.iv_select_music_state)).setImageResource(XpkResources.XpkDrawable.select_music_state_pause);
                    return;
                }
                return;
            }
            MusicListAdapter.this.mediaPlayer.start();
            MusicListAdapter.this.setAutoPlay(true);
            if (selectedView != null) {
                RangeSeekBarBaidu<Long> seekBar2 = (RangeSeekBarBaidu<Long>) selectedView.findViewById(XpkResources.XpkId.mrangseekbar);
                if (seekBar2 != null) {
                    seekBar2.startAutoPlay();
                }
                ((ImageView) selectedView.findViewById(XpkResources.XpkId.iv_select_music_state)).setImageResource(XpkResources.XpkDrawable.select_music_state_play);
            }
        }
    }

    /**
     * Row model: type 1 is a header that shows text, other types are songs read from info, and
     * mode decides whether the artist name is shown.
     */
    public static class TreeNode {
        public String text;
        public int type = 0;
        public int mode = 0;
        public MyMusicInfo info = null;
        public int sectionPosition;
        public int listPosition;

        public TreeNode() {
        }

        public String toString() {
            return "TreeNode [type=" + this.type + ", text=" + this.text + ", childs=" + (this.info != null ? this.info.toString() : "null") + ", sectionPosition=" + this.sectionPosition + ", listPosition=" + this.listPosition + "]";
        }
    }
}

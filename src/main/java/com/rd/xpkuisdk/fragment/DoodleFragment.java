/*
 * Lets the user draw on the paused video with a plain or bitmap-shader brush and turns each
 * finished drawing into a timed image overlay. The host activity acts as the PlayerControl.
 * Playback progress scrolls a horizontal timeline, and scrolling or touching that timeline seeks
 * the player back; pixelToTime and timeToPixel convert between the two through the strip width in
 * lineWidths[0] and the player duration. Adding a doodle creates a DoodleEntity at the playhead
 * and opens the drawing panel; confirm saves the DrawingView as a PNG and records it as a
 * SubtitleEffectsObject plus a thumbnail item, while cancel drops it. doodleEntities holds every
 * doodle by id, and doodleEffects is rebuilt from it when a thumbnail range changes or an effect
 * is deleted.
 */
package com.rd.xpkuisdk.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rd.lib.storage.AppContext;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.SubtitleEffectsObject;
import com.rd.xpkuisdk.PlayerControl;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.model.DoodleEntity;
import com.rd.xpkuisdk.ui.DrawingView;
import com.rd.xpkuisdk.ui.SubtitleThumbNailListener;
import com.rd.xpkuisdk.ui.ThumbNailLine;
import com.rd.xpkuisdk.util.FileUtils;
import com.rd.xpkuisdk.util.PreviewSizeHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.videoeditor.widgets.ScrollListener;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State falls into two groups: view references bound once in bindViews, and the doodle model
 * (entities, effects, current and selected ids), which persists while the UI switches between the
 * normal and setting layouts.
 */
public class DoodleFragment extends BaseFragment {
    private ImageView cancelView;
    private TextView currentTimeView;
    private ImageView doneView;
    private ImageView nextView;
    private RelativeLayout.LayoutParams paintLayoutParams;
    private ImageView paintImageView;
    private RadioButton paintButton;
    private RadioButton eraserButton;
    private PlayerControl player;
    private ImageView playerStateView;
    private ImageView previousView;
    private PlayerControl.PlayerListener playerListener;
    private LinearLayout normalLayout;
    private LinearLayout settingLayout;
    private LinearLayout subtitleLineMedia;
    private TextView deleteTextView;
    private RadioGroup mosaicStyleGroup;
    /**
     * Brush preview size in pixels: 20 plus the seek bar progress, so it ranges from 20 to 60.
     */
    private int strokeSize;
    private TextView addTextView;
    private SeekBar strokeSeekBar;
    private DrawingView drawingView;
    private RadioGroup paintEraserGroup;
    private ArrayList<MediaObject> mediaObjects = new ArrayList<>();
    /**
     * Filled by initTimeline from ThumbNailLine.initThumbs. Index 0 is the strip width in pixels
     * and is used in every time/pixel conversion; index 1 is the strip height. It stays null until
     * the delayed initTimeline has run, so conversions before that cannot work.
     */
    private int[] lineWidths = null;
    private ThumbNailLine thumbNailLine;
    private TimelineHorizontalScrollView timelineScrollView;
    /**
     * initPlayer replaces this default with the player's duration. It scales both timeToPixel and
     * pixelToTime and caps the end time of a new doodle.
     */
    private int duration = 10000;
    /**
     * The list handed out by getDoodleEffects. confirm appends to it, and refreshEffects clears
     * and refills this same list object, so a caller holding the reference sees every rebuild.
     */
    private List<SubtitleEffectsObject> doodleEffects = new ArrayList<>();
    /**
     * Every doodle keyed by its entity id, including the one being drawn while editing is true.
     * Effects are rebuilt from this map.
     */
    private Map<Integer, DoodleEntity> doodleEntities = new HashMap<>();
    /**
     * Id of the entity currently being drawn. addDoodle sets it, and confirm, cancel,
     * saveDoodleImage and saveEntityEffect all use it as the map key.
     */
    private int entityId = 0;
    /**
     * The entity the delete button removes. Only findEffectAt writes it, and it keeps its previous
     * value (initially -1) when no effect covers the playhead.
     */
    private int selectedId = -1;
    /**
     * True from addDoodle until exitEditMode runs; cancel uses it to decide whether an unsaved
     * entity must be dropped.
     */
    private boolean editing = false;
    /**
     * Receives range edits and clicks from the thumbnail strip and writes them back into
     * doodleEntities.
     */
    private SubtitleThumbNailListener thumbNailListener = new SubtitleThumbNailListener() {
        @Override
        public void onThumbReleased(int entityId, int startTime, int endTime) {
            Log.d("--DoodleFragment-->", "ISubtitleThumbNailListener.updateThumb");
            Log.i("--DoodleFragment-->", "id = " + entityId);
            Log.i("--DoodleFragment-->", "start = " + startTime);
            Log.i("--DoodleFragment-->", "end = " + endTime);
            // The released thumb's range is written to the entity with that id; the entity must be
            // in the map. The effect list is then rebuilt so the player sees the new timing.
            DoodleFragment.this.doodleEntities.get(entityId).setStartTime(startTime);
            DoodleFragment.this.doodleEntities.get(entityId).setEndTime(endTime);
            DoodleFragment.this.refreshEffects();
        }

        @Override
        public void onThumbMoving(int entityId, int type, int x) {
            Log.d("--DoodleFragment-->", "ISubtitleThumbNailListener.onTouch");
        }

        @Override
        public void onItemClick(boolean checked, int entityId) {
            Log.d("--DoodleFragment-->", "ISubtitleThumbNailListener.onCheckItem");
            Log.d("--DoodleFragment-->", "id = " + entityId);
            // Only the strip's highlight changes here. selectedId is updated separately, by
            // findEffectAt when the timeline scrolls.
            DoodleFragment.this.thumbNailLine.selectItem(entityId);
        }

        @Override
        public void onTouchStart() {
        }
    };
    /**
     * Keeps the time label, the strip's start thumb and, for scrolls not driven by a finger, the
     * player position in step with the timeline.
     */
    private ScrollListener timelineScrollListener = new ScrollListener() {
        int lastScrollX = 0;

        @Override
        public void onScrollStart(View scrollView, int scrollX, int scrollY, boolean touching) {
            // The delete button is shown (0 is VISIBLE) only when some effect's range contains the
            // playhead, and hidden otherwise (8 is GONE). findEffectAt also updates selectedId,
            // which deleteSelectedEffect relies on.
            if (DoodleFragment.this.findEffectAt(DoodleFragment.this.player.getPlaybackPosition())) {
                DoodleFragment.this.deleteTextView.setVisibility(0);
            } else {
                DoodleFragment.this.deleteTextView.setVisibility(8);
            }
            this.lastScrollX = DoodleFragment.this.timelineScrollView.getScrollX();
            // Only scrolls without a touch seek here; while a finger is down, the TimelineListener
            // set in initTimeline does the seeking. For example, scrollX 500 on a 2000 px strip
            // with duration 10000 seeks to 2500.
            if (!touching && DoodleFragment.this.player != null) {
                DoodleFragment.this.player.seekTo(DoodleFragment.this.pixelToTime(scrollX));
            }
            if (DoodleFragment.this.thumbNailLine != null) {
                DoodleFragment.this.thumbNailLine.setStartThumb(this.lastScrollX);
            }
            DoodleFragment.this.updateTimeText();
        }

        @Override
        public void onScrolling(View scrollView, int scrollX, int scrollY, boolean touching) {
            this.lastScrollX = DoodleFragment.this.timelineScrollView.getScrollX();
            // Same rule as onScrollStart: only untouched scrolls move the player, through
            // pixelToTime.
            if (!touching && DoodleFragment.this.player != null) {
                DoodleFragment.this.player.seekTo(DoodleFragment.this.pixelToTime(scrollX));
            }
            if (DoodleFragment.this.thumbNailLine != null) {
                DoodleFragment.this.thumbNailLine.setStartThumb(this.lastScrollX);
            }
            DoodleFragment.this.updateTimeText();
        }

        @Override
        public void onScrollEnd(View scrollView, int scrollX, int scrollY, boolean touching) {
            // The scroll end only resyncs the strip and the label; no seek happens here.
            if (DoodleFragment.this.thumbNailLine != null) {
                DoodleFragment.this.thumbNailLine.setStartThumb(DoodleFragment.this.timelineScrollView.getScrollX());
            }
            DoodleFragment.this.updateTimeText();
        }
    };
    /**
     * Dispatches six buttons by view id: add, delete, undo, redo, cancel and done. bindViews
     * registers this one listener on each of them.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == XpkResources.XpkId.tv_dooele_add_doodle_text_view) {
                DoodleFragment.this.addDoodle();
                return;
            }
            if (v.getId() == XpkResources.XpkId.tv_doodle_delete_text_view) {
                DoodleFragment.this.deleteSelectedEffect();
                return;
            }
            if (v.getId() == XpkResources.XpkId.iv_mosaic_privious) {
                DoodleFragment.this.previousStep();
                return;
            }
            if (v.getId() == XpkResources.XpkId.iv_mosaic_next) {
                DoodleFragment.this.nextStep();
                return;
            }
            if (v.getId() == XpkResources.XpkId.iv_doodle_mosaic_cancel) {
                DoodleFragment.this.cancel();
            } else if (v.getId() == XpkResources.XpkId.iv_doodle_mosaic_done) {
                DoodleFragment.this.confirm();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PlayerControl, or this cast throws. onAttach runs
        // before onCreate, so initPlayer can use the player.
        this.player = (PlayerControl) activity;
    }

    private void initPlayer() {
        // Player callbacks drive the UI: progress moves the timeline and the time label, and
        // completion resets the play icon.
        this.playerListener = new PlayerControl.PlayerListener() {
            @Override
            public void onPlaybackPrepared() {
            }

            @Override
            public void onPlaybackCompleted() {
                DoodleFragment.this.playerStateView.setImageResource(XpkResources.XpkDrawable.btn_play);
            }

            @Override
            public void onPlaybackProgress(int progress, int duration) {
                int scrollerTimestamp = progress;
                // Each progress tick scrolls the timeline to the matching pixel, so the centred
                // playhead tracks playback.
                DoodleFragment.this.seekToTime(scrollerTimestamp);
                DoodleFragment.this.currentTimeView.setText(TimeFormatter.format(progress, true, true));
            }
        };
        this.player.addPlaybackListener(this.playerListener);
        // After this, time/pixel conversions use the real duration instead of the default 10000.
        this.duration = this.player.getDuration();
    }

    private void seekToTime(int progress) {
        // Converts playback time to a strip pixel and scrolls there.
        scrollToPixel(timeToPixel(progress));
    }

    private void scrollToPixel(int timestampInScrollerPixel) {
        this.timelineScrollView.scrollToX(timestampInScrollerPixel, true);
    }

    /**
     * The time parameter is a long, so the product is computed in long before dividing. With a
     * 2000 px strip and duration 10000, time 2500 maps to 2000 * 2500 / 10000 = 500 px.
     */
    private int timeToPixel(long timestampInCompositionMSec) {
        return (int) ((this.lineWidths[0] * timestampInCompositionMSec) / this.duration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment machinery attaches the returned view.
        View view = inflater.inflate(XpkResources.XpkLayout.fragment_doodle_layout, null);
        bindViews(view);
        return view;
    }

    /**
     * Must be called before addDoodle, confirm or the style picker are used, because those call
     * the DrawingView without a null check.
     */
    public void setDrawingView(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    private void play() {
        this.player.startPlayback();
        this.playerStateView.setImageResource(XpkResources.XpkDrawable.btn_pause);
    }

    private void pause() {
        this.player.pausePlayback();
        this.playerStateView.setImageResource(XpkResources.XpkDrawable.btn_play);
    }

    private void bindViews(View view) {
        this.currentTimeView = (TextView) view.findViewById(XpkResources.XpkId.tv_video_current_time);
        // Initial label before the first progress callback arrives.
        this.currentTimeView.setText("00:00.0");
        this.playerStateView = (ImageView) view.findViewById(XpkResources.XpkId.ivPlayerState);
        this.playerStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoodleFragment.this.player != null) {
                    if (DoodleFragment.this.player.isPlaying()) {
                        DoodleFragment.this.pause();
                    } else {
                        DoodleFragment.this.play();
                    }
                }
            }
        });
        this.addTextView = (TextView) view.findViewById(XpkResources.XpkId.tv_dooele_add_doodle_text_view);
        this.addTextView.setOnClickListener(this.clickListener);
        this.deleteTextView = (TextView) view.findViewById(XpkResources.XpkId.tv_doodle_delete_text_view);
        this.deleteTextView.setOnClickListener(this.clickListener);
        this.normalLayout = (LinearLayout) view.findViewById(XpkResources.XpkId.ll_doodle_normal_layout);
        this.settingLayout = (LinearLayout) view.findViewById(XpkResources.XpkId.ll_doodle_setting_layout);
        this.strokeSeekBar = (SeekBar) view.findViewById(XpkResources.XpkId.sb_doodle_paint_size_seekbar);
        // Progress runs 0 to 40. The DrawingView receives the raw progress, while updateStrokeSize
        // adds 20 for the on-screen brush preview.
        this.strokeSeekBar.setMax(40);
        this.strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (DoodleFragment.this.drawingView != null) {
                    DoodleFragment.this.drawingView.setDrawingStroke(progress);
                }
                DoodleFragment.this.updateStrokeSize(progress);
            }
        });
        if (this.player != null) {
            // Editing always starts with the player at the beginning.
            this.player.seekTo(0);
        }
        this.timelineScrollView = (TimelineHorizontalScrollView) view.findViewById(XpkResources.XpkId.audio_horizontal_scrollview);
        this.timelineScrollView.setScrollEnabled(true);
        this.timelineScrollView.addScrollListener(this.timelineScrollListener);
        this.subtitleLineMedia = (LinearLayout) view.findViewById(XpkResources.XpkId.audio_subtitleline_media);
        this.thumbNailLine = (ThumbNailLine) view.findViewById(XpkResources.XpkId.audio_subline_view);
        this.thumbNailLine.setSubtitleThumbNailListener(this.thumbNailListener);
        this.thumbNailLine.setMoveItem(false);
        // initTimeline runs 200 ms later, not straight away. It reads playerStateView.getWidth(),
        // which is 0 until the view has been laid out, and it also needs the player's editor.
        this.timelineScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                DoodleFragment.this.initTimeline(DoodleFragment.this.player.getVideoEditor());
            }
        }, 200L);
        this.previousView = (ImageView) view.findViewById(XpkResources.XpkId.iv_mosaic_privious);
        this.previousView.setOnClickListener(this.clickListener);
        this.nextView = (ImageView) view.findViewById(XpkResources.XpkId.iv_mosaic_next);
        this.nextView.setOnClickListener(this.clickListener);
        this.cancelView = (ImageView) view.findViewById(XpkResources.XpkId.iv_doodle_mosaic_cancel);
        this.cancelView.setOnClickListener(this.clickListener);
        this.doneView = (ImageView) view.findViewById(XpkResources.XpkId.iv_doodle_mosaic_done);
        this.doneView.setOnClickListener(this.clickListener);
        this.mosaicStyleGroup = (RadioGroup) view.findViewById(XpkResources.XpkId.rg_mosaic_menu_group);
        this.mosaicStyleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking any style switches back to the brush. Checking paintButton fires the
                // paint/eraser listener below, which calls setPaintMode.
                DoodleFragment.this.paintButton.setChecked(true);
                // Style 00 leaves the current shader and preview unchanged.
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_00) {
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_01) {
                    // Each style uses the same drawable for the brush shader and as the background
                    // of the brush preview.
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_01);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_01);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_02) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_02);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_02);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_03) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_03);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_03);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_04) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_04);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_04);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_05) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_05);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_05);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_06) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_06);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_06);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_07) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_07);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_07);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_08) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_08);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_08);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_09) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_09);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_09);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_10) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_10);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_10);
                    return;
                }
                if (checkedId == XpkResources.XpkId.rb_mosaic_style_11) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_11);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_11);
                } else if (checkedId == XpkResources.XpkId.rb_mosaic_style_12) {
                    DoodleFragment.this.drawingView.setBitmapShader(XpkResources.XpkDrawable.doodle_mosaic_sytle_12);
                    DoodleFragment.this.paintImageView.setBackgroundResource(XpkResources.XpkDrawable.doodle_mosaic_sytle_12);
                }
            }
        });
        this.paintEraserGroup = (RadioGroup) view.findViewById(XpkResources.XpkId.rg_doodle_paint_eraser);
        this.paintButton = (RadioButton) view.findViewById(XpkResources.XpkId.rb_doodle_paint);
        this.eraserButton = (RadioButton) view.findViewById(XpkResources.XpkId.rb_doodle_eraser);
        this.paintEraserGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The active mode's button gets the highlight text colour and the other button
                // turns white.
                if (checkedId == XpkResources.XpkId.rb_doodle_paint) {
                    DoodleFragment.this.setPaintMode();
                    DoodleFragment.this.paintButton.setTextColor(DoodleFragment.this.getResources().getColor(XpkResources.XpkColor.doodle_text_color));
                    DoodleFragment.this.eraserButton.setTextColor(DoodleFragment.this.getResources().getColor(XpkResources.XpkColor.white));
                } else if (checkedId == XpkResources.XpkId.rb_doodle_eraser) {
                    DoodleFragment.this.setEraserMode();
                    DoodleFragment.this.paintButton.setTextColor(DoodleFragment.this.getResources().getColor(XpkResources.XpkColor.white));
                    DoodleFragment.this.eraserButton.setTextColor(DoodleFragment.this.getResources().getColor(XpkResources.XpkColor.doodle_text_color));
                }
            }
        });
        // This lookup comes last, so updateStrokeSize and the style listener, which use
        // paintImageView, depend on bindViews having finished.
        this.paintImageView = (ImageView) view.findViewById(XpkResources.XpkId.iv_mosaic_paint_image);
    }

    private void updateStrokeSize(int progress) {
        // For example, progress 15 gives a 35 × 35 px preview. The preview is resized through its
        // RelativeLayout params, so its parent must be a RelativeLayout.
        this.strokeSize = progress + 20;
        this.paintLayoutParams = (RelativeLayout.LayoutParams) this.paintImageView.getLayoutParams();
        this.paintLayoutParams.width = this.strokeSize;
        this.paintLayoutParams.height = this.strokeSize;
        this.paintImageView.setLayoutParams(this.paintLayoutParams);
    }

    private void initTimeline(EnhanceVideoEditor editor) {
        // Half the screen width is where the playhead sits. The scroll view's half width is
        // reduced by the play button's width.
        int halfParentWidth = AppContext.getDisplayMetrics().widthPixels / 2;
        this.timelineScrollView.setHalfParentWidth(halfParentWidth - this.playerStateView.getWidth());
        // The strip is built for the current editor; the returned width and height drive all later
        // layout and conversions.
        this.lineWidths = this.thumbNailLine.initThumbs(editor, this.timelineScrollView.getHalfParentWidth());
        this.timelineScrollView.setLineWidth(this.lineWidths[0]);
        this.timelineScrollView.setDuration(editor.getDuration());
        // Handles direct finger input. Down pauses and seeks, while move and up keep the strip,
        // player and label synced to the current scroll offset.
        this.timelineScrollView.setViewTouchListener(new TimelineListener() {
            boolean pendingReset = false;

            @Override
            public void onActionDown() {
                // Pausing first stops progress callbacks from scrolling the timeline while the
                // user drags.
                DoodleFragment.this.pause();
                DoodleFragment.this.player.seekTo(DoodleFragment.this.pixelToTime(DoodleFragment.this.timelineScrollView.getScrollX()));
            }

            @Override
            public void onActionMove() {
                int scrollX = DoodleFragment.this.timelineScrollView.getScrollX();
                DoodleFragment.this.thumbNailLine.setStartThumb(scrollX);
                DoodleFragment.this.player.seekTo(DoodleFragment.this.pixelToTime(scrollX));
                DoodleFragment.this.updateTimeText();
            }

            @Override
            public void onActionUp() {
                int scrollX = DoodleFragment.this.timelineScrollView.getScrollX();
                DoodleFragment.this.thumbNailLine.setStartThumb(scrollX);
                DoodleFragment.this.player.seekTo(DoodleFragment.this.pixelToTime(scrollX));
                DoodleFragment.this.updateTimeText();
                if (this.pendingReset) {
                    this.pendingReset = false;
                }
                // Clears the scroll view's touch state so later scrolls are reported as not
                // touching.
                DoodleFragment.this.timelineScrollView.resetTouch();
            }
        });
        // The strip is widened by its padding on both sides and offset so that at scrollX 0 its
        // time-0 point lies under the playhead. For example, a 1080 px screen, a 100 px button,
        // padding 20 and a 2000 px line give width 2040, margins 420 and 520, and a container of
        // 2980.
        LinearLayout.LayoutParams paramll = new LinearLayout.LayoutParams(this.lineWidths[0] + (this.thumbNailLine.getpadding() * 2), this.lineWidths[1]);
        paramll.setMargins(this.timelineScrollView.getHalfParentWidth() - this.thumbNailLine.getpadding(), 0, halfParentWidth - this.thumbNailLine.getpadding(), 0);
        this.thumbNailLine.setLayoutParams(paramll);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(paramll.width + paramll.leftMargin + paramll.rightMargin, paramll.height);
        params.setMargins(0, 0, 0, 0);
        this.subtitleLineMedia.setLayoutParams(params);
        // The visible width the strip works with: screen half plus scroll half, 980 in the example
        // above.
        this.thumbNailLine.setScreenWidth(halfParentWidth + this.timelineScrollView.getHalfParentWidth());
        this.thumbNailLine.setStartThumb(this.timelineScrollView.getScrollX());
        // Thumb dragging is enabled only now, after layout, even though bindViews turned it off.
        this.thumbNailLine.setCantouch(true);
        this.thumbNailLine.setMoveItem(true);
    }

    protected void updateTimeText() {
        if (this.player != null) {
            // Reads the position from the player rather than the scroll offset, so the label shows
            // where playback actually is.
            int time = this.player.getPlaybackPosition();
            this.currentTimeView.setText(TimeFormatter.format(time, true, true));
        }
    }

    private int pixelToTime(int x) {
        // x is widened to long before multiplying to avoid int overflow. With a 2000 px strip and
        // duration 10000, pixel 500 gives 2500. This is the inverse of timeToPixel.
        return (int) (((long) x * this.duration) / this.lineWidths[0]);
    }

    private boolean findEffectAt(int time) {
        // Every entry is checked and the range is inclusive at both ends. When ranges overlap, the
        // last match in the HashMap's iteration order becomes selectedId.
        boolean find = false;
        for (Map.Entry<Integer, DoodleEntity> entry : this.doodleEntities.entrySet()) {
            int startTime = entry.getValue().getStartTime();
            int endTime = entry.getValue().getEndTime();
            if (time >= startTime && time <= endTime) {
                this.selectedId = entry.getKey().intValue();
                find = true;
            }
        }
        return find;
    }

    private void deleteSelectedEffect() {
        // Removes the strip item and the map entry for selectedId, then rebuilds the effect list
        // without it.
        this.thumbNailLine.removeItem(this.selectedId);
        this.doodleEntities.remove(Integer.valueOf(this.selectedId));
        refreshEffects();
    }

    public void cancel() {
        if (this.editing) {
            // Only an entity created by addDoodle and not yet confirmed is dropped; confirmed
            // doodles stay.
            this.doodleEntities.remove(Integer.valueOf(this.entityId));
        }
        exitEditMode();
    }

    public void confirm() {
        // The PNG is written first, because the check below decides by whether a path was set.
        saveDoodleImage();
        // An entity whose image could not be saved is discarded instead of becoming an effect with
        // no image.
        if (this.doodleEntities.get(Integer.valueOf(this.entityId)).getImagePath() != null) {
            saveEntityEffect();
        } else {
            this.doodleEntities.remove(Integer.valueOf(this.entityId));
        }
        exitEditMode();
        // After confirming, the preview refreshes, unfreezes and playback resumes, whatever the
        // earlier play state was.
        this.player.refreshPreview(false);
        this.player.setFrozen(false);
        this.player.startPlayback();
    }

    private void exitEditMode() {
        // Swaps back to the normal panel (8 is GONE, 0 is VISIBLE) and clears the canvas so the
        // next doodle starts empty.
        this.settingLayout.setVisibility(8);
        this.normalLayout.setVisibility(0);
        resetDrawing();
        if (this.drawingView != null) {
            this.drawingView.setVisibility(8);
        }
        this.editing = false;
        // Every edit session starts again in paint mode, whichever tool was last chosen.
        this.paintButton.setChecked(true);
        this.eraserButton.setChecked(false);
        setPaintMode();
    }

    private void addDoodle() {
        // The id comes from the new entity itself; it becomes the map key and the current entityId
        // until confirm or cancel.
        DoodleEntity entity = new DoodleEntity();
        this.entityId = entity.getEntityId();
        Log.d("--DoodleFragment-->", "entityId = " + this.entityId);
        // A new doodle starts at the playhead and lasts as long as a new subtitle, up to the end.
        int time = this.player.getPlaybackPosition();
        entity.setStartTime(time);
        // The end is clamped to the duration. With the playhead at 9000, duration 10000 and a
        // default length of 3000, the end is min(12000, 10000) = 10000.
        entity.setEndTime(Math.min(time + PreviewSizeHelper.getDefaultDuration(this.duration), this.duration));
        this.doodleEntities.put(Integer.valueOf(this.entityId), entity);
        this.normalLayout.setVisibility(8);
        this.settingLayout.setVisibility(0);
        // Shows the canvas and hides the normal panel; drawingView must already be set.
        this.drawingView.setVisibility(0);
        // Drawing happens on a paused frame.
        if (this.player.isPlaying()) {
            this.player.pausePlayback();
        }
        this.editing = true;
    }

    private void setEraserMode() {
        if (this.drawingView != null) {
            this.drawingView.useEraser();
        }
    }

    private void setPaintMode() {
        if (this.drawingView != null) {
            this.drawingView.usePaint();
        }
    }

    private void resetDrawing() {
        if (this.drawingView != null) {
            this.drawingView.reset();
        }
    }

    private void previousStep() {
        if (this.drawingView != null) {
            this.drawingView.undo();
        }
    }

    private void nextStep() {
        if (this.drawingView != null) {
            this.drawingView.redo();
        }
    }

    private void saveEntityEffect() {
        // Appends only the current entity instead of rebuilding, so earlier effects keep their
        // list positions.
        this.doodleEffects.add(toEffectObject(this.doodleEntities.get(Integer.valueOf(this.entityId))));
        // Passes the entity id, the same key doodleEntities uses, so onThumbReleased can look the
        // entity up when its range is dragged.
        this.thumbNailLine.addItem(this.doodleEntities.get(Integer.valueOf(this.entityId)).getStartTime(), this.doodleEntities.get(Integer.valueOf(this.entityId)).getEndTime(), this.entityId + "", this.doodleEntities.get(Integer.valueOf(this.entityId)).getEntityId());
        Log.i("--DoodleFragment-->", "doodle effect size = " + this.doodleEffects.size());
    }

    private void refreshEffects() {
        if (this.doodleEffects != null) {
            // The list is emptied in place and refilled from every entity in HashMap order, so
            // effect order can differ from creation order.
            this.doodleEffects.clear();
        }
        for (Map.Entry<Integer, DoodleEntity> entry : this.doodleEntities.entrySet()) {
            this.doodleEffects.add(toEffectObject(entry.getValue()));
        }
        // Unfreezes the player after the effect list changes.
        this.player.setFrozen(false);
    }

    /**
     * Source and destination rects are both the full image bounds at (0, 0).
     */
    private SubtitleEffectsObject toEffectObject(DoodleEntity doodleEntity) {
        SubtitleEffectsObject effectObject = new SubtitleEffectsObject(doodleEntity.getImagePath(), doodleEntity.getWidth(), doodleEntity.getHeight());
        // The overlay appears between the entity's start and end times, the same values the strip
        // edits.
        effectObject.setTimelinePosition(doodleEntity.getStartTime(), doodleEntity.getEndTime());
        Rect rect = new Rect(0, 0, doodleEntity.getWidth(), doodleEntity.getHeight());
        effectObject.setRects(rect, rect, 0, 0);
        return effectObject;
    }

    // Saves the current drawing as a PNG and stores its size and path on the current entity.
    private void saveDoodleImage() {
        FileOutputStream fout = null;
        File savedFile = null;
        // Enabling the drawing cache lets getDrawingCache return a bitmap of the view. It is
        // copied as mutable ARGB_8888 so the image keeps transparency and stays usable after the
        // cache is disabled.
        this.drawingView.setDrawingCacheEnabled(true);
        Bitmap drawingBitmap = this.drawingView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        // Bitmap.copy returns null when it cannot convert; in that case nothing is saved and the
        // entity gets no path.
        if (drawingBitmap != null) {
            int imageWidth = drawingBitmap.getWidth();
            int imageHeight = drawingBitmap.getHeight();
            // Width and height are stored before writing. toEffectObject later uses them for the
            // effect size and rects.
            this.doodleEntities.get(Integer.valueOf(this.entityId)).setWidth(imageWidth);
            this.doodleEntities.get(Integer.valueOf(this.entityId)).setHeight(imageHeight);
            try {
                // Files go into the app's temp directory, which ensureFile is asked to create.
                File path = FileUtils.ensureFile(StorageUtils.getTempDir(), true);
                Calendar calendar = Calendar.getInstance();
                int second = calendar.get(13);
                // The name uses the Calendar fields year, month + 1 (months are zero-based), day,
                // 24-hour hour, minute and second, without zero padding. Saves within the same
                // second map to the same name.
                File outputFile = new File(path, calendar.get(1) + "_" + (calendar.get(2) + 1) + "_" + calendar.get(5) + "_" + calendar.get(11) + "_" + calendar.get(12) + "_" + second + ".png");
                fout = new FileOutputStream(outputFile);
                // PNG is lossless, so the quality argument has no effect on the output.
                drawingBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                savedFile = outputFile;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed and the cache disabled only when the file was opened.
                if (fout != null) {
                    try {
                        fout.close();
                        this.drawingView.setDrawingCacheEnabled(false);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // The path is recorded only after a successful compress call; confirm treats a missing
            // path as failure.
            if (savedFile != null) {
                Log.i("--DoodleFragment-->", "imagePath = " + savedFile.getAbsolutePath());
                this.doodleEntities.get(Integer.valueOf(this.entityId)).setImagePath(savedFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The play state is read before freezing, because playback is restarted afterwards only if
        // it was running at this moment.
        boolean state = this.player.isPlaying();
        this.player.setFrozen(true);
        if (state) {
            this.player.startPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.player != null && this.playerListener != null) {
            // Unregisters the callbacks so the detached fragment gets no more progress ticks, then
            // drops the activity reference.
            this.player.removePlaybackListener(this.playerListener);
            this.playerListener = null;
            this.player = null;
        }
        if (this.thumbNailLine != null) {
            // Releases the strip's thumbnails; the null check lets this run safely if the views
            // were never created.
            this.thumbNailLine.recycle();
            this.thumbNailLine = null;
        }
        if (this.drawingView != null) {
            // The DrawingView is supplied from outside, so it is only hidden here, not released.
            this.drawingView.setVisibility(8);
        }
    }

    public List<SubtitleEffectsObject> getDoodleEffects() {
        // Returns the live list itself, not a copy.
        return this.doodleEffects;
    }

    public boolean isEditing() {
        // Lets the host know whether a doodle is mid-edit, that is, between addDoodle and confirm
        // or cancel.
        return this.editing;
    }
}

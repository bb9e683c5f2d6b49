/*
 * Runs the advanced editing screen: it reads the media list from the launching intent, builds a
 * playback preview from that media plus every stored edit, and switches between editing panels
 * (music, filter, theme, dubbing, subtitles, transitions, special effects, doodle and
 * multi-segment music) as the user checks buttons in a RadioGroup. Panels call back through the
 * PlayerControl methods to play, pause, seek, refresh the preview or change the filter, and
 * registered PlayerListeners receive the preview's progress, prepared and completed events. The
 * static fields seekPosition, totalDuration, previewAspectRatio and editorData hold state that
 * other code can read. The flags normalMode, dubbingMode, moreAudioMode and editorControlsVisible
 * decide what the back key and the right title button do. Export gathers the same media list the
 * preview uses, sorts it, hands it to an EnhanceVideoEditor and, on success, opens
 * EditPreviewActivity with the output path.
 */
package com.rd.xpkuisdk;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.kx.BaseActivity;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.SubtitleEffectsObject;
import com.rd.xpk.editor.modal.VideoConfig;
import com.rd.xpk.editor.util.Logger;
import com.rd.xpkuisdk.XpkResources.XpkAnim;
import com.rd.xpkuisdk.XpkResources.XpkColor;
import com.rd.xpkuisdk.XpkResources.XpkDrawable;
import com.rd.xpkuisdk.XpkResources.XpkId;
import com.rd.xpkuisdk.XpkResources.XpkLayout;
import com.rd.xpkuisdk.XpkResources.XpkString;
import com.rd.xpkuisdk.net.CacheCleaner;
import com.rd.xpkuisdk.util.Defaults;
import com.rd.xpkuisdk.data.StickerManager;
import com.rd.xpkuisdk.manager.PageTracker;
import com.rd.xpkuisdk.manager.StateTracker;
import com.rd.xpkuisdk.util.CommonUtils;
import com.rd.util.DialogHelper;
import com.rd.xpkuisdk.util.ErrorReporter;
import com.rd.lib.storage.StorageUtils;
import com.rd.xpkuisdk.util.PreviewSizeHelper;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.util.ViewHider;
import com.rd.xpkuisdk.fragment.AudioFragment;
import com.rd.xpkuisdk.fragment.AudioInfo2;
import com.rd.xpkuisdk.fragment.BaseFragment;
import com.rd.xpkuisdk.fragment.DoodleFragment;
import com.rd.xpkuisdk.fragment.FilterFragment;
import com.rd.xpkuisdk.fragment.MoreAudioFragment;
import com.rd.xpkuisdk.fragment.MusicFragment;
import com.rd.xpkuisdk.fragment.ThemeFragment;
import com.rd.xpkuisdk.fragment.TransitionFragment;
import com.rd.xpkuisdk.model.MoreMusicInfo;
import com.rd.xpkuisdk.model.SubtitleGroup;
import com.rd.xpkuisdk.ui.DrawingView;
import com.rd.ui.CircleProgressDialog;
import com.rd.xpkuisdk.ui.ProgressView;
import com.rd.xpkuisdk.ui.VerticalSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The HandlerLeak suppression covers saveHandler, an anonymous Handler that is created while the
 * activity is being constructed and is therefore bound to that thread's looper.
 */
@SuppressLint("HandlerLeak")
public class VideoEditActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PlayerControl {

    /**
     * List of media objects
     */
    private ArrayList<ImageObject> mediaObjects;

    /**
     * Preview seek position
     */
    public static int seekPosition = 0;

    /**
     * Video duration
     */
    public static int totalDuration;

    /**
     * Video editor instance
     */
    private EnhanceVideoEditor videoEditor;

    /**
     * Music fragment
     */
    private MusicFragment musicFragment;

    /**
     * Dubbing fragment
     */
    private AudioFragment audioFragment;

    /**
     * Transition fragment
     */
    private TransitionFragment transitionFragment;

    /**
     * Fragment for doodle effects
     */
    private DoodleFragment doodleFragment;

    /**
     * Data store for persisting edits
     */
    public static EditorDataStore editorData = new EditorDataStore();

    /**
     * Are we in dubbing mode?
     */
    private boolean dubbingMode = false;

    /**
     * Filter fragment
     */
    private FilterFragment filterFragment;

    /**
     * List to store playback listeners
     */
    private SparseArray<PlayerListener> playbackListeners = new SparseArray<>();

    /**
     * Preview ratio
     */
    public static double previewAspectRatio = -1;

    /**
     * 是否打开正常模式显示remenu和设置背景
     */
    private boolean normalMode = true;

    /**
     * Theme fragment
     */
    private ThemeFragment themeFragment;

    /**
     * Remember the selected group radio button
     */
    protected int selectedRadioId;

    /**
     * 更多配乐fragment
     */
    private MoreAudioFragment moreAudioFragment;

    /**
     * 多段配乐模式
     */
    private boolean moreAudioMode = false;

    /**
     * When false, the play button and progress view are hidden and taps on the preview no longer
     * toggle playback; the dubbing, subtitle, special-effect, doodle and multi-segment music modes
     * clear it, and music mode sets it again.
     */
    private boolean editorControlsVisible = true;
    /**
     * Whether the editor was opened from the recording preview
     */
    private boolean openedFromPreview = false;

    /**
     * For showing the subtitle editor
     */
    private SubtitleEditor wordController;

    /**
     * For showing the special effect editor
     */
    private SpecialEffectController specialController;

    /**
     * Remember if a radio button was pressed or not
     */
    protected boolean radioSelected;

    /**
     * View that shows the progress of the current media
     */
    private ProgressView progressView;

    /**
     * Layout that contains subtitles or special effects
     */
    private FrameLayout wordsContainer;

    /**
     * Relative Layout that contains music or any fragment for audio
     */
    private RelativeLayout musicLayout;

    /**
     * Message id sent when subtitle or special effect edits have been applied
     */
    private final int saveMessage = 0x37;

    /**
     * Handler for handling save message
     */
    private Handler saveHandler = new Handler() {
        // Receives the message that prepareExport's completion callbacks send, so rebuilding and
        // restarting the preview happens on the handler's thread rather than inside the callback.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // saveMessage is the only message handled; any other what value is ignored.
                case saveMessage:
                    // Undoes the lock that prepareExport set, so the music branch of
                    // onCheckedChanged may again start playback by itself.
                    controlsEnabled = true;
                    // Clearing firstLoad stops applyMediaObjects from showing its loading dialog
                    // again during this rebuild.
                    firstLoad = false;
                    // The full rebuild runs collectExportMedia, which now sees the subtitles or
                    // effects that the callback stored in editorData just before it posted this
                    // message.
                    refreshPreview(false);
                    startPlayback();
                    // Drops the keep-screen-on flag that prepareExport added for the duration of
                    // the save.
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    break;
            }
        }
    };

    /**
     * Initiate all activity controls and variables
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: the views and controllers must exist before the media list is read
        // and the first preview is built, because refreshPreview uses playbackView, wordController
        // and specialController.
        super.onCreate(savedInstanceState);
        // Makes the first prepared event fit the preview frame to the video size; nothing else
        // sets this back to true, so the fit happens once per activity.
        needsSizeUpdate = true;
        pageName = "高级编辑";
        // These four registrations are undone by the matching unregister calls in onDestroy.
        com.rd.xpkuisdk.manager.ForegroundTracker.getInstance().register(this);
        com.rd.xpkuisdk.manager.BackgroundTracker.getInstance().register(this);
        PageTracker.getInstance().register(this);
        StateTracker.getInstance().register(this);
        // Decides which action extra the successful export passes to EditPreviewActivity; it
        // defaults to false when the intent carries no such extra.
        openedFromPreview = getIntent().getBooleanExtra(
                "来自录像界面->editpriview->videoedit", false);
        setContentView(XpkLayout.activity_video_edit);
        previewLayout = (PreviewFrameLayout) findViewById(XpkId.rlPreviewLayout);
        // Fixes the outer preview container's shape at 1.15 to 1, while the inner previewFrame is
        // resized later to the video's own ratio.
        previewLayout.setAspectRatio(1.15f);

        previewFrame = (PreviewFrameLayout) findViewById(XpkId.rlPreview);
        wordsContainer = (FrameLayout) findViewById(XpkId.linear_words);
        musicLayout = (RelativeLayout) findViewById(XpkId.rl_music_soundtrack_layout);
        volumeLayout = findViewById(XpkId.linear_vol);
        volumeSeekBar = (VerticalSeekBar) findViewById(XpkId.ver_seekbar);
        // The volume seek bar only has an effect in multi-segment music mode; see
        // volumeSeekListener.
        volumeSeekBar.setOnSeekBarChangeListener(volumeSeekListener);
        // initViews finds playbackView, editGroups and the title buttons, and initControllers
        // needs wordsContainer, which was found just above.
        initViews();
        initControllers();
        Intent intent = getIntent();
        // getTotalMediaDuration iterates this list at once, so the launching intent must supply
        // the extra.
        mediaObjects = intent.getParcelableArrayListExtra("extra_media_objects");
        // For example, two items lasting 3000 ms and 5000 ms give 8000, which is stored both in
        // editorData and in the static totalDuration that the export and preview lookups pass to
        // editorData.
        int dur = getTotalMediaDuration();
        editorData.setDuration(dur);

        totalDuration = dur;
        // previewMedia is still null at this point, so the preview is built from the collected
        // edits and the first-load dialog is shown.
        refreshPreview(false);
        startPlayback();
        // Music is the default panel; enterMusicMode also checks rb_music in the group and records
        // it as the selected panel.
        enterMusicMode();
        ttfFilter = new IntentFilter("TTF_downLoaded");
        specialFilter = new IntentFilter("special_downLoaded");
        subFilter = new IntentFilter("sub_downLoaded");
        // Each of the five receivers registered here is unregistered in onDestroy, so any receiver
        // added here needs a matching call there.
        registerReceiver(wordController.styleReceiver, subFilter);
        registerReceiver(wordController.ttfReceiver, ttfFilter);
        registerReceiver(specialController.specialReceiver, specialFilter);
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("是否显示标题栏的返回导出按钮");
        actionFilter.addAction("action_show_right_btn");
        registerReceiver(actionReceiver, actionFilter);
        IntentFilter factorFilter = new IntentFilter("actionfactorview_Action");
        registerReceiver(factorReceiver, factorFilter);
        // Waits one second so the top view has been laid out and reports its real height before
        // the content frame is placed under it.
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {

                DisplayMetrics dm = AppContext.getDisplayMetrics();
                Rect frame = new Rect();
                View view = findViewById(XpkId.frametopviewlayout);
                view.getWindowVisibleDisplayFrame(frame);
                // The frame spans the full screen width and the screen height minus the top view;
                // with a 1920 px screen and a 144 px top view it is 1776 px tall, with a top
                // margin of 144.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        dm.widthPixels, dm.heightPixels - 0 - view.getHeight());
                layoutParams.setMargins(0, view.getHeight(), 0, dm.heightPixels);
                VideoEditActivity.this.findViewById(XpkId.theframelayout)
                        .setLayoutParams(layoutParams);
            }
        }, 1000);

    }

    /**
     * Sums the durations of all media objects
     */
    private int getTotalMediaDuration() {
        // Sums the durations reported by each item in mediaObjects; an empty list gives 0.
        int total = 0;
        for (int i = 0; i < mediaObjects.size(); i++) {
            total += mediaObjects.get(i).getDuration();
        }
        return total;
    }

    /**
     * Applies the subtitle or special effect edits and reloads the preview
     */
    private void prepareExport(boolean subTitle) {
        // Locks the controls until saveHandler runs, so checking rb_music below does not start
        // playback while the edits are still being saved.
        controlsEnabled = false;
        // Brings back the control bar and the edit layout that entering subtitle or special-effect
        // mode had hidden.
        setViewVisibleById(XpkId.rlEditorControl, true);
        playButton.setVisibility(View.GONE);
        setViewVisibleById(XpkId.edit_video_layout, true);
        stopPlayback();
        RadioButton radioButton = (RadioButton) editGroups.findViewById(XpkId.rb_music);
        // Checking rb_music fires onCheckedChanged, which enters music mode; because
        // controlsEnabled is now false, that branch neither starts playback nor seeks.
        radioButton.setChecked(true);
        // The loading dialog stays up until onPlaybackPrepared dismisses it after saveHandler
        // rebuilds the preview.
        DialogHelper.showLoading(VideoEditActivity.this, "加载中...", false, null).show();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // true applies the subtitle editor's work and false applies the special-effect editor's;
        // both pass the preview video's size and finish by posting saveMessage.
        if (subTitle) {
            wordController.exportSubtitles(playbackView.getVideoWidth(),
                    playbackView.getVideoHeight(), new Callback() {
                        @Override
                        public void onComplete() {
                            // The effects are stored before the message is posted, so the rebuild
                            // triggered by saveHandler already includes them.
                            editorData
                                    .saveSubtitles(wordController.getEffects());
                            saveHandler.sendEmptyMessage(saveMessage);
                        }
                    });
        } else {
            specialController.exportEffects(
                    playbackView.getVideoWidth(), playbackView.getVideoHeight(),
                    new Callback() {
                        @Override
                        public void onComplete() {
                            editorData.saveSpecialEffects(specialController
                                    .getEffects());
                            saveHandler.sendEmptyMessage(saveMessage);
                        }
                    });
        }
    }

    /**
     * Handles the back button
     */
    @Override
    public void onBackPressed() {
        // The back key is offered in turn to an active doodle, then to the subtitle editor, then
        // to the special-effect editor, and only then handled according to the checked panel.
        if (doodleFragment != null && doodleFragment.isEditing()) {
            doodleFragment.cancel();
        } else if (wordController.isVisible()) {
            // Only a result of 1 applies the edits, through the listener's onShow and then
            // prepareExport; any other result leaves the editor to handle the key itself.
            if (wordController.onBackPressed() == 1) {
                wordListener.onShow();
            }
        } else if (specialController.isVisible()) {
            if (specialController.onBackPressed() == 1) {
                specialListener.onShow();
            }
        } else {
            // The checked id here is the group's real state, which can differ from selectedRadioId
            // because edit modes do not update that field.
            int currentEGID = editGroups.getCheckedRadioButtonId();
            if (currentEGID == XpkId.rb_music) {
                // 配乐状态下的back键处理
                if (moreAudioMode && moreAudioFragment != null) {
                    stopPlayback();
                    if (moreAudioFragment.hasMusicChanged()) {
                        showUnsavedMultiAudioDialog();
                        return;
                    } else {
                        moreAudioMode = false;
                        enterMusicMode();
                        return;
                    }
                } else if (musicFragment != null && musicFragment.handleBackPress(false)) {
                    return;
                }
            } else if (currentEGID == XpkId.rb_transition) {
                if (transitionFragment != null) {
                    transitionFragment.clearTransitions();
                }
                enterMusicMode();
                return;
            }
            // In dubbing mode, unsaved changes bring up the discard-or-save dialog; otherwise the
            // audio edits are confirmed and music mode is restored.
            if (dubbingMode) {
                if (audioFragment != null && audioFragment.hasChanges()) {
                    showUnsavedAudioDialog();
                } else {
                    audioFragment.confirmAudioEdits();
                    dubbingMode = false;
                    enterMusicMode();
                }
            } else {
                // Anywhere else, the back key closes the screen and stores the current preview
                // ratio in editorData.
                if (editGroups.getCheckedRadioButtonId() == XpkId.rb_transition) {
                    editGroups.check(selectedRadioId);
                } else {
                    finish();
                    editorData.savePreviewRatio(previewAspectRatio);
                }
            }
        }
    }

    /**
     * The filters are kept so that onCreate can register the controllers' download receivers with
     * them.
     */
    private IntentFilter ttfFilter;
    private IntentFilter specialFilter;
    private IntentFilter subFilter;

    /**
     * Shows a prompt offering to discard or save the changes
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener discardListener,
                                   DialogInterface.OnClickListener saveListener) {
        // The first listener belongs to the discard button and the second to the save button.
        DialogHelper.showTwoButtonDialog(this, "提示", message, "放弃", discardListener, "保存", saveListener);
    }

    /**
     * Destroy all resources and references
     */
    @Override
    protected void onDestroy() {
        // The receivers are unregistered before the preview is torn down; each of these must have
        // been registered in onCreate or the call throws.
        unregisterReceiver(wordController.ttfReceiver);
        unregisterReceiver(specialController.specialReceiver);
        unregisterReceiver(wordController.styleReceiver);
        unregisterReceiver(actionReceiver);
        unregisterReceiver(factorReceiver);
        // After this, isPlaying returns false and getPlaybackPosition returns 0 instead of
        // touching the released view.
        if (playbackView != null) {
            playbackView.reset();
            playbackView = null;
        }
        super.onDestroy();

        // Releases the shared singletons and caches that this screen used, pairing with the
        // registrations at the start of onCreate.
        Defaults.getInstance().release();
        StickerManager.getInstance().release();
        specialController.release();
        wordController.clearThumbs();
        CacheCleaner.clean();
        com.rd.xpkuisdk.manager.ForegroundTracker.getInstance().unregister();
        com.rd.xpkuisdk.manager.BackgroundTracker.getInstance().unregister();
        PageTracker.getInstance().unregister();
        StateTracker.getInstance().unregister();
        com.rd.xpkuisdk.manager.MusicListManager.getInstance().release();
    }

    /**
     * Set to false by adjustPreviewSize, so only the first prepared event resizes the preview
     * frame.
     */
    private boolean needsSizeUpdate = true;

    private PreviewFrameLayout previewFrame;

    private EnhancePlaybackView playbackView;

    private RadioGroup editGroups;

    private ImageView playButton;

    /**
     * Whether the stored seek position still has to be applied after the first prepare
     */
    private boolean seekOnFirstPlay = true;

    /**
     * Bridges preview events to this screen's widgets and then to every PlayerListener that a
     * panel has registered.
     */
    private EnhancePlaybackView.PlaybackListener playbackListener = new EnhancePlaybackView.PlaybackListener() {


        @Override
        public void onPlaybackProgress(EnhancePlaybackView view, int msec) {
            // The progress view and the seek bar are updated from the same position; the seek
            // bar's listener ignores this because the change is not from the user.
            progressView.setProgress(msec);
            progressSeekBar.setProgress(msec);
            for (int i = 0; i < playbackListeners.size(); i++) {
                PlayerListener l = playbackListeners.valueAt(i);
                l.onPlaybackProgress(msec, view.getDuration());
            }
        }

        @Override
        public void onPlaybackPrepared(EnhancePlaybackView view) {
            // The first prepared event fits the frame to the video's pixel size.
            if (needsSizeUpdate) {
                adjustPreviewSize(view.getVideoWidth(), view.getVideoHeight());
            }
            int duration = view.getDuration();
            // A rebuild that asked to keep the old aspect ratio leaves totalDuration unchanged;
            // any other rebuild takes the new preview duration.
            if (!reuseAspect) {
                totalDuration = duration;
            }
            // The stored seek position is applied once; while seekPosition is still 0 the flag
            // stays set, so a later prepare with a non-zero position will still seek.
            if (seekOnFirstPlay) {
                if (seekPosition != 0 && seekOnFirstPlay) {
                    playbackView.seekTo(seekPosition);
                    seekOnFirstPlay = false;
                }
            }
            // The progress view, the duration label and the seek bar's range all take the new
            // duration, and the loading dialog from applyMediaObjects or prepareExport is
            // dismissed.
            progressView.setDuration(duration);
            DialogHelper.dismissLoading();
            setTextById(XpkId.tvEditorDuration,
                    formatDuration(playbackView.getDuration()));
            progressSeekBar.setMax(playbackView.getDuration());
            for (int i = 0; i < playbackListeners.size(); i++) {
                PlayerListener l = playbackListeners.valueAt(i);
                l.onPlaybackPrepared();
            }
        }

        @Override
        public void onPlaybackCompleted(EnhancePlaybackView view) {
            // On completion both progress widgets return to the start.
            progressSeekBar.setProgress(0);
            progressView.setProgress(0);
            // The play icon is restored, and shown while editor controls are visible, unless both
            // the subtitle and the special-effect editors report that they are visible.
            if (!wordController.isVisible()) {
                playButton.setImageResource(XpkDrawable.btn_play);
                if (editorControlsVisible) {
                    playButton.setVisibility(View.VISIBLE);
                }
            }
            if (!specialController.isVisible()) {
                playButton.setImageResource(XpkDrawable.btn_play);
                if (editorControlsVisible) {
                    playButton.setVisibility(View.VISIBLE);
                }
            }
            // Listeners hear of the completion only after the widgets have been reset.
            for (int i = 0; i < playbackListeners.size(); i++) {
                PlayerListener l = playbackListeners.valueAt(i);
                l.onPlaybackCompleted();
            }
        }

        @Override
        public boolean onPlaybackError(EnhancePlaybackView view, int arg1,
                                       int arg2) {
            // Any playback error closes the screen after a toast; the handler returns false.
            DialogHelper.dismissLoading();
            CommonUtils.showToastResource(VideoEditActivity.this,
                    XpkString.preview_error);
            finish();
            return false;
        }
    };

    /**
     * Lets applyMediaObjects show its loading dialog only on the first full rebuild; saveHandler
     * also clears it.
     */
    private boolean firstLoad = true;
    /**
     * False while prepareExport saves or after setFrozen(true); in that state the music branch of
     * onCheckedChanged will not start playback or seek.
     */
    private boolean controlsEnabled = true;
    /**
     * Switches the edit mode when a group radio button is checked
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // canPlay holds whether the previous mode was a normal one; leaving an edit mode for
        // music, filter or theme rewinds the preview to 0.
        boolean canPlay = normalMode;
        normalMode = true;
        dubbingMode = false;
        editorControlsVisible = true;
        progressView.setScroll(true);
        progressView.setVisibility(View.VISIBLE);
        setViewVisibleById(XpkId.rlEditorControl, true);
        RadioButton radioButton = null;
        boolean flag = false;
        // flag records whether the reported button is really checked; it decides the doodle branch
        // and what selectedRadioId becomes.
        if (checkedId != -1
                && (radioButton = (RadioButton) findViewById(checkedId)) != null) {
            flag = radioButton.isChecked();
        }
        exportButton.setVisibility(View.VISIBLE);
        // Music, filter and theme keep the back arrow and export text and leave normalMode true,
        // so the right button exports.
        if (checkedId == XpkId.rb_music) {
            enterMusicMode();

            if (!isPlaying() && controlsEnabled) {
                startPlayback();
            }

            // In the music branch both starting and rewinding are skipped while controlsEnabled is
            // false, which is how prepareExport can check rb_music without restarting playback.
            if (!canPlay && controlsEnabled) {
                seekTo(0);
            }
        } else if (checkedId == XpkId.rb_filter) {
            showBackButton();
            String filterName = getString(XpkString.filter);
            recordEventWithLabel("enterFilter", filterName);
            if (filterFragment == null) {
                filterFragment = new FilterFragment();
            }
            showFragment(filterFragment, true);
            if (!isPlaying()) {
                startPlayback();
            }
            if (!canPlay) {
                seekTo(0);
            }
            titleView.setText(filterName);
        } else if (checkedId == XpkId.rb_theme) {
            showBackButton();
            String s = getString(XpkString.theme);
            recordEventWithLabel("enterTheme", s);
            if (themeFragment == null) {
                themeFragment = new ThemeFragment();
            }
            showFragment(themeFragment, true);
            if (!isPlaying()) {
                startPlayback();
            }
            if (!canPlay) {
                seekTo(0);
            }
            titleView.setText(s);
        } else { // Edit modes with cancel and confirm buttons in the title bar
            exportButton.setText("");
            leftButton.setCompoundDrawablesWithIntrinsicBounds(
                    XpkDrawable.public_menu_cancel, 0, 0, 0);
            exportButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    XpkDrawable.public_menu_sure, 0);
            // Dubbing hides the controls and stops playback; checkedId is set to -1 so
            // selectedRadioId keeps the panel to return to.
            if (checkedId == XpkId.rb_audio) {
                String s = getString(XpkString.audio);
                recordEventWithLabel("enterDubbing", s);
                setViewVisibleById(XpkId.rlEditorControl, false);
                editorControlsVisible = false;
                dubbingMode = true;
                stopPlayback();
                if (audioFragment == null) {
                    audioFragment = new AudioFragment();
                }
                showFragment(audioFragment, false);
                titleView.setText(s);
                normalMode = false;
                checkedId = -1;
            } else if (checkedId == XpkId.rb_word) {
                String s = getString(XpkString.subtitle);
                recordEventWithLabel("enterCaption", s);
                editorControlsVisible = false;
                stopPlayback();
                setViewVisibleById(XpkId.rlEditorControl, false);
                setViewVisibleAnimatedById(XpkId.edit_video_layout, false,
                        XpkAnim.alpha_out);
                playButton.setVisibility(View.GONE);
                // The subtitle editor is shown inside the words container; radioSelected is
                // cleared so the next showFragment swaps without animation.
                wordController
                        .show((FrameLayout) findViewById(XpkId.linear_words));
                titleView.setText(s);
                normalMode = false;
                radioSelected = false;
                checkedId = -1;
            } else if (checkedId == XpkId.rb_transition) {
                exportButton.setText("");
                String s = getString(XpkString.transition);
                recordEventWithLabel("enterTransition", s);
                // Transitions need at least two items; with fewer, a toast is shown and the
                // previously selected button is checked again, which runs this method again for
                // that id.
                if (mediaObjects.size() >= 2) {
                    stopPlayback();
                    if (transitionFragment == null) {
                        transitionFragment = new TransitionFragment();
                    }
                    showFragment(transitionFragment, false);
                    titleView.setText(getText(XpkString.transition));
                    normalMode = false;
                } else {
                    DialogHelper.showToast(getApplicationContext(), null,
                            "转场至少需要两个图片或视频！", Toast.LENGTH_SHORT);
                    radioSelected = false;
                    ((CompoundButton) group
                            .findViewById(selectedRadioId)).setChecked(true);
                }
                checkedId = -1;
            } else if (checkedId == XpkId.rb_special) {
                String s = getString(XpkString.special);
                recordEventWithLabel("enterSpecialEfficiency", s);
                editorControlsVisible = false;
                stopPlayback();
                setViewVisibleById(XpkId.rlEditorControl, false);
                setViewVisibleAnimatedById(XpkId.edit_video_layout, false,
                        XpkAnim.alpha_out);
                playButton.setVisibility(View.GONE);
                specialController.show();
                titleView.setText(s);
                normalMode = false;
                radioSelected = false;
                checkedId = -1;
            } else if (checkedId == XpkId.rb_doodle && flag) {
                setViewVisibleById(XpkId.rlEditorControl, false);
                editorControlsVisible = false;
                stopPlayback();
                if (doodleFragment == null) {
                    doodleFragment = new DoodleFragment();
                }
                showFragment(doodleFragment, false);
                titleView.setText(getText(XpkString.doodle));
                normalMode = false;
                doodleFragment.setDrawingView(drawingView);
                checkedId = -1;
            }
        }
        // Only music, filter and theme reach this with a real id; for example, an unchecked
        // rb_doodle arrives here with flag false and stores rb_music.
        if (checkedId != -1) {
            selectedRadioId = flag ? checkedId : XpkId.rb_music;
            radioSelected = true;
        }
        // Modes that cleared editorControlsVisible also hide the play button and the progress view
        // and stop it from scrolling.
        if (!editorControlsVisible) {
            playButton.setVisibility(View.GONE);
            progressView.setScroll(false);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * 多段配乐模式
     */
    private int enterMoreMusicMode() {
        // Enters multi-segment music mode, hides the controls and stops playback; it returns -1
        // whatever happens.
        editorControlsVisible = false;
        recordEventWithLabel("enterMoreMusic", getString(XpkString.moreaudio));
        setViewVisibleById(XpkId.rlEditorControl, false);
        moreAudioMode = true;
        stopPlayback();
        if (moreAudioFragment == null) {
            moreAudioFragment = new MoreAudioFragment();
        }
        showFragment(moreAudioFragment, false);
        titleView.setText(getText(XpkString.moreaudio));
        normalMode = false;
        return -1;
    }

    /**
     * Shows a back button in the action bar
     */
    private void showBackButton() {
        // Puts the title bar back to the back arrow on the left and the export label on the right,
        // removing the confirm icon.
        leftButton.setCompoundDrawablesWithIntrinsicBounds(
                XpkDrawable.normal_back_button_selector, 0, 0, 0);
        exportButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        exportButton.setText(XpkString.export);
    }

    /**
     * Enter in normal editing mode
     */
    private void enterMusicMode() {
        // Makes music the active panel: it shows the controls, hides the volume slider and records
        // rb_music as both checked and selected.
        editorControlsVisible = true;
        hideVolumeView();
        showBackButton();
        progressView.setScroll(true);
        String s = getString(XpkString.music);
        recordEventWithLabel("enterMusic", s);
        titleView.setText(s);
        // The music fragment is created once and keeps the music layout as its root view across
        // later visits.
        if (musicFragment == null) {
            musicFragment = new MusicFragment();
            musicFragment.setRootView(musicLayout);
        }
        showFragment(musicFragment, true);
        selectedRadioId = XpkId.rb_music;
        // When rb_music is already checked this check does not fire onCheckedChanged again, so
        // onCheckedChanged calling this method does not loop.
        editGroups.check(XpkId.rb_music);
        radioSelected = true;
    }

    private void showFragment(BaseFragment fragment, boolean makeVisible) {
        // The swap is animated only when radioSelected is true, so entering from the subtitle or
        // special-effect editor, or after a rejected transition, replaces the panel at once.
        showFragmentWithAnimation(fragment, radioSelected, makeVisible);
    }

    /**
     * Show a fragment option with an animation for applying changes
     *
     * @param fragment
     *          Fragment to show
     * @param animate
     *          Whether to slide the menu out and in while replacing
     * @param makeVisible
     *          Whether the editor groups are shown afterwards
     */
    private void showFragmentWithAnimation(final BaseFragment fragment,
                                           boolean animate, final boolean makeVisible) {
        // With animation, the fragment is replaced only after the slide-out ends, then the menu
        // slides back in and the group bar visibility is applied.
        if (animate) {
            Animation out = AnimationUtils.loadAnimation(this,
                    XpkAnim.editor_preview_slide_out);
            findViewById(XpkId.rlEditorMenuAndSubLayout).startAnimation(out);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    FragmentTransaction transaction = getFragmentManager()
                            .beginTransaction();
                    transaction.replace(XpkId.fl_fragment_container,
                            fragment);
                    transaction.commit();
                    Animation out = AnimationUtils.loadAnimation(
                            getBaseContext(),
                            XpkAnim.editor_preview_slide_in);
                    findViewById(XpkId.rlEditorMenuAndSubLayout)
                            .startAnimation(out);
                    setViewVisibleById(XpkId.llEditorGroups, makeVisible);
                }
            });
        } else {
            // Without animation, the replacement and the group bar visibility change happen
            // immediately.
            FragmentTransaction transaction = getFragmentManager()
                    .beginTransaction();
            transaction.replace(XpkId.fl_fragment_container,
                    fragment);
            transaction.commit();
            setViewVisibleById(XpkId.llEditorGroups, makeVisible);
        }
    }

    /**
     * Fits the preview frame to the video size and stores the resulting ratio
     */
    protected void adjustPreviewSize(int width, int height) {
        // Clearing the flag stops later prepared events from resizing the frame again.
        needsSizeUpdate = false;

        // A 1280 x 720 video gives a ratio of about 1.78.
        previewFrame.setAspectRatio((float) (width + 0.0) / height);

        // After 200 ms the frame has been laid out, so its measured size is stored as
        // previewAspectRatio and in PreviewSizeHelper; for example 1080 x 608 gives about 1.78.
        previewFrame.postDelayed(new Runnable() {

            @Override
            public void run() {
                previewAspectRatio = (previewFrame.getWidth() + 0.0)
                        / previewFrame.getHeight();
                PreviewSizeHelper.setPreviewSize(previewFrame.getWidth(),
                        previewFrame.getHeight());
            }
        }, 200);
    }

    private ExtButton leftButton;
    private ExtButton exportButton;
    private TextView titleView;
    private SeekBar progressSeekBar;
    /**
     * Set by each applyMediaObjects call and read by onPlaybackPrepared to decide whether
     * totalDuration follows the new preview.
     */
    private boolean reuseAspect;
    private PreviewFrameLayout previewLayout;
    private DrawingView drawingView;

    /**
     * Initialize the subtitle and special effect controllers
     */
    private void initControllers() {
        // Both controllers share wordsContainer; the subtitle editor reports to wordListener and
        // the effect controller to specialListener.
        wordController = new SubtitleEditor(findViewById(XpkId.roottreeview),
                wordListener, this, wordsContainer);
        specialController = new SpecialEffectController(findViewById(XpkId.edit_video_special_layout),
                this, wordsContainer, specialListener);
        // The subtitle sub-layout is attached half a second later rather than during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wordController.attachView(findViewById(XpkId.edit_video_sub_layout));
            }
        }, 500);

    }

    /**
     * Adds all medias to a list to be sent to export
     *
     * @param mediaFileObjects
     *          List to add the medias to
     */
    private void collectExportMedia(List<MediaObject> mediaFileObjects) {
        // Objects are added in this order: media, music, dubbing, music segments, transitions, subtitles, special
        // effects, doodle, theme. Each kind is optional, and absent or empty lists add nothing.
        for (ImageObject media : mediaObjects) {
            // The current filter is written onto every media item before it is added, so the
            // preview and the export use the same filter.
            media.setFilterType(filterType);
        }
        mediaFileObjects.addAll(mediaObjects);
        // 配乐
        AudioObject audio = editorData.getMusic(totalDuration);
        if (audio != null) {
            mediaFileObjects.add(audio);
        }
        // Dubbing clips are added after the main music.
        ArrayList<AudioInfo2> list = editorData.getAudioInfos(totalDuration);
        int length = list.size();
        for (int i = 0; i < length; i++) {
            mediaFileObjects.add(list.get(i).getAudioObject());
        }
        // 多段配乐
        for (MoreMusicInfo info : editorData.getMusicInfos(totalDuration)) {
            mediaFileObjects.add(info.getAudioObj());
        }
        // 转场
        if (transitionFragment != null) {
            mediaFileObjects.addAll(transitionFragment.getTransitionMedia());
        }
        // 字幕
        if (!wordController.isVisible()) {
            List list2 = editorData.getSubtitles(totalDuration);
            if (list2 != null && list2.size() > 0) {
                mediaFileObjects.addAll(list2);
            }
        }
        // 特效
        if (!specialController.isVisible()) {
            // Special effects are stored as groups, and each group's effect objects are flattened
            // into the list; null groups and empty groups add nothing.
            List list3 = editorData.getSpecialEffects(totalDuration);
            if (list3 != null && list3.size() > 0) {
                int count = list3.size();
                for (int i = 0; i < count; i++) {
                    SubtitleGroup group = (SubtitleGroup) list3.get(i);
                    if (group != null) {
                        ArrayList<SubtitleEffectsObject> effectsObject = group.getEffects();
                        if (effectsObject != null && effectsObject.size() > 0) {
                            mediaFileObjects.addAll(effectsObject);
                        }
                    }
                }

            }
        }

        //涂鸦
        if (doodleFragment != null) {
            List<SubtitleEffectsObject> stickerEffects = doodleFragment
                    .getDoodleEffects();
            if (stickerEffects != null && stickerEffects.size() > 0) {
                mediaFileObjects.addAll(stickerEffects);
            }
        }
        //主题
        if (themeFragment != null && themeFragment.getMediaObjects() != null) {
            mediaFileObjects.addAll(themeFragment.getMediaObjects());
        }
    }

    /**
     * Exports the edits made in the video to create the final export file
     */
    protected void exportVideo() {
        // The right title button either confirms the current edit mode or, in normal mode, starts
        // the export.
        if (doodleFragment != null && doodleFragment.isEditing()) {
            doodleFragment.confirm();
        } else {
            // When not in normal mode the panel's work is saved or applied and the screen returns
            // to the remembered panel instead of exporting.
            if (!normalMode) {
                int id = editGroups.getCheckedRadioButtonId();
                // handleBackPress(true) returning true means the music panel handled the confirm
                // itself.
                if (id == XpkId.rb_music && !moreAudioMode) {
                    if (musicFragment != null) {
                        if (musicFragment.handleBackPress(true)) {
                            return;
                        }
                    }
                } else if (id == XpkId.rb_audio) {
                    if (audioFragment != null) {
                        audioFragment.saveAudioList();
                    }
                } else if (id == XpkId.rb_word) {
                    // A result of 1 closes the subtitle editor and applies its work through onShow
                    // and prepareExport; any other result keeps the editor open and skips the
                    // reset below.
                    if (wordController.isVisible()) {
                        if (wordController.applyChanges() == 1) {
                            wordController.onBackPressed();
                            wordListener.onShow();
                        } else {
                            return;
                        }
                    }
                } else if (id == XpkId.rb_special) {
                    // The special-effect editor's changes are saved and applied, and the method
                    // returns before the radio reset.
                    if (specialController.isVisible()) {
                        specialController.saveChanges();
                        specialListener.onShow();
                        return;
                    }
                } else {
                    // Any other panel reaches this branch, including music while in multi-segment
                    // mode, and only the multi-segment panel is synced with its changes kept.
                    if (moreAudioFragment != null && moreAudioMode) {
                        moreAudioFragment.syncMusicList(true);
                    }
                }
                // Reset the selected radio button to be the saved one
                CompoundButton radioButton = (CompoundButton) editGroups
                        .findViewById(selectedRadioId);
                if (radioButton != null) {
                    radioButton.setChecked(true);
                    // Multi-segment mode has its own way out because rb_music stays checked
                    // throughout it, so checking it again would fire nothing.
                    if (moreAudioMode) {
                        restoreEditorMode(selectedRadioId);
                    }
                }
                moreAudioMode = false;
            } else {
                // A non-null videoEditor means an export is still running, so repeated presses
                // start nothing.
                if (videoEditor != null) {
                    return;
                }
                // The preview is stopped and reset before export; on failure refreshPreview
                // rebuilds it.
                playbackView.stop();
                playbackView.reset();

                if (musicFragment != null && musicFragment.isPlaying()) {
                    musicFragment.pause();
                }
                videoEditor = new EnhanceVideoEditor(getApplicationContext());
                ArrayList<MediaObject> mediaFileObjects = new ArrayList<>();
                // Export uses the same collection as the preview, then sorts it before adding it
                // to the editor.
                collectExportMedia(mediaFileObjects);
                //排序
                EnhanceVideoEditor.sortMediaObjects(mediaFileObjects);
                recordEventWithLabel("enterDerived", getString(XpkString.export));
                for (MediaObject obj : mediaFileObjects) {
                    videoEditor.addMediaObject(obj);
                }
                videoEditor.setImageDuration(seekPosition);
                final String targetPath = StorageUtils.getVideoSavePath();
                VideoConfig videoCfg = null;
                // A configured bitrate of -1 leaves videoCfg null; any other value is multiplied
                // by one million, so 4 becomes 4000000.
                if (EditorLauncher.getExportBitrate() != -1) {
                    videoCfg = new VideoConfig();
                    videoCfg.setBitrate((int) (EditorLauncher.getExportBitrate() * 1E06));
                }
                videoEditor.save(targetPath, videoCfg, null,
                        new EnhanceVideoEditor.OnSaveListener() {

                            // progressDialog stays null until the save starts, and it is set back
                            // to null when the user cancels it.
                            private CircleProgressDialog progressDialog;
                            private long startTime;

                            @Override
                            public void onSaveProgress(
                                    EnhanceVideoEditor editor, int progress,
                                    int max) {
                                if (progressDialog != null) {
                                    progressDialog.setProgress(progress);
                                    progressDialog.setMax(max);
                                }
                            }

                            @Override
                            public void onSaveStarted(EnhanceVideoEditor editor) {
                                // Cancelling the dialog cancels the save and nulls the dialog, and
                                // onSaveFinished uses that null to tell a user cancel apart.
                                progressDialog = DialogHelper.showLoadingDialog(
                                        VideoEditActivity.this,
                                        getString(XpkString.exporting), false,
                                        true, new DialogInterface.OnCancelListener() {

                                            @Override
                                            public void onCancel(
                                                    DialogInterface arg0) {
                                                videoEditor.cancelSave();
                                                progressDialog = null;
                                            }
                                        });
                                progressDialog.setCanceledOnTouchOutside(false);
                                // The start time is used only for the duration written to the
                                // debug log when the save finishes.
                                startTime = SystemClock.uptimeMillis();
                                getWindow().addFlags(
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }

                            @Override
                            public void onSaveFinished(EnhanceVideoEditor editor, int result) {
                                Logger.debug(
                                        "VideoEditActivity",
                                        String.format(
                                                "%s use time:%dms*******************************",
                                                "Save", SystemClock.uptimeMillis() - startTime));
                                getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                // A non-negative result is success.
                                if (result >= 0) {
                                    Intent intent = new Intent(
                                            VideoEditActivity.this,
                                            EditPreviewActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP brings an existing
                                    // EditPreviewActivity to the front and removes whatever sits
                                    // above it, instead of creating a new instance.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    // The output path is passed either way; only the action extra
                                    // depends on whether this screen was opened from the preview
                                    // screen.
                                    if (openedFromPreview) {
                                        intent.putExtra("action", "录制的视频的广播");
                                        intent.putExtra("导出的视频的地址", targetPath);

                                    } else {
                                        intent.putExtra("action", "导出的视频的广播");
                                        intent.putExtra("导出的视频的地址", targetPath);
                                    }

                                    startActivity(intent);
                                    finish();
                                } else {
                                    // On failure or cancellation the partial output file is
                                    // deleted.
                                    new File(targetPath).delete();
                                    // -8: the export was cancelled
                                    if (result != -8) {
                                        String msg = getString(XpkString.export_failed);
                                        DialogHelper.showToast(VideoEditActivity.this, null, msg, Toast.LENGTH_SHORT);
                                        ErrorReporter.report(msg + "," + "result:" + result);
                                    } else if (progressDialog != null) {
                                        DialogHelper.showToast(VideoEditActivity.this, null, getString(XpkString.export_canceled), Toast.LENGTH_SHORT);
                                    }
                                    // The preview is rebuilt after a failed export but restarts
                                    // only if the activity is not paused.
                                    refreshPreview(false);

                                    if (!paused) {
                                        startPlayback();
                                    }
                                }
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                // Releasing and nulling the editor lets the next press of the
                                // export button start a new export.
                                if (videoEditor != null) {
                                    videoEditor.release();
                                    videoEditor = null;
                                }
                            }

                        });
            }
        }
    }

    /**
     * Reloads the preview with the current edits
     *
     * @param clearAudio
     *          true to only reload the audio tracks
     * @param reuseAspect
     *          keep the previous aspect ratio when rebuilding the preview
     * @param mediaList
     *          media to show instead of the collected edits, may be null
     */
    private void applyMediaObjects(boolean clearAudio, boolean reuseAspect, List<MediaObject> mediaList) {
        // Keeps the requested mode so onPlaybackPrepared knows whether to update totalDuration.
        this.reuseAspect = reuseAspect;
        // With clearAudio only the audio tracks are replaced and the video stays loaded; otherwise
        // the preview is reset and rebuilt from scratch.
        if (clearAudio) {
            // 仅更新配乐
            if (playbackView.isPlaying()) {
                playbackView.pause();
            }
            // Adding a null track with the flag true clears the audio; only when that returns true
            // are the tracks added again in order: music, then dubbing, then multi-segment clips.
            if (playbackView.addAudio(null, true)) {
                playbackView.addAudio(editorData.getMusic(totalDuration), false);
                // While dubbing, the panel's own unsaved clip list is heard instead of the dubbing
                // saved in editorData.
                if (dubbingMode) {
                    if (audioFragment != null) {
                        for (MediaObject audio : audioFragment.getMediaObjects()) {
                            playbackView.addAudio((AudioObject) audio, false);
                        }
                    }
                } else {
                    ArrayList<AudioInfo2> list = editorData.getAudioInfos(totalDuration);
                    int length = list.size();

                    for (int i = 0; i < length; i++) {
                        playbackView.addAudio(list.get(i).getAudioObject(), false);
                    }
                }
                if (moreAudioFragment != null) {
                    for (MediaObject obj : moreAudioFragment.getMediaObjects()) {
                        playbackView.addAudio((AudioObject) obj, false);
                    }
                }
            } else {
                Logger.error("VideoEditActivity", "Clear audio failed");
            }
        } else {
            // The old ratio is read before reset; a 1280 x 720 preview keeps 1.78 when reuseAspect
            // is set.
            float oldAspectRatio = (float) playbackView.getVideoWidth() / playbackView.getVideoHeight();
            playbackView.reset();
            if (this.reuseAspect) {
                playbackView.setFixedAspectRatio(oldAspectRatio);
            }
            ArrayList<MediaObject> mediaFileObjects = new ArrayList<>();
            // A non-empty mediaList replaces the collected edits, as the transition preview does;
            // a null or empty list falls back to collectExportMedia.
            if (mediaList != null && mediaList.size() > 0) {
                mediaFileObjects.addAll(mediaList);
            } else {
                // The loading dialog appears only on the first full rebuild and only when neither
                // editor is showing.
                if (!specialController.isVisible() && !wordController.isVisible() && firstLoad) {
                    firstLoad = false;
                    DialogHelper.showLoading(VideoEditActivity.this, "加载中...", false, null);
                }
                collectExportMedia(mediaFileObjects);
            }

            for (MediaObject obj : mediaFileObjects) {
                playbackView.addMedia(obj);
            }
            // Every full rebuild returns to the last stored seekPosition.
            playbackView.seekTo(seekPosition);
        }
    }


    @Override
    public void updatePreview(boolean reuseAspect, List<MediaObject> mediaList) {
        applyMediaObjects(false, reuseAspect, mediaList);
    }

    @Override
    public void refreshPreview(boolean clearAudio) {
        // refreshPreview shows previewMedia while a panel has set it, otherwise the collected
        // edits.
        applyMediaObjects(clearAudio, false, previewMedia);
    }

    /**
     * Dragging the progress view pauses playback and resumes it at the end only if it was playing
     * when the drag began; a tap toggles play and pause.
     */
    private ProgressView.ProgressListener progressListener = new ProgressView.ProgressListener() {

        boolean wasPlaying = false;

        @Override
        public void onDragStart() {
            wasPlaying = playbackView.isPlaying();
            if (wasPlaying) {
                pausePlayback();
            }
        }

        @Override
        public void onProgressChanged(int currentTime) {
            playbackView.seekTo(currentTime);
            progressSeekBar.setProgress(currentTime);

        }

        @Override
        public void onDragEnd() {
            if (wasPlaying) {
                startPlayback();
            }
        }

        @Override
        public void onClick() {
            togglePlayPause();
        }

    };


    @Override
    public void startPlayback() {
        // The play icon changes to pause; in subtitle or special-effect mode the editor's own icon
        // changes instead, and elsewhere the button fades out while controls are visible.
        playbackView.play();
        playButton.setImageResource(XpkDrawable.btn_pause);
        int id = editGroups.getCheckedRadioButtonId();
        if (id == XpkId.rb_word) {
            wordController
                    .setPlayIcon(XpkDrawable.btn_pause);
        } else if (id == XpkId.rb_special) {
            specialController.setPlayIcon(XpkDrawable.btn_pause);
        } else {
            if (editorControlsVisible) {
                ViewHider.hideWithFade(this, playButton);
            }
        }

        // Pauses the music panel's own player if it is playing.
        if (musicFragment != null && musicFragment.isPlaying()) {
            musicFragment.pause();
        }
    }

    @Override
    public void pausePlayback() {
        // Pausing sets the play icon on the active editor, or restores and shows the main play
        // button.
        if (playbackView.isPlaying()) {
            playbackView.pause();
        }
        if (editGroups.getCheckedRadioButtonId() == XpkId.rb_word) {
            wordController
                    .setPlayIcon(XpkDrawable.btn_play);
        } else if (editGroups.getCheckedRadioButtonId() == XpkId.rb_special) {
            specialController.setPlayIcon(XpkDrawable.btn_play);
        } else {
            playButton.clearAnimation();
            playButton.setImageResource(XpkDrawable.btn_play);
            if (editorControlsVisible) {
                playButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void seekTo(int msec) {
        playbackView.seekTo(msec);
    }

    @Override
    public int getPlaybackPosition() {
        if (playbackView != null) {
            return playbackView.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void stopPlayback() {
        // Resetting savedPosition stops onResume from seeking back to where playback stood before
        // this stop.
        playbackView.stop();
        progressSeekBar.setProgress(0);
        savedPosition = -1;
        // In subtitle mode the editor's icon is set and the main button is also reset, though it
        // stays hidden because controls are hidden then.
        if (editGroups.getCheckedRadioButtonId() == XpkId.rb_word) {
            wordController
                    .setPlayIcon(XpkDrawable.btn_play);
        }
        if (editGroups.getCheckedRadioButtonId() == XpkId.rb_special) {
            specialController.setPlayIcon(XpkDrawable.btn_play);
        } else {
            playButton.clearAnimation();
            playButton.setImageResource(XpkDrawable.btn_play);
            if (editorControlsVisible) {
                playButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        // False once onDestroy has nulled the view.
        return playbackView != null && playbackView.isPlaying();
    }

    @Override
    public void seekPlayback(int msec) {
        // Seeking from a panel always leaves the preview playing at the new point and stores it in
        // seekPosition, where later rebuilds and the first prepare read it.
        if (playbackView != null) {
            if (!playbackView.isPlaying()) {
                startPlayback();
            }
            playbackView.seekTo(msec);
        }
        seekPosition = msec;
    }

    @Override
    public int getSeekPosition() {
        return seekPosition;
    }

    @Override
    public int getDuration() {
        return playbackView.getDuration();
    }

    @Override
    public void addPlaybackListener(PlayerListener listener) {
        // Listeners are keyed by hashCode, so adding the same listener twice keeps a single entry,
        // and two listeners with equal hashCodes would replace each other.
        playbackListeners.append(listener.hashCode(), listener);
    }

    @Override
    public void removePlaybackListener(PlayerListener listener) {
        playbackListeners.remove(listener.hashCode());
    }

    @Override
    public List<ImageObject> getImageObjects() {
        // The live media list is returned, so changes made by panels affect the preview and the
        // export.
        return mediaObjects;
    }

    /**
     * One action switches the title bar between cancel/confirm and back/export, which also
     * switches what exportVideo does; the other marks both editors busy while a download runs.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if (TextUtils
                    .equals(action, "是否显示标题栏的返回导出按钮")) {
                boolean isShowCancelAndDoneBtn = intent
                        .getBooleanExtra("显示保存取消", false);
                if (isShowCancelAndDoneBtn) {
                    normalMode = false;
                    exportButton.setText("");
                    leftButton
                            .setCompoundDrawablesWithIntrinsicBounds(XpkDrawable.public_menu_cancel, 0, 0, 0);
                    exportButton
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, XpkDrawable.public_menu_sure, 0);
                } else {
                    normalMode = true;
                    showBackButton();
                }
            } else if (TextUtils.equals(action, "action_show_right_btn")) {
                // A missing extra counts as still downloading.
                boolean isDown = intent.getBooleanExtra("isdownloading", true);
                specialController.setBusy(isDown);
                wordController.setBusy(isDown);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is sent to the fragment that started that request, and only if the
        // fragment exists.
        if (requestCode == 119) {
            if (moreAudioFragment != null) {
                moreAudioFragment.onActivityResult(requestCode, resultCode,
                        data);
            }
        } else if (requestCode == 226) {
            if (musicFragment != null) {
                musicFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 156) {
            if (themeFragment != null) {
                themeFragment
                        .onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 255) {
            if (transitionFragment != null) {
                transitionFragment
                        .onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void clickView(View view) {

    }

    /**
     * editorControlsVisible is set to true here, but enterMoreMusicMode clears it, so the final
     * check hides the play button and progress view.
     */
    @Override
    public void resetToMusic() {
        normalMode = false;
        dubbingMode = false;
        editorControlsVisible = true;
        moreAudioMode = false;
        progressView.setScroll(true);
        progressView.setVisibility(View.VISIBLE);
        setViewVisibleById(XpkId.rlEditorControl, true);
        exportButton.setText("");
        exportButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                XpkDrawable.public_menu_sure, 0);
        exportButton.setVisibility(View.VISIBLE);
        enterMoreMusicMode();
        selectedRadioId = XpkId.rb_music;
        radioSelected = true;
        if (!editorControlsVisible) {
            playButton.setVisibility(View.GONE);
            progressView.setScroll(false);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // The position is saved before pausing so onResume can return to it.
        super.onPause();
        paused = true;
        wordController.pause();
        specialController.pause();
        playbackView.onPause();
        savedPosition = playbackView.getCurrentPosition();
        pausePlayback();
    }

    private boolean paused;

    private int savedPosition;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        wordController.resume();
        specialController.resume();
        playbackView.onResume();
        // Playback resumes at the saved point only when neither editor is showing, the position is
        // above 0 and multi-segment mode is off.
        if (!wordController.isVisible() && !specialController.isVisible() && savedPosition > 0 && !moreAudioMode) {
            DialogHelper.showLoading(VideoEditActivity.this, "加载中...", false, null);
            if (playbackView != null) {
                playbackView.seekTo(savedPosition);
                // Clearing the position stops a second resume from seeking to it again.
                savedPosition = -1;
                startPlayback();
            }
            DialogHelper.dismissLoading();
        }
    }

    /**
     * Volume adjustment view
     */
    private View volumeLayout;
    private VerticalSeekBar volumeSeekBar;

    private SeekBar.OnSeekBarChangeListener volumeSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Slider changes reach the multi-segment panel only while that mode is active.
            if (moreAudioFragment != null && moreAudioMode) {
                moreAudioFragment.setFactorProgress(progress);
            }
        }
    };

    private void hideVolumeView() {
        volumeLayout.setVisibility(View.GONE);
    }

    /*
     * 是否显示该配乐的音量调节视图
     */
    private BroadcastReceiver factorReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast shows the volume slider at the given level, 50 when no level is sent,
            // or hides it.
            boolean canshow = intent.getBooleanExtra("canshow", false);
            if (canshow) {
                volumeLayout.setVisibility(View.VISIBLE);
                int progress = intent.getIntExtra("factor_progress", 50);
                volumeSeekBar.setProgress(progress);
            } else {
                hideVolumeView();
            }
        }
    };

    /**
     * Moving the seek bar pauses playback and resumes it afterwards only if it was playing when
     * touched.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {


        private boolean wasPlaying;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (wasPlaying) {
                startPlayback();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (playbackView.isPlaying()) {
                pausePlayback();
                wasPlaying = true;
            } else {
                wasPlaying = false;
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only user moves seek, because the progress callback also sets this bar.
            if (fromUser) {
                playbackView.seekTo(progress);
            }
        }
    };
    /**
     * Initiate all the video edit controls
     */
    private void initViews() {
        progressView = (ProgressView) findViewById(XpkId.progressView);
        progressView.setScroll(true);
        progressView.setListener(progressListener);
        leftButton = (ExtButton) findViewById(XpkId.left);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        exportButton = (ExtButton) findViewById(XpkId.right);
        exportButton.setText(XpkString.export);
        exportButton.setVisibility(View.VISIBLE);
        exportButton.setTextColor(getResources().getColor(XpkColor.edit_rightbtn_textcolor));
        exportButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exportVideo();
            }
        });
        titleView = (TextView) findViewById(XpkId.title);
        titleView.setText(XpkString.priview_title);
        playButton = (ImageView) findViewById(XpkId.ivPlayerState);
        progressSeekBar = (SeekBar) findViewById(XpkId.sbEditor);
        progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // 100 is a placeholder; onPlaybackPrepared replaces it with the preview duration.
        progressSeekBar.setMax(100);
        // -1 means there is no position for onResume to restore.
        savedPosition = -1;
        playbackView = (EnhancePlaybackView) findViewById(XpkId.epvPreview);
        editGroups = (RadioGroup) findViewById(XpkId.edit_groups);
        editGroups.setOnCheckedChangeListener(this);

        playbackView.setOnPlaybackListener(playbackListener);
        playbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the preview toggles playback only when no editor is open and the
                // controls are visible.
                if (!(wordController.isVisible() || specialController.isVisible())) {
                    if (editorControlsVisible) {
                        togglePlayPause();
                    }
                }
            }
        });
        drawingView = (DrawingView) findViewById(XpkId.pv_video_edit_drawing_view);
    }

    private void togglePlayPause() {
        if (isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Leaves the multi-music mode and returns to the music editor
     *
     * @param selectLayoutId
     *          id of the radio button to remember, or -1
     */
    private void restoreEditorMode(int selectLayoutId) {
        // Leaves multi-segment mode for the music panel, starting playback and rewinding to 0 if
        // the previous mode was not normal.
        boolean canPlay = normalMode;
        normalMode = true;
        dubbingMode = false;
        moreAudioMode = false;
        editorControlsVisible = true;
        progressView.setScroll(true);
        progressView.setVisibility(View.VISIBLE);
        setViewVisibleById(XpkId.rlEditorControl, true);
        RadioButton rb = null;
        boolean oldChecked = false;
        if (selectLayoutId != -1
                && (rb = (RadioButton) findViewById(selectLayoutId)) != null) {
            oldChecked = rb.isChecked();
        }
        exportButton.setVisibility(View.VISIBLE);
        enterMusicMode();
        if (!isPlaying()) {
            startPlayback();
        }
        if (!canPlay) {
            seekTo(0);
        }

        // Passing -1 keeps selectedRadioId as enterMusicMode set it, rb_music.
        if (selectLayoutId != -1) {
            selectedRadioId = oldChecked ? selectLayoutId : XpkId.rb_music;
            radioSelected = true;
        }
        if (!editorControlsVisible) {
            playButton.setVisibility(View.GONE);
            progressView.setScroll(false);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Discard reverts the dubbing and returns to music; save goes through exportVideo, which with
     * rb_audio checked saves the audio list and restores the remembered panel.
     */
    protected void showUnsavedAudioDialog() {
        showConfirmDialog("您尚未保存配音，确定要放弃吗？",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        dubbingMode = false;
                        if (audioFragment != null) {
                            audioFragment.revertChanges();
                        }
                        enterMusicMode();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        exportVideo();
                    }
                });
    }


    /*
     * 未保存提示框
     */
    protected void showUnsavedMultiAudioDialog() {
        // Discard syncs the segment list without keeping the changes and save syncs it keeping
        // them; both then return to the music panel.
        showConfirmDialog("多段配乐有变,是否放弃保存?",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        moreAudioFragment.syncMusicList(false);
                        moreAudioMode = false;
                        enterMusicMode();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        moreAudioFragment.syncMusicList(true);
                        moreAudioMode = false;
                        enterMusicMode();
                    }
                });
    }


    @Override
    public void dismissLoading() {
        DialogHelper.dismissLoading();
    }

    @Override
    public EnhanceVideoEditor getVideoEditor() {
        // Returns the preview view's editor, not the one exportVideo creates.
        return playbackView.getVideoEditor();
    }

    /** Media shown instead of the edits while a panel previews them (a transition), else null */
    private List<MediaObject> previewMedia;
    /**
     * Written onto every media item by collectExportMedia.
     */
    private int filterType;

    @Override
    public void setPreviewMedia(boolean previewing, List<MediaObject> mediaList) {
        // A panel that stops previewing passes false, and refreshPreview returns to the collected
        // edits.
        previewMedia = previewing ? mediaList : null;
    }

    @Override
    public void setFilter(int filterType) {
        // A new filter takes effect through a full rebuild of the preview.
        this.filterType = filterType;
        refreshPreview(false);
    }

    @Override
    public int getCurrentFilter() {
        return filterType;
    }

    /** The music-segment panel reports its changes; nothing reads them, as each refresh collects the audio anew. */
    @Override
    public void setAudioChanged(boolean changed) {
    }

    @Override
    public void setFrozen(boolean frozen) {
        // Freezing blocks only the automatic start and rewind in the music branch of
        // onCheckedChanged.
        controlsEnabled = !frozen;
    }

    @Override
    public void setLooping(boolean looping) {
        playbackView.setAutoRepeat(looping);
    }

    private String formatDuration(int millis) {
        return TimeFormatter.format(millis, true, true);
    }

    /**
     * Handlers for wordController
     */
    private SubtitleEditor.SubtitleEditorCallback wordListener = new SubtitleEditor.SubtitleEditorCallback() {
        // Shows progress text in the title, applies the subtitle editor's work through
        // prepareExport, and hides or shows the export button.
        @Override
        public void onProgress(int resId) {
            titleView.setText(resId);
        }

        @Override
        public void onShow() {
            prepareExport(true);
        }

        @Override
        public void setControlsEnabled(boolean isVisible) {
            exportButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Handlers for specialController
     */
    private SpecialEffectController.SpecialEffectListener specialListener = new SpecialEffectController.SpecialEffectListener() {
        @Override
        public void onShow() {
            // Closing the special-effect editor applies its effects through prepareExport with
            // false.
            prepareExport(false);
        }

        @Override
        public void onExportVisibilityChanged(boolean isVisible) {
            exportButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }


    };
}

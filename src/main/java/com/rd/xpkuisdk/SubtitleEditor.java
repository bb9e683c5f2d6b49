/*
 * Runs a subtitle editing panel over a video preview. It keeps a working list of subtitle words
 * and shows each one twice: as a SubtitleView placed in the container, and as an item on the
 * ThumbNailLine timeline. It can also render the words to PNG effects for export. Timeline
 * scrolling, timeline touches, player progress and thumb drags all run the same steps: seek, drop
 * views whose range no longer covers the position, create views for words that do, and refresh the
 * add/edit/delete buttons. Each word's getTextColor() value is its key: the SubtitleView id, the
 * thumbnail item key and the wordList lookup value. attachView must run before show, because show
 * uses the views it finds; show loads words from VideoEditActivity.editorData, and applyChanges or
 * closeEditor end the session.
 */
package com.rd.xpkuisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.lib.storage.AppContext;
import com.rd.upload.TolerantJsonObject;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.SubtitleEffectsObject;
import com.rd.xpkuisdk.manager.ForegroundTracker;
import com.rd.xpkuisdk.util.Defaults;
import com.rd.xpkuisdk.util.AutoTransitionPrefs;
import com.rd.util.ThreadPoolHelper;
import com.rd.xpkuisdk.util.CommonUtils;
import com.rd.util.DialogHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.xpkuisdk.util.PreviewSizeHelper;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.adapter.SubtitleAdapter;
import com.rd.xpkuisdk.model.FilterInfo;
import com.rd.xpkuisdk.model.StyleInfo2;
import com.rd.xpkuisdk.model.WordInfo;
import com.rd.xpkuisdk.ui.CircleProgressBarView;
import com.rd.xpkuisdk.ui.ColorPicker;
import com.rd.xpkuisdk.ui.PopupHelper;
import com.rd.xpkuisdk.ui.SizePicker;
import com.rd.xpkuisdk.ui.SquareView;
import com.rd.xpkuisdk.ui.SubInfo;
import com.rd.xpkuisdk.ui.SubtitleThumbNailListener;
import com.rd.xpkuisdk.ui.SubtitleView;
import com.rd.xpkuisdk.ui.ThumbNailLine;
import com.rd.xpkuisdk.ui.TimeLine;
import com.rd.xpkuisdk.videoeditor.widgets.ScrollListener;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubtitleEditor {


    private View rootView;
    private View contentView;
    /**
     * Holds the SubtitleViews for the words that cover the current time. Views are found here with
     * findViewById using the word key, so there is at most one view per key that these methods
     * create.
     */
    private FrameLayout container;

    private Context context;

    /**
     * The word being added or edited. It is usually a copy made with new WordInfo(word), so edits
     * reach wordList only when saveCurrentWord writes it back by key. It is null when nothing is
     * being edited, and finishEditing and showSubtitleMenu dereference it without a check.
     */
    private WordInfo currentWord;

    private SubtitleAdapter wordAdapter;

    private SizePicker sizePicker;

    /**
     * Working copy of the subtitles. show fills it from editorData, and saveCurrentWord appends
     * new words at the end, so it is in load order rather than time order. Every lookup scans it
     * linearly by key.
     */
    private ArrayList<WordInfo> wordList = new ArrayList<WordInfo>();

    private TextView progressText;

    private LinearLayout sizeLinearLayout;

    private TimelineHorizontalScrollView timelineScroll;

    private ThumbNailLine thumbNailLine;
    private RadioGroup menuGroup;

    private ImageView playerStateImage;

    private TimeLine timeLine;

    private View styleLayout;
    private View ttfLayout;

    private View colorLayout;

    private View sizeLayout;

    private ListView ttfListView;

    private View addLayoutContainer;

    private View menuLayout;

    private GridView styleGrid;

    private Button addButton;

    private SquareView strokeNoneView;

    private SquareView strokeWhiteView;
    private View addLayout;

    private SquareView strokeBlackView;

    private Button deleteButton;

    private View saveButton;

    private ColorPicker colorPicker;

    private EditText inputEditText;

    private ImageButton inputManagerButton;

    private LinearLayout mediaLayout;


    private PlayerControl playerController;

    private FontListPanel ttfListHelper;




    /**
     * The view whose controls are enabled for editing. Code that ends an edit recycles it and sets
     * it to null, and listeners test it for null before touching it.
     */
    private SubtitleView currentSubtitleView;
    private int[] lineSize;//0--width   1---height


    /**
     * Container size captured in show. Word positions are stored as fractions of it, so the 1024
     * defaults apply only until show runs. For example, an offset of 0.5 on a 720-pixel-wide
     * container places the centre at x = 360.
     */
    private int viewWidth = 1024;
    private int viewHeight = 1024;



    /**
     * Assigned 500 ms after attachView. The layout listeners in show and watchKeyboard read
     * heightPixels from it.
     */
    private DisplayMetrics displayMetrics;//物理分辨率


    /**
     * Subtracted when watchKeyboard positions the menu. Nothing in this class assigns it, so it is
     * 0 in that arithmetic.
     */
    private int bottomOffset;


    /**
     * Set from the editor in setupTimeline. It is used to clamp a new word's end time and to
     * convert times into timeline pixels.
     */
    private int totalDuration;

    /**
     * Maps the three stroke squares to a shadow colour: white or black from resources, and 0 for
     * the none square or any other view wired here.
     */
    private View.OnClickListener strokeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.subtitle_stroke_white) {
                setShadowColor(context.getResources().getColor(R.color.white));
            } else if (view.getId() == R.id.subtitle_stroke_black) {
                setShadowColor(context.getResources().getColor(R.color.black));
            } else {
                setShadowColor(0);
            }
        }
    };


    private FontListPanel.FontCallback ttfCallback = new FontListPanel.FontCallback() {
        @Override
        public void onFontSelected(String ttfPath) {
            if (currentSubtitleView != null)
                currentSubtitleView.setTTFLocal(ttfPath);
        }
    };





    /**
     * Deletes the word under the timeline cursor, not the selected thumb. wordAtTime returns the
     * first word whose range, widened by 5 ms on each side, covers the position.
     */
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int time = timelineScroll.getProgress();
            currentWord = wordAtTime(time);
            if (currentWord != null) {
                // findViewById returns null when the word's view is not in the container.
                // deleteSubtitle then falls back to removing by key, so the thumbnail item and the
                // list entry still go.
                deleteSubtitle((SubtitleView) container.findViewById(currentWord.getTextColor()), currentWord.getTextColor());
                currentWord = null;
            }
            // Refreshes the buttons because another word may still cover the same time.
            selectWordAt(time);
        }

    };


    /**
     * Touch handling for the timeline scroller. Down and move refresh the preview at the cursor;
     * down does so without seeking the player. Up either ends an add in progress or does the same
     * refresh. All three ignore events while the editor is hidden.
     */
    private TimelineListener touchListener = new TimelineListener() {
        @Override
        public void onActionUp() {
            if (!isVisible()) return;
            playerController.pausePlayback();
            if (editing) {
                finishEditing();
            } else {
                final int time = timelineScroll.getProgress();
                playerController.seekTo(time);
                // Views leaving their range are removed before updateViews creates views for words
                // entering it, then the time label and the buttons follow the same position.
                removeStaleViews(time);
                updateViews(time);
                updateTimeText(time);
                selectWordAt(time);

            }
        }

        @Override
        public void onActionMove() {
            if (!isVisible()) return;
            final int time = timelineScroll.getProgress();
            playerController.seekTo(time);
            removeStaleViews(time);
            updateViews(time);
            updateTimeText(time);
            selectWordAt(time);
        }

        @Override
        public void onActionDown() {
            if (!isVisible()) return;
            timelineScroll.resetTouch();
            final int time = timelineScroll.getProgress();
            removeStaleViews(time);
            updateViews(time);
            updateTimeText(time);
            selectWordAt(time);
        }
    };


    /**
     * Applies the tapped style to the word being edited, or starts its download when it is not yet
     * downloaded; loadWordAt decides which.
     */
    private AdapterView.OnItemClickListener styleItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> view, View arg1, final int position, long arg3) {
            loadWordAt(position, currentWord);

        }
    };
    /**
     * Keeps wordList in step with thumb drags on the ThumbNailLine. Each callback identifies the
     * word by the key the thumb carries.
     */
    private SubtitleThumbNailListener thumbListener = new SubtitleThumbNailListener() {


        @Override
        public void onTouchStart() {

        }

        @Override
        public void onThumbReleased(int color, int startTime, int endTime) {

            if (playerController != null)
                playerController.pausePlayback();
            // currentWord can be a separate copy, so the new range is written both to it and to
            // the matching wordList entry.
            if (currentWord != null) {
                currentWord.setStartTime(startTime);
                currentWord.setEndTime(endTime);
            }
            // Returns -1 for a thumb whose word is not in wordList yet, such as one just added and
            // not saved; only currentWord is updated then.
            int index = indexOfWord(color);//拖动完。保存
            if (index >= 0) {
                WordInfo word = wordList.get(index);
                if (word != null && color == word.getTextColor()) {
                    word.setStartTime(startTime);
                    word.setEndTime(endTime);
                    wordList.set(index, word);
                    // Refreshes the views at the midpoint of the new range. For example, 2000–6000
                    // gives 4000.
                    showWordTime(word);
                }
            }
            selectWordAt(playerController.getPlaybackPosition());
        }

        @Override
        public void onThumbMoving(int color, int startTime, int endTime) {
            if (playerController != null)
                playerController.pausePlayback();
            if (currentWord != null) {
                currentWord.setStartTime(startTime);
                currentWord.setEndTime(endTime);
            }

            // While a thumb moves, the edited view leaves the container and is recycled.
            // Afterwards the word is drawn only through updateViews from wordList.
            if (currentSubtitleView != null) {
                container.removeView(currentSubtitleView);
                currentSubtitleView.recycle();
                currentSubtitleView = null;
            }
            int index = indexOfWord(color);
            if (index >= 0) {
                WordInfo word = wordList.get(index);
                if (word != null && color == word.getTextColor()) {
                    word.setStartTime(startTime);
                    word.setEndTime(endTime);
                    wordList.set(index, word);
                    showWordTime(word);
                }
            }
            selectWordAt(playerController.getPlaybackPosition());
        }

        @Override
        public void onItemClick(boolean doubleClick, int color) {
            if (playerController != null)
                playerController.pausePlayback();


            // While the drag hint is still needed, a tap only shows a popup centred over the item,
            // using the mean of its two positions. For example, 300 and 500 give 400. The edit
            // path is taken only after the popup's ClickAction records that the hint was shown.
            if (AutoTransitionPrefs.isSubtitleDragHintNeeded()) {
                int lineWidth[] = thumbNailLine.getItemPosition(color);
                if (lineWidth != null) {
                    PopupHelper popupHelper = new PopupHelper();
                    popupHelper.show(thumbNailLine, true, true, 120, true, (lineWidth[0] + lineWidth[1]) / 2, new PopupHelper.ClickAction() {
                        @Override
                        public void onClick() {
                            AutoTransitionPrefs.setSubtitleDragHintShown();
                        }
                    }, R.string.drag_for_sub, 0.5);

                }
            } else {
                int index = indexOfWord(color);
                // The bound also excludes the last list entry. For example, with 3 words only
                // indexes 0 and 1 can be selected here.
                if (index >= 0 && index < wordList.size() - 1) {//lastone can't be edit
                    WordInfo word = wordList.get(index);
                    currentWord = new WordInfo(word);
                    updateEditButtons(currentWord);
                    // A double click clears every view from the container and opens the edit menu
                    // with a view built for the copied word.
                    if (doubleClick) {
                        container.removeAllViews();
                        if (currentSubtitleView != null) {
                            currentSubtitleView.recycle();
                            currentSubtitleView = null;
                        }
                        showSubtitleMenu();
                    }
                }
            }

        }
    };


    private final String subtitleType = "subtitle";
    /**
     * Collects export effects. exportSubtitles clears it, and export tasks add to it under the
     * exportDone lock; getEffects hands out this same list.
     */
    private ArrayList<SubtitleEffectsObject> effectsList = new ArrayList<SubtitleEffectsObject>();
    private ColorPicker.ColorListener colorListener = new ColorPicker.ColorListener() {
        @Override
        public void onColorChanged(int color) {
            if (currentSubtitleView != null)
                currentSubtitleView.setInputTextColor(color);
        }
    };

    /**
     * Gates the text watcher. saveSubtitle clears it before hideEditMenu empties the EditText, so
     * that emptying does not blank currentWord's text.
     */
    private boolean inputEnabled = false;

    /**
     * Player events drive the timeline. Completion moves the cursor to the end and ends an add;
     * prepared builds the timeline; progress moves the cursor and, during an add, stretches the
     * word's end.
     */
    private PlayerControl.PlayerListener playerListener = new PlayerControl.PlayerListener() {
        @Override
        public void onPlaybackCompleted() {
            onPreviewDone();
            if (editing)
                finishEditing();
        }

        @Override
        public void onPlaybackPrepared() {
            if (null != playerController)
                playerController.refreshPreview(true);
            setupTimeline(playerController.getVideoEditor());
        }

        @Override
        public void onPlaybackProgress(int currentPosition, int duration) {
            onPlayProgress(currentPosition);
            // During an add, playback recording stops once the position reaches the end time
            // stored on the current thumbnail item. getCurrent returns -1 when no item is current,
            // and that case is skipped.
            if (editing) {
                int index = thumbNailLine.getCurrent();
                if (-1 != index)
                    if (currentPosition >= thumbNailLine.getEndTime(index)) {
                        finishEditing();
                    }
            }
        }
    };


    /**
     * The button has three roles, chosen by its label. "Add" starts a new word, "sure" ends the
     * add in progress, and any other label, set by updateEditButtons, edits the word under the
     * cursor.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            if (playerController != null && playerController.isPlaying()) {
                pauseVideo();
            }

            // Drops any view still being edited before the button acts.
            if (currentSubtitleView != null) {
                thumbNailLine.clearCurrent();
                currentSubtitleView.recycle();
                currentSubtitleView = null;
            }

            // With no styles loaded nothing can be added yet. The handler warns when there is no
            // network, starts loading the list, and stops.
            if (wordAdapter.getCount() == 0) {

                if (AppContext.getNetworkType(v.getContext()) == 0)
                    CommonUtils.showToastResource(v.getContext(), R.string.please_check_network);
                loadStyleList();
                return;
            }

            String txt = addButton.getText().toString();
            if (txt.equals(context.getString(R.string.add_subtitle))) {
                timelineScroll.getScrollX();

                final int time = timelineScroll.getProgress();

                callback.setControlsEnabled(false);
                editing = true;
                currentWord = new WordInfo();
                currentWord.setStartTime(time);
                // The default length comes from PreviewSizeHelper and is clamped to the video. For
                // example, a start of 9000 with a default of 3000 and a total of 10000 gives
                // 12000, clamped to 10000.
                int ttp = PreviewSizeHelper.getDefaultDuration(totalDuration);

                int et = time + ttp;
                if (et > totalDuration)
                    et = totalDuration;
                // The fresh key links the word, its thumbnail item and its future SubtitleView.
                currentWord.setTextColor(CommonUtils.createId());
                currentWord.setEndTime(et);

                // The thumbnail item exists before the word is in wordList. The word joins the
                // list only when saveCurrentWord runs.
                thumbNailLine.addItem(time, et, "", currentWord.getTextColor());

                addButton.setText(R.string.sure);
                inputEditText.setText("");


                // Style 0 is the default. enterEditMode builds a view only when that style is
                // downloaded; otherwise the delayed loadWordAt starts its download.
                final StyleInfo2 word = wordAdapter.getStyle(0);
                enterEditMode(word.isDownloaded);
                v.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadWordAt(0, currentWord);
                    }
                }, 100);


            } else if (txt.equals(context.getString(R.string.sure))) {

                finishEditing();


            } else {//edit
                // Copies the word under the cursor and reloads its own style. getBackgroundColor
                // holds the style id that loadWordAt stored, and the adapter maps it back to a
                // grid position.
                editing = false;

                WordInfo word = selectWordAt(timelineScroll.getProgress());
                if (word != null)
                    currentWord = new WordInfo(word);
                if (currentWord != null) {
                    loadWordAt(wordAdapter.getPosition(currentWord.getBackgroundColor()), currentWord);
                    enterEditMode(true);
                }
            }
        }


    };


    /**
     * True from the add button until finishEditing, or until onBackPressed closes the menu. While
     * it is set, updateEditButtons leaves the button alone and progress callbacks extend
     * currentWord.
     */
    private boolean editing = false;
    private boolean visible = false;
    /**
     * A press during an add ends the add instead of toggling playback. Every press also clears the
     * thumbnail selection.
     */
    private View.OnClickListener playerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (editing) {
                finishEditing();
            } else if (playerController.isPlaying()) {
                pauseVideo();
            } else {
                playVideo();
            }
            thumbNailLine.clearCurrent();
        }
    };

    private View.OnClickListener inputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            showKeyboard();
        }
    };


    /**
     * Only stores collaborators. Views are looked up and listeners wired later, in attachView.
     */
    public SubtitleEditor(View contentView, SubtitleEditorCallback callback, PlayerControl playerController, FrameLayout container) {
        this.callback = callback;
        this.contentView = contentView;
        this.playerController = playerController;
        this.container = container;
    }

    /**
     * Finds the panel's views and wires every listener. It also builds a 252 × 222 ImageLoader
     * whose cache writes PNG and uses 10% of memory.
     */
    public void attachView(final View attachTo) {

        this.rootView = (attachTo);

        rootView.requestLayout();

        ImageOptions.Builder builder = new ImageOptions.Builder(attachTo.getContext(), StorageUtils.getCachePath());
        builder.compressFormat = Bitmap.CompressFormat.PNG;
        builder.setMemCacheSizePercent(0.1f);
        thumbGenerator = new ImageLoader(attachTo.getContext(), 252, 222);
        thumbGenerator.addImageCache(attachTo.getContext(), builder);
        context = this.rootView.getContext();
        addLayoutContainer = this.rootView.findViewById(R.id.subtitle_add_layout);
        menuLayout = this.rootView.findViewById(R.id.subtitle_menu_layout);
        addButton = (Button) this.rootView.findViewById(R.id.add_subtitle);
        addButton.setOnClickListener(addClickListener);

        playerStateImage = (ImageView) this.rootView.findViewById(R.id.ivPlayerState);

        styleLayout = this.rootView.findViewById(R.id.subtitle_style_layout);
        ttfLayout = this.rootView.findViewById(R.id.subtitle_ttf_layout);
        colorLayout = this.rootView.findViewById(R.id.subtitle_color_layout);
        sizeLayout = this.rootView.findViewById(R.id.subtitle_size_layout);


        saveButton = this.rootView.findViewById(R.id.subtitle_save);
        saveButton.setOnClickListener(saveClickListener);


        inputManagerButton = (ImageButton) this.rootView.findViewById(R.id.inputmanager);
        inputManagerButton.setOnClickListener(inputClickListener);


        inputEditText = (EditText) this.rootView.findViewById(R.id.subtitle_et);

        menuGroup = (RadioGroup) this.rootView.findViewById(R.id.subtitle_menu_group);
        styleGrid = (GridView) this.rootView.findViewById(R.id.style_sub);
        menuGroup.setOnCheckedChangeListener(menuCheckListener);


        timelineScroll = (TimelineHorizontalScrollView) this.rootView.findViewById(R.id.priview_subtitle_line);
        timelineScroll.setScrollEnabled(true);

        mediaLayout = (LinearLayout) this.rootView.findViewById(R.id.subtitleline_media);
        thumbNailLine = (ThumbNailLine) this.rootView.findViewById(R.id.subline_view);

        ttfListView = (ListView) this.rootView.findViewById(R.id.listview_ttf);
        colorPicker = (ColorPicker) this.rootView.findViewById(R.id.subtitle_picker);
        colorPicker.setColorListener(colorListener);

        strokeNoneView = (SquareView) this.rootView.findViewById(R.id.subtitle_stroke_none);
        strokeWhiteView = (SquareView) this.rootView.findViewById(R.id.subtitle_stroke_white);
        strokeBlackView = (SquareView) this.rootView.findViewById(R.id.subtitle_stroke_black);


        strokeBlackView.setOnClickListener(strokeClickListener);
        strokeWhiteView.setOnClickListener(strokeClickListener);
        strokeNoneView.setOnClickListener(strokeClickListener);


        sizePicker = (SizePicker) this.rootView.findViewById(R.id.subtitle_sizepicker);
        timeLine = (TimeLine) this.rootView.findViewById(R.id.timeline_size);
        sizeLinearLayout = (LinearLayout) this.rootView.findViewById(R.id.subtitle_size_linearlayout);

        timeLine.addScrollListener(thumbTouchListener);
        timelineScroll.addScrollListener(timeLineListener);
        timelineScroll.setViewTouchListener(touchListener);


        styleGrid.setOnItemClickListener(styleItemClickListener);
        thumbNailLine.setSubtitleThumbNailListener(thumbListener);


        addLayout = this.rootView.findViewById(R.id.word_hint_view);
        deleteButton = (Button) this.rootView.findViewById(R.id.subtitle_del_item);
        deleteButton.setOnClickListener(deleteClickListener);

        // Watches contentView for layout changes so the edit menu can follow the soft keyboard,
        // using thelocation as the anchor.
        watchKeyboard(contentView, this.rootView.findViewById(R.id.thelocation));
        progressText = (TextView) rootView.findViewById(R.id.tvAddProgress);

        // displayMetrics is read after a 500 ms delay rather than here; the log line also reports
        // the container size at that moment.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                displayMetrics = AppContext.getDisplayMetrics();
                Log.e("displayer.....", displayMetrics.widthPixels + "..*.." + displayMetrics.heightPixels + "...linear_words." + container.getWidth() + "*" + container.getHeight());
            }
        }, 500);

    }

    /**
     * Forwards to the style adapter when one exists; show creates it.
     */
    public void resume() {
        resumeAdapter();
    }

    private void resumeAdapter() {
        if (wordAdapter != null)
            wordAdapter.onResume();


    }

    public void pause() {
        if (wordAdapter != null)
            wordAdapter.onPause();
    }

    /**
     * Releases the thumbnail line's images.
     */
    public void clearThumbs() {
        thumbNailLine.recycle();
    }

    /**
     * For a downloaded style, this records the style's range length and id on the word, checks it
     * in the grid and, when a view is being edited, restyles that view. For a style not yet
     * downloaded, it starts the download from the matching grid cell and returns.
     */
    private void loadWordAt(int position, WordInfo word) {

        StyleInfo2 temp = wordAdapter.getStyle(position);


        if (temp == null)
            return;
        if (temp.isDownloaded) {
            word.setRangeLength(temp.rangeLength);
            word.setBackgroundColor(temp.id);
            wordAdapter.setChecked(position);
            if (null != currentSubtitleView) {
                // A word already in wordList keeps its saved rotation; a new one takes the style's
                // initial rotation.
                if (indexOfWord(currentWord.getTextColor()) >= 0)
                    currentSubtitleView.setRotate(currentWord.getRotation());
                else
                    currentSubtitleView.setRotate(temp.rotation);//set the init rotate

                if (temp.frames.size() > 0) {
                    // Styles with frames are animated across the word's duration. For example,
                    // 2000–5000 gives 3000.
                    int duration = (int) (currentWord.getEndTime() - currentWord.getStartTime());
                    currentSubtitleView.applyStyle(true, temp, duration, true);
                }
                // The style's centre is a fraction of the container. For example, (0.5, 0.8) on
                // 720 × 1280 gives (360, 1024).
                int x = (int) (viewWidth * temp.center[0]);
                int y = (int) (viewHeight * temp.center[1]);
                currentSubtitleView.setCenter(new Point(x, y));
                // Type 0 shows the word's text, or the filter hint when the word has none; other
                // types set the word's text directly.
                if (temp.type == 0) {//normal
                    if (!TextUtils.isEmpty(currentWord.getFontPath()))
                        inputEditText.setText(currentWord.getFontPath());
                    else if (temp.getFilterInfo() != null) {
                        inputEditText.setHint(R.string.sub_hint);
                        currentSubtitleView.setInputText(temp.getFilterInfo().getHint());
                    }

                    currentSubtitleView.setImageStyle(temp);
                } else
                    currentSubtitleView.setInputText(word.getFontPath());
            }
            return;
        } else if (!temp.isDownloaded) {
            // Maps the position to a visible grid child by modulo. For example, with 8 children,
            // position 10 uses child 2.
            int index = position % this.styleGrid.getChildCount();
            View viewItem = this.styleGrid.getChildAt(index);
            if (viewItem != null) {
                ImageView status = (ImageView) viewItem.findViewById(R.id.ttf_state);
                CircleProgressBarView pbar = (CircleProgressBarView) viewItem.findViewById(R.id.ttf_pbar);
                wordAdapter.download(position, status, pbar);
            }
            return;

        }

    }

    private void setShadowColor(int color) {

        if (currentSubtitleView != null) {
            currentSubtitleView.setShadowColor(color);
        }
    }

    /**
     * Refreshes the views at the word's midpoint. For example, 1000–3000 gives 2000, so that
     * word's view is created if missing.
     */
    private void showWordTime(WordInfo word) {
        if (word != null) {
            final int currentTime = (int) (word.getStartTime() + ((word.getEndTime() - word.getStartTime()) / 2));
            this.updateViews(currentTime);
            this.removeStaleViews(currentTime);
        }


    }

    /**
     * Returns the wordList entry with this key, or null.
     */
    private WordInfo findViewForWord(final int color) {

        final int index = indexOfWord(color);
        WordInfo word = null;
        if (index != -1) word = wordList.get(index);
        return word;
    }

    /**
     * Removes the first entry with this key. It does nothing when no entry has it.
     */
    private void removeWord(int color) {
        int index = indexOfWord(color);
        if (index > -1 && index <= wordList.size() - 1)
            wordList.remove(index);
    }


    private SubtitleEditorCallback callback;

    /**
     * Applies a font path from the "ttf" extra only while the font panel is visible and a view is
     * being edited. Empty or missing extras are ignored.
     */
    public BroadcastReceiver ttfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String ttf = intent.getStringExtra("ttf");
            if (!TextUtils.isEmpty(ttf) && currentSubtitleView != null && ttfLayout.getVisibility() == View.VISIBLE) {
                currentSubtitleView.setTTFLocal(ttf);
            }
        }
    };

    /**
     * A "position" extra of -1, its default, is ignored, as is any broadcast while the edit menu
     * is hidden. Otherwise the handler reopens the view and applies that style.
     */
    public BroadcastReceiver styleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("position", -1);
            if (-1 != position && menuLayout.getVisibility() == View.VISIBLE) {
                showSubtitleMenu();
                loadWordAt(position, currentWord);
            }
        }
    };

    /**
     * Starts an editing session. It captures the container size, reloads the words from
     * editorData, shows the panel, registers for player events and seeks to 0. A new style adapter
     * and font panel are built each time; the timeline itself is built later, when the player
     * reports it is prepared.
     */
    public void show(FrameLayout container) {
        this.container = container;
        editing = false;
        viewWidth = this.container.getWidth();
        viewHeight = this.container.getHeight();
        Log.e("init.init..", viewWidth + "*" + viewHeight);
        Defaults.getInstance().reset();
        wordList.clear();

        ArrayList<WordInfo> dataList = VideoEditActivity.editorData.getWords(VideoEditActivity.totalDuration);

        final int count = dataList.size();
        for (int i = 0; i < count; i++) {
            final WordInfo info = dataList.get(i);
            // Clearing the dirty flag lets exportSubtitles reuse cached effects for words left
            // unchanged in this session.
            info.clearDirty();
            wordList.add(info);
        }


        rootView.setVisibility(View.VISIBLE);

        rootView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.editor_preview_slide_in));
        visible = true;
        menuLayout.setVisibility(View.GONE);
        addLayout.setVisibility(View.VISIBLE);
        setPlayIcon(R.drawable.btn_play);

        addButton.setText(R.string.add_subtitle);

        if (playerController != null) {
            playerController.addPlaybackListener(playerListener);
            playerController.setLooping(false);
            playerController.seekTo(0);
        }

        //设置是否能移动字幕
        thumbNailLine.setCantouch(true);
        thumbNailLine.setMoveItem(true);

        playerStateImage.setOnClickListener(playerClickListener);

        // Swaps the keyboard button's icon. While the menu is visible, a visible frame whose
        // bottom differs from the screen height is taken as the keyboard being up.
        menuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                menuLayout.getWindowVisibleDisplayFrame(r);
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    if (r.bottom != displayMetrics.heightPixels) {
                        inputManagerButton.setImageResource(R.drawable.subtitle_style);

                    } else {
                        inputManagerButton.setImageResource(R.drawable.inputmanager);

                    }

                } else {
                    inputManagerButton.setImageResource(R.drawable.inputmanager);
                }
            }
        });

        addButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.add_subtitle_btn, 0, 0);
        // The new adapter is empty, so loadStyleList always fetches here.
        wordAdapter = new SubtitleAdapter(context, true);
        styleGrid.setAdapter(wordAdapter);
        loadStyleList();

        ttfListHelper = new FontListPanel(ttfListView, ttfCallback);


        resume();
    }

    /**
     * Sizes the timeline so time 0 and the end can sit under the centre line. The side space is
     * half the screen width minus the play button's width. For example, 1080 wide gives w = 540,
     * and a 120-pixel button leaves 420.
     */
    private void setupTimeline(EnhanceVideoEditor editor) {
        totalDuration = editor.getDuration();
        int w = AppContext.getDisplayMetrics().widthPixels / 2;
        timelineScroll.setHalfParentWidth(w - playerStateImage.getWidth());
        lineSize = thumbNailLine.initThumbs(editor, timelineScroll.getHalfParentWidth());

        timelineScroll.setLineWidth(lineSize[0]);
        timelineScroll.setDuration(editor.getDuration());

        // Worked example: a 3000-pixel line with padding 20 is 3040 wide, with margins of 400 on
        // the left and 520 on the right; the media layout is then 3960 wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lineSize[0] + thumbNailLine.getpadding() * 2, lineSize[1]);

        params.setMargins(timelineScroll.getHalfParentWidth() - thumbNailLine.getpadding(), 0, w - thumbNailLine.getpadding(), 0);
        thumbNailLine.setLayoutParams(params);

        FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(params.width + params.leftMargin + params.rightMargin, params.height);
        lparams.setMargins(0, 0, 0, 0);
        mediaLayout.setLayoutParams(lparams);

        thumbNailLine.setScreenWidth(w + timelineScroll.getHalfParentWidth());

        // After 200 ms the items are built from wordList, using getFontPath as each item's text.
        // The hint view is hidden, the cursor goes to 0, and the insert hint popup is shown once
        // if it is still needed.
        addLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                ArrayList<SubInfo> infos = new ArrayList<SubInfo>();
                int count = wordList.size();
                for (int i = 0; i < count; i++) {
                    WordInfo word = wordList.get(i);
                    SubInfo info = new SubInfo(word);
                    info.setText(word.getFontPath());

                    infos.add(info);
                }
                thumbNailLine.setItems(infos);
                addLayout.setVisibility(View.GONE);
                onPlayProgress(0);
                selectWordAt(0);
                thumbNailLine.setStartThumb(timelineScroll.getScrollX());

                if (AutoTransitionPrefs.isInsertHintNeeded()) {
                    PopupHelper popupHelper = new PopupHelper();
                    popupHelper.show(thumbNailLine, true, true, 120, true, thumbNailLine.getpadding(), new PopupHelper.ClickAction() {
                        @Override
                        public void onClick() {
                            AutoTransitionPrefs.setInsertHintShown();
                        }
                    }, R.string.drag_thumb_for_insert_sub, 0.5);

                }
            }
        }, 200);


    }


    /**
     * Adds half a parent width of margin on both sides of the size ruler, so either end of the
     * ruler can scroll to the centre.
     */
    private void updateSizeLayout() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizePicker.getNeedMinWidth(), LinearLayout.LayoutParams.MATCH_PARENT);

        params.setMargins(timeLine.getHalfParentWidth(), 0, timeLine.getHalfParentWidth(), 0);
        sizePicker.setLayoutParams(params);

        FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(params.width + params.leftMargin + params.rightMargin, params.height);
        lparams.setMargins(0, 0, 0, 0);
        sizeLinearLayout.setLayoutParams(lparams);
    }

    private ImageLoader thumbGenerator;

    /**
     * getDisfAt returns a pair: index 0 is the scale applied to the view, and index 1 is the value
     * shown with one decimal. For example, 1.24 shows as 1.2. Nothing happens without a view being
     * edited.
     */
    private void updateDisf(int disfXY) {
        if (currentSubtitleView != null) {
            final double[] disfTime = sizePicker.getDisfAt(disfXY);
            currentSubtitleView.setDisf((float) disfTime[0]);
            timeLine.setStr(String.format("%.1f", disfTime[1]));
        }
    }

    private void setTimeLabel(double disf) {

        timeLine.setStr(String.format("%.1f", disf));

    }

    /**
     * Size ruler scrolling passes the dir value as the ruler position and is ignored once
     * scrolling has finished.
     */
    private ScrollListener thumbTouchListener = new ScrollListener() {


        @Override
        public void onScrolling(View v, int dir, int speed, boolean scrollFinish) {
            if (!scrollFinish)
                updateDisf(dir);

        }

        @Override
        public void onScrollStart(View v, int dir, int speed, boolean scrollFinish) {
            if (!scrollFinish)
                updateDisf(dir);
        }

        @Override
        public void onScrollEnd(View v, int dir, int speed, boolean scrollFinish) {
            if (!scrollFinish)
                updateDisf(dir);
        }
    };

    private void updateTimeText(int time) {
        progressText.setText(TimeFormatter.format(time));
    }

    /**
     * Returns the word under the time, or null, and updates the buttons to match.
     */
    private WordInfo selectWordAt(int time) {
        WordInfo word = wordAtTime(time);

        updateEditButtons(word);
        return word;
    }

    /**
     * Leaves the buttons alone during an add. Otherwise a word under the cursor shows edit and
     * delete, and no word shows add. The label set here chooses the add button's branch.
     */
    private void updateEditButtons(WordInfo word) {//修改和删除
        if (!editing) {
            if (word != null) {
                addButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.subtitle_edit, 0, 0);
                deleteButton.setVisibility(View.VISIBLE);
                addButton.setText(R.string.edit_subtitle);
            } else {
                addButton.setText(R.string.add_subtitle);
                addButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.add_subtitle_btn, 0, 0);
                deleteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scroll callbacks from the timeline keep the thumbnail offset in step. Seeking and view
     * refreshes are skipped once a scroll reports it has finished, but the buttons are always
     * reselected.
     */
    private ScrollListener timeLineListener = new ScrollListener() {

        @Override
        public void onScrolling(View v, int dir, int speed, boolean scrollFinish) {
            if (!isVisible()) return;
            thumbNailLine.setStartThumb(timelineScroll.getScrollX());

            final int time = timelineScroll.getProgress();
            if (!scrollFinish) {
                if (playerController != null)
                    playerController.seekTo(time);
                removeStaleViews(time);
                updateViews(time);
                updateTimeText(time);
            }
            selectWordAt(time);
        }

        @Override
        public void onScrollStart(View v, int dir, int speed, boolean scrollFinish) {//即将开始滚动
            if (!isVisible()) return;
            final int time = timelineScroll.getProgress();
            thumbNailLine.setStartThumb(timelineScroll.getScrollX());
            if (playerController != null)
                playerController.seekTo(time);
            removeStaleViews(time);
            updateViews(time);
            updateTimeText(time);
            selectWordAt(time);
        }

        // The end of a scroll pauses playback and removes stale views but creates no new ones.
        @Override
        public void onScrollEnd(View v, int dir, int speed, boolean scrollFinish) {
            if (!isVisible()) return;
            final int time = timelineScroll.getProgress();
            thumbNailLine.setStartThumb(timelineScroll.getScrollX());
            if (!scrollFinish) {
                if (playerController != null) {
                    playerController.pausePlayback();
                    playerController.seekTo(time);
                }
                removeStaleViews(time);
                updateTimeText(time);
            }
            selectWordAt(time);
        }
    };

    /**
     * Ends an add and expects currentWord to be set. The end time comes from the player, but
     * saveCurrentWord then takes the range from the thumbnail item. A view whose word never
     * reached wordList loses its thumbnail item.
     */
    private void finishEditing() {
        editing = false;
        pauseVideo();
        currentWord.setEndTime(playerController.getPlaybackPosition());
        prepareSave(false);
        int endTime = (int) currentWord.getEndTime();
        thumbNailLine.setItemTime(currentWord.getTextColor(), (int) currentWord.getStartTime(), endTime);
        if (currentSubtitleView != null) {
            if (hasWord(currentSubtitleView.getId())) {
                thumbNailLine.setItemText(currentWord.getTextColor(), currentWord.getFontPath());
            } else {
                thumbNailLine.removeItem(currentSubtitleView.getId());
                thumbNailLine.clearCurrent();
            }
            currentSubtitleView.recycle();
            currentSubtitleView = null;
        }
        // Seeks 100 ms past the end, clamped near the duration. For example, an end of 9950 with a
        // duration of 10000 gives 10050, which becomes 9980.
        endTime += 100;
        if (endTime >= playerController.getDuration())
            endTime = playerController.getDuration() - 20;
        playerController.seekTo(endTime);//顺便跳到底一个地方。立即显示此处的view
        currentWord = null;
        onPlayProgress(endTime);
    }

    private void playVideo() {
        playerController.startPlayback();
        setPlayIcon(R.drawable.btn_pause);
    }

    private void pauseVideo() {
        playerController.pausePlayback();
        setPlayIcon(R.drawable.btn_play);
    }

    /**
     * Toggles the soft keyboard. After 150 ms the whole text is selected, and selection on focus
     * is turned on.
     */
    private void showKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager
                .HIDE_NOT_ALWAYS);

        inputEditText.postDelayed(new Runnable() {

            @Override
            public void run() {
                inputEditText.selectAll();
                inputEditText.setSelectAllOnFocus(true);
            }
        }, 150);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * True when some word in wordList has this key.
     */
    private boolean hasWord(int color) {
        boolean has = false;
        for (int i = 0; i < wordList.size(); i++) {
            if (wordList.get(i).getTextColor() == color) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Ignores saving while setBusy has marked a download in progress, and shows a toast instead.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (downloading)
                DialogHelper.showToast(context, "", context.getString(R.string.downloading), 0);
            else
                saveSubtitle();
        }
    };
    private boolean downloading = false;

    /**
     * The EditText text takes priority over the view's text. During an add, the view is removed
     * and the player restarts at the word's start, so progress callbacks stretch the end until
     * "sure" is pressed or playback reaches the item's end.
     */
    private void saveSubtitle() {
        callback.setControlsEnabled(true);
        inputEnabled = false;
        if (!TextUtils.isEmpty(inputEditText.getText()))
            currentWord.setFontPath(inputEditText.getText().toString());
        else {
            if (null != currentSubtitleView)
                currentWord.setFontPath(currentSubtitleView.getText().toString());
        }
        thumbNailLine.setItemText(currentWord.getTextColor(), currentWord.getFontPath());
        prepareSave(false);
        hideEditMenu();
        if (editing) {
            if (currentSubtitleView != null) {
                container.removeView(currentSubtitleView);
                currentSubtitleView.recycle();
                currentSubtitleView = null;
            }
            playerController.seekTo((int) currentWord.getStartTime());
            playVideo();

            addButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.moremusic_save, 0, 0);
            addButton.setText(R.string.sure);
        }


    }

    /**
     * @param preview whether to refresh the player and start playback after saving
     */
    private void saveCurrentWord(boolean preview) {
        // The thumbnail item's range, which drags and playback update, replaces currentWord's own
        // times.
        if (currentWord != null) {

            int[] xy = thumbNailLine.getItemTime(currentWord.getTextColor());
            if (xy != null) {
                currentWord.setStartTime(xy[0]);
                currentWord.setEndTime(xy[1]);
            }

            if (currentSubtitleView != null) {
                // Geometry is stored as fractions of the container. Left and top go to the scale
                // fields, size to the spacing fields, and centre to the offset. For example, a
                // left of 180 on 720 stores 0.25.
                double width = viewWidth + 0.0;
                double height = viewHeight + 0.0;
                Double scaleX = currentSubtitleView.getLeft() / width;
                Double scaleY = currentSubtitleView.getTop() / height;
                float x = (float) (currentSubtitleView.getCenter().x / width);
                float y = (float) (currentSubtitleView.getCenter().y / height);
                final float[] offset = {x, y};
                currentWord.setScaleX(scaleX);
                currentWord.setScaleY(scaleY);
                currentWord.setFontSize((int) currentSubtitleView.getTextSize());
                currentWord.setRotation(currentSubtitleView.getRotateAngle());
                // In this class setText receives the TTF path, setFontPath the visible text,
                // setColorIndex the text colour and setEffectIndex the shadow colour.
                currentWord.setText(currentSubtitleView.getTTFlocal());
                currentWord.setColorIndex(currentSubtitleView.getTextColor());
                currentWord.setSpacingX(currentSubtitleView.getWidth() / width);
                currentWord.setSpacingY(currentSubtitleView.getHeight() / height);
                currentWord.setOffset(offset);
                currentWord.setTextScale(currentSubtitleView.getDisf());
                currentWord.setEffectIndex(currentSubtitleView.getShadowColor());
                currentWord.setFontPath(currentSubtitleView.getText());
                thumbNailLine.setItemText(currentWord.getTextColor(), currentWord.getFontPath());
            }
            if (preview) {
                if (playerController != null) {
                    playerController.refreshPreview(false);
                    playerController.startPlayback();
                }
            }

            // Replaces the entry with the same key, or appends; this is where newly added words
            // enter wordList.
            int index = indexOfWord(currentWord.getTextColor());
            if (index > -1)
                wordList.set(index, currentWord);
            else {
                wordList.add(currentWord);
            }
            // With selectedId at 0, updateViews and removeStaleViews may remove any view.
            selectedId = 0;
            updateEditButtons(currentWord);

        }
        // Resets the colour and font pickers for the next word.
        if (colorPicker != null)
            colorPicker.reset();
        if (ttfListHelper != null)
            ttfListHelper.reset();
    }

    /**
     * Linear scan for the first word with this key; returns -1 when there is none.
     */
    private int indexOfWord(int color) {
        int index = -1;
        for (int i = 0; i < wordList.size(); i++) {
            if (color == wordList.get(i).getTextColor()) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Returns the list itself, which export tasks keep filling on pool threads.
     */
    public ArrayList<SubtitleEffectsObject> getEffects() {
        return effectsList;
    }

    private WordInfo findWordById(int id) {
        WordInfo word = null;
        final int count = wordList.size();
        for (int i = 0; i < count; i++) {
            WordInfo temp = wordList.get(i);
            if (temp.getTextColor() == id) {
                word = temp;
                break;
            }
        }
        return word;
    }


    /**
     * Maps each export index to whether its word is finished. It is static and also serves as the
     * lock for effectsList, wordList and itself during export.
     */
    private static HashMap<Integer, Boolean> exportDone = new HashMap<Integer, Boolean>();//是否已经设定完

    /**
     * Calls onComplete only when every entry is true. Each task calls this after marking itself,
     * so only the last one to finish sees all true. When isUpdate is set, wordList is first
     * written to editorData.
     */
    private void finishExport(Callback callback, boolean isUpdate) {//全部完毕再处理

        boolean allDone = true;
        Iterator<Map.Entry<Integer, Boolean>> it = exportDone.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> entry = it.next();
            if (!entry.getValue()) {
                allDone = false;
                break;
            }
        }

        if (allDone) {
            if (isUpdate)
                VideoEditActivity.editorData.setWords(wordList);
            callback.onComplete();
        }
    }

    /**
     * Rebuilds effectsList for every stored word. An empty list completes at once. When the aspect
     * ratio matches the preview, a word equal to its unchanged wordList copy reuses its cached
     * effects; every other word is rendered by a pool task.
     */
    public void exportSubtitles(int renderWidth, int renderHeight, final Callback callback) {
        // The lock is held until the final finishExport below, so no task can mark itself done
        // before that check.
        synchronized (exportDone) {
            effectsList.clear();

            ArrayList<WordInfo> dataList = VideoEditActivity.editorData.getWords(VideoEditActivity.totalDuration);

            int count = dataList.size();
            exportDone.clear();
            if (count == 0) {
                callback.onComplete();
                return;
            }
            boolean sameRatio = VideoEditActivity.editorData.getAspectRatio() == VideoEditActivity.previewAspectRatio;
            boolean isUpdate = false;
            for (int i = 0; i < count; i++) {
                exportDone.put(i, false);
                WordInfo word = dataList.get(i);
                if (sameRatio) {

                    WordInfo wordInList = findWordById(word.getTextColor());
                    if (word.equals(wordInList)) {
                        if (!wordInList.isDirty()) {
                            effectsList.addAll(word.getEffects());
                            exportDone.put(i, true);
                            isUpdate = false;
                            continue;
                        }
                    }
                }
                ThreadPoolHelper.execute(new SubtitleExportTask(i, word, renderWidth, renderHeight, callback));
                isUpdate = true;//有导出操作
            }
            // The isUpdate value only matters when nothing was scheduled. In that case it is false
            // and editorData is left as is; the tasks pass true themselves.
            finishExport(callback, isUpdate);
        }
    }


    /**
     * Renders one word to a PNG on a pool thread, converts its stored fractions into a pixel
     * rectangle at the render size, and records the resulting effect.
     */
    private class SubtitleExportTask implements Runnable {


        private SubtitleView subtitleView;
        private SubtitleEffectsObject effect;
        private int index;
        private WordInfo word;
        private int width;
        private int height;
        private Callback callback;

        public SubtitleExportTask(int index, WordInfo word, int width, int height, final Callback callback) {
            Log.e("export...", width + "*" + height);
            this.index = index;
            this.word = word;
            this.width = width;
            this.height = height;
            this.callback = callback;

        }

        @Override
        public void run() {


            // The position uses the preview container size. The render size is used only for the
            // effect rectangle.
            int x = (int) (word.getOffset()[0] * viewWidth);
            int y = (int) (word.getOffset()[1] * viewHeight);
            // The filter info is read only when the word has no text or its color is -1; without
            // one, empty text and -1 are used.
            StyleInfo2 temp = Defaults.getInstance().getStyle(word.getBackgroundColor());

            FilterInfo info = temp.getFilterInfo();
            String imagePath = null;
            if (temp.frames.size() > 0)
                imagePath = temp.frames.valueAt(0).picPath;
            subtitleView = new SubtitleView(container.getContext(), word.getRotation(), TextUtils.isEmpty(word
                    .getFontPath()) ? (info == null ? "" : info.getHint()) : word.getFontPath(), word.getColorIndex() == -1 ? (info == null ? -1 : info.getTextDefaultColor()) : word.getColorIndex(), word.getText(), word
                    .getTextScale(), new Point(viewWidth, viewHeight), new Point(x, y), word.getFontSize(), word.getEffectIndex(), temp, imagePath);
            // The file is named after the loop index, so each word in one export gets its own
            // file.
            String path = StorageUtils.getTempFilePath("word_" + index, "png");

            subtitleView.save(path);
            word.setFilePath(path);
            subtitleView.recycle();

            // Worked example at 1280 × 720: spacing 0.4 and 0.1 give 512 × 72, and scale 0.3 and
            // 0.8 give (384, 576). The rectangle is therefore (384, 576, 896, 648).
            word.setTextWidth((int) (word.getSpacingX() * width));
            word.setTextHeight((int) (word.getSpacingY() * height));
            word.setShadowX(word.getScaleX() * width);
            word.setShadowY(word.getScaleY() * height);

            effect = new SubtitleEffectsObject(word.getFilePath(), word.getTextWidth(), word.getTextHeight());
            effect.setTimelinePosition((int) word.getStartTime(), (int) word.getEndTime());

            Rect rect = new Rect(word.getShadowX().intValue(), word.getShadowY().intValue(), (int) (word.getShadowX() + word.getTextWidth()), (int) (word
                    .getShadowY() + word.getTextHeight()));
            Log.e("rect...", rect.toShortString() + "......" + width + "*" + height);
            // The same rectangle is passed as both rectangles, so the effect keeps one placement.
            effect.setRects(rect, rect, width, height);
            synchronized (exportDone) {
                effectsList.add(effect);
                word.addEffect(effect);
                // Writes back to the entry with the same id, or appends the word when wordList
                // has none.
                int pos = indexOfWord(word.getTextColor());
                if (pos >= 0)
                    wordList.set(pos, word);
                else
                    wordList.add(word);
                exportDone.put(index, true);

                finishExport(callback, true);
            }
        }


    }


    /**
     * With a view, its id drives removal and the view is recycled. Without one, the key is used;
     * the view's delete listener passes -1, which is unused because the view is then non-null.
     * Either way the edit menu closes and the add panel returns.
     */
    private void deleteSubtitle(SubtitleView view, int key) {
        if (view != null) {

            container.removeView(view);
            thumbNailLine.removeItem(view.getId());
            removeWord(view.getId());
            view.recycle();
            selectedId = 0;
        } else {
            thumbNailLine.removeItem(key);
            removeWord(key);
        }

        thumbNailLine.clearCurrent();
        if (menuLayout.getVisibility() == View.VISIBLE)
            menuLayout.setVisibility(View.GONE);
        if (addLayoutContainer.getVisibility() != View.VISIBLE) {
            addLayoutContainer.setVisibility(View.VISIBLE);
        }
        // The buttons are refreshed before the edit state is cleared.
        selectWordAt(timelineScroll.getProgress());
        currentWord = null;
        currentSubtitleView = null;
    }

    /**
     * Checks the grid cell for the word's style id; it does nothing while the adapter is empty.
     */
    private void selectAdapterItem(WordInfo word) {
        if (wordAdapter.getCount() > 0)
            wordAdapter.setChecked(wordAdapter.getPosition(word.getBackgroundColor()));
    }

    private int selectedId = 0;

    /**
     * Reuses the word's view when it is already in the container, otherwise builds one. Expects
     * currentWord to be set. The view gets a delete listener, edit controls and, when the word has
     * one, its TTF path.
     */
    private void showSubtitleMenu() {
        currentSubtitleView = (SubtitleView) container.findViewById(currentWord.getTextColor());
        if (currentSubtitleView == null) {
            currentSubtitleView = createSubtitleView(currentWord);
            // The delayed add uses whatever currentSubtitleView holds when it runs, and skips it
            // when that has been cleared.
            container.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (currentSubtitleView != null)
                        container.addView(currentSubtitleView);
                }
            }, 100);

        } else {
            currentSubtitleView.setVisibility(View.VISIBLE);
        }

        selectAdapterItem(currentWord);

        currentSubtitleView.setDelListener(new SubtitleView.DeleteListener() {
            @Override
            public void onDelete(SubtitleView v) {
                deleteSubtitle(v, -1);
            }
        });
        currentSubtitleView.setControl(true);
        if (!TextUtils.isEmpty(currentWord.getText()))
            currentSubtitleView.setTTFLocal(currentWord.getText());

    }


    /**
     * Swaps the add panel for the edit menu, disables the host's controls and pauses playback.
     * reShow builds the view; otherwise only the menu opens. The text watcher mirrors typing into
     * the view and into currentWord while inputEnabled is set.
     */
    private void enterEditMode(boolean reShow) {

        callback.onProgress(R.string.edit_subtitle);

        callback.setControlsEnabled(false);
        inputEnabled = true;
        if (playerController != null)
            playerController.pausePlayback();

        addLayoutContainer.setVisibility(View.GONE);
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.editor_preview_slide_in));

        if (reShow) {
            showSubtitleMenu();
            resumeAdapter();
        }

        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputEnabled) {
                    if (null != currentSubtitleView) {
                        currentSubtitleView.setInputText(s.toString());
                    }
                    if (currentWord != null)
                        currentWord.setFontPath(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checking the style tab fires menuCheckListener, which shows the style grid. If the tab
        // is already checked, RadioGroup reports no change and no event fires.
        final RadioButton button = (RadioButton) rootView.findViewById(R.id.subtitle_style);
        button.setChecked(true);
    }

    /**
     * A word's range is inclusive at both ends. For example, for 1000–3000 a view exists at 3000
     * and is removed at 3001, unless its key equals selectedId.
     */
    private void updateViews(int time) {
        final int wordCount = wordList.size();
        for (int i = 0; i < wordCount; i++) {
            WordInfo word = wordList.get(i);
            final int color = word.getTextColor();

            SubtitleView view = (SubtitleView) container.findViewById(color);

            if (word.getStartTime() <= time && time <= word.getEndTime()) {
                if (view == null) {
                    view = createSubtitleView(word);
                    container.addView(view);
                }
            } else if (view != null && color != selectedId) {
                container.removeView(view);
                view.recycle();
                view = null;
            }

        }
    }

    /**
     * Removes container views whose word no longer covers the time. Views with no matching word in
     * wordList are left in place.
     */
    private void removeStaleViews(int time) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = container.getChildAt(i);
            for (int k = 0; k < wordList.size(); k++) {
                WordInfo word = wordList.get(k);
                if (word != null) {
                    if (v != null && v.getId() == word.getTextColor()) {
                        if (word.getStartTime() > time || time > word.getEndTime()) {
                            if (v.getId() != selectedId) {
                                container.removeView(v);
                                ((SubtitleView) v).recycle();

                                v = null;
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first word in list order whose range, widened by 5 ms, covers the time. For
     * example, 1000–3000 matches from 995 up to 3004.
     */
    public WordInfo wordAtTime(int time) {
        final Iterator<WordInfo> i = wordList.iterator();
        WordInfo current = null;
        WordInfo next;
        while (i.hasNext()) {
            next = i.next();
            if (next.getStartTime() - 5 <= time && time < next.getEndTime() + 5) {
                current = next;
                break;
            }
        }
        return current;
    }

    /**
     * Builds a view from the word's stored fractions and its style, found in Defaults by the style
     * id. As a side effect it sets the editor's hint or text. Clicking the view while the menu is
     * hidden opens the editor on a copy of the word.
     */
    private SubtitleView createSubtitleView(WordInfo wordInfo) {

        int x = (int) (wordInfo.getOffset()[0] * viewWidth);
        int y = (int) (wordInfo.getOffset()[1] * viewHeight);

        StyleInfo2 temp = Defaults.getInstance().getStyle(wordInfo.getBackgroundColor());

        FilterInfo info = temp.getFilterInfo();

        // Unlike the export task, a style with no filter info gives empty text and colour -1 here,
        // even when the word has its own text.
        String effectText = "";
        int fontColor = -1;
        if (info != null)
        {
            effectText = TextUtils.isEmpty(wordInfo.getFontPath()) ? info.getHint() : wordInfo.getFontPath();
            fontColor = wordInfo.getColorIndex() == -1 ? info.getTextDefaultColor() : wordInfo.getColorIndex();
        }
        if (TextUtils.isEmpty(wordInfo.getFontPath())) {
            inputEditText.setHint(R.string.sub_hint);
        } else {
            if (info != null)
                inputEditText.setText(wordInfo.getFontPath());
        }
        String imagePath = null;
        if (temp.frames.size() > 0)
            imagePath = temp.frames.valueAt(0).picPath;

        SubtitleView view = new SubtitleView(container.getContext(), wordInfo.getRotation(), effectText,
                fontColor, wordInfo.getText(), wordInfo.getTextScale(), new Point(viewWidth, viewHeight), new Point(x, y), wordInfo
                .getFontSize(), wordInfo.getEffectIndex(), temp, imagePath);
        view.setOnClickListener(new SubtitleView.ClickListener() {
            @Override
            public void onClick(SubtitleView v) {
                if (playerController != null)
                    playerController.pausePlayback();
                if (menuLayout.getVisibility() != View.VISIBLE) {
                    thumbNailLine.selectItem(v.getId());
                    WordInfo word = findViewForWord(v.getId());
                    if (word != null) {
                        currentWord = new WordInfo(word);
                        if (currentWord != null) {

                            enterEditMode(true);
                            inputEditText.setText(currentWord.getFontPath());
                        }
                    }


                }
            }
        });

        // Margins come from the stored fractions. For example, a scale of 0.25 on 720 gives a left
        // margin of 180.
        Double leftMargin = viewWidth * wordInfo.getScaleX();
        Double topMargin = viewHeight * wordInfo.getScaleY();

        int lf = leftMargin.intValue();
        int tp = topMargin.intValue();

        // The word's key becomes the view id, which every later findViewById relies on.
        view.setId(wordInfo.getTextColor());
        view.layout(lf, tp, lf + view.getWidth(), tp + view.getHeight());

        return view;
    }


    /**
     * Runs only while the adapter is empty. On a background thread it shows the local styles, then
     * rebuilds Defaults from the remote list when online. Each style's download state comes from
     * the list ForegroundTracker saved, and the adapter gets the new list only if the edit menu is
     * visible.
     */
    private void loadStyleList() {
        if (wordAdapter.getCount() == 0) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    ArrayList<StyleInfo2> rets = Defaults.getInstance().loadLocalStyles(context);
                    if (rets != null && rets.size() > 0) {
                        wordAdapter.setStyles(rets);
                        styleGrid.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                wordAdapter.refresh(styleGrid);
                            }
                        }, 500);
                    }
                    // From here Defaults holds only what the remote list adds. With no network it
                    // stays empty while the adapter keeps the local styles.
                    Defaults.getInstance().clearStyles();
                    String url = null;
                    if (AppContext.getNetworkType(context) != 0)
                        url = Defaults.getInstance().requestStyleList();
                    if (!TextUtils.isEmpty(url)) {

                        TolerantJsonObject jsonObj = null;
                        try {
                            jsonObj = new TolerantJsonObject(url);
                            if (jsonObj != null) {


                                final int code = jsonObj.getInt("code");
                                // Only code 0 is processed; any other code leaves Defaults empty.
                                if (0 == code) {
                                    ArrayList<StyleInfo2> oldStyles = ForegroundTracker.getInstance().getStyles();
                                    JSONObject theJson = null;
                                    final JSONArray jArray = jsonObj.getJSONArray("data");
                                    final int count = jArray.length();
                                    for (int n = 0; n < count; n++) {
                                        theJson = jArray.getJSONObject(n);
                                        final StyleInfo2 temp = new StyleInfo2();
                                        temp.code = theJson.optString("code");
                                        temp.name = theJson.optString("zimu");
                                        temp.icon = theJson.optString("icon");
                                        // Words refer to a style by this hash of its code;
                                        // loadWordAt stores it with setBackgroundColor.
                                        temp.id = temp.code.hashCode();
                                        temp.index = n;
                                        // getLong throws when timeunix is missing. The catch then
                                        // ends the loop, keeping the styles added so far.
                                        temp.timestamp = theJson.getLong("timeunix");
                                        // An entry that ForegroundTracker reports as updated is
                                        // marked not downloaded. Otherwise it inherits the old
                                        // state and, when downloaded, the local path and its
                                        // config.
                                        StyleInfo2 oldStyle = findSameStyle(oldStyles, temp);
                                        if (oldStyle != null) {
                                            if (ForegroundTracker.getInstance().isUpdated(temp, oldStyle)) {
                                                temp.isDownloaded = false;
                                            } else {
                                                temp.isDownloaded = oldStyle.isDownloaded;//get status
                                                if (temp.isDownloaded) {

                                                    temp.localPath = oldStyle.localPath;
                                                    PreviewSizeHelper.loadStyleConfig(new File(temp.localPath), temp);
                                                }
                                            }

                                        }

                                        Defaults.getInstance().addStyle(temp);
                                    }
                                    if (null != oldStyles)
                                        oldStyles.clear();
                                    final ArrayList<StyleInfo2> items = Defaults.getInstance().getStyles();
                                    ForegroundTracker.getInstance().saveStyles(items);
                                    if (menuLayout.getVisibility() == View.VISIBLE) {
                                        wordAdapter.setStyles(items);
                                        styleGrid.postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                wordAdapter.refresh(styleGrid);
                                            }
                                        }, 200);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Matches by name only; ForegroundTracker.isUpdated then decides whether the match is stale.
     */
    private StyleInfo2 findSameStyle(ArrayList<StyleInfo2> oldStyles, StyleInfo2 newStyle) {
        StyleInfo2 style = null;
        int count = oldStyles.size();
        for (int i = 0; i < count; i++) {
            style = oldStyles.get(i);
            if (style.name.equals(newStyle.name))//同类判断
                return style;
        }
        return null;
    }

    private RadioGroup.OnCheckedChangeListener menuCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup arg0, int id) {
            onMenuChecked(id);
        }
    };


    /**
     * Each tab shows its own layout and hides the others. The size tab waits 200 for the picker's
     * layout and does nothing while currentSubtitleView is null.
     */
    private void onMenuChecked(int id) {
        if (id == R.id.subtitle_style) {

            // callback.onProgress passes the host the title for the chosen tab.
            callback.onProgress(R.string.sub_style);
            if (ttfListHelper != null)
                ttfListHelper.hide();
            styleLayout.setVisibility(View.VISIBLE);
            ttfLayout.setVisibility(View.GONE);
            colorLayout.setVisibility(View.GONE);
            sizeLayout.setVisibility(View.GONE);

            // Does nothing once the adapter already holds styles.
            loadStyleList();

        } else if (id == R.id.subtitle_ttf) {

            hideKeyboard();
            callback.onProgress(R.string.et_subtitle_ttf);
            ttfLayout.setVisibility(View.VISIBLE);
            ttfListHelper.show();
            styleLayout.setVisibility(View.GONE);
            colorLayout.setVisibility(View.GONE);
            sizeLayout.setVisibility(View.GONE);


        } else if (id == R.id.subtitle_color) {
            hideKeyboard();
            callback.onProgress(R.string.et_subtitle_color);
            ttfListHelper.hide();
            styleLayout.setVisibility(View.GONE);
            ttfLayout.setVisibility(View.GONE);
            sizeLayout.setVisibility(View.GONE);
            colorLayout.setVisibility(View.VISIBLE);
            colorPicker.invalidate();
        } else if (id == R.id.subtitle_size) {

            hideKeyboard();
            callback.onProgress(R.string.et_subtitle_size);
            ttfListHelper.hide();
            styleLayout.setVisibility(View.GONE);
            ttfLayout.setVisibility(View.GONE);
            colorLayout.setVisibility(View.GONE);
            sizeLayout.setVisibility(View.VISIBLE);
            // The ruler is sized first, so the delayed scroll below lands on a laid-out picker.
            updateSizeLayout();
            sizePicker.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentSubtitleView == null)
                        return;
                    // Turns the view's current scale into a ruler position, scrolls there, and
                    // shows the matching label.
                    int counts = sizePicker.getPosition(currentSubtitleView.getDisf());
                    timeLine.scrollToX(counts, true);
                    double[] sizeli = sizePicker.getDisfAt(counts);
                    setTimeLabel(sizeli[1]);
                }
            }, 200);

        }

    }

    /**
     * Ignored while the editor is hidden.
     */
    public void setPlayIcon(int id) {
        if (isVisible()) playerStateImage.setImageResource(id);
    }

    /**
     * Returns -1 after closing an open edit menu, and 1 after closing an unchanged editor. It
     * returns 0 when a save dialog was shown or the panel was already hidden.
     */
    public int onBackPressed() {

        int state = 0;
        if (menuLayout.getVisibility() == View.VISIBLE) {
            if (editing) {
                addButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.add_subtitle_btn, 0, 0);
                deleteButton.setVisibility(View.INVISIBLE);
                addButton.setText(R.string.add_subtitle);
            }
            cancelEditing();
            if (wordAdapter != null)
                wordAdapter.clearChecked();
            editing = false;
            state = -1;
        } else if (this.rootView.getVisibility() == View.VISIBLE) {
            boolean equal = PreviewSizeHelper.isSameList(wordList, VideoEditActivity.editorData.getWords(VideoEditActivity.totalDuration));//未改动。不提示保存
            if (!equal)
                confirmSave();
            else {
                closeEditor();
                state = 1;
            }

        } else {
            visible = false;
        }
        return state;
    }

    /**
     * Drops the edit without saving. Since currentWord is a copy, wordList keeps its entry, and a
     * word never saved loses its thumbnail item. Every view leaves the container; the next
     * updateViews recreates them.
     */
    private void cancelEditing() {


        callback.setControlsEnabled(true);
        if (currentSubtitleView != null) {
            if (hasWord(currentSubtitleView.getId())) {
                thumbNailLine.setItemText(currentWord.getTextColor(), currentWord.getFontPath());
            } else {
                thumbNailLine.removeItem(currentSubtitleView.getId());
                thumbNailLine.clearCurrent();
            }
            currentSubtitleView.recycle();
            currentSubtitleView = null;
        }
        currentWord = null;
        container.removeAllViews();
        hideEditMenu();
    }

    /**
     * Emptying the text happens while inputEnabled is false in the save path, and in the cancel
     * path after currentWord and the view are null. Either way the saved text is not wiped.
     */
    private void hideEditMenu() {
        inputEditText.setText("");
        menuLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.editor_preview_slide_out));
        if (menuLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
        }
        ttfListHelper.hide();
        if (addLayoutContainer.getVisibility() != View.VISIBLE) {
            addLayoutContainer.setVisibility(View.VISIBLE);
            addLayoutContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.editor_preview_slide_in));
        }
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEditText.getWindowToken(),
                0);

        callback.onProgress(R.string.et_subtitle_edit);
    }

    /**
     * Saving runs applyChanges and discarding runs closeEditor; both then tell the host through
     * onShow.
     */
    private void confirmSave() {

        DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                applyChanges();
                callback.onShow();

            }
        };
        DialogInterface.OnClickListener cancelClick = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeEditor();

                dialog.dismiss();
                callback.onShow();
            }
        };

        DialogHelper.buildTwoButtonDialog(context, "提示", "是否保存字幕?", "保存", okClick, "取消",
                cancelClick, false, null).show();
    }

    /**
     * Ends any add and saves the edited view with preview, which refreshes the player and starts
     * it. It then hides the panel, resets the timeline, and releases the adapter and font panel,
     * both of which show rebuilds. Discarding writes nothing to editorData; show reloads from it
     * next time.
     */
    private void closeEditor() {
        if (editing) finishEditing();
        prepareSave(true);
        container.removeAllViews();
        addLayoutContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.editor_preview_slide_out));
        this.rootView.setVisibility(View.GONE);

        if (thumbNailLine != null)
            thumbNailLine.recycle();
        scrollTimeline(0);
        updateTimeText(0);
        visible = false;
        if (wordAdapter != null)
            wordAdapter.recycle();
        ttfListHelper.release();
        ttfListHelper = null;

        playerController.removePlaybackListener(playerListener);
    }

    /**
     * Only a view being edited is saved. With preview the thumbnail selection is also cleared.
     */
    private void prepareSave(boolean preview) {
        if (currentSubtitleView != null) {
            saveCurrentWord(preview);
        }
        if (preview)
            thumbNailLine.clearCurrent();
        callback.onProgress(R.string.add_subtitle);
    }

    /**
     * Always returns 1. wordList is written back unless the original list was non-empty, the new
     * one has the same size, and every word equals an original one. For example, 3 originals
     * reduced to 2 unchanged ones are written, while 3 unchanged ones are not.
     */
    public int applyChanges() {
        closeEditor();
        boolean canUpdate = false;
        // With no original list, or a list that grew or shrank, the words are written back without
        // further checks.
        ArrayList<WordInfo> data = VideoEditActivity.editorData.getOriginalWords();
        if (null != data) {

            int oldCount = data.size();
            int newCount = wordList.size();
            // Lists that grew or shrank are always written back.
            if (oldCount > 0 && newCount == oldCount) {

                canUpdate = newCount == 0;
                for (int i = 0; i < newCount; i++) {
                    WordInfo word = wordList.get(i);
                    // Matching uses WordInfo.equals, so any word without an equal original forces
                    // the write.
                    if (!containsWord(word, data)) {
                        canUpdate = true;
                        break;
                    }
                }
            } else {
                canUpdate = true;
            }

        } else {
            canUpdate = true;
        }

        if (canUpdate) VideoEditActivity.editorData.setWords(wordList);

        return 1;
    }

    private boolean containsWord(WordInfo word, ArrayList<WordInfo> data) {
        boolean contains = false;
        final int count = data.size();
        for (int i = 0; i < count; i++) {
            WordInfo info = data.get(i);
            if (info.equals(word)) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * During an add, the word's end follows playback, both on currentWord and on its thumbnail
     * item. The view, cursor and time label then follow the time.
     */
    private void onPlayProgress(int time) {
        if (currentWord != null) {
            if (editing) {
                currentWord.setEndTime(time);
                thumbNailLine.setItemTime(currentWord.getTextColor(), (int) currentWord.getStartTime(), time);
            }
        }
        updateViews(time);
        final int x = timeToPixel(time);//currentPosition
        scrollTimeline(x);
        updateTimeText(time);
    }

    /**
     * Scales the time by the thumbnail line's width over totalDuration.
     */
    private int timeToPixel(long time) {
        return (int) (time * (thumbNailLine.getThumbWidth() / totalDuration));
    }

    /**
     * Puts the cursor at the full line width and shows the total duration.
     */
    private void onPreviewDone() {
        final int x = (int) thumbNailLine.getThumbWidth();
        scrollTimeline(x);
        updateTimeText(totalDuration);
        playerStateImage.setImageResource(R.drawable.btn_play);
    }

    private void scrollTimeline(int x) {

        timelineScroll.scrollToX(x, true);
    }

    /**
     * Ignored while the editor is hidden; save checks the flag.
     */
    public void setBusy(boolean downloading) {
        if (isVisible())
            this.downloading = downloading;
    }

    /**
     * Keeps the edit menu above the soft keyboard while it is shown.
     */
    private void watchKeyboard(final View root, final View anchor) {
        final ViewTreeObserver vto = root.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isVisible()) return;
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    //获取root在窗体的可视区域
                    Rect rect = new Rect();
                    root.getWindowVisibleDisplayFrame(rect);
                    //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                    int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                    //若不可视区域高度大于100，则键盘显示
                    if (rootInvisibleHeight > 100) {
                        int[] location = new int[2];
                        //获取anchor在窗体的坐标
                        anchor.getLocationInWindow(location);
                        View menu = root.findViewById(R.id.theframelayout);
                        // The menu is raised so the anchor stays above the keyboard. For example,
                        // a 1920 screen with 800 hidden and a 100-pixel anchor gives 1020, and the
                        // menu moves only when the anchor sits lower than that.
                        int offsetY = displayMetrics.heightPixels - rootInvisibleHeight
                                - anchor.getHeight() - bottomOffset;
                        if (location[1] > offsetY) menu.setY(offsetY);

                        if (inputEditText.getVisibility() == View.VISIBLE) {
                            inputEditText.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    inputEditText.selectAll();
                                    inputEditText.setSelectAllOnFocus(true);
                                }
                            }, 150);
                        }
                    } else {
                        View menu = root.findViewById(R.id.theframelayout);

                        // With the keyboard down, the menu rests against the bottom of the screen,
                        // at its height less the menu's height.
                        menu.setY(displayMetrics.heightPixels - menu.getHeight() - bottomOffset);

                    }
                }
            }
        });
    }


    /**
     * Implemented by the host screen: onShow after the save dialog, onProgress with a title string
     * resource, and setControlsEnabled(false) while an edit is open.
     */
    public interface SubtitleEditorCallback {
        public void onShow();

        public void onProgress(int textResourceId);

        public void setControlsEnabled(boolean enabled);
    }
}

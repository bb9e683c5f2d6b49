/*
 * Drives VideoEditActivity, reached from the storyboard's Continue, and checks what its panels put
 * into the static VideoEditActivity.editorData, into the preview player and into the export. It
 * reuses the storyboard helpers: edit opens the storyboard, continues, and builds the editing
 * screen from the intent the storyboard started. Panels are chosen with radio buttons. Pickers and
 * stores the screen starts for a result are built or answered by hand. StubServer serves store
 * pages and downloads for the tests that start it. Because editorData is static and shared across
 * tests, it is released after each test together with the EditorLauncher state.
 */
package com.rd.xpkuisdk;

import static com.rd.xpkuisdk.EditPreviewActivityTest.answer;
import static com.rd.xpkuisdk.EditPreviewActivityTest.clip;
import static com.rd.xpkuisdk.EditPreviewActivityTest.open;
import static com.rd.xpkuisdk.EditPreviewActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.MediaObjectGroup;
import com.rd.login.UserLoginTest;
import com.rd.stubserver.StubServer;
import com.rd.lib.storage.StorageUtils;
import com.rd.xpkuisdk.fragment.AudioFragment;
import com.rd.xpkuisdk.fragment.DoodleFragment;
import com.rd.xpkuisdk.fragment.MoreAudioFragment;
import com.rd.xpkuisdk.fragment.ThemeFragment;
import com.rd.xpkuisdk.fragment.TransitionFragment;
import com.rd.xpk.editor.modal.Transition;
import com.rd.xpk.editor.modal.SubtitleEffectsObject;
import com.rd.xpkuisdk.model.AudioMusicInfo;
import com.rd.xpkuisdk.model.MoreMusicInfo;
import com.rd.xpkuisdk.ui.SubInfo;
import com.rd.xpkuisdk.ui.ThumbNailLine;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The editing screen after the storyboard: its player and its panels. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {

    @After
    public void dropWaitingLaunch() {
        EditorLauncher.release(null);
        // as the storyboard does when it closes
        VideoEditActivity.editorData.release();
    }

    /** The storyboard's Continue, and the editing screen it opens. */
    static VideoEditActivity edit(String... clips) {
        // Builds the storyboard, taps Continue, and builds the editing screen from the started
        // intent with its player ready.
        EditPreviewActivity a = open(clips);
        tap(a, R.id.right);
        VideoEditActivity v = answer(a, VideoEditActivity.class, R.id.epvPreview);
        // Each call removes one pending for-result start from the storyboard, so the loop empties
        // that queue before the screen is returned.
        while (shadowOf(a).getNextStartedActivityForResult() != null) {
            // the screens started so far
        }
        return v;
    }

    @Test
    public void continueOpensTheEditingScreenPlayingTheClips() throws Exception {
        VideoEditActivity v = edit(clip(5000, 640, 360), clip(3000, 640, 360));
        EnhancePlaybackView player = v.findViewById(R.id.epvPreview);
        // Both clips together: 5000 + 3000 ms.
        assertEquals(8000, player.getDuration());
        assertTrue(player.isPlaying());
    }

    @Test
    public void exportWritesTheVideoAndHandsItToTheCallersShareCallback() throws Exception {
        String first = clip(5000, 640, 360), second = clip(3000, 640, 360);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array so the lambda can store the shared path.
        String[] shared = new String[1];
        EditorLauncher.launch(caller, new ArrayList<>(Arrays.asList(first, second)), path -> shared[0] = path);
        EditPreviewActivity storyboard = open(EditPreviewActivity.class, shadowOf(caller).getNextStartedActivity(), R.id.epvPreview);
        tap(storyboard, R.id.right);
        VideoEditActivity v = answer(storyboard, VideoEditActivity.class, R.id.epvPreview);
        // The editing screen's right button exports; it then starts the storyboard again with the
        // video's path and finishes.
        tap(v, R.id.right);
        Intent back = shadowOf(v).getNextStartedActivity();
        assertEquals(EditPreviewActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(v.isFinishing());
        // The storyboard receives that intent as a new intent; handling it calls the share
        // callback with the path and closes the storyboard.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(storyboard, back);
        EditPreviewActivityTest.idle(100);
        assertEquals(back.getStringExtra("导出的视频的地址"), shared[0]);
        // The export under test writes one line per clip, its path and its length in ms, in play
        // order.
        assertEquals(Arrays.asList(first + " 5000", second + " 3000"), Files.readAllLines(new File(shared[0]).toPath()));
        assertTrue(storyboard.isFinishing());
    }

    /** A track the music picker hands back, of that length. */
    static String track(int ms) throws Exception {
        String path = File.createTempFile("track", ".mp3").getPath();
        // The length is registered with both the metadata retriever and the shadow media player,
        // with no preparation delay, so the empty file can be measured and played.
        ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return path;
    }

    @Test
    public void aTrackFromTheMusicPickerPlaysTrimmedUnderTheVideo() throws Exception {
        VideoEditActivity v = edit(clip(5000, 640, 360));
        String song = track(60000);
        tap(v, R.id.iv_music_network);
        Intent request = shadowOf(v).getNextStartedActivityForResult().intent;
        assertEquals(MoreMusicActivity.class.getName(), request.getComponent().getClassName());
        // The picker's result is an AudioMusicInfo of the track with start 10000 and end 40000 ms,
        // which become the music's clip bounds.
        shadowOf(v).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("musicinfo.....", new AudioMusicInfo(song, "Song", 10000, 40000)));
        // The music is not in editorData at once, so the test waits for it and then gives the
        // looper 100 ms more.
        UserLoginTest.waitFor(() -> VideoEditActivity.editorData.getMusic(5000) != null);
        EditPreviewActivityTest.idle(100);
        AudioObject music = VideoEditActivity.editorData.getMusic(5000);
        assertEquals(song, music.getPath());
        assertEquals(10000, music.getClipStart());
        assertEquals(40000, music.getClipEnd());
        assertTrue(((EnhancePlaybackView) v.findViewById(R.id.epvPreview)).isPlaying());
    }

    @Test
    public void aTappedMusicSegmentTakesTheVolumeSetForItIntoTheExport() throws Exception {
        VideoEditActivity v = edit(clip(8000, 640, 360));
        // gotomoremusic opens the segment panel, a MoreAudioFragment in the shared fragment
        // container.
        tap(v, R.id.gotomoremusic);
        MoreAudioFragment segments = (MoreAudioFragment) v.getFragmentManager().findFragmentById(R.id.fl_fragment_container);
        EnhancePlaybackView player = v.findViewById(R.id.epvPreview);
        String[] songs = {track(3000), track(3000)};
        int[] starts = {1000, 5200};
        for (int i = 0; i < 2; i++) {
            // Each segment is added at the playhead: 1000 ms for the first, and 5200 ms for the
            // second, after the first 3 s segment ends at 4000.
            v.seekTo(starts[i]);
            // In this panel add_subtitle first opens the music picker for a result, and once the
            // track is back the same button confirms the segment.
            tap(v, R.id.add_subtitle);
            Intent request = shadowOf(v).getNextStartedActivityForResult().intent;
            assertEquals(MoreMusicActivity.class.getName(), request.getComponent().getClassName());
            // the picker covers the preview's surface while it is open
            player.surfaceDestroyed(player.getHolder());
            shadowOf(v).receiveResult(request, Activity.RESULT_OK,
                    new Intent().putExtra("musicinfo.....", new AudioMusicInfo(songs[i], "Song", 0, 3000)));
            // The surface returns as the picker closes, and 1100 ms of looper time let playback
            // resume.
            player.surfaceCreated(player.getHolder());
            EditPreviewActivityTest.idle(1100);
            // the segment's confirm
            tap(v, R.id.add_subtitle);
        }
        // The first segment keeps its track and starts on the timeline where the playhead stood.
        AudioObject first = (AudioObject) segments.getMediaObjects().get(0);
        assertEquals(songs[0], first.getPath());
        assertEquals(1000, first.getTimelineStart());
        // a tap on the first segment's span of the timeline selects it for the volume bar
        ThumbNailLine line = segments.getView().findViewById(R.id.more_music_view);
        SubInfo span = line.getData().get(0);
        // The middle of the segment's span on the line, so the tap lands inside it.
        float x = (span.getLeft() + span.getRight()) / 2f;
        EditPreviewActivityTest.touch(line, MotionEvent.ACTION_DOWN, x, 10);
        EditPreviewActivityTest.touch(line, MotionEvent.ACTION_UP, x, 10);
        ((SeekBar) v.findViewById(R.id.ver_seekbar)).setProgress(80);
        segments.getView().findViewById(R.id.ivPlayerState).performClick();
        // the title bar's confirm keeps the segments, each with its volume; export takes them along
        tap(v, R.id.right);
        List<MoreMusicInfo> kept = VideoEditActivity.editorData.getMusicInfos(8000);
        assertEquals(songs[0], kept.get(0).getAudioObj().getPath());
        // The tapped segment takes 80, while the other keeps 50, the volume a segment starts with.
        assertEquals(80, kept.get(0).getAudioObj().getFactor());
        assertEquals(50, kept.get(1).getAudioObj().getFactor());
        // A second right tap exports; the exported file lists each segment's track with its 3000
        // ms length.
        tap(v, R.id.right);
        String video = shadowOf(v).getNextStartedActivity().getStringExtra("导出的视频的地址");
        assertTrue(Files.readAllLines(new File(video).toPath()).containsAll(Arrays.asList(songs[0] + " 3000", songs[1] + " 3000")));
    }

    @Test
    public void aFilterChosenInItsFamilyBecomesTheFilterOfThePlayedClips() throws Exception {
        VideoEditActivity v = edit(clip(5000, 640, 360));
        tap(v, R.id.rb_filter);
        // Child 2 of the panel's container holds a filter family; clicking its child 0 and then
        // the thumbnail of its child 2 makes filter 12 current.
        ViewGroup family = (ViewGroup) ((ViewGroup) v.findViewById(R.id.ll_container_layout_id)).getChildAt(2);
        family.getChildAt(0).performClick();
        family.getChildAt(2).findViewById(R.id.iv_item_thubmnail).performClick();
        assertEquals(12, v.getCurrentFilter());
        // The preview's private mediaList is read by reflection to see the filter on the clip it
        // plays.
        List<ImageObject> playing = ReflectionHelpers.getField(v.findViewById(R.id.epvPreview), "mediaList");
        assertEquals(12, playing.get(0).getFilterType());
    }

    /**
     * Depth-first search for the first WebView at or under v; returns null when there is none.
     */
    static WebView web(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** Fetches the page the store's web view loaded and calls its first bridge call as the page would. */
    static void callPage(View store, String method) throws Exception {
        WebView w = web(store);
        // Reads the whole page the web view last loaded; the \A delimiter makes next() return the
        // stream as one token.
        String page = new Scanner(new URL(shadowOf(w).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        // Quote entities are undone first, so a call such as android.DownTheme('a','b') in the
        // markup is matched and its argument text captured.
        Matcher m = Pattern.compile("android\\." + method + "\\(([^)]*)\\)").matcher(page.replace("&#39;", "'"));
        assertTrue(m.find());
        // Ampersand entities are undone, quotes dropped and the text split at commas, so 'a','b'
        // gives the strings a and b.
        String[] args = m.group(1).replace("&amp;", "&").replace("'", "").split(",");
        // The object registered under the name android is the page's bridge; every public method
        // with the given name is invoked with those strings.
        Object bridge = shadowOf(w).getJavascriptInterface("android");
        for (java.lang.reflect.Method call : bridge.getClass().getMethods()) {
            if (call.getName().equals(method)) {
                call.setAccessible(true);
                call.invoke(bridge, (Object[]) args);
            }
        }
    }

    @Test
    public void aThemeFromTheStoreJoinsTheThemePanelAndAddsItsOpeningTitle() throws Exception {
        // The stub server serves the store and its downloads; it is stopped in finally so a
        // failing test does not leave it running.
        StubServer.start();
        try {
            // Adds a theme to the stub's store data.
            StubServer.data().addEditorTheme("晨光");
            VideoEditActivity v = edit(clip(5000, 640, 360));
            tap(v, R.id.rb_theme);
            ViewGroup themes = v.findViewById(R.id.ll_container_layout_id);
            // The panel's list is waited for: two entries before the download.
            UserLoginTest.waitFor(() -> themes.getChildCount() == 2);
            // The first entry's thumbnail opens the theme store for a result.
            themes.getChildAt(0).findViewById(R.id.iv_item_thubmnail).performClick();
            Intent request = shadowOf(v).getNextStartedActivityForResult().intent;
            ActivityController<WebThemeActivity> opened = Robolectric.buildActivity(WebThemeActivity.class, request).setup();
            WebThemeActivity store = opened.get();
            // The page's download call is made through the bridge, and the store reports the end
            // of the download by loading a javascript:downend( URL.
            callPage(store.findViewById(R.id.mwebmv_view), "DownTheme");
            WebView page = web(store.findViewById(R.id.mwebmv_view));
            UserLoginTest.waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:downend("));
            // Back and destroy close the store, which must destroy its web view.
            store.onBackPressed();
            opened.destroy();
            assertTrue(shadowOf(page).wasDestroyCalled());
            // The store's result code is delivered with no data; the new theme then appears as a
            // third entry, which is picked below.
            shadowOf(v).receiveResult(request, shadowOf(store).getResultCode(), null);
            UserLoginTest.waitFor(() -> themes.getChildCount() == 3);
            themes.getChildAt(2).findViewById(R.id.iv_item_thubmnail).performClick();
            ThemeFragment panel = (ThemeFragment) v.getFragmentManager().findFragmentById(R.id.fl_fragment_container);
            // its opening title, a picture of the theme's name
            MediaObjectGroup opening = (MediaObjectGroup) panel.getMediaObjects().get(0);
            // The group's private children list holds the title pictures; the first is a written
            // file ending 2000 ms into the timeline.
            List<MediaObject> titles = ReflectionHelpers.getField(opening, "children");
            assertTrue(new File(titles.get(0).getPath()).length() > 0);
            assertEquals(2000, titles.get(0).getTimelineEnd());
        } finally {
            StubServer.stop();
        }
    }

    @Test
    public void dubbingRecordsWhileTheButtonIsHeld() throws Exception {
        VideoEditActivity v = edit(clip(8000, 640, 360));
        tap(v, R.id.rb_audio);
        // rb_audio puts the dubbing panel, an AudioFragment, into the fragment container.
        AudioFragment dubbing = (AudioFragment) v.getFragmentManager().findFragmentById(R.id.fl_fragment_container);
        View record = v.findViewById(R.id.iv_audio_record);
        // The temp path the take is expected at; the test fills it itself in place of a
        // microphone.
        File voice = new File(StorageUtils.getTempFilePath("recording", "mp3"));
        // Recording lasts while the button is held: down starts it, 1.5 s of looper time pass, and
        // up ends it.
        EditPreviewActivityTest.touch(record, MotionEvent.ACTION_DOWN, 1, 1);
        EditPreviewActivityTest.idle(1500);
        // what the microphone gave meanwhile
        Files.write(voice.toPath(), new byte[4096]);
        // The take's length, 1500 ms, is registered before release, so a take starting at 0 ends
        // near 1500, within 100 ms.
        ShadowMediaMetadataRetriever.addMetadata(voice.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        EditPreviewActivityTest.touch(record, MotionEvent.ACTION_UP, 1, 1);
        AudioObject take = (AudioObject) dubbing.getMediaObjects().get(0);
        assertEquals(voice.getPath(), take.getPath());
        assertEquals(0, take.getTimelineStart());
        assertEquals(1500, take.getTimelineEnd(), 100);
    }

    @Test
    public void theVolumeBarStillWorksAfterTheDubbingIsReset() throws Exception {
        VideoEditActivity v = edit(clip(8000, 640, 360));
        tap(v, R.id.rb_audio);
        View record = v.findViewById(R.id.iv_audio_record);
        File voice = new File(StorageUtils.getTempFilePath("recording", "mp3"));
        EditPreviewActivityTest.touch(record, MotionEvent.ACTION_DOWN, 1, 1);
        EditPreviewActivityTest.idle(1500);
        Files.write(voice.toPath(), new byte[4096]);
        EditPreviewActivityTest.touch(record, MotionEvent.ACTION_UP, 1, 1);
        // the record button held over the take picks it
        v.seekTo(500);
        EditPreviewActivityTest.touch(record, MotionEvent.ACTION_DOWN, 1, 1);
        // After reset the volume bar must still take and keep a new value.
        tap(v, R.id.tv_audio_reset);
        SeekBar volume = v.findViewById(R.id.sb_musictrack_proportion);
        volume.setProgress(80);
        assertEquals(80, volume.getProgress());
    }

    @Test
    public void aSubtitleIsRenderedIntoAnEffectPictureForItsTime() throws Exception {
        VideoEditActivity v = edit(clip(8000, 640, 360));
        // The subtitle will start at the playhead, 0 ms.
        v.seekTo(0);
        tap(v, R.id.rb_word);
        android.widget.GridView styles = v.findViewById(R.id.style_sub);
        // Adding waits until the style grid has at least one style.
        UserLoginTest.waitFor(() -> styles.getAdapter() != null && styles.getAdapter().getCount() > 0);
        // add_subtitle opens the text input here; subtitle_save keeps the text and starts the
        // subtitle playing.
        tap(v, R.id.add_subtitle);
        ((EditText) v.findViewById(R.id.subtitle_et)).setText("Hello");
        tap(v, R.id.subtitle_save);
        // it plays from its start; its end follows the playhead until it is ended
        EditPreviewActivityTest.idle(900);
        // The save tap's 1100 ms and the 900 ms idle make about 2000 ms of play, so this
        // add_subtitle ends the subtitle near 2000 ms; right then confirms the panel.
        tap(v, R.id.add_subtitle);
        tap(v, R.id.right);
        UserLoginTest.waitFor(() -> VideoEditActivity.editorData.getSubtitles(8000).size() == 1);
        SubtitleEffectsObject word = (SubtitleEffectsObject) VideoEditActivity.editorData.getSubtitles(8000).get(0);
        // The text is rendered to a picture file, which must not be empty.
        assertTrue(new File(word.getPath()).length() > 0);
        assertEquals(0, word.getTimelineStart());
        assertEquals(2000, word.getTimelineEnd(), 200);
    }

    @Test
    public void aSubtitleDeletedOfTwoStaysDeletedOnceSaved() throws Exception {
        VideoEditActivity v = edit(clip(8000, 640, 360));
        com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView timeline = v.findViewById(R.id.priview_subtitle_line);
        // Two subtitles, at 0 and 4000 ms, each added, ended and saved as in the test above; the
        // wait after each confirm checks that the saved count has grown by one.
        for (int i = 0; i < 2; i++) {
            tap(v, R.id.rb_word);
            android.widget.GridView styles = v.findViewById(R.id.style_sub);
            UserLoginTest.waitFor(() -> styles.getAdapter() != null && styles.getAdapter().getCount() > 0);
            scrollTo(timeline, i * 4000);
            tap(v, R.id.add_subtitle);
            ((EditText) v.findViewById(R.id.subtitle_et)).setText("Hello " + i);
            tap(v, R.id.subtitle_save);
            EditPreviewActivityTest.idle(900);
            tap(v, R.id.add_subtitle);
            tap(v, R.id.right);
            int saved = i + 1;
            UserLoginTest.waitFor(() -> VideoEditActivity.editorData.getSubtitles(8000).size() == saved);
        }
        tap(v, R.id.rb_word);
        // 500 ms lies inside the first subtitle, so delete removes that one and the save keeps
        // only the second.
        scrollTo(timeline, 500);
        tap(v, R.id.subtitle_del_item);
        tap(v, R.id.right);
        UserLoginTest.waitFor(() -> VideoEditActivity.editorData.getSubtitles(8000).size() == 1);
    }

    /** The timeline dragged to this time and let go. */
    private static void scrollTo(com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView timeline, int ms) {
        // Progress is set, then a press and release at (5, 5) end it as a finished drag so the
        // timeline acts on the position.
        timeline.setProgress(ms);
        EditPreviewActivityTest.touch(timeline, MotionEvent.ACTION_DOWN, 5, 5);
        EditPreviewActivityTest.touch(timeline, MotionEvent.ACTION_UP, 5, 5);
    }

    @Test
    public void aTransitionJoinsTheEndOfOneClipToTheStartOfTheNext() throws Exception {
        VideoEditActivity v = edit(clip(5000, 640, 360), clip(3000, 640, 360));
        tap(v, R.id.rb_transition);
        TransitionFragment panel = (TransitionFragment) v.getFragmentManager().findFragmentById(R.id.fl_fragment_container);
        ViewGroup kinds = v.findViewById(R.id.ll_container_layout_id);
        // Child 5 of the kinds row is the slide-left transition; a click applies it.
        kinds.getChildAt(5).performClick();
        EditPreviewActivityTest.idle(1100);
        // The panel lists its transition media by join; the first join's is checked.
        Transition left = (Transition) panel.getTransitionMedia().get(0);
        assertTrue(left instanceof com.rd.xpk.editor.transition.TransitionLeft);
        // a transition lasts at least a second
        assertEquals(1000, left.getDuration());
    }

    /** Shuffled, each join between clips is labelled with the transition it plays. */
    @Test
    public void shuffledTransitionsAreLabelledOnTheirOwnJoins() throws Exception {
        VideoEditActivity v = edit(clip(5000, 640, 360), clip(3000, 640, 360), clip(4000, 640, 360));
        tap(v, R.id.rb_transition);
        TransitionFragment panel = (TransitionFragment) v.getFragmentManager().findFragmentById(R.id.fl_fragment_container);
        ViewGroup joins = v.findViewById(R.id.ll_container_layout_id2);
        // kinds and titles are parallel: a transition's index in kinds selects the label its join
        // must show.
        List<Class<?>> kinds = Arrays.asList(com.rd.xpk.editor.transition.TransitionOverlap.class, com.rd.xpk.editor.transition.TransitionBlinkWhite.class,
                com.rd.xpk.editor.transition.TransitionBlinkBlack.class, com.rd.xpk.editor.transition.TransitionLeft.class,
                com.rd.xpk.editor.transition.TransitionRight.class, com.rd.xpk.editor.transition.TransitionUp.class, com.rd.xpk.editor.transition.TransitionDown.class);
        int[] titles = {R.string.show_style_item_recovery, R.string.show_style_item_flash_white, R.string.show_style_item_flash_black,
                R.string.show_style_item_to_left, R.string.show_style_item_to_right, R.string.show_style_item_to_up, R.string.show_style_item_to_down};
        for (int round = 0; round < 5; round++) {
            // Each transition_radom tap assigns the joins anew; five rounds check several draws.
            tap(v, R.id.transition_radom);
            List<MediaObject> played = panel.getTransitionMedia();
            for (int join = 0; join < 2; join++) {
                // Joins sit between clips in the row, at children 1 and 3 for three clips, so join
                // n is child 2n + 1.
                String label = ((com.rd.xpkuisdk.ui.TransitionView) joins.getChildAt(join * 2 + 1).findViewById(R.id.iv_horizontal_item_image)).getTranText();
                if (played.get(join) instanceof com.rd.xpk.editor.transition.TransitionApng) {
                    continue; // a transition downloaded by another test stays in the panel's shared list
                }
                assertEquals(v.getString(titles[kinds.indexOf(played.get(join).getClass())]), label);
            }
        }
    }

    @Test
    public void aTransitionFromTheStoreJoinsTheTransitionList() throws Exception {
        StubServer.start();
        try {
            VideoEditActivity v = edit(clip(5000, 640, 360), clip(3000, 640, 360));
            tap(v, R.id.rb_transition);
            ViewGroup kinds = v.findViewById(R.id.ll_container_layout_id);
            // The entry count before the download; the store must add exactly one.
            int builtIn = kinds.getChildCount();
            // Child 0 of the kinds row opens the transition store for a result.
            kinds.getChildAt(0).performClick();
            Intent request = shadowOf(v).getNextStartedActivityForResult().intent;
            MoreTransitionActivity store = Robolectric.buildActivity(MoreTransitionActivity.class, request).setup().get();
            callPage(store.findViewById(R.id.mwetransition_view), "DownTranstion");
            // The manager is reloaded on each poll, so a downloaded transition shows up in its
            // list once it is on disk.
            UserLoginTest.waitFor(() -> {
                com.rd.xpkuisdk.manager.ApngTransitionManager.getInstance().load();
                return com.rd.xpkuisdk.manager.ApngTransitionManager.getInstance().getTransitionInfos().size() == 1;
            });
            // Confirming the store sets the result code that is delivered back, with no data, to
            // the editing screen.
            tap(store, R.id.right);
            shadowOf(v).receiveResult(request, shadowOf(store).getResultCode(), null);
            EditPreviewActivityTest.idle(1100);
            assertEquals(builtIn + 1, kinds.getChildCount());
        } finally {
            StubServer.stop();
        }
    }

    @Test
    public void aDoodleDrawnOverThePreviewBecomesAnEffectPictureFromThePlayhead() throws Exception {
        VideoEditActivity v = edit(clip(5000, 640, 360));
        tap(v, R.id.rb_doodle);
        DoodleFragment doodle = (DoodleFragment) v.getFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // The doodle starts at the playhead, 2000 ms.
        v.seekTo(2000);
        tap(v, R.id.tv_dooele_add_doodle_text_view);
        View canvas = v.findViewById(R.id.pv_video_edit_drawing_view);
        // The canvas is laid out by hand at the clip's 640x360 so the stroke falls inside it.
        canvas.layout(0, 0, 640, 360);
        // One stroke: down at (10, 10), then move and up at (200, 100).
        EditPreviewActivityTest.touch(canvas, MotionEvent.ACTION_DOWN, 10, 10);
        EditPreviewActivityTest.touch(canvas, MotionEvent.ACTION_MOVE, 200, 100);
        EditPreviewActivityTest.touch(canvas, MotionEvent.ACTION_UP, 200, 100);
        tap(v, R.id.iv_doodle_mosaic_done);
        // Done turns the drawing into an effect picture listed by the panel.
        SubtitleEffectsObject drawn = doodle.getDoodleEffects().get(0);
        // the preview plays it
        assertTrue(ReflectionHelpers.<List<MediaObject>>getField(v.findViewById(R.id.epvPreview), "mediaList").contains(drawn));
        assertTrue(new File(drawn.getPath()).length() > 0);
        // from the playhead, as long as a new subtitle, up to the video's end
        assertEquals(2000, drawn.getTimelineStart());
        assertEquals(5000, drawn.getTimelineEnd());
    }

    @Test
    public void theMusicPickerHandsBackTheTrackItsRowAdds() throws Exception {
        // A track in the cache's music folder, registered for the player with a 6000 ms length.
        String breeze = StorageUtils.getCachePath() + "music/breeze.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(breeze), new ShadowMediaPlayer.MediaInfo(6000, 0));
        // The picker is built without an intent, as a screen on its own.
        MoreMusicActivity picker = Robolectric.buildActivity(MoreMusicActivity.class).setup().get();
        android.widget.ListView list = picker.findViewById(R.id.expandable_mymusic);
        UserLoginTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Measuring and laying out the list at 640x1200 creates its row views, so row 1 can be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 640, 1200);
        // Clicking row 1 selects it; its add button then sets the result with the track.
        list.performItemClick(list.getChildAt(1), 1, 1);
        EditPreviewActivityTest.idle(1100);
        list.getChildAt(1).findViewById(R.id.item_add).performClick();
        EditPreviewActivityTest.idle(100);
        AudioMusicInfo clip = shadowOf(picker).getResultIntent().getParcelableExtra("musicinfo.....");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(breeze, clip.getPath());
        // The end is the track's full 6000 ms.
        assertEquals(6000, clip.getEnd());
    }

    @Test
    public void theEffectPanelOpensOverThePreviewAndItsConfirmReturnsToMusic() throws Exception {
        VideoEditActivity v = edit(clip(5000, 640, 360));
        // rb_special opens the effect layout over the preview and hides the title bar's right
        // button.
        tap(v, R.id.rb_special);
        assertEquals(View.VISIBLE, v.findViewById(R.id.edit_video_special_layout).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.right).getVisibility());
        // Back closes the effect layout, and the panel choice returns to music.
        v.onBackPressed();
        EditPreviewActivityTest.idle(1100);
        assertEquals(View.GONE, v.findViewById(R.id.edit_video_special_layout).getVisibility());
        assertEquals(R.id.rb_music, ((android.widget.RadioGroup) v.findViewById(R.id.edit_groups)).getCheckedRadioButtonId());
    }
}

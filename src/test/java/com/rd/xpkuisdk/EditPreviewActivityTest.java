/*
 * Drives the storyboard screen, EditPreviewActivity, under Robolectric and checks the media list
 * it hands on. Each test launches the screen the way EditorLauncher does, with clips whose length
 * and size exist only as metadata registered for temp paths. It then acts through taps and
 * touches, moving the main looper's clock with idle. A screen the storyboard starts for a result
 * is built from its started intent after a parcel round trip, and its result is delivered back
 * with handBack, so answer comes before handBack. Most tests end with continueEditing, which reads
 * the media list from the intent Continue starts for VideoEditActivity. The helpers are static so
 * VideoEditActivityTest reuses them.
 */
package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpkuisdk.model.ExtPicInfo;
import com.rd.xpkuisdk.util.AutoTransitionPrefs;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The storyboard: the clips handed to the editor, each trimmed, split, cropped, sped up, copied, turned, reordered or dropped. */
@RunWith(RobolectricTestRunner.class)
public class EditPreviewActivityTest {

    /**
     * Makes an empty temp file and registers its duration in ms, rotation 0, width and height with
     * the shadow metadata retriever, so the editor sees a clip of that size without any video
     * data.
     */
    static String clip(int ms, int w, int h) throws Exception {
        String path = File.createTempFile("clip", ".mp4").getPath();
        int[][] kv = {{MediaMetadataRetriever.METADATA_KEY_DURATION, ms}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, 0},
                {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, w}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, h}};
        for (int[] e : kv) {
            ShadowMediaMetadataRetriever.addMetadata(path, e[0], String.valueOf(e[1]));
        }
        return path;
    }

    @After
    public void dropWaitingLaunch() {
        // Releases EditorLauncher after every test, since most tests launch through it.
        EditorLauncher.release(null);
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs what is posted for that span; 1100 ms is
        // the wait used after most actions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens a screen from the intent that started it, with its player's surface ready. */
    static <T extends Activity> T open(Class<T> type, Intent intent, int playerId) {
        // setup() takes the screen through create, start, resume and visible, so its views exist
        // and are laid out before the player is looked up.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        EnhancePlaybackView player = a.findViewById(playerId);
        // The surface callback is called by hand so the player has the surface it needs; the
        // following 1100 ms of looper time let posted work run.
        player.surfaceCreated(player.getHolder());
        idle(1100);
        return a;
    }

    /** Opens the storyboard as EditorLauncher starts it. */
    static EditPreviewActivity open(String... paths) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty lambda is the share callback; this launch form takes paths, and the intent it
        // starts is then opened as the storyboard.
        EditorLauncher.launch(caller, new ArrayList<>(Arrays.asList(paths)), p -> { });
        return open(EditPreviewActivity.class, shadowOf(caller).getNextStartedActivity(), R.id.epvPreview);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(1100);
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are both now and the meta state is 0; each touch is followed by
        // 20 ms of looper time so work the view posts runs.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        idle(20);
    }

    /** Continue: the media in their order, as handed to the next editing screen. */
    static List<MediaObject> continueEditing(Activity a) {
        // R.id.right is the title bar's Continue; the storyboard starts VideoEditActivity with the
        // media under extra_media_objects.
        tap(a, R.id.right);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.rd.xpkuisdk.VideoEditActivity", next.getComponent().getClassName());
        return next.getParcelableArrayListExtra("extra_media_objects");
    }

    /** The intent as another process gets it. */
    static Intent sent(Intent intent) {
        Parcel p = Parcel.obtain();
        // Writing and reading back the whole intent puts every extra through parceling, so a media
        // object that does not survive it shows up here.
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // Without the test class's loader the copy could not resolve the app's Parcelable and
        // Serializable classes when its extras are read.
        copy.setExtrasClassLoader(EditPreviewActivityTest.class.getClassLoader());
        return copy;
    }

    /** Starts the screen the storyboard started, and hands its result back. */
    static <T extends Activity> T answer(Activity from, Class<T> type, int playerId) {
        Intent started = sent(shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), started.getComponent().getClassName());
        // A playerId of 0 marks a screen with no player to prepare, which is only set up; any
        // other id also gets its surface and looper time from open.
        return playerId == 0 ? Robolectric.buildActivity(type, started).setup().get() : open(type, started, playerId);
    }

    static void handBack(Activity from, Activity screen) {
        // The storyboard's pending for-result request is taken so the result is matched to it; the
        // screen must already have set its result, as its confirm tap does.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        // The result intent is parceled too, as it would be crossing back.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), sent(shadowOf(screen).getResultIntent()));
        idle(1100);
    }

    @Test
    public void launchShowsTheClipsAndPlaysTheFirst() throws Exception {
        EditPreviewActivity a = open(clip(5000, 640, 360), clip(3000, 640, 360));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildCount());
        // The 5000 ms first clip gives 00:05.0, not the 8 s of both clips.
        assertEquals("00:05.0", ((TextView) a.findViewById(R.id.tvEditorDuration)).getText().toString());
        assertTrue(((EnhancePlaybackView) a.findViewById(R.id.epvPreview)).isPlaying());
    }

    @Test
    public void cameraRecordingsGoOnMarkedAsRecorded() throws Exception {
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        // This launch form takes media objects and no share callback, as the camera hands over its
        // recordings.
        EditorLauncher.launch(camera, new ArrayList<>(Arrays.asList(EnhanceVideoEditor.createMediaObject(clip(5000, 640, 360)))));
        EditPreviewActivity a = open(EditPreviewActivity.class, shadowOf(camera).getNextStartedActivity(), R.id.epvPreview);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildCount());
        tap(a, R.id.right);
        // The storyboard passes the recorded mark on to the editing screen as a boolean extra
        // under this key.
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("来自录像界面->editpriview->videoedit", false));
    }

    /** Trimming in played time keeps the same source part at another speed: 2 s..8 s of a 10 s clip at 2x is 1 s..4 s played. */
    @Test
    public void trimThenSpeedKeepsTheSourceRange() throws Exception {
        EditPreviewActivity a = open(clip(10000, 640, 360));
        View bar = a.findViewById(R.id.m_extRangeSeekBar);
        float w = bar.getWidth();
        // Each thumb is pressed at its end of the bar and released at 20% and 80% of the width; on
        // the 10 s clip that selects 2000 to 8000 ms.
        touch(bar, MotionEvent.ACTION_DOWN, 1, 5);
        touch(bar, MotionEvent.ACTION_UP, w * 0.2f, 5);
        touch(bar, MotionEvent.ACTION_DOWN, w - 1, 5);
        touch(bar, MotionEvent.ACTION_UP, w * 0.8f, 5);

        tap(a, R.id.preview_speed);
        SpeedPreviewActivity speed = answer(a, SpeedPreviewActivity.class, 0);
        ((SeekBar) speed.findViewById(R.id.sbSpeed)).setProgress(3);
        // Progress 3 is the position that yields the 2x speed checked below; confirming sets the
        // speed screen's result.
        tap(speed, R.id.right);
        handBack(a, speed);
        com.rd.xpkuisdk.ui.extrangseekbar.ExtRangeSeekbarView range = a.findViewById(R.id.m_extRangeSeekBar);
        // The range bar now shows played time, allowed 20 ms of slack.
        assertEquals(1000, range.getSelectedMinValue(), 20);
        assertEquals(4000, range.getSelectedMaxValue(), 20);

        VideoObject v = (VideoObject) continueEditing(a).get(0);
        assertEquals(2.0f, v.getSpeed(), 0);
        // The source bounds allow 40 ms, twice the bar's slack, since at 2x each played ms covers
        // two source ms.
        assertEquals(2000, v.getClipStart(), 40);
        assertEquals(8000, v.getClipEnd(), 40);
    }

    @Test
    public void splitCutsTheClipWhereTheTimelineStands() throws Exception {
        // Both tip flags are set so no tip dialog stands in front of the split controls.
        AutoTransitionPrefs.acknowledgeSplitTip();
        AutoTransitionPrefs.setSplitTipShown();
        EditPreviewActivity a = open(clip(10000, 640, 360), clip(3000, 640, 360));
        tap(a, R.id.preview_spilt);
        // Up to 250 rounds, each 20 ms of real sleep and 20 ms of looper time, until the split
        // timeline reports a non-zero progress; 4000 ms is set inside the loop, so it is retried
        // until the timeline keeps it.
        for (int i = 0; i < 250 && ((TimelineHorizontalScrollView) a.findViewById(R.id.priview_edit_split)).getProgress() == 0; i++) {
            Thread.sleep(20);
            idle(20);
            ((TimelineHorizontalScrollView) a.findViewById(R.id.priview_edit_split)).setProgress(4000);
        }
        // prepare_split and then split_sure make the cut: the 10 s clip becomes two pieces beside
        // the 3 s clip, so the grid holds 3.
        tap(a, R.id.prepare_split);
        tap(a, R.id.split_sure);
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildCount());

        List<MediaObject> pieces = continueEditing(a);
        assertEquals(0, pieces.get(0).getClipStart());
        assertEquals(4000, pieces.get(0).getClipEnd(), 100);
        // The second piece starts exactly where the first ends, so no source time is lost or
        // doubled at the cut.
        assertEquals(pieces.get(0).getClipEnd(), pieces.get(1).getClipStart());
        assertEquals(10000, pieces.get(1).getClipEnd());
        assertEquals(3000, pieces.get(2).getClipEnd());
    }

    @Test
    public void theSplitTipSaysHowToSplit() throws Exception {
        // Unlike the split test, the tip is not marked as shown, so tapping split brings up the
        // dialog checked here.
        AutoTransitionPrefs.acknowledgeSplitTip();
        EditPreviewActivity a = open(clip(5000, 640, 360));
        tap(a, R.id.preview_spilt);
        // The dialog's message view comes from the com.landerix.lib resources.
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.landerix.lib.R.Id.tvMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(a.getString(R.string.dialog_for_split), message.getText().toString());
    }

    @Test
    public void squareCropIsTheFramesMiddle() throws Exception {
        EditPreviewActivity a = open(clip(5000, 640, 360));
        tap(a, R.id.preview_crop);
        CropVideoActivity crop = answer(a, CropVideoActivity.class, R.id.vvMain);
        tap(crop, R.id.ivCropMode1x1);
        tap(crop, R.id.public_menu_sure);
        idle(300);
        handBack(a, crop);
        // A 1:1 crop of 640x360 is 360 wide and centred: left = (640 - 360) / 2 = 140, right = 140
        // + 360 = 500, full height 0 to 360.
        assertEquals(new Rect(140, 0, 500, 360), ((ImageObject) continueEditing(a).get(0)).getPaddingRect());
    }

    @Test
    public void copyRotateAndMirrorActOnTheSelectedClip() throws Exception {
        EditPreviewActivity a = open(clip(5000, 640, 360), clip(3000, 640, 360));
        // The first clip is selected at launch, so copy puts its duplicate at index 1, rotate and
        // mirror act on index 0, and the 3 s clip moves to index 2.
        tap(a, R.id.preview_copy);
        tap(a, R.id.preview_rotate);
        tap(a, R.id.preview_mirror);
        List<MediaObject> media = continueEditing(a);
        assertEquals(3, media.size());
        assertEquals(media.get(0).getPath(), media.get(1).getPath());
        // The copy shares the file but takes its own key, so the two stay distinct entries.
        assertNotEquals(media.get(0).getKey(), media.get(1).getKey());
        // One rotate tap gives 90 degrees and one mirror tap sets mirror to 1, while the copy
        // keeps rotation 0.
        assertEquals(90, ((ImageObject) media.get(0)).getRotation());
        assertEquals(1, ((ImageObject) media.get(0)).getMirror());
        assertEquals(0, ((ImageObject) media.get(1)).getRotation());
    }

    @Test
    public void addedMediaJoinTheEnd() throws Exception {
        EditPreviewActivity a = open(clip(5000, 640, 360));
        tap(a, R.id.addVideo);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.rd.xpkuisdk.SelectMediaActivity", pick.getComponent().getClassName());
        // The picker's result is given directly: OK with the list under extra_media_objects, which
        // the storyboard appends after its clips.
        ArrayList<MediaObject> added = new ArrayList<>(Arrays.asList(EnhanceVideoEditor.createMediaObject(clip(2000, 640, 360))));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_media_objects", added));
        idle(1100);
        List<MediaObject> media = continueEditing(a);
        assertEquals(2, media.size());
        assertEquals(added.get(0).getPath(), media.get(1).getPath());
    }

    @Test
    public void dragMovesAClipOrDropsItInTheTrash() throws Exception {
        String first = clip(5000, 640, 360), second = clip(3000, 640, 360), third = clip(2000, 640, 360);
        EditPreviewActivity a = open(first, second, third);
        ViewGroup grid = a.findViewById(R.id.gridVideosDstArray);
        View root = a.findViewById(R.id.mroot_priview_layout);
        int[] g = new int[2], r = new int[2];
        grid.getLocationInWindow(g);
        root.getLocationInWindow(r);
        // The y of the grid row in the root's coordinates, 10 px below the grid's top, since the
        // drag touches are dispatched to the root.
        int rowY = g[1] - r[1] + 10;

        // A long press starts the drag; moving and releasing at the second clip's left edge plus 5
        // px puts the first clip in its place, so the two swap.
        grid.getChildAt(0).performLongClick();
        idle(100);
        touch(root, MotionEvent.ACTION_MOVE, grid.getChildAt(1).getLeft() + 5, rowY);
        touch(root, MotionEvent.ACTION_UP, grid.getChildAt(1).getLeft() + 5, rowY);
        idle(500);

        // Child 2 is still the third clip after the swap; released at (10, 10), near the root's
        // top left, it goes to the trash.
        grid.getChildAt(2).performLongClick();
        idle(100);
        touch(root, MotionEvent.ACTION_MOVE, 10, 10);
        touch(root, MotionEvent.ACTION_UP, 10, 10);
        idle(1100);

        List<MediaObject> media = continueEditing(a);
        assertEquals(2, media.size());
        assertEquals(second, media.get(0).getPath());
        // The order left is second, first, with the third removed.
        assertEquals(first, media.get(1).getPath());
    }

    @Test
    public void theLastClipDroppedInTheTrashStays() throws Exception {
        String only = clip(5000, 640, 360);
        EditPreviewActivity a = open(only);
        View root = a.findViewById(R.id.mroot_priview_layout);
        ((ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildAt(0).performLongClick();
        idle(100);
        touch(root, MotionEvent.ACTION_MOVE, 10, 10);
        touch(root, MotionEvent.ACTION_UP, 10, 10);
        idle(1100);
        // With one clip on the storyboard, the drop into the trash does not remove it.
        assertEquals(only, continueEditing(a).get(0).getPath());
    }

    @Test
    public void deleteTakesTwoTapsAndKeepsTheLastClip() throws Exception {
        EditPreviewActivity a = open(clip(5000, 640, 360), clip(3000, 640, 360));
        // The delete tip is acknowledged so the delete taps act on the clips.
        AutoTransitionPrefs.acknowledgeDeleteTip();
        tap(a, R.id.preview_del);
        // The first tap does not delete: both clips remain.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildCount());
        tap(a, R.id.preview_del);
        // Three taps in all after the first leave one clip, the last one kept.
        tap(a, R.id.preview_del);
        tap(a, R.id.preview_del);
        assertEquals(1, continueEditing(a).size());
    }

    static String picture() throws Exception {
        // A blank 64x48 PNG written to a real temp file, so the picture can be decoded from disk.
        File f = File.createTempFile("pic", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void pictureShowsForTheChosenTime() throws Exception {
        EditPreviewActivity a = open(picture());
        tap(a, R.id.preview_duration);
        ImageDurationActivity duration = answer(a, ImageDurationActivity.class, 0);
        ((SeekBar) duration.findViewById(R.id.sbDuration)).setProgress(4);
        // Progress 4 on the duration bar gives the 5000 ms checked below once confirmed and handed
        // back.
        tap(duration, R.id.right);
        handBack(a, duration);
        assertEquals(5000, continueEditing(a).get(0).getDuration());
    }

    @Test
    public void extendedPictureIsRedrawnWithItsNewText() throws Exception {
        EditPreviewActivity a = open(clip(5000, 640, 360));
        tap(a, R.id.addVideo);
        String pic = picture();
        ArrayList<MediaObject> added = new ArrayList<>(Arrays.asList(EnhanceVideoEditor.createMediaObject(pic)));
        // The flag 1 under extra_media_objects_ext_isextpic and an ExtPicInfo of text and colour
        // mark the picture as one with text drawn on it, which edit_pic can reopen.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_media_objects", added).putExtra("extra_media_objects_ext_isextpic", 1)
                        .putExtra("extra_ext_pic_info", new ExtPicInfo("Hi", 0xffe53935)));
        idle(1100);
        ((ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildAt(1).performClick();
        idle(1100);
        // The earlier click on grid child 1 selected the added picture, so edit_pic opens its text
        // editor filled with Hi.
        tap(a, R.id.preview_edit_pic);
        ExtPhotoActivity edit = answer(a, ExtPhotoActivity.class, 0);
        TextView text = edit.findViewById(R.id.etExtText);
        assertEquals("Hi", text.getText().toString());
        text.setText("Bye");
        tap(edit, R.id.right);
        handBack(a, edit);
        MediaObject redrawn = continueEditing(a).get(1);
        // The redrawn picture is written to a new PNG, so its path differs from the one picked.
        assertTrue(redrawn instanceof ImageObject && redrawn.getPath().endsWith(".png") && !redrawn.getPath().equals(pic));
    }
}

/*
 * Tests the media picker against a gallery held in an in-memory SQLite store and served through a
 * Robolectric content provider. Files are written under the storage directory before their rows
 * are inserted. The picker's pages load their grids asynchronously, so the grid helper polls. The
 * tests cover three flows: picking for a new storyboard and checking the order, adding a video to
 * an open storyboard, and making a text picture whose info goes back to the picker's caller.
 */
package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.rd.gallery.ImageManagerTest;
import com.rd.lib.storage.StorageUtils;
import com.rd.xpk.editor.modal.MediaObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The media picker: photos and videos of the gallery, picked in order, open the storyboard or join it. */
@RunWith(RobolectricTestRunner.class)
public class SelectMediaActivityTest {
    private String video, shortVideo, photo;

    /**
     * Writes a real file under the storage directory: a .png gets a 64x48 bitmap. Anything else
     * gets 16 zero bytes and 3000 ms of duration metadata.
     */
    private static String file(String name) throws Exception {
        File f = new File(StorageUtils.getStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (name.endsWith(".png")) {
                android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(new byte[16]);
                ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
            }
        }
        return f.getPath();
    }

    @Before
    public void fillGallery() throws Exception {
        video = file("DCIM/v.mp4");
        shortVideo = file("DCIM/short.mp4");
        photo = file("DCIM/p.png");
        // The tables carry the columns the store's queries read. The two video rows last 3000 ms
        // and 1000 ms, and the photo row sits in the same bucket.
        ImageManagerTest.Store.db = SQLiteDatabase.create(null);
        ImageManagerTest.Store.db.execSQL("CREATE TABLE images (_id INTEGER, _data TEXT, title TEXT, datetaken INTEGER, _size INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
        ImageManagerTest.Store.db.execSQL("CREATE TABLE video (_id INTEGER, _data TEXT, title TEXT, datetaken INTEGER, _size INTEGER, bucket_id TEXT, bucket_display_name TEXT, duration INTEGER)");
        ImageManagerTest.Store.db.execSQL("INSERT INTO images VALUES (1, ?, 'p', 100, 5, 'dcim', 'DCIM')", new Object[] {photo});
        ImageManagerTest.Store.db.execSQL("INSERT INTO video VALUES (2, ?, 'v', 200, 16, 'dcim', 'DCIM', 3000), (3, ?, 's', 300, 16, 'dcim', 'DCIM', 1000)",
                new Object[] {video, shortVideo});
        // Registers the store under the "media" authority so the picker's queries reach this
        // database.
        Robolectric.setupContentProvider(ImageManagerTest.Store.class, "media");
    }

    @After
    public void dropWaitingLaunch() {
        EditorLauncher.release(null);
    }

    private static GridView grid(Activity a, int page) throws Exception {
        // Up to 250 rounds of idling the main looper and sleeping 20 ms, about five seconds, until
        // the page's grid has items; otherwise the test fails.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Page 0 of the view pager holds the videos and page 1 the photos.
            GridView g = (GridView) ((android.view.ViewGroup) a.findViewById(R.id.media_viewpager)).getChildAt(page).findViewById(R.id.gridVideosSelector);
            if (g.getAdapter().getCount() > 0) {
                return g;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the gallery did not load");
    }

    private static void tapCell(GridView g, int position) {
        // Builds the cell's view and clicks it, passing the position as the id too.
        g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
    }

    private static List<String> paths(Intent intent) {
        List<String> paths = new ArrayList<>();
        for (MediaObject m : intent.<MediaObject>getParcelableArrayListExtra("extra_media_objects")) {
            paths.add(m.getPath());
        }
        return paths;
    }

    /** Senior edit: a photo and a video, in the order picked (a photo dropped and picked again goes last), open the storyboard. */
    @Test
    public void pickedMediaOpenTheStoryboardInOrder() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A launch without the boolean flag starts the picker.
        EditorLauncher.launch(home, p -> { });
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GridView videos = grid(picker, 0), photos = grid(picker, 1);
        // This launch lists a single video cell although the table holds two video rows.
        assertEquals(1, videos.getCount());
        // Import stays disabled until something is picked.
        assertFalse(picker.findViewById(R.id.import_btn).isEnabled());
        // Photo, video, photo again to drop it, and photo once more leave two picked, in the order
        // video then photo.
        tapCell(photos, 0);
        tapCell(videos, 0);
        tapCell(photos, 0);
        tapCell(photos, 0);
        assertEquals("已选 2 项", ((TextView) picker.findViewById(R.id.import_info_text)).getText().toString());
        picker.findViewById(R.id.import_btn).performClick();

        Intent storyboard = shadowOf(picker).getNextStartedActivity();
        assertEquals(java.util.Arrays.asList(video, photo), paths(storyboard));
        EditPreviewActivity a = EditPreviewActivityTest.open(EditPreviewActivity.class, storyboard, R.id.epvPreview);
        // The storyboard shows both picked items as children of its strip.
        assertEquals(2, ((android.view.ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildCount());
    }

    /** The storyboard's add: the picked video comes back and joins the end. */
    @Test
    public void pickedVideoJoinsTheStoryboard() throws Exception {
        EditPreviewActivity a = EditPreviewActivityTest.open(EditPreviewActivityTest.clip(5000, 640, 360));
        EditPreviewActivityTest.tap(a, R.id.addVideo);
        SelectMediaActivity picker = EditPreviewActivityTest.answer(a, SelectMediaActivity.class, 0);
        // Cell 1 of the video grid is the 3000 ms video, asserted below as the item that joins the
        // end.
        tapCell(grid(picker, 0), 1);
        picker.findViewById(R.id.import_btn).performClick();
        EditPreviewActivityTest.handBack(a, picker);
        List<MediaObject> media = EditPreviewActivityTest.continueEditing(a);
        assertEquals(2, media.size());
        assertEquals(video, media.get(1).getPath());
    }

    /** Adding, the first cell makes a text picture that goes back with its text. */
    @Test
    public void textPictureGoesBackWithItsInfo() throws Exception {
        EditPreviewActivity a = EditPreviewActivityTest.open(EditPreviewActivityTest.clip(5000, 640, 360));
        EditPreviewActivityTest.tap(a, R.id.addVideo);
        SelectMediaActivity picker = EditPreviewActivityTest.answer(a, SelectMediaActivity.class, 0);
        // In this add flow, the first photo cell opens the text picture screen instead of picking
        // a photo.
        tapCell(grid(picker, 1), 0);
        ExtPhotoActivity text = EditPreviewActivityTest.answer(picker, ExtPhotoActivity.class, 0);
        ((TextView) text.findViewById(R.id.etExtText)).setText("Hi");
        EditPreviewActivityTest.tap(text, R.id.right);
        EditPreviewActivityTest.handBack(picker, text);
        Intent result = shadowOf(picker).getResultIntent();
        // The result flags a text picture with 1, carries the info with its text and one media
        // object.
        assertEquals(1, result.getIntExtra("extra_media_objects_ext_isextpic", 0));
        assertEquals("Hi", result.<com.rd.xpkuisdk.model.ExtPicInfo>getParcelableExtra("extra_ext_pic_info").text);
        assertEquals(1, paths(result).size());
    }
}

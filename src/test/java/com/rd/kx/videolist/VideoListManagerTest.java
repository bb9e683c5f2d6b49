/*
 * Writes one video row through VideoListManager, reloads the list and reads it back, then deletes
 * the file and reloads again. The manager is a singleton, so tearDown releases it to keep its
 * state out of later tests.
 */
package com.rd.kx.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rd.media.modal.VideoItem;
import com.rd.model.IVideoItemInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local video list: a recorded video comes back from the database while its file exists. */
@RunWith(RobolectricTestRunner.class)
public class VideoListManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final VideoListManager manager = VideoListManager.getInstance();

    @After
    public void tearDown() {
        manager.release();
    }

    /**
     * Reloads from the database on every call before collecting the items, so a file removed since
     * the last call is taken into account.
     */
    private ArrayList<IVideoItemInfo> listed() {
        manager.loadVideos();
        ArrayList<IVideoItemInfo> items = new ArrayList<>();
        manager.collectItems(true, items, true);
        return items;
    }

    @Test
    public void recordedVideoIsListedUntilItsFileGoes() throws Exception {
        File clip = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] { 1, 2, 3 });
        }
        VideoItem video = new VideoItem();
        video.setLocalPath(clip.getPath());
        video.setTitleValue("海边");
        video.setDate(new Date());
        video.setDuration(5000);
        // The row is stored with id 7 and the flag true, which the listing reports back through
        // getId and isMarked.
        manager.updateVideoRow(video, 7, true, clip.getPath());

        ArrayList<IVideoItemInfo> items = listed();
        assertEquals(1, items.size());
        assertEquals(7, items.get(0).getId());
        assertEquals(clip.getPath(), ((VideoItem) items.get(0)).getUrlOrPath());
        assertTrue(((VideoItem) items.get(0)).isMarked());

        clip.delete();
        // With the file gone, the reload drops the row and no data paths remain.
        assertEquals(0, listed().size());
        assertEquals(0, manager.getDataPaths().size());
    }
}

/*
 * Checks VideoListParser.parseVideoList, which applies an upload-status reply to the given items
 * by position and returns the list. Items come from uploaded with equal fid and vid. Each status
 * entry carries a status number, a message and a share URL tagged with that number, so a
 * mismatched entry would show. tearDown releases the VideoListManager singleton so its state does
 * not carry into the next test.
 */
package com.rd.media.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.videolist.VideoListManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upload status reply updates the local items in the server's order. */
@RunWith(RobolectricTestRunner.class)
public class VideoListParserTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static VideoItem uploaded(String fid) {
        VideoItem item = new VideoItem();
        item.setFid(fid);
        item.setVid(fid);
        return item;
    }

    private static JSONObject status(int status, String message) throws Exception {
        return new JSONObject().put("status", status).put("message", message).put("shareurl", "http://videoshare.example?i=" + status);
    }

    @After
    public void tearDown() {
        VideoListManager.getInstance().release();
    }

    @Test
    public void statusReplySetsShareUrlAuditNoteAndResetsDeleted() throws Exception {
        VideoItem shared = uploaded("11"), refused = uploaded("12"), deleted = uploaded("13");
        ArrayList<VideoItem> items = new ArrayList<>(Arrays.asList(shared, refused, deleted));
        // Entries line up with the list: 11 gets status 0, 12 gets status 8 and 13 gets status -1.
        JSONObject reply = new JSONObject().put("code", 0).put("data",
                new JSONArray().put(status(0, "")).put(status(8, "")).put(status(-1, "视频不存在")));

        // The same list instance comes back, changed in place.
        assertSame(items, VideoListParser.parseVideoList(app, reply, items));
        // Status 0 gives check 2 and that entry's share URL.
        assertEquals(2, shared.getCheck());
        assertEquals("http://videoshare.example?i=0", shared.getVideoShareUrl());
        // Status 8 gives check 1 and the audit-failed text as the note.
        assertEquals(1, refused.getCheck());
        assertEquals(app.getString(ResourceIds.StringIds.share_info_audit_failed), refused.note);
        // Status -1 clears the fid to empty text.
        assertEquals("", deleted.getFid());
    }

    @Test
    public void refusedReplyLeavesItemsAndBrokenReplyGivesEmptyList() throws Exception {
        VideoItem item = uploaded("11");
        ArrayList<VideoItem> items = new ArrayList<>(Arrays.asList(item));
        // A non-zero code returns the list untouched, and the item keeps check 0.
        assertSame(items, VideoListParser.parseVideoList(app, new JSONObject().put("code", 1), items));
        assertEquals(0, item.getCheck());
        // Code 0 with no data array yields an empty list.
        assertTrue(VideoListParser.parseVideoList(app, new JSONObject().put("code", 0), items).isEmpty());
    }
}

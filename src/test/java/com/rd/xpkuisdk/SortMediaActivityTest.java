/*
 * Drives the clip-sorting activity under Robolectric with synthetic clips, then checks the result
 * it hands back. The open helper builds three parallel lists, one media object, one VideoOb and
 * one AddItem per length. It puts them on the intent under the activity's three keys, passes the
 * intent through EditPreviewActivityTest.sent and starts the activity. Each test then works the
 * grid with long clicks, touch moves and clicks, confirms, and reads the result intent back
 * through the same sent helper.
 */
package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpkuisdk.model.VideoOb;
import com.rd.xpkuisdk.ui.AddItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sorting the clips, opened from its manifest entry: one dragged to the top, one deleted, the rest handed back. */
@RunWith(RobolectricTestRunner.class)
public class SortMediaActivityTest {

    /**
     * Each length becomes a 640x360 clip that many milliseconds long. The three lists always grow
     * together, so index i describes the same clip in all of them.
     */
    private static SortMediaActivity open(int... lengths) throws Exception {
        ArrayList<MediaObject> clips = new ArrayList<>();
        ArrayList<VideoOb> obs = new ArrayList<>();
        ArrayList<AddItem> slots = new ArrayList<>();
        for (int ms : lengths) {
            MediaObject clip = EnhanceVideoEditor.createMediaObject(EditPreviewActivityTest.clip(ms, 640, 360));
            clips.add(clip);
            // The VideoOb covers the whole clip: every start bound is 0 and every end bound is ms,
            // so nEnd equals the clip's length.
            obs.add(new VideoOb(0, ms, 0, ms, 0, ms, clip, 1f, 0, null));
            slots.add(new AddItem());
        }
        Intent intent = new Intent().putExtra("sort_media_list", clips).putExtra("sort_meidaob_list", obs).putExtra("sort_additem_list", slots);
        // setup runs create, start and resume, so the grid is populated before the test reads it.
        return Robolectric.buildActivity(SortMediaActivity.class, EditPreviewActivityTest.sent(intent)).setup().get();
    }

    @Test
    public void draggedToTopAndDeletedComeBackInOrder() throws Exception {
        SortMediaActivity a = open(1000, 2000, 3000);
        ViewGroup grid = a.findViewById(R.id.gridVideosDstArray);
        // Three clips give four grid children.
        assertEquals(4, grid.getChildCount());

        // A long click on the third cell picks up the 3000 ms clip, and the idle lets the pick-up
        // settle before the drag.
        grid.getChildAt(2).performLongClick();
        EditPreviewActivityTest.idle(100);
        View root = a.findViewById(R.id.mroot_priview_layout);
        // The move and release are sent to the root layout over the upper half of the first cell.
        // The picked clip lands at the top, so the order becomes 3000, 1000, 2000.
        EditPreviewActivityTest.touch(root, MotionEvent.ACTION_MOVE, 20, grid.getChildAt(0).getBottom() / 2);
        EditPreviewActivityTest.touch(root, MotionEvent.ACTION_UP, 20, grid.getChildAt(0).getBottom() / 2);
        // After the move, the second cell holds the 1000 ms clip, and its delete button removes
        // it, leaving 3000 then 2000.
        grid.getChildAt(1).performClick();
        grid.getChildAt(1).findViewById(R.id.ivItemDel).performClick();
        EditPreviewActivityTest.tap(a, R.id.public_menu_sure);

        // Confirming finishes with RESULT_OK and the shortened lists.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = EditPreviewActivityTest.sent(shadowOf(a).getResultIntent());
        List<MediaObject> sorted = result.getParcelableArrayListExtra("sort_media_list");
        assertEquals(2, sorted.size());
        assertEquals(3000, sorted.get(0).getDuration());
        assertEquals(2000, sorted.get(1).getDuration());
        List<VideoOb> kept = result.getParcelableArrayListExtra("sort_meidaob_list");
        assertEquals(2, kept.size());
        assertEquals(2000, kept.get(0).nEnd);
        assertEquals(2, result.getParcelableArrayListExtra("sort_additem_list").size());
    }

    /** The only clip stays: deleting it is refused. */
    @Test
    public void theLastClipIsKept() throws Exception {
        // With a single clip, pressing delete and confirming still returns one clip.
        SortMediaActivity a = open(1000);
        ((ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildAt(0).findViewById(R.id.ivItemDel).performClick();
        EditPreviewActivityTest.tap(a, R.id.public_menu_sure);
        assertEquals(1, EditPreviewActivityTest.sent(shadowOf(a).getResultIntent()).getParcelableArrayListExtra("sort_media_list").size());
    }
}

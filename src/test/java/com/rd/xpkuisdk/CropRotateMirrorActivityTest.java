/*
 * Opens CropRotateMirrorActivity with a 640×360 clip and its VideoOb, sent as if between
 * processes. It turns the frame counter-clockwise, mirrors it, picks the second proportion and
 * confirms. The returned media must carry rotation 270, mirror 1, a centred square crop and crop
 * mode 1.
 */
package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ListView;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpkuisdk.model.VideoOb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Turn, mirror and crop one clip, opened from its manifest entry. */
@RunWith(RobolectricTestRunner.class)
public class CropRotateMirrorActivityTest {

    @Test
    public void turnedMirroredSquareCropComesBack() throws Exception {
        // The clip's metadata is registered by EditPreviewActivityTest.clip, so the editor reads a
        // 5 s 640×360 video.
        MediaObject clip = EnhanceVideoEditor.createMediaObject(EditPreviewActivityTest.clip(5000, 640, 360));
        Intent intent = new Intent().putExtra("video_info_key", clip)
                .putExtra("extra_media_ob", new VideoOb(0, 5000, 0, 5000, 0, 5000, clip, 1f, 0, null));
        CropRotateMirrorActivity a = EditPreviewActivityTest.open(CropRotateMirrorActivity.class, EditPreviewActivityTest.sent(intent), R.id.vvMain);
        EditPreviewActivityTest.tap(a, R.id.ivRotateCounterClock);
        EditPreviewActivityTest.tap(a, R.id.ivMirrorLeftright);
        EditPreviewActivityTest.tap(a, R.id.ivProportion);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(com.landerix.lib.R.Id.lvItems)).performItemClick(null, 1, 1);
        EditPreviewActivityTest.tap(a, R.id.public_menu_sure);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = EditPreviewActivityTest.sent(shadowOf(a).getResultIntent());
        ImageObject media = result.getParcelableExtra("video_info_key");
        // One counter-clockwise turn must be stored as 270.
        assertEquals(270, media.getRotation());
        assertEquals(1, media.getMirror());
        // Turned, the frame is 360 wide and 640 tall. The largest square is 360, centred at (640 −
        // 360) / 2 = 140, which gives top 140 and bottom 500.
        assertEquals(new Rect(0, 140, 360, 500), media.getPaddingRect());
        assertEquals(1, result.<VideoOb>getParcelableExtra("extra_media_ob").getCropMode());
    }
}

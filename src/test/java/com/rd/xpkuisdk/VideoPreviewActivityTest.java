/*
 * Checks both ways of opening the player activity under Robolectric: a video/mp4 ACTION_VIEW
 * intent resolved through the manifest, and an intent carrying a path extra. For the first way,
 * the test calls the VideoView's prepared listener by hand with a MediaPlayer whose source is
 * registered at 65000 ms, then checks the seek bar, the duration label and playback.
 */
package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The player screen plays a video another app hands over, or a path of the app's own. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {

    @Test
    public void viewIntentFromAnotherAppPlaysItsVideo() {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/a.mp4"), "video/mp4");
        // The package manager resolving the view intent to this activity shows that its manifest
        // filter accepts a video/mp4 file URI.
        assertEquals(VideoPreviewActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        VideoPreviewActivity a = Robolectric.buildActivity(VideoPreviewActivity.class, view).setup().get();
        VideoView video = a.findViewById(XpkResources.XpkId.svpriview);
        assertEquals("file:///sdcard/a.mp4", shadowOf(video).getVideoURIString());

        // The MediaPlayer handed to the listener reports the registered 65000 ms, because its data
        // source matches the registered path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/a.mp4"), new ShadowMediaPlayer.MediaInfo(65000, 0));
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource("/sdcard/a.mp4");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The shadowed VideoView's prepared listener is called directly with that player.
        shadowOf(video).getOnPreparedListener().onPrepared(mp);
        assertEquals(65000, ((SeekBar) a.findViewById(XpkResources.XpkId.sbEditor)).getMax());
        // 65000 ms is 1 minute and 5.0 seconds, shown as "1:05.0".
        assertEquals("1:05.0", ((TextView) a.findViewById(XpkResources.XpkId.tvEditorDuration)).getText().toString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void pathExtraPlaysTheFile() {
        VideoPreviewActivity a = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("视频路径", "/sdcard/b.mp4")).setup().get();
        // A path extra is set on the video as a path, which getVideoPath reads back, not as a URI.
        assertEquals("/sdcard/b.mp4", shadowOf((VideoView) a.findViewById(XpkResources.XpkId.svpriview)).getVideoPath());
    }
}

/*
 * The local page broadcasts "item_add" with a trimmed track, and the screen finishes at once. The
 * web page broadcasts "webmusicinfo" with a track, which is only remembered until the right
 * button. The right button returns that track only while the web page is shown; otherwise it
 * cancels.
 */
package com.rd.xpkuisdk;

import android.content.Intent;
import android.os.Bundle;

import com.rd.xpkuisdk.fragment.MyMusicFragment;
import com.rd.xpkuisdk.fragment.WebMusicFragment;
import com.rd.xpkuisdk.model.AudioMusicInfo;

/**
 * The music picker of the music and music-segment panels: the music on the device (MyMusicFragment,
 * where a track is trimmed and added) and the web music (WebMusicFragment, downloaded tracks).
 * Returns the chosen clip (AudioMusicInfo: path, name, start, end) as "musicinfo.....".
 */
public class MoreMusicActivity extends MorePagesActivity {
    private WebMusicFragment webMusicFragment;
    /**
     * The last web track reported; null until one arrives, and the right button then cancels.
     */
    private AudioMusicInfo webMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webMusicFragment = new WebMusicFragment();
        // The title and the first tab both use R.string.music.
        setUpPages(R.string.music, R.string.music, R.string.show_style_item_download, new MyMusicFragment(),
                webMusicFragment, "item_add", "webmusicinfo");
    }

    @Override
    protected void onPageAction(Intent intent) {
        if ("item_add".equals(intent.getAction())) {
            finishWith((AudioMusicInfo) intent.getParcelableExtra("内容"));
        } else {
            // The only other registered action is "webmusicinfo"; a later track replaces an
            // earlier one.
            webMusic = intent.getParcelableExtra("内容");
        }
    }

    @Override
    protected void onRightButton() {
        // On the local page the right button cancels even if a web track was remembered.
        finishWith(webMusicFragment.isVisible() ? webMusic : null);
    }

    /** The clip back to the panel; none: cancelled. */
    private void finishWith(AudioMusicInfo clip) {
        if (clip == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("musicinfo.....", clip));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // While the web page is shown it gets back first, and the screen closes only when
        // handleBackPressed returns true.
        if (webMusicFragment.isVisible() && !webMusicFragment.handleBackPressed()) {
            return;
        }
        finishWith(null);
    }
}

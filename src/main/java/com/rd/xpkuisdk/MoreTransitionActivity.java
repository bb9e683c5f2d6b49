/*
 * changed becomes true on any "webtransitioninfo" broadcast and on every visit to the downloads
 * tab; leave reads it for the result code. Both the right button and back lead to leave, and back
 * gets there only once the store page lets go.
 */
package com.rd.xpkuisdk;

import android.content.Intent;
import android.os.Bundle;

import com.rd.xpkuisdk.fragment.MyDownloadTransitionFragment;
import com.rd.xpkuisdk.fragment.WebTransitionFragment;

/**
 * The transition store from the transition panel: the store's page (WebTransitionFragment) and
 * the downloaded transitions (MyDownloadTransitionFragment). Leaves with RESULT_OK once a
 * transition was downloaded or deleted, so the panel reads its list again.
 */
public class MoreTransitionActivity extends MorePagesActivity {
    private WebTransitionFragment webFragment;
    private MyDownloadTransitionFragment downloadFragment;
    /**
     * Never reset, so once true the result stays RESULT_OK.
     */
    private boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webFragment = new WebTransitionFragment();
        downloadFragment = new MyDownloadTransitionFragment();
        // The first tab uses the download string; the title and the second tab use the transition
        // string.
        setUpPages(R.string.transition, R.string.show_style_item_download, R.string.transition, webFragment,
                downloadFragment, "webtransitioninfo");
    }

    @Override
    protected void onPageAction(Intent intent) {
        changed = true;
    }

    @Override
    protected void onTabChanged(boolean mine) {
        if (mine) {
            // The list is reloaded on each switch to the downloads tab, and a visit counts as a
            // change whether or not anything was deleted there.
            downloadFragment.refresh();
            changed = true;
        }
    }

    @Override
    protected void onRightButton() {
        leave();
    }

    private void leave() {
        setResult(changed ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaves only when the store page's handleBack returns true.
        if (webFragment.isVisible() && !webFragment.handleBack()) {
            return;
        }
        leave();
    }
}

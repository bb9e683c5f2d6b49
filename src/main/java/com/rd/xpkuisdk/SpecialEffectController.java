/*
 * visible tracks the layout's visibility. The listener is told to hide export when the panel opens
 * and to show it when the panel closes. busy blocks closing: setBusy sets it, and any broadcast to
 * specialReceiver clears it. effects is only ever replaced by a new empty list, and exportEffects
 * calls back straight away.
 */
package com.rd.xpkuisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The special-effect panel of the editing screen: it opens over the preview, and closing it
 * (back or save) hands its effects (SubtitleGroups) to the screen. Effects come from the effect
 * store's downloads ("special_downLoaded"); the app knows no effect server, so the list stays
 * empty.
 */
public class SpecialEffectController {

    public interface SpecialEffectListener {
        /** The panel closed; its effects are to be applied. */
        void onShow();

        void onExportVisibilityChanged(boolean isVisible);
    }

    private final View layout;
    private final PlayerControl player;
    private final SpecialEffectListener listener;
    /**
     * visible changes only in show and onBackPressed, in step with the layout.
     */
    private boolean visible, busy;
    private int playIcon;
    private List effects = new ArrayList<>();

    /** An effect download ended: the panel may close again. */
    public BroadcastReceiver specialReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast delivered here clears the flag; which actions arrive depends on who
            // registers the receiver.
            busy = false;
        }
    };

    public SpecialEffectController(View layout, PlayerControl player, FrameLayout container, SpecialEffectListener listener) {
        this.layout = layout;
        this.player = player;
        this.listener = listener;
    }

    public void show() {
        layout.setVisibility(View.VISIBLE);
        visible = true;
        // Export stays hidden while the panel is open; onBackPressed shows it again.
        listener.onExportVisibilityChanged(false);
    }

    public boolean isVisible() {
        return visible;
    }

    /** Closes the panel; 1: its effects are to be applied, 0: a download still runs, it stays. */
    public int onBackPressed() {
        if (busy) {
            // The panel stays open, export stays hidden, and the listener is not told.
            return 0;
        }
        layout.setVisibility(View.GONE);
        visible = false;
        listener.onExportVisibilityChanged(true);
        return 1;
    }

    public void saveChanges() {
        // Save is the same as back with the return code dropped, so saving while busy leaves the
        // panel open without any sign.
        onBackPressed();
    }

    /** The effects as the engine takes them, done at once (they hold their pictures already). */
    public void exportEffects(int width, int height, Callback callback) {
        // onComplete runs before this method returns.
        callback.onComplete();
    }

    public List getEffects() {
        return effects;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setPlayIcon(int resId) {
        playIcon = resId;
    }

    public void pause() {
        // Pauses only while playing, so a paused player gets no second pause.
        if (player.isPlaying()) {
            player.pausePlayback();
        }
    }

    public void resume() {
    }

    public void release() {
        // A new list, not a clear, so a list that getEffects returned earlier keeps its contents.
        effects = new ArrayList<>();
    }
}

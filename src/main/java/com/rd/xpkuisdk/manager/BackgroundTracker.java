/*
 * One shared instance whose register and unregister have empty bodies, so calling them in any
 * order or number of times has no effect.
 */
package com.rd.xpkuisdk.manager;

import android.content.Context;

/** The editing screen registers while it is open; nothing in this build reads it. */
public class BackgroundTracker {
    private static final BackgroundTracker INSTANCE = new BackgroundTracker();

    public static BackgroundTracker getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
    }

    public void unregister() {
    }
}

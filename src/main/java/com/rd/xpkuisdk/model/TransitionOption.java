/*
 * Describes one transition list entry: an id, a title given either as text or as a string
 * resource, an icon resource that defaults to -1, and a subtitle. When a context is given and
 * titleResId is non-zero, resolveTitle overwrites the stored title with the resource string, so
 * later getTitle calls return that text.
 */
package com.rd.xpkuisdk.model;

import android.content.Context;

public class TransitionOption {

    private int id;
    private String title;
    private int titleResId;

    private int iconResId = -1;
    private String subtitle;

    public TransitionOption(int id, int titleResId, int iconResId, String file, String subtitle) {
        this.id = id;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.title = file;
        this.subtitle = subtitle;

    }

    /**
     * Leaves titleResId at 0 and subtitle null, so the title text is used as given.
     */
    public TransitionOption(int id, String file, int iconRes) {
        this.id = id;
        this.title = file;
        this.iconResId = iconRes;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return resolveTitle(null);
    }

    public String resolveTitle(Context context) {
        if (context != null && titleResId != 0)
            title = context.getResources().getString(titleResId);
        return title;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getSubtitle() {
        return subtitle;
    }
}

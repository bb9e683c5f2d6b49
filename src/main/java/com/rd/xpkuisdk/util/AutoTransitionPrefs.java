/*
 * Each tip has one boolean key in the private "xpk_tips" preferences, where true means
 * acknowledged. Every check reads its key with a default of false, so on a fresh install every tip
 * is due. Every acknowledgement writes true, after which the check answers false for good, except
 * for the training tip, which can be turned back on.
 */
package com.rd.xpkuisdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rd.lib.storage.AppContext;

/**
 * The editor's one-time tips: each shows until the user acknowledges it, and that is kept in the
 * app's preferences.
 */
public class AutoTransitionPrefs {
    /**
     * Keys of the stored flags; renaming one makes its tip show again, since the new key is absent
     * and reads as not done.
     */
    private static final String DRAG = "drag_for_listview", SPLIT = "try_split", DELETE = "onclick_for_del",
            CROP = "drag_broder_for_crop", SPLIT_PANEL = "split_tip", SPLIT_DRAG = "drag_for_split", TRAINING = "camera_training",
            AUDIO = "audio_tip", SUB_DRAG = "drag_for_sub", SUB_INSERT = "drag_thumb_for_insert_sub";

    /**
     * Looked up on every call, so nothing is cached here between checks.
     */
    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("xpk_tips", Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as false, so a tip is due until done() writes its key.
     */
    private static boolean due(String key) {
        return !prefs().getBoolean(key, false);
    }

    private static void done(String key) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a check right after already sees the tip as done.
        prefs().edit().putBoolean(key, true).apply();
    }

    /** The storyboard's drag hint. */
    public static boolean isEnabled() {
        return due(DRAG);
    }

    public static void setDisabled() {
        done(DRAG);
    }

    public static boolean shouldShowSplitTip() {
        return due(SPLIT);
    }

    public static void acknowledgeSplitTip() {
        done(SPLIT);
    }

    public static boolean shouldShowDeleteTip() {
        return due(DELETE);
    }

    public static void acknowledgeDeleteTip() {
        done(DELETE);
    }

    /** The crop screen's hint. */
    public static boolean shouldShowHint() {
        return due(CROP);
    }

    public static void markShown() {
        done(CROP);
    }

    /** The split panel's tip dialog. */
    public static boolean needShowSplitTip() {
        return due(SPLIT_PANEL);
    }

    public static void setSplitTipShown() {
        done(SPLIT_PANEL);
    }

    /**
     * Acknowledges the split screen's drag tip.
     */
    public static void onTipClicked() {
        done(SPLIT_DRAG);
    }

    /** The camera's training tip, until the user taps it away. */
    public static boolean isTrainingTipEnabled() {
        return due(TRAINING);
    }

    /**
     * Stores the inverse: enabled true writes false, making the tip due again, and false writes
     * true, the same as an acknowledgement.
     */
    public static void setTrainingTipEnabled(boolean enabled) {
        prefs().edit().putBoolean(TRAINING, !enabled).apply();
    }

    /** The dubbing panel's tip. */
    public static boolean shouldShowAudioTip() {
        return due(AUDIO);
    }

    public static void markAudioTipShown() {
        done(AUDIO);
    }

    /** The subtitle panel's drag hint and its insert hint. */
    public static boolean isSubtitleDragHintNeeded() {
        return due(SUB_DRAG);
    }

    public static void setSubtitleDragHintShown() {
        done(SUB_DRAG);
    }

    public static boolean isInsertHintNeeded() {
        return due(SUB_INSERT);
    }

    public static void setInsertHintShown() {
        done(SUB_INSERT);
    }
}

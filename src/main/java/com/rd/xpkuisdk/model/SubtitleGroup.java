/*
 * Holds a list that callers fill in place; getEffects returns the live list, which is never null.
 */
package com.rd.xpkuisdk.model;

import com.rd.xpk.editor.modal.SubtitleEffectsObject;

import java.util.ArrayList;

/** One special effect as the engine takes it: its pictures, each an effect object on the timeline. */
public class SubtitleGroup {
    private final ArrayList<SubtitleEffectsObject> effects = new ArrayList<>();

    public ArrayList<SubtitleEffectsObject> getEffects() {
        return effects;
    }
}

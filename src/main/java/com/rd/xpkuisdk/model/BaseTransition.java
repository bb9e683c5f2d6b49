/*
 * Abstract base for a selectable transition: it pairs a transition id with a TransitionOption that
 * describes its list entry, and builds an editor Transition between two images. Both
 * createTransition overloads run prepare, a no-op hook subclasses may override to load assets,
 * before calling the subclass's buildTransition.
 */
package com.rd.xpkuisdk.model;

import android.content.res.AssetManager;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

public abstract class BaseTransition {

    private TransitionOption option;

    private int id;

    public TransitionOption getOption() {
        return option;
    }

    public int getId() {
        return id;
    }

    public BaseTransition(int transitionId, String title, String subtitle) {
        // Option id and title resource are both 0, so TransitionOption.resolveTitle keeps the
        // given title text.
        this(transitionId, 0, 0, com.rd.xpkuisdk.XpkResources.XpkDrawable.xpk_transition_item_selected, title, subtitle);
    }

    public BaseTransition(int transitionId, int id, int titleResId) {
        this(transitionId, id, titleResId, com.rd.xpkuisdk.XpkResources.XpkDrawable.xpk_transition_item_selected, "", "");
    }

    public BaseTransition(int transitionId, int id, int titleResId, int iconResId, String title, String subtitle) {
        // The first argument becomes getId(), while the second id goes only into the option, so
        // the two can differ.
        this.id = transitionId;
        this.option = new TransitionOption(id, titleResId, iconResId, title, subtitle);

    }

    public Transition createTransition(ImageObject imagePrev, ImageObject imageNext, AssetManager resources) {
        // A duration of 0 is passed on to buildTransition unchanged.
        return createTransition(imagePrev, imageNext, 0, resources);
    }

    public Transition createTransition(ImageObject imagePrev, ImageObject imageNext, int duration, AssetManager resources) {
        prepare(resources);
        return buildTransition(imagePrev, imageNext, duration);
    }

    protected void prepare(AssetManager resources) {

    }

    protected abstract Transition buildTransition(ImageObject imagePrev, ImageObject imageNext, int duration);

}

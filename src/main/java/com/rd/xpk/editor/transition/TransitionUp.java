/*
 * Sets up a vertical slide in the reverse direction of the down transition, with both images in
 * scale mode 1. prepare() gives the first image its resolved rect plus a copy moved by destY minus
 * getSourceEnd(). It gives the second image a rect moved by the same distance the other way plus
 * an unshifted copy. destY is the first image's top edge and sets the distance for both images.
 */
package com.rd.xpk.editor.transition;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

public class TransitionUp extends Transition {
    private TransitionUp() {
        super();
    }

    public TransitionUp(ImageObject image1, ImageObject image2, int duration) {
        super(image1, image2);
        setDuration(duration);
        setImages(image1, image2);
        bindImages(image1, image2);
    }

    public void setDuration(int duration) {
        // Lower bound of 1000 on the length.
        length = Math.max(duration, 1000);
    }

    @Override
    public boolean prepare() {
        trimImages();

        getFirstImage().setScaleMode(1);

        ImageObject fore = getFirstImage(true);
        Rect destRect0 = fore.getDestRect();
        if (destRect0.isEmpty()) {
            destRect0 = fore.getSourceRect();
            if (destRect0.isEmpty()) {
                // This last fallback reads getSourceStart() and getSourceEnd() from the image
                // itself, where the rest of prepare() uses the transition's own values.
                destRect0.set(0, 0, fore.getSourceStart(), fore.getSourceEnd());
            }
        }

        int destY = destRect0.top;

        Rect sourceRect = new Rect(destRect0);
        // With a top of 100 and getSourceEnd() of 1280, the shift is -1180, so the copy's top
        // becomes -1080.
        sourceRect.offset(0, -getSourceEnd() + destY);

        getFirstImage().setRects(destRect0, sourceRect, getSourceStart(), getSourceEnd());

        getSecondImage().setScaleMode(1);
        Rect destRect1 = getSecondImage(true).getSourceRect();
        // Both branches copy destRect1 into sourceRect before the offset below, so sourceRect
        // stays unshifted.
        if (destRect1.isEmpty()) {

            destRect1 = new Rect(0, 0, getSourceStart(), getSourceEnd());
            sourceRect = new Rect(destRect1);
        } else {
            sourceRect = new Rect(destRect1);
        }
        // The same distance in the other direction: a top of 0 moves to 1180 in the example above.
        destRect1.offset(0, getSourceEnd() - destY);

        getSecondImage().setRects(destRect1, sourceRect, getSourceStart(), getSourceEnd());
        return true;
    }

    @Override
    public Transition createTransition(ImageObject image1, ImageObject image2) {
        return new TransitionUp(image1, image2, length);
    }

    public static final Parcelable.Creator<TransitionUp> CREATOR = new Parcelable.Creator<TransitionUp>() {
        public TransitionUp readTransition(Parcel in) {
            TransitionUp key = new TransitionUp();
            key.readFromParcel(in);
            return key;
        }

        @Override
        public TransitionUp createFromParcel(Parcel in) {
            return readTransition(in);
        }

        public TransitionUp[] createArray(int size) {
            return new TransitionUp[size];
        }

        @Override
        public TransitionUp[] newArray(int size) {
            return createArray(size);
        }
    };
}

/*
 * Sets up a transition in which both images keep their own placement with no shifting. prepare()
 * resolves one rect per image, with a fallback to the rect from (0,0) to (getSourceStart(),
 * getSourceEnd()), and passes a null second rect with scale mode 0. The two images differ only in
 * which argument of setOutputSize receives their duration. The constructor clamps the length to at
 * least 1000 and binds the images, and createTransition carries that length to new pairs.
 */
package com.rd.xpk.editor.transition;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

public class TransitionOverlap extends Transition {
    private TransitionOverlap() {
        super();
    }

    public TransitionOverlap(ImageObject image0, ImageObject image1, int duration) {
        super(image0, image1);

        setDuration(duration);
        setImages(image0, image1);
        bindImages(image0, image1);
    }

    public void setDuration(int duration) {
        // A requested 500 becomes 1000; longer values are kept.
        length = Math.max(duration, 1000);
    }

    @Override
    public boolean prepare() {
        trimImages();

        getFirstImage().setScaleMode(0);
        // For the first image: destination rect first, then source rect, then the default rect.
        Rect sourceRect = getFirstImage(true).getDestRect();
        if (sourceRect.isEmpty()) {
            sourceRect = getFirstImage(true).getSourceRect();
        }

        if (sourceRect.isEmpty()) {
            sourceRect.set(0, 0, getSourceStart(), getSourceEnd());
        }

        // The first image passes its duration as the second argument; the second image below
        // passes it as the first.
        getFirstImage().setOutputSize(0, getFirstImage().getDuration());
        getFirstImage().setRects(sourceRect, null, getSourceStart(), getSourceEnd());

        getSecondImage().setScaleMode(0);
        // For the second image only the source rect is consulted, not its destination rect.
        Rect destRect = getSecondImage(true).getSourceRect();
        if (destRect.isEmpty()) {
            destRect.set(0, 0, getSourceStart(), getSourceEnd());
        }

        // The second rect is null: unlike the sliding transitions, no shifted copy is given.
        getSecondImage().setRects(destRect, null, getSourceStart(), getSourceEnd());
        getSecondImage().setOutputSize(getSecondImage().getDuration(), 0);
        return true;
    }

    @Override
    public Transition createTransition(ImageObject image0, ImageObject image1) {
        return new TransitionOverlap(image0, image1, length);
    }

    public static final Parcelable.Creator<TransitionOverlap> CREATOR = new Parcelable.Creator<TransitionOverlap>() {
        public TransitionOverlap readTransition(Parcel in) {
            TransitionOverlap key = new TransitionOverlap();
            key.readFromParcel(in);
            return key;
        }

        @Override
        public TransitionOverlap createFromParcel(Parcel in) {
            return readTransition(in);
        }

        public TransitionOverlap[] createArray(int size) {
            return new TransitionOverlap[size];
        }

        @Override
        public TransitionOverlap[] newArray(int size) {
            return createArray(size);
        }
    };
}

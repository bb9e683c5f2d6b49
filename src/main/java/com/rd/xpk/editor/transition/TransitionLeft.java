/*
 * Sets up a horizontal slide between two images, both in scale mode 1. prepare() gives the first
 * image its resolved rect plus a copy shifted left by getSourceStart(). It gives the second image
 * a rect shifted right by getSourceStart() plus its unshifted counterpart. The constructor only
 * clamps the length and binds the images; all layout happens in prepare().
 */
package com.rd.xpk.editor.transition;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

public class TransitionLeft extends Transition {
    private TransitionLeft() {
        super();
    }

    public TransitionLeft(ImageObject image1, ImageObject image2, int duration) {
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
        // Fallback order: destination rect, then source rect, then the rect from (0,0) to
        // (getSourceStart(), getSourceEnd()).
        if (destRect0.isEmpty()) {
            destRect0 = fore.getSourceRect();
            if (destRect0.isEmpty()) {
                destRect0.set(0, 0, getSourceStart(), getSourceEnd());
            }
        }

        Rect sourceRect = new Rect(destRect0);
        // With getSourceStart() of 720, a rect spanning x 0..720 becomes -720..0.
        sourceRect.offset(-getSourceStart(), 0);
        getFirstImage().setRects(destRect0, sourceRect, getSourceStart(), getSourceEnd());

        getSecondImage().setScaleMode(1);
        Rect destRect1 = getSecondImage(true).getSourceRect();
        // With no source rect, the shifted and unshifted rects are built directly: x 720..1440 and
        // 0..720 when getSourceStart() is 720.
        if (destRect1.isEmpty()) {
            destRect1.set(getSourceStart(), 0, getSourceStart() * 2, getSourceEnd());
            sourceRect = new Rect(0, 0, getSourceStart(), getSourceEnd());
        } else {
            // The copy is made before the shift, so sourceRect keeps the original position while
            // destRect1 moves right by getSourceStart().
            sourceRect = new Rect(destRect1);
            destRect1.offset(getSourceStart(), 0);
        }

        // Here the shifted rect is the first argument, whereas the first image received its
        // unshifted rect first.
        getSecondImage().setRects(destRect1, sourceRect, getSourceStart(), getSourceEnd());
        return true;
    }

    @Override
    public Transition createTransition(ImageObject image1, ImageObject image2) {
        return new TransitionLeft(image1, image2, length);
    }

    public static final Parcelable.Creator<TransitionLeft> CREATOR = new Parcelable.Creator<TransitionLeft>() {
        public TransitionLeft readTransition(Parcel in) {
            TransitionLeft key = new TransitionLeft();
            key.readFromParcel(in);
            return key;
        }

        @Override
        public TransitionLeft createFromParcel(Parcel in) {
            return readTransition(in);
        }

        public TransitionLeft[] createArray(int size) {
            return new TransitionLeft[size];
        }

        @Override
        public TransitionLeft[] newArray(int size) {
            return createArray(size);
        }
    };
}

/*
 * Sets up a vertical slide between two images, both in scale mode 1. prepare() gives the first
 * image its resolved rect plus a copy shifted so its top lands on getSourceEnd(). It gives the
 * second image a rect shifted the opposite way plus its unshifted copy. Both shifts use the same
 * distance, taken from the first image's top edge.
 */
package com.rd.xpk.editor.transition;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

public class TransitionDown extends Transition {

    private TransitionDown() {
        super();
    }

    public TransitionDown(ImageObject image1, ImageObject image2, int duration) {
        super(image1, image2);
        setDuration(duration);
        setImages(image1, image2);
        bindImages(image1, image2);
    }

    public void setDuration(int duration) {
        // Lower bound of 1000: 400 becomes 1000, while 2000 stays.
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
        int destY = destRect0.top;

        Rect sourceRect = new Rect(destRect0);
        // The shift is getSourceEnd() minus the top, so the copy's top equals getSourceEnd(). With
        // a top of 100 and getSourceEnd() of 1280, the shift is 1180.
        sourceRect.offset(0, getSourceEnd() - destY);

        getFirstImage().setRects(destRect0, sourceRect, getSourceStart(), getSourceEnd());

        getSecondImage().setScaleMode(1);

        Rect destRect1 = getSecondImage(true).getSourceRect();
        if (destRect1.isEmpty())
            destRect1 = new Rect(0, 0, getSourceStart(), getSourceEnd());
        // The copy is taken before the offset below, so sourceRect keeps the unshifted position.
        sourceRect = new Rect(destRect1);
        // This is the opposite shift of the same size: a top of 0 moves to 100 - 1280 = -1180 in
        // the example above.
        destRect1.offset(0, destY - getSourceEnd());

        // For the second image the shifted rect is the first argument, whereas the first image
        // received its unshifted rect first.
        getSecondImage().setRects(destRect1, sourceRect, getSourceStart(), getSourceEnd());

        return true;
    }

    @Override
    public Transition createTransition(ImageObject image1, ImageObject image2) {
        return new TransitionDown(image1, image2, length);
    }

    public static final Parcelable.Creator<TransitionDown> CREATOR = new Parcelable.Creator<TransitionDown>() {
        public TransitionDown readTransition(Parcel in) {
            TransitionDown key = new TransitionDown();
            key.readFromParcel(in);
            return key;
        }

        @Override
        public TransitionDown createFromParcel(Parcel in) {
            return readTransition(in);
        }

        public TransitionDown[] createArray(int size) {
            return new TransitionDown[size];
        }

        @Override
        public TransitionDown[] newArray(int size) {
            return createArray(size);
        }
    };

}

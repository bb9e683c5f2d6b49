/*
 * Sets up a horizontal slide that mirrors the left one, with both images in scale mode 1.
 * prepare() gives the first image its resolved rect plus a copy moved right by getSourceStart().
 * It gives the second image its source rect moved left by getSourceStart() plus an unshifted copy.
 * The constructor only clamps the length and binds the images.
 */
package com.rd.xpk.editor.transition;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

public class TransitionRight extends Transition {
    private TransitionRight() {
        super();
    }

    public TransitionRight(ImageObject image1, ImageObject image2, int duration) {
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
        ImageObject imageObject = getFirstImage(true);
        Rect destRect0 = imageObject.getDestRect();
        Rect sourceRect = new Rect();
        // Fallback order: destination rect, then source rect, then the rect from (0,0) to
        // (getSourceStart(), getSourceEnd()).
        if (destRect0.isEmpty()) {
            destRect0 = imageObject.getSourceRect();
            if (destRect0.isEmpty()) {
                destRect0.set(0, 0, getSourceStart(), getSourceEnd());
            }
        }
        sourceRect = new Rect(destRect0);
        // With getSourceStart() of 720, a rect spanning x 0..720 becomes 720..1440.
        sourceRect.offset(getSourceStart(), 0);
        getFirstImage().setRects(destRect0, sourceRect, getSourceStart(), getSourceEnd());

        getSecondImage().setScaleMode(1);

        // destRect0 is reused for the second image; the first image's rect has already been handed
        // to setRects above.
        destRect0 = getSecondImage(true).getSourceRect();
        // If the second image has no source rect, sourceRect becomes the rect from (0,0) to
        // (getSourceStart(), getSourceEnd()) while destRect0 stays as returned.
        if (destRect0.isEmpty())
            sourceRect = new Rect(0, 0, getSourceStart(), getSourceEnd());
        else
            sourceRect = new Rect(destRect0);

        // This shifts left by getSourceStart(): x 0..720 becomes -720..0 when getSourceStart() is
        // 720.
        destRect0.offset(-getSourceStart(), 0);
        getSecondImage().setRects(destRect0, sourceRect, getSourceStart(), getSourceEnd());
        return true;
    }

    @Override
    public Transition createTransition(ImageObject image1, ImageObject image2) {
        return new TransitionRight(image1, image2, length);
    }

    public static final Parcelable.Creator<TransitionRight> CREATOR = new Parcelable.Creator<TransitionRight>() {
        public TransitionRight readTransition(Parcel in) {
            TransitionRight key = new TransitionRight();
            key.readFromParcel(in);
            return key;
        }

        @Override
        public TransitionRight createFromParcel(Parcel in) {
            return readTransition(in);
        }

        public TransitionRight[] createArray(int size) {
            return new TransitionRight[size];
        }

        @Override
        public TransitionRight[] newArray(int size) {
            return createArray(size);
        }
    };

}

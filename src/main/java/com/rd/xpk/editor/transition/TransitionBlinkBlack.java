/*
 * Black variant of the blink transition. It reuses the parent's image setup, prepare() and length
 * clamp, and changes only the colour passed to the protected constructor.
 */
package com.rd.xpk.editor.transition;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

public class TransitionBlinkBlack extends TransitionBlinkWhite {
    private TransitionBlinkBlack() {
        super();
    }

    public TransitionBlinkBlack(ImageObject image1, ImageObject image2, int duration) {
        // The parent writes this colour little-endian, so the 1x1 pixel bytes are 00 00 00 ff.
        super(image1, image2, duration, 0xff000000);
    }

    @Override
    public Transition createTransition(ImageObject image1, ImageObject image2) {
        // Returns the black variant, not the parent's white one, for the new image pair.
        return new TransitionBlinkBlack(image1, image2, length);
    }

    public static final Parcelable.Creator<TransitionBlinkBlack> CREATOR = new Parcelable.Creator<TransitionBlinkBlack>() {
        public TransitionBlinkBlack readTransition(Parcel in) {
            // Built through the private no-argument constructor, so the pixel setup in the colour
            // constructor does not run; state comes from readFromParcel only.
            TransitionBlinkBlack key = new TransitionBlinkBlack();
            key.readFromParcel(in);
            return key;
        }

        @Override
        public TransitionBlinkBlack createFromParcel(Parcel in) {
            return readTransition(in);
        }

        public TransitionBlinkBlack[] createArray(int size) {
            return new TransitionBlinkBlack[size];
        }

        @Override
        public TransitionBlinkBlack[] newArray(int size) {
            return createArray(size);
        }
    };
}

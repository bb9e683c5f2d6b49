/*
 * Builds a transition whose two images are copies filled with a single pixel of one colour, white
 * unless a subclass passes another. The constructor copies the images, writes the colour into both
 * copies, refreshes hashes and only then binds the originals. The length has a lower bound of 250.
 * prepare() gives both images the same rect, zero rotation and null padding rects.
 */
package com.rd.xpk.editor.transition;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TransitionBlinkWhite extends Transition {
    protected TransitionBlinkWhite() {
        super();
    }

    public TransitionBlinkWhite(ImageObject image1, ImageObject image2, int duration) {
        this(image1, image2, duration, 0xffffffff);
    }

    protected TransitionBlinkWhite(ImageObject image1, ImageObject image2, int duration, int color) {
        super(image1, image2);

        setDuration(duration);
        // The copies are made before their pixel data is replaced below; the originals are bound
        // only at the end.
        setImagesCopy(image1, image2, true);
        // a single 1x1 pixel in the given color
        ByteBuffer bb = ByteBuffer.allocate(4);
        // Little-endian puts the lowest byte first: 0xffffffff gives ff ff ff ff and 0xff000000
        // gives 00 00 00 ff.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) bb).rewind();
        bb.putInt(color);

        // array() returns the buffer's backing array, so the four bytes written by putInt are used
        // as they are.
        byte[] bytes = bb.array();

        getFirstImage().setRotation(0);
        getFirstImage().setImageData(bytes, 1, 1);

        getSecondImage().setRotation(0);
        // Both images share the same four-byte array, each declared as 1 by 1.
        getSecondImage().setImageData(bytes, 1, 1);

        refreshHashes();

        bindImages(image1, image2);
    }

    public void setDuration(int duration) {
        // A request of 100 becomes 250; anything at or above 250 is kept.
        length = Math.max(duration, 250);
    }

    @Override
    public boolean prepare() {
        trimImages();

        // Both images get this one rect from (0,0) to (getSourceStart(), getSourceEnd()), whatever
        // rects they held before.
        Rect sourceRect = new Rect(0, 0, getSourceStart(), getSourceEnd());

        getFirstImage().setScaleMode(0);

        // The first image passes its duration as the first argument of setOutputSize, while the
        // second image passes it as the second argument.
        getFirstImage().setOutputSize(getFirstImage().getDuration(), 0);
        getFirstImage().setRects(sourceRect, null, getSourceStart(), getSourceEnd());
        getFirstImage().setPaddingRects(null, null);
        getFirstImage().setRotation(0);

        getSecondImage().setScaleMode(0);
        getSecondImage().setRects(sourceRect, null, getSourceStart(), getSourceEnd());
        getSecondImage().setOutputSize(0, getSecondImage().getDuration());
        getSecondImage().setRotation(0);
        getSecondImage().setPaddingRects(null, null);

        return true;
    }

    @Override
    public Transition createTransition(ImageObject image1, ImageObject image2) {
        return new TransitionBlinkWhite(image1, image2, length);
    }

    public static final Parcelable.Creator<TransitionBlinkWhite> CREATOR = new Parcelable.Creator<TransitionBlinkWhite>() {
        public TransitionBlinkWhite readTransition(Parcel in) {
            TransitionBlinkWhite key = new TransitionBlinkWhite();
            key.readFromParcel(in);
            return key;
        }

        @Override
        public TransitionBlinkWhite createFromParcel(Parcel in) {
            return readTransition(in);
        }

        public TransitionBlinkWhite[] createArray(int size) {
            return new TransitionBlinkWhite[size];
        }

        @Override
        public TransitionBlinkWhite[] newArray(int size) {
            return createArray(size);
        }
    };
}

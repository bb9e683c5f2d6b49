/*
 * Base for a transition between two images or videos. setImagesCopy makes private copies of both
 * sides that keep the originals' keys. trimImages cuts the first copy to its last length units and
 * the second copy to its first length units, then evens out the video sides' durations. setRange
 * stores the source range, calls the subclass's prepare while prepared is still false, and passes
 * both copies' native handles to the native transition array, so the copies must exist by then.
 * The copies are parcelled, released and finalized together with the transition.
 */
package com.rd.xpk.editor.modal;

import android.os.Parcel;

public abstract class Transition extends MediaObject {
    /**
     * Becomes true once prepare returns true. setRange calls prepare only while this is false, and
     * the flag is parcelled.
     */
    private boolean prepared;
    /**
     * getTotalLength and getDuration return this value instead of the native values.
     */
    protected int length = 0;
    private ImageObject firstImage;
    private ImageObject secondImage;
    /**
     * Set only by the two-argument constructor and returned by getFirstImage(true) and
     * getSecondImage(true). These fields are not copied, parcelled or released.
     */
    private ImageObject fromImage;
    private ImageObject toImage;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected Transition() {
    }

    protected Transition(ImageObject copyFrom1, ImageObject copyFrom2) {
        this.fromImage = copyFrom1;
        this.toImage = copyFrom2;
    }

    protected void bindImages(ImageObject first, ImageObject second) {
        // The first image gets this transition as its out transition, and the second gets it as
        // its in transition.
        first.setOutTransition(this);
        second.setInTransition(this);
    }

    public abstract Transition createTransition(ImageObject copyFrom1,
                                                ImageObject copyFrom2);

    protected ImageObject getFirstImage() {
        return getFirstImage(false);
    }

    protected ImageObject getFirstImage(boolean getSource) {
        // Returns the copy whenever getSource is false or no source object was given.
        return (fromImage != null && getSource) ? fromImage : firstImage;
    }

    protected ImageObject getSecondImage() {
        return getSecondImage(false);
    }

    protected ImageObject getSecondImage(boolean getSource) {
        return (toImage != null && getSource) ? toImage : secondImage;
    }

    @Override
    public int getTotalLength() {
        return length;
    }

    @Override
    public int getDuration() {
        return length;
    }

    public abstract boolean prepare();

    protected void setImages(ImageObject first, ImageObject second) {
        setImagesCopy(first, second, false);
    }

    protected void setImagesCopy(ImageObject first, ImageObject second,
                                 boolean fromTransition) {
        // When fromTransition is true, a video input is copied as a plain ImageObject. The
        // original key is then set on the copy, replacing the fresh key the copy constructor
        // assigned.
        if (first instanceof VideoObject && !fromTransition) {
            firstImage = new VideoObject((VideoObject) first);
        } else {
            firstImage = new ImageObject((first));
        }
        firstImage.setKey(first.getKey());
        if (second instanceof VideoObject && !fromTransition) {
            secondImage = new VideoObject((VideoObject) second);
        } else {
            secondImage = new ImageObject((second));
        }
        secondImage.setKey(second.getKey());
    }

    protected void refreshHashes() {
        // Gives each copy a key of its own hashCode, dropping the keys copied by setImagesCopy.
        firstImage.setKey(firstImage.hashCode());
        secondImage.setKey(secondImage.hashCode());
    }

    protected void trimImages() {
        if (firstImage != null) {
            // Keeps the last length units of the first image. For example, clip (0, 10000) with
            // length 1500 becomes (8500, 10000), and the start clamps at 0.
            int offset = firstImage.getClipEnd() - length;
            offset = Math.max(0, offset);
            firstImage.setClipRange(offset, firstImage.getClipEnd());
        }
        if (secondImage != null) {
            // Keeps the first length units of the second image. For example, clip (2000, 9000)
            // with length 1500 becomes (2000, 3500), and the end is capped at the clip end.
            int offset = secondImage.getClipStart();
            offset = Math.min(secondImage.getClipEnd(), offset + length);
            secondImage.setClipRange(secondImage.getClipStart(), offset);
        }

        // Only a VideoObject side is trimmed to the shorter duration, using a source span of speed
        // × duration. For example, a first side at speed 0.5 with clip (8500, 10000) has duration
        // 3000. With a second duration of 1500, its clip becomes (9250, 10000), which is duration
        // 1500.
        if (firstImage != null
                && secondImage != null
                && firstImage.getDuration() != secondImage.getDuration()) {
            int duration = Math.min(firstImage.getDuration(),
                    secondImage.getDuration());

            if (firstImage instanceof VideoObject
                    && firstImage.getDuration() != duration) {
                int offset = firstImage.getClipEnd()
                        - (int) (((VideoObject) firstImage).getSpeed() * duration);
                firstImage.setClipRange(offset, firstImage.getClipEnd());
            }

            if (secondImage instanceof VideoObject
                    && secondImage.getDuration() != duration) {
                int offset = secondImage.getClipStart()
                        + (int) (((VideoObject) secondImage).getSpeed() * duration);
                secondImage.setClipRange(secondImage.getClipStart(), offset);
            }
        }
    }

    @Override
    protected int getMediaType() {
        setKey(hashCode());
        return 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the prepared byte, then length, then a presence byte before each copy, in the
        // order readFromParcel reads them.
        dest.writeByte((byte) (prepared ? 1 : 0));
        dest.writeInt(length);
        if (firstImage != null) {
            dest.writeByte((byte) 1);
            dest.writeParcelable(firstImage, flags);
        } else {
            dest.writeByte((byte) 0);
        }
        if (secondImage != null) {
            dest.writeByte((byte) 1);
            dest.writeParcelable(secondImage, flags);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    @Override
    protected void readFromParcel(Parcel src) {
        super.readFromParcel(src);
        prepared = src.readByte() == 1 ? true : false;
        length = src.readInt();
        if (src.readByte() == 1) {
            // The copy is rebuilt by its own class's CREATOR, using ImageObject's class loader.
            firstImage = src.readParcelable(ImageObject.class.getClassLoader());
        }
        if (src.readByte() == 1) {
            secondImage = src.readParcelable(ImageObject.class.getClassLoader());
        }
    }

    @Override
    public void release() {
        // The references are set to null after release so a later release or finalize skips them.
        super.release();
        if (firstImage != null) {
            firstImage.release();
            firstImage = null;
        }
        if (secondImage != null) {
            secondImage.release();
            secondImage = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (firstImage != null) {
            firstImage.finalize();
            firstImage = null;
        }
        if (secondImage != null) {
            secondImage.finalize();
            secondImage = null;
        }
    }

    @Override
    public synchronized void setRange(int start, int end) {
        synchronized (this) {
            setSourceStart(start);
            setSourceEnd(end);
            if (!prepared) {
                prepared = prepare();
            }
            native_setArrayData(NATIVE_ARRAY_ID_TRANSITION, 0, firstImage.m_lNativeHandle);
            native_setArrayData(NATIVE_ARRAY_ID_TRANSITION, 1, secondImage.m_lNativeHandle);
        }
    }

    @Override
    public MediaObject copy() {
        // Because MediaObject.clone calls copy, cloning a Transition throws as well.
        throw new RuntimeException("Not support!");
    }
}

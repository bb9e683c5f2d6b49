/*
 * An image clip that pairs its main path with a second image path in path slot 1, plus a blend
 * mode kept in offset slot 0. It reports media type 6 and parcels the blend mode after the
 * ImageObject fields. setPath2 is rejected, so the second path can only be set through the
 * constructor.
 */
package com.rd.xpk.editor.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class BlendVideoObject extends ImageObject {
    public static final Parcelable.Creator<BlendVideoObject> CREATOR = new Parcelable.Creator<BlendVideoObject>() {
        @Override
        public BlendVideoObject createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public BlendVideoObject[] newArray(int size) {
            return createArray(size);
        }

        public BlendVideoObject create(Parcel parcel) {
            BlendVideoObject object = new BlendVideoObject();
            object.readFromParcel(parcel);
            return object;
        }

        public BlendVideoObject[] createArray(int size) {
            return new BlendVideoObject[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    private BlendVideoObject() {
    }

    public BlendVideoObject(String path, int durationMs, int sourceStart, int sourceEnd, int blendMode,
                            String toImagePathUrl) {
        // The implicit ImageObject no-argument constructor runs first, so unlike ImageObject's
        // path constructor there is no 3000 ms default and fitMode stays 2.
        setTotalLength(durationMs);
        setSourceStart(sourceStart);
        setSourceEnd(sourceEnd);
        setBlendValue(blendMode);
        setPath(path);
        // Fills the same slot that ImageObject.setPath2 writes; the shorter constructor passes
        // null here.
        setPathAt(1, 0, toImagePathUrl);
    }

    /**
     * Uses blend mode 2 and no second image path.
     */
    public BlendVideoObject(String path, int durationMs, int sourceStart, int sourceEnd) {
        this(path, durationMs, sourceStart, sourceEnd, 2, null);
    }

    public BlendVideoObject(BlendVideoObject blend) {
        super(blend);
    }

    public int getBlendValue() {
        // The stored offset is cast back to int.
        return (int) getOffsetAt(0);
    }

    private void setBlendValue(int value) {
        setOffsetAt(0, value);
    }

    @Override
    public void setPath2(String path2) {
        // Always throws, for any argument.
        throw new IllegalArgumentException("not support!");
    }

    @Override
    public boolean setTimelinePosition(int timelineStart, int duration) {
        return super.setTimelinePosition(timelineStart, duration);
    }

    @Override
    protected int getMediaType() {
        setKey(hashCode());
        return 6;
    }

    @Override
    public MediaObject copy() {
        return new BlendVideoObject(this);
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        // Written after all ImageObject fields; readFromParcel reads it back from the same
        // position.
        p.writeInt(getBlendValue());
    }

    @Override
    protected void readFromParcel(Parcel p) {
        super.readFromParcel(p);
        setBlendValue(p.readInt());
    }
}

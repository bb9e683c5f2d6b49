/*
 * An audio clip in the media model, built from a path and a timeline length. Its only own
 * property, factor, lives in the native object under key 18, and it reports media type 3 to the
 * base class. Cloning and parcelling go through the MediaObject copy constructor and fields.
 */
package com.rd.xpk.editor.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioObject extends MediaObject {
    public static final Parcelable.Creator<AudioObject> CREATOR = new Parcelable.Creator<AudioObject>() {
        @Override
        public AudioObject createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public AudioObject[] newArray(int size) {
            return createArray(size);
        }

        // Uses the private no-argument constructor, then fills the object from the parcel.
        public AudioObject create(Parcel parcel) {
            AudioObject object = new AudioObject();
            object.readFromParcel(parcel);
            return object;
        }

        public AudioObject[] createArray(int size) {
            return new AudioObject[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns a fresh object from the copy constructor instead of using Object.clone.
        return copy();
    }

    private AudioObject() {

    }

    public AudioObject(String path, int timelineDurationMs) {
        setTotalLength(timelineDurationMs);
        setPath(path);
    }

    public AudioObject(AudioObject audio) {
        super(audio);
    }

    @Override
    protected int getMediaType() {
        // Refreshes the key to hashCode on every call, as a side effect of reporting the type.
        setKey(hashCode());
        return 3;
    }

    @Override
    public boolean setTimelinePosition(int timelineStart, int duration) {
        return super.setTimelinePosition(timelineStart, duration);
    }

    public int getFactor() {
        return native_getInteger(18);
    }

    public void setFactor(int factor) {
        native_setData(18, factor);
    }

    @Override
    public String toString() {
        // Reads factor from native each time it is formatted.
        return String.format("%s,factor(%d)", super.toString(), getFactor());
    }

    @Override
    protected void readFromParcel(Parcel p) {
        super.readFromParcel(p);
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Writes only what MediaObject writes, matching readFromParcel above.
        super.writeToParcel(p, flags);
    }

    @Override
    public MediaObject copy() {
        return new AudioObject(this);
    }
}

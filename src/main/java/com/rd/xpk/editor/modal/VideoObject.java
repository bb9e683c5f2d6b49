/*
 * An ImageObject for video clips that adds a playback speed, an integer factor and a list of
 * regions. Each region is paired with a rotation, and the two are kept in parallel native arrays.
 * Speed is stored in hundredths and divides the clip span in getDuration. Parcelling appends the
 * region and rotation pairs after ImageObject's fields and reads them back in the same order.
 */
package com.rd.xpk.editor.modal;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class VideoObject extends ImageObject {
    public static final Parcelable.Creator<VideoObject> CREATOR = new Parcelable.Creator<VideoObject>() {
        @Override
        public VideoObject createFromParcel(Parcel source) {
            return createVideo(source);
        }

        @Override
        public VideoObject[] newArray(int size) {
            return createArray(size);
        }

        public VideoObject createVideo(Parcel p) {
            VideoObject result = new VideoObject();
            result.readFromParcel(p);
            return result;
        }

        public VideoObject[] createArray(int size) {
            return new VideoObject[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public VideoObject(int totalLength, int offset, int endTime) {
        super();
        setTotalLength(totalLength);
        setSourceStart(offset);
        setSourceEnd(endTime);
        setFactor(100);
        // Speed 1 is inside setSpeed's accepted range and is stored as 100.
        setSpeed(1);
        setFitMode(1);
    }

    public VideoObject(String filePath, int totalLength, int offset, int endTime) {
        this(totalLength, offset, endTime);
        setPath(filePath);
    }

    public VideoObject(VideoObject src) {
        super(src);
    }

    /**
     * Used by CREATOR. Factor and speed are restored by readFromParcel, because ids 18 and 19 fall
     * within the parcelled range 0 to 22.
     */
    private VideoObject() {
        setFitMode(1);
    }

    @Override
    protected int getMediaType() {
        setKey(hashCode());
        return 1;
    }

    @Override
    public final void setFillMode(boolean fill) {

    }

    @Override
    public void setRotation(int degrees) {
        super.setRotation(degrees);
        // Sets fitMode back to 1 after the base rotation is applied.
        fitMode = 1;
    }

    @Override
    public final void setImageData(byte[] rgb, int width, int height) {
    }

    public int getFactor() {
        return native_getInteger(NATIVE_ID_FACTOR);
    }

    public void setFactor(int value) {
        native_setData(NATIVE_ID_FACTOR, value);
    }

    public float getSpeed() {
        int factor = native_getInteger(NATIVE_ID_CAPTURE_SPEED);
        // Stored in hundredths, so 150 reads as 1.5, and an unset value of 0 reads as 0.
        return factor / 100f;
    }

    public boolean setSpeed(final float value) {
        // Values outside 0.25 to 4.0 are rejected and leave the stored speed as it was. The
        // conversion truncates, so 1.237 is stored as 123.
        final boolean result = (value >= 0.25f && value <= 4.0f);
        if (result) {
            native_setData(NATIVE_ID_CAPTURE_SPEED, (int) (value * 100));
        }
        return result;
    }

    @Override
    public int getDuration() {
        // The clip span is divided by the speed. A span of 6000 gives 3000 at speed 2.0 and 12000
        // at speed 0.5. A stored speed of 0 gives the plain span.
        return getSpeed() != 0 ? (int) (super.getDuration() / getSpeed()) : super
                .getDuration();
    }

    public String toString() {
        return String.format("%s,speed(%.3f),factor(%d)", super.toString(),
                getSpeed(), getFactor());
    }

    public void addRegion(Rect region, int rotation) {
        // Both arrays are appended in step, so index i in each array belongs to the same region.
        // The rect is packed by packRect, so its edges must fit in 16 bits.
        native_setArrayData(NATIVE_ARRAY_ID_REGIONS, -1, packRect(region));
        native_setArrayData(NATIVE_ARRAY_ID_ROTATIONS, -1, rotation);
    }

    /**
     * Counts regions only, relying on the rotations array having the same length.
     */
    public int getRegionCount() {
        return native_getArrayDataSize(NATIVE_ARRAY_ID_REGIONS);
    }

    public FrameRegion getRegion(int index) {
        final FrameRegion result = new FrameRegion();
        result.area = unpackRect(native_getArrayData(NATIVE_ARRAY_ID_REGIONS,
                index));
        result.rotation = (int) native_getArrayData(
                NATIVE_ARRAY_ID_ROTATIONS, index);
        return result;
    }

    public boolean clearRegions() {
        boolean ok1, ok2;
        // Both arrays are cleared, and the result is true only if both native calls return
        // non-negative.
        ok1 = (native_removeArrayData(NATIVE_ARRAY_ID_REGIONS) >= 0);
        ok2 = (native_removeArrayData(NATIVE_ARRAY_ID_ROTATIONS) >= 0);
        return ok1 && ok2;
    }

    public static class FrameRegion {
        public Rect area;
        public int rotation;
    }

    @Override
    protected Rect getFrameRect() {
        // Uses the padding rect first, and falls back to the first region only when that rect is
        // empty.
        Rect result = getPaddingRect();
        if (result.isEmpty() && getRegionCount() > 0) {
            result = getRegion(0).area;
        }
        return result;
    }

    @Override
    public MediaObject copy() {
        return new VideoObject(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int len = getRegionCount();
        dest.writeInt(len);
        // The packed longs are written as stored, as region and rotation pairs.
        for (int i = 0; i < len; i++) {
            dest.writeLong(native_getArrayData(NATIVE_ARRAY_ID_REGIONS, i));
            dest.writeLong(native_getArrayData(NATIVE_ARRAY_ID_ROTATIONS, i));
        }
    }

    @Override
    protected void readFromParcel(Parcel src) {
        super.readFromParcel(src);
        int len = src.readInt();
        for (int i = 0; i < len; i++) {
            // Index -1 appends, so reading into an object that already has regions adds to them.
            native_setArrayData(NATIVE_ARRAY_ID_REGIONS, -1, src.readLong());
            native_setArrayData(NATIVE_ARRAY_ID_ROTATIONS, -1, src.readLong());
        }
    }
}

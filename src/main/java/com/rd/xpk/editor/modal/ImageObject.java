/*
 * An image clip: the source size, rotation, mirror, filter, scale mode, padding and placement
 * rects are kept in the native object under numeric keys. The Java-side fitMode chooses between
 * fitting the whole picture inside the range (1) and filling and cropping it (2). The constructor,
 * setRotation and setPaddingRects recompute it from the aspect ratio and padding. setRange turns
 * an output range into source and destination rects, with a 5% zoom for scale modes 2 and 3.
 * Parcels carry the base fields, then image bytes, fitMode, mirror and filter.
 */
package com.rd.xpk.editor.modal;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageObject extends MediaObject {
    public static final Parcelable.Creator<ImageObject> CREATOR = new Parcelable.Creator<ImageObject>() {
        @Override
        public ImageObject createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public ImageObject[] newArray(int size) {
            return createArray(size);
        }

        public ImageObject create(Parcel parcel) {
            ImageObject object = new ImageObject();
            object.readFromParcel(parcel);
            return object;
        }

        public ImageObject[] createArray(int size) {
            return new ImageObject[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Used by CREATOR and subclasses; fitMode keeps its default of 2.
     */
    protected ImageObject() {
    }

    public ImageObject(ImageObject image) {
        super(image);
        // fitMode is a Java field, so it is copied here.
        this.fitMode = image.fitMode;
    }

    public ImageObject(String path, int durationMs, int sourceStart, int sourceEnd) {
        // default duration when none is given
        if (durationMs <= 0)
            durationMs = 3000;
        // For images the source start and end slots hold the raw width and height (see
        // getRawWidth).
        setSourceStart(sourceStart);
        setSourceEnd(sourceEnd);
        setTotalLength(durationMs);
        setPath(path);
        // true selects scale mode 3, the 5% zoom applied in setRange.
        setFillMode(true);
        // Portrait pictures or a set padding rect get fit mode 1; for example 1080x1920 gives
        // 0.5625. Others keep 2.
        if (getAspectRatio() < 1.0f || !getFrameRect().isEmpty())
            fitMode = 1;
    }

    @Override
    protected int getMediaType() {
        setKey(hashCode());
        return 0;
    }

    // 1: fit the whole picture inside the range, 2: fill the range (see setRange)
    protected int fitMode = 2;

    public int getFitMode() {
        return fitMode;
    }

    public void setFitMode(int mode) {
        this.fitMode = mode;
    }

    @Override
    public void setTotalLength(int timeLengthMs) {
        super.setTotalLength(timeLengthMs);
    }

    public int getRotation() {
        return native_getInteger(20);
    }

    public void setRotation(int degree) {
        // Keeps the value within -359 to 359: 450 becomes 90, -90 stays -90.
        degree = degree % 360;
        native_setData(20, degree);
        // Rotation changes the aspect ratio through the width and height swap, so 1920x1080 turned
        // 90 degrees gives 0.5625 and fit mode 1.
        if (getAspectRatio() < 1.0f || !getFrameRect().isEmpty())
            fitMode = 1;
        else
            fitMode = 2;
    }

    /** 0: as recorded, 1: mirrored left to right. */
    public int getMirror() {
        return native_getInteger(23);
    }

    public void setMirror(int mirror) {
        native_setData(23, mirror);
    }

    /** The filter panel's filter type, 0: none. */
    public int getFilterType() {
        return native_getInteger(24);
    }

    public void setFilterType(int type) {
        native_setData(24, type);
    }

    public void setStartTime(int startTime) {
        native_setData(4, startTime);
    }

    public void setScaleMode(int mode) {
        native_setData(13, mode);
    }

    public int getScaleMode() {
        return native_getInteger(13);
    }

    public void setBorderWidth(int border) {
        this.native_setData(21, border);
    }

    public int getBorderWidth() {
        return this.native_getInteger(21);
    }

    /**
     * @param dest (can be null)
     */
    public void setRects(RectF src, RectF dest, int wr, int hr) {
        // Each rect is packed into one value; null stores 0.
        native_setData(14, src == null ? 0 : packRectF(src));
        native_setData(15, dest == null ? 0 : packRectF(dest));
        // The range size is kept in the timeline start and end slots only when both values are
        // positive.
        if (wr > 0 && hr > 0) {
            setTimelineStart(wr);
            setTimelineEnd(hr);
        }
    }

    /**
     * @param dest (can be null)
     */
    public void setRects(Rect src, Rect dest, int targetWr, int targetHr) {
        // Same packing as the RectF overload.
        native_setData(14, src == null ? 0 : packRect(src));
        native_setData(15, dest == null ? 0 : packRect(dest));
        if (targetWr > 0 && targetHr > 0) {
            setTimelineStart(targetWr);
            setTimelineEnd(targetHr);
        }
    }

    public Rect getSourceRect() {
        return unpackRect(native_getLong(14));
    }

    public Rect getDestRect() {
        return unpackRect(native_getLong(15));
    }

    /**
     * Set padding rect.
     *
     * @param paddingRect
     */
    public void setPaddingRects(Rect paddingRect, Rect pictureRect) {
        native_setData(16, paddingRect == null ? 0 : packRect(paddingRect));
        // With a scale mode above 0 and a non-empty padding rect but no picture rect, the picture
        // rect defaults to a copy of the padding.
        if (getScaleMode() > 0 && paddingRect != null && !paddingRect.isEmpty() && (pictureRect == null || pictureRect.isEmpty())) {
            pictureRect = new Rect(paddingRect);
        }
        native_setData(17, pictureRect == null ? 0 : packRect(pictureRect));

        // Padding feeds getFrameRect and so the aspect ratio, so fit mode is recomputed.
        if (getAspectRatio() < 1.0f || !getFrameRect().isEmpty())
            fitMode = 1;
        else
            fitMode = 2;
    }

    public Rect getPaddingRect() {
        return unpackRect(native_getLong(16));
    }

    void setInTransition(Transition transition) {
        native_setData(11, transition.getKey());
    }

    void setOutTransition(Transition transition) {
        native_setData(12, transition.getKey());
    }

    /**
     * Width before the rotation is applied.
     *
     * @return
     */
    public int getRawWidth() {
        return super.getSourceStart();
    }

    @Override
    public int getSourceStart() {
        // An odd multiple of 90 swaps the values: raw 1920x1080 at 90 or -90 returns 1080 here.
        return getRotation() % 180 == 0 ? getRawWidth() : getRawHeight();
    }

    public int getRawHeight() {
        return super.getSourceEnd();
    }

    @Override
    public int getSourceEnd() {
        return getRotation() % 180 == 0 ? getRawHeight() : getRawWidth();
    }

    public float getAspectRatio() {
        Rect rect = getFrameRect();
        // With no padding the rotated source size is used; a zero height makes the float division
        // give Infinity or NaN rather than throw.
        if (rect.isEmpty())
            return getSourceStart() / (float) getSourceEnd();
        else
            return rect.width() / (float) rect.height();
    }

    protected Rect getFrameRect() {
        return getPaddingRect();
    }

    /**
     * Change media range. The picture is placed in the range according to the fit mode.
     *
     * @param timelineWidth
     * @param timelineHeight
     */
    @Override
    public void setRange(int timelineWidth, int timelineHeight) {
        // Starts as the full range and stays so when the ratios are exactly equal.
        Rect src = new Rect(0, 0, timelineWidth, timelineHeight);
        float ratio = getAspectRatio();
        float fRatio = timelineWidth / (float) timelineHeight;
        if (ratio != fRatio) {
            switch (getFitMode()) {
                case 2: {
                    // fill the range, the overflow is cropped
                    int targetWr = fRatio > ratio ? timelineWidth : (int) (timelineHeight * ratio);
                    int targetHr = fRatio < ratio ? timelineHeight : (int) (timelineWidth / ratio);
                    src.left = (timelineWidth - targetWr) / 2;
                    src.right = src.left + targetWr;
                    src.top = (timelineHeight - targetHr) / 2;
                    src.bottom = src.top + targetHr;
                    break;
                }
                default: {
                    // fit the whole picture inside the range
                    int targetWr = (int) (timelineHeight * ratio);
                    if (timelineWidth >= targetWr) {
                        src.left = (timelineWidth - targetWr) / 2;
                        src.right = src.left + targetWr;
                        src.top = 0;
                        src.bottom = timelineHeight;
                        break;
                    }
                    int targetHr = (int) (timelineWidth / ratio);
                    src.left = 0;
                    src.right = timelineWidth;
                    src.top = (timelineHeight - targetHr) / 2;
                    src.bottom = src.top + targetHr;
                    break;
                }
            }
            // A null destination stores 0 under key 15.
            setRects(src, null, timelineWidth, timelineHeight);
        }
        // Mode 3 keeps the source and enlarges the destination by 5% around the centre; mode 2
        // swaps them. A full 1000x1000 range enlarges to -25,-25 to 1025,1025.
        if (getScaleMode() == 3) {
            RectF fileRect = new RectF(src), clipRect = new RectF();
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(1.05f, 1.05f, timelineWidth / 2.0f, timelineHeight / 2.0f);
            scaleMatrix.mapRect(clipRect, fileRect);
            setRects(fileRect, clipRect, timelineWidth, timelineHeight);
        } else if (getScaleMode() == 2) {
            RectF fileRect = new RectF(src), clipRect = new RectF();
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(1.05f, 1.05f, timelineWidth / 2.0f, timelineHeight / 2.0f);
            scaleMatrix.mapRect(clipRect, fileRect);
            setRects(clipRect, fileRect, timelineWidth, timelineHeight);
        }
    }

    public void setPath2(String path2) {
        setPathAt(1, 0, path2);
    }

    public void setImageData(byte[] imageData, int width, int height) {
        if (imageData != null && imageData.length > 0) {
            // Ignored for null or empty data; otherwise the path is cleared and the width and
            // height go into the raw size slots.
            setPath((String) null);
            setSourceStart(width);
            setSourceEnd(height);
            native_setData(0, imageData);
        }
    }

    public void setFillMode(boolean fill) {
        // Maps to the two scale modes setRange handles.
        if (fill)
            setScaleMode(3);
        else
            setScaleMode(2);
    }

    @Override
    protected void readFromParcel(Parcel p) {
        // The read order must match writeToParcel: superclass fields, image bytes, fitMode, mirror,
        // then filter type.
        super.readFromParcel(p);
        native_setData(0, p.createByteArray());
        fitMode = p.readInt();
        setMirror(p.readInt());
        setFilterType(p.readInt());
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        // Field order must match readFromParcel.
        p.writeByteArray(native_getByteArray(0));
        p.writeInt(fitMode);
        p.writeInt(getMirror());
        p.writeInt(getFilterType());
    }

    @Override
    public MediaObject copy() {
        return new ImageObject(this);
    }
}

/*
 * Configures a native animation effect from a filter list, a layout with an interpolation mode,
 * and up to four crop rectangles given as fractions of the frame. All of these are pushed to the
 * native side through native_setData and native_setArrayData keys. applyLayout turns the
 * fractional rectangles into pixel rectangles for the current size, resolves the image from
 * imageIndex through the editor, and calls prepare until it reports success. needsUpdate records
 * that success and is cleared when a previously non-zero size changes, so prepare runs again after
 * a resize. writeToParcel and readFromParcel must keep the same field order.
 */
package com.rd.xpk.editor.modal;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;

import com.rd.xpk.editor.EnhanceVideoEditor;

public class AnimationEffects extends MediaObject {
    // set once prepare() succeeded, cleared again when the size changes
    private boolean needsUpdate;
    /**
     * Set to 1 in every constructor shown here.
     */
    protected final long typeFlag;
    /**
     * Editor media index of the animation image, restored from a parcel. Zero means none, so
     * applyLayout looks it up only when it is non-zero and image is still null.
     */
    private int imageIndex;
    /**
     * Begin and end rectangles held as fractions of the frame, with each edge from 0 to 1, and
     * scaled to pixels in applyLayout.
     */
    private RectF beginRect, finishRect;
    /**
     * Second pair of fractional rectangles, scaled the same way and sent under keys 16 and 17.
     */
    private RectF altBeginRect, altFinishRect;
    protected ImageObject image; // animation image

    protected AnimationEffects() {

        typeFlag = 1;
    }

    public AnimationEffects(int filterType, int w, int h) {
        this(new int[]{filterType}, w, h);
    }

    public AnimationEffects(AnimationLayout layout, int w, int h) {
        this(layout, w, h, null, null);
    }

    public AnimationEffects(AnimationLayout layout, int w, int h,
                            RectF begin, RectF finish) {
        typeFlag = 1;
        setLayout(layout);
        setRects(begin, finish);
        setSourceSize(w, h);
        setActive(true);
    }

    public AnimationEffects(int[] filterType, int w, int h) {
        typeFlag = 1;
        setFilterTypes(filterType);
        setSourceSize(w, h);
        // Zero width and height mean the first applyLayout never counts as a size change, because
        // the reset test needs a non-zero stored size.
        setWidth(0);
        setHeight(0);
    }

    @Override
    public int getDuration() {
        return getEndTime() - getStartTime();
    }

    /**
     * Both rectangles are copied, so later edits to the caller's RectF objects do not reach this
     * effect. They stay fractions until applyLayout scales them.
     */
    public AnimationEffects setRects(RectF begin, RectF finish) {
        beginRect = new RectF(begin);
        finishRect = new RectF(finish);
        return this;
    }

    // filter type
    public void setFilterType(int type) {
        native_setData(4, type);
    }

    @Override
    public void setSize(int w, int h) {
        super.setSize(w, h);
    }

    @Override
    public void applyLayout(int prevWidth, int prevHeight,
                            EnhanceVideoEditor editor) {

        // Holds the object's lock for the whole update, so the field changes and native writes of
        // one call are not interleaved with another call on this object.
        synchronized (this) {
            synchronized (this) {
                // The stored size is still the previous one here. If it was non-zero on an axis
                // and differs from the new size, prepare must run again. For example, a stored
                // 640x360 with a new 1280x720 clears needsUpdate, while a stored 0x0 leaves it
                // untouched.
                if ((prevWidth != getWidth()
                        && 0 != getWidth() || (prevHeight != getHeight()
                        && 0 != getHeight())))
                    needsUpdate = false;
                setWidth(prevWidth);
                setHeight(prevHeight);

                // Resolve images
                if (image == null && imageIndex != 0)
                    image = (ImageObject) editor
                            .findMedia(imageIndex);


                // Slot 0 of array key 2 gets the image's native handle, or 0 when there is no
                // image.
                native_setArrayData(2, 0, image == null ? 0
                        : image.m_lNativeHandle);


                if (beginRect != null) {
                    // Fractions are scaled to pixels with rounding: a beginRect of (0.25, 0, 0.75,
                    // 1) on 640x360 gives (160, 0, 480, 360).
                    Rect rect = new Rect(Math.round(beginRect.left * prevWidth),
                            Math.round(beginRect.top * prevHeight),
                            Math.round(beginRect.right * prevWidth),
                            Math.round(beginRect.bottom
                                    * prevHeight));
                    // A zero-area result, where right <= left or bottom <= top, is widened to the
                    // full frame (0, 0, width, height).
                    if (rect.isEmpty())
                        rect.set(0, 0, prevWidth, prevHeight);

                    native_setData(14, rect != null ? toNativeRect(rect)
                            : 0L);
                } else {
                    // A missing rectangle is still written, with the value 0.
                    native_setData(14, 0);
                }
                if (finishRect != null) {
                    Rect rect = new Rect(
                            Math.round(finishRect.left * prevWidth),
                            Math.round(finishRect.top * prevHeight),
                            Math.round(finishRect.right * prevWidth),
                            Math.round(finishRect.bottom
                                    * prevHeight));
                    if (rect.isEmpty())
                        rect.set(0, 0, prevWidth, prevHeight);
                    native_setData(15, rect != null ? toNativeRect(rect)
                            : 0L);
                } else {
                    native_setData(15, 0);
                }
                if (altBeginRect != null) {
                    Rect rect2 = new Rect(
                            Math.round(altBeginRect.left * prevWidth),
                            Math.round(altBeginRect.top * prevHeight),
                            Math.round(altBeginRect.right * prevWidth),
                            Math.round(altBeginRect.bottom
                                    * prevHeight));
                    if (rect2.isEmpty())
                        rect2.set(0, 0, prevWidth, prevHeight);
                    native_setData(16, rect2 != null ? toNativeRect(rect2)
                            : 0L);
                } else {
                    native_setData(16, 0);
                }
                if (altFinishRect != null) {
                    Rect rect2 = new Rect(
                            Math.round(altFinishRect.left * prevWidth),
                            Math.round(altFinishRect.top * prevHeight),
                            Math.round(altFinishRect.right * prevWidth),
                            Math.round(altFinishRect.bottom
                                    * prevHeight));
                    if (rect2.isEmpty())
                        rect2.set(0, 0, prevWidth, prevHeight);
                    native_setData(17, rect2 != null ? toNativeRect(rect2)
                            : 0L);
                } else {
                    native_setData(17, 0);
                }
                // prepare is retried on each applyLayout until it returns true; the base version
                // succeeds at once.
                if (!needsUpdate)
                    needsUpdate = prepare(editor);
            }
        }

    }

    @Override
    protected void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Fields are read back in the same order that writeToParcel wrote them after the
        // superclass data.
        needsUpdate = in.readByte() == 1;
        imageIndex = in.readInt();

        // The presence byte is read only to keep the stream aligned. The rectangle itself comes
        // from readParcelable, because writeToParcel always writes it, even when it is null.
        in.readByte();
            beginRect = in.readParcelable(getClass()
                    .getClassLoader());
        in.readByte();
            finishRect = in.readParcelable(getClass()
                    .getClassLoader());
        in.readByte();
            altBeginRect = in.readParcelable(getClass()
                    .getClassLoader());
        in.readByte();
            altFinishRect = in.readParcelable(getClass()
                    .getClassLoader());
    }

    public void setLayout(AnimationLayout layout) {
        setLayout(layout, Interpolation.LINER);
    }

    public void setLayout(AnimationLayout layout, Interpolation mode) {
        // Packs the layout ordinal into the low 16 bits and the interpolation ordinal into the
        // high 16 bits. For example, layout ordinal 3 with mode ordinal 1 gives 0x00010003.
        native_setData(13,
                (long) (layout.ordinal() |
                        (mode.ordinal() << 16 & 0xffff0000)));

    }
 

    /**
     * Flag bit 1 marks the effect active; addFlags sets it and removeFlags clears it.
     */
    public void setActive(boolean activate) {
        if (activate)
            addFlags(1L);
        else
            removeFlags(1L);
    }

    public void setFilterTypes(int[] filters) {
        // A null or empty list throws before anything is sent. Otherwise the first filter goes
        // under key 4 and each further one is appended through array key 5 at index -1. For
        // example, {7, 9, 11} writes 7, then appends 9 and then 11.
        if (filters == null || filters.length == 0)
            throw new IllegalArgumentException(
                    "Invalid filter type list");
        native_setData(4, filters[0]);
        if (filters.length > 1)
            for (int i = 1; i < filters.length; i++)
                native_setArrayData(5, -1, filters[i]);
    }

    // Called from applyLayout until it returns true
    protected boolean prepare(EnhanceVideoEditor editor) {
        return true;
    }

    @Override
    protected int getMediaType() {
        // Each call also sets the id to this object's hashCode before returning media type 7.
        setId(hashCode());
        return 7;
    }

    public AnimationEffects setAltRects(RectF begin, RectF finish) {
        altBeginRect = new RectF(begin);
        altFinishRect = new RectF(finish);
        return this;
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to duplicate, which throws a RuntimeException, so cloning an effect always
        // fails.
        return duplicate();
    }

    @Override
    public MediaObject duplicate() {
        throw new RuntimeException("Not support!");
    }

    // Finalizer
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each rectangle is preceded by a presence byte and is written even when null, matching
        // the reads in readFromParcel.
        dest.writeByte((byte) (needsUpdate ? 1 : 0));
        dest.writeInt(imageIndex);

        dest.writeByte((byte) (beginRect != null ? 1 : 0));
        dest.writeParcelable(beginRect, flags);

        dest.writeByte((byte) (finishRect != null ? 1 : 0));
        dest.writeParcelable(finishRect, flags);

        dest.writeByte((byte) (altBeginRect != null ? 1 : 0));
        dest.writeParcelable(altBeginRect, flags);

        dest.writeByte((byte) (altFinishRect == null ? 0 : 1));
        dest.writeParcelable(altFinishRect, flags);
    }
}

/*
 * Base for editable media items whose state lives in a native record reached through
 * m_lNativeHandle. Each scalar is read and written by an integer id through the native_* methods,
 * and list data is kept in native arrays chosen by array id. Source and timeline ranges pack a
 * start and an end into one long. Paths are stored as bytes under ids counting up from
 * NATIVE_ID_PATH_START_INDEX, paired by index with start times kept in microseconds. Subclasses
 * supply getMediaType and copy. writeToParcel and readFromParcel must stay in the same field
 * order, and subclasses append their own data after it.
 */
package com.rd.xpk.editor.modal;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class MediaObject implements Parcelable {
    /**
     * These ids go to native_setData, native_getInteger and native_getLong. writeToParcel copies
     * every id from 0 to NATIVE_ID_TIMELINE_RANGE, so a scalar stored above 22 would not survive
     * parcelling.
     */
    protected static final int NATIVE_ID_TYPE = 0;
    protected static final int NATIVE_ID_KEY = 1;
    protected static final int NATIVE_ID_SOURCE_RANGE = 2;
    protected static final int NATIVE_ID_TOTAL_LENGTH = 3;
    protected static final int NATIVE_ID_CLIP_START = 5;
    protected static final int NATIVE_ID_CLIP_END = 6;
    protected static final int NATIVE_ID_TIMELINE_START = 7;
    protected static final int NATIVE_ID_TIMELINE_END = 8;
    protected static final int NATIVE_ID_OUTPUT_WIDTH = 9;
    protected static final int NATIVE_ID_OUTPUT_HEIGHT = 10;
    protected static final int NATIVE_ID_FACTOR = 18;
    protected static final int NATIVE_ID_CAPTURE_SPEED = 19;
    protected static final int NATIVE_ID_TIMELINE_RANGE = 22;
    /**
     * The path for entry i is stored under id 100 + i, so scalar ids must stay below 100 to avoid
     * colliding with paths.
     */
    protected static final int NATIVE_ID_PATH_START_INDEX = 100;

    /**
     * These ids select native arrays for native_setArrayData, native_getArrayData,
     * native_getArrayDataSize and native_removeArrayData.
     */
    protected static final int NATIVE_ARRAY_ID_REGIONS = 0;
    protected static final int NATIVE_ARRAY_ID_ROTATIONS = 1;
    protected static final int NATIVE_ARRAY_ID_TRANSITION = 2;
    protected static final int NATIVE_ARRAY_ID_START_TIME = 3;
    protected static final int NATIVE_ARRAY_ID_OFFSET = 4;
    protected static final int NATIVE_ARRAY_ID_TIMELINE = 5;

    /**
     * A value of 0 means there is no native record, and release and finalize then skip
     * native_finalize.
     */
    protected long m_lNativeHandle;
    /**
     * Kept only in Java and never stored natively. It stays Integer.MIN_VALUE until setTag is
     * called, and it is the first value written to a parcel.
     */
    private int tag = Integer.MIN_VALUE;

    private final static native void native_init();

    static {
        // Runs once, when the class loads, before any instance calls native_setup.
        native_init();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning delegates to copy, so it works only as well as the subclass's copy does.
        // Transition's copy throws, so cloning a Transition throws too.
        return copy();
    }

    public abstract MediaObject copy();

    protected MediaObject() {
        // native_setup must come first because every later native_setData call writes into the
        // record it creates. getMediaType is a subclass override called from this constructor, so
        // it runs before the subclass's own field initialisers have run.
        native_setup(null);
        native_setData(NATIVE_ID_TYPE, getMediaType());
    }

    public MediaObject(MediaObject copyFrom) {
        // The source object is handed to native_setup, and the copy is then re-keyed with its own
        // hashCode. The shown subclasses call setKey(hashCode()) again inside getMediaType.
        native_setup(copyFrom);
        setKey(hashCode());
        native_setData(NATIVE_ID_TYPE, getMediaType());
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int flag) {
        tag = flag;
    }

    public int getKey() {
        // MediaObjectGroup uses this key to detect duplicate children, and Transition copies it
        // onto its image copies.
        return native_getInteger(NATIVE_ID_KEY);
    }

    protected void setKey(int key) {
        native_setData(NATIVE_ID_KEY, key);
    }

    protected void setTotalLength(int length) {
        native_setData(NATIVE_ID_TOTAL_LENGTH, length);
    }

    public int getTotalLength() {
        return native_getInteger(NATIVE_ID_TOTAL_LENGTH);
    }

    protected abstract int getMediaType();

    // 源文件范围: 起点存于高32位, 终点存于低32位.
    protected void setSourceStart(int start) {
        // A negative start is ignored and leaves the stored range unchanged. For example, start
        // 1000 with a stored end of 5000 packs as (1000 << 32) | 5000.
        if (start < 0)
            return;
        final long range = native_getLong(NATIVE_ID_SOURCE_RANGE);
        long end = getSourceEnd();
        long data = ((long) start) << 32 | end;
        native_setData(NATIVE_ID_SOURCE_RANGE, data);
    }

    protected int getSourceStart() {
        final long range = native_getLong(NATIVE_ID_SOURCE_RANGE);
        return (int) (range >> 32);
    }

    protected void setSourceEnd(int end) {
        if (end < 0)
            return;
        final long range = native_getLong(NATIVE_ID_SOURCE_RANGE);
        // The arithmetic shift recovers the start from the high half. Rejecting negative ends
        // matters because a negative int would sign-extend when widened to long and overwrite the
        // start bits during the OR.
        long start = range >> 32;
        long data = (start << 32) | end;
        native_setData(NATIVE_ID_SOURCE_RANGE, data);
    }

    protected int getSourceEnd() {
        final long range = native_getLong(NATIVE_ID_SOURCE_RANGE);
        return (int) (range & 0x00000000ffffffffL);
    }

    protected void setTimelineStart(int start) {
        if (start < 0)
            return;
        // Uses the same packing as the source range, but under NATIVE_ID_TIMELINE_RANGE. This
        // value is separate from NATIVE_ID_TIMELINE_START and NATIVE_ID_TIMELINE_END, which are
        // what getTimelineStart and getTimelineEnd read.
        final long flag = native_getLong(NATIVE_ID_TIMELINE_RANGE);
        long end = flag & 0x00000000ffffffffL;
        long data = ((long) start) << 32 | end;
        native_setData(NATIVE_ID_TIMELINE_RANGE, data);
    }

    protected void setTimelineEnd(int end) {
        if (end < 0)
            return;
        final long flag = native_getLong(NATIVE_ID_TIMELINE_RANGE);
        long start = flag >> 32;
        long data = (start << 32) | end;
        native_setData(NATIVE_ID_TIMELINE_RANGE, data);
    }

    public int getDuration() {
        // Clamped at 0. Because getClipEnd falls back to the total length, a fresh object with
        // total length 10000 and clip start 0 reports a duration of 10000.
        return Math.max(getClipEnd() - getClipStart(), 0);
    }

    /**
     * 设置当前多媒体的剪切范围.
     *
     * @param origBegin 相对于源文档的起始时间. 该值必须小于总长度.
     * @param origEnd   相对于源文档的结束时间. 该值必须大于0且大于 origBegin.
     * @return 如果成功返回true.
     */
    public boolean setClipRange(int origBegin, int origEnd) {
        // With total length 10000, (500, 300) is rejected, (12000, 13000) is rejected because
        // begin is not below the total, and (500, 20000) is accepted because end is not compared
        // with the total. On rejection, nothing is stored.
        final boolean result = (origEnd > 0 && origBegin < getTotalLength() && (origBegin < origEnd || origBegin == origEnd && origBegin == 0));
        if (result) {
            native_setData(NATIVE_ID_CLIP_START, origBegin);
            native_setData(NATIVE_ID_CLIP_END, origEnd);
        }
        return result;
    }

    public int getClipStart() {
        return native_getInteger(NATIVE_ID_CLIP_START);
    }

    public int getClipEnd() {
        int result = native_getInteger(NATIVE_ID_CLIP_END);
        // A stored end of 0 is read as "no end", so the clip then runs to the total length.
        return result == 0 ? getTotalLength() : result;
    }

    protected boolean setTimelinePosition(int start, int end) {
        // Only non-negative values are accepted, and end is not compared with start.
        final boolean result = (start >= 0 && end >= 0);
        if (result) {
            native_setData(NATIVE_ID_TIMELINE_START, start);
            native_setData(NATIVE_ID_TIMELINE_END, end);
        }
        return result;
    }

    public int getTimelineStart() {
        return native_getInteger(NATIVE_ID_TIMELINE_START);
    }

    public int getTimelineEnd() {
        return native_getInteger(NATIVE_ID_TIMELINE_END);
    }

    public void setOutputSize(int width, int height) {
        native_setData(NATIVE_ID_OUTPUT_WIDTH, width);
        native_setData(NATIVE_ID_OUTPUT_HEIGHT, height);
    }

    public void setPath(String resPath) {
        // Uses entry 0 with time 0. When the object has no time entries yet, index 0 counts as
        // past the end, so setPathAt appends.
        setPathAt(0, 0, resPath);
    }

    public String getPath() {
        return getPathAt(0);
    }

    protected boolean setPathAt(int index, long timeMS, String path) {
        // Any negative or past-the-end index counts as an insert. The time is written first, in
        // microseconds. The index is then recomputed as the last slot of the time array, so the
        // path lands under the same index as its time. For example, with 2 entries, setPathAt(-1,
        // 1500, "a") stores 1500000 and writes "a" under id 102.
        final boolean inserted = index < 0
                || index >= native_getArrayDataSize(NATIVE_ARRAY_ID_START_TIME);
        native_setArrayData(NATIVE_ARRAY_ID_START_TIME, index, timeMS * 1000);
        index = inserted ? native_getArrayDataSize(NATIVE_ARRAY_ID_START_TIME)
                - 1 : index;
        // A null path is passed on as null bytes. A negative native status is reported as false.
        final int result = native_setData(NATIVE_ID_PATH_START_INDEX + index,
                path == null ? null : path.getBytes());
        return result >= 0;
    }

    protected long getTimeAt(int index) {
        long result = native_getArrayData(NATIVE_ARRAY_ID_START_TIME, index);
        // Converts microseconds back to milliseconds, and any negative result becomes 0.
        return result < 0 ? 0 : result / 1000;
    }

    protected String getPathAt(int index) {
        byte[] byteData = native_getByteArray(NATIVE_ID_PATH_START_INDEX + index);
        if (byteData != null) {
            // Decodes with the platform default charset, matching getBytes in setPathAt.
            return new String(byteData);
        }
        return null;
    }

    protected void setOffsetAt(int index, long value) {
        native_setArrayData(NATIVE_ARRAY_ID_OFFSET, index, value);
    }

    protected long getOffsetAt(int index) {
        return native_getArrayData(NATIVE_ARRAY_ID_OFFSET, index);
    }

    public void release() {
        if (m_lNativeHandle != 0)
            native_finalize();
    }

    public void setRange(int start, int end) {

    }

    @Override
    protected void finalize() throws Throwable {
        if (m_lNativeHandle != 0)
            native_finalize();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int i;
        // Writes the tag, then 23 longs for ids 0 to 22, then the entry count, then a (time in
        // milliseconds, path) pair for each entry. readFromParcel consumes exactly this sequence,
        // so the two methods must change together.
        dest.writeInt(tag);
        for (i = 0; i <= NATIVE_ID_TIMELINE_RANGE; i++) {
            dest.writeLong(native_getLong(i));
        }
        // Only the time and path list is written here. Other native arrays such as regions need
        // their own handling in subclasses, as VideoObject does.
        i = native_getArrayDataSize(NATIVE_ARRAY_ID_START_TIME);
        dest.writeInt(i);
        if (i > 0) {
            for (int j = 0; j < i; j++) {
                dest.writeLong(getTimeAt(j));
                dest.writeString(getPathAt(j));
            }
        }
    }

    protected void readFromParcel(Parcel src) {
        tag = src.readInt();
        int i;
        for (i = 0; i <= NATIVE_ID_TIMELINE_RANGE; i++) {
            // Each id is restored through the long overload of native_setData.
            native_setData(i, src.readLong());
        }
        i = src.readInt();
        if (i > 0) {
            for (int j = 0; j < i; j++) {
                // The index counts up from 0, so on an object with no entries each call is past
                // the end and appends. Times come back in milliseconds and are converted to
                // microseconds again.
                setPathAt(j, src.readLong(), src.readString());
            }
        }
    }

    @Override
    public String toString() {
        return String.format(
                "%s,media path:%s,clip time(%d,%d),timeline(%d,%d),duration(%d,#%d)",
                super.toString(), getPath(), getClipStart(), getClipEnd(),
                getTimelineStart(), getTimelineEnd(), getDuration(),
                getTotalLength());
    }

    protected long packRectF(RectF rect) {
        // Each float edge is rounded to the nearest int and then packed as packRect does.
        return packRect(new Rect(Math.round(rect.left), Math.round(rect.top),
                Math.round(rect.right), Math.round(rect.bottom)));
    }

    protected long packRect(Rect rect) {
        // Packs left, top, right and bottom into 16 bits each, at bit offsets 0, 16, 32 and 48.
        // Negative edges are offset by 0xffff first. Each value must fit in 16 bits, or it spills
        // into the next field.
        long result = 0L
                | (rect.left < 0 ? (rect.left + 0xffffL) : rect.left) << 0
                | (rect.top < 0 ? (rect.top + 0xffffL) : rect.top) << 16
                | (rect.right < 0 ? (rect.right + 0xffffL) : rect.right) << 32
                | (rect.bottom < 0 ? (rect.bottom + 0xffffL) : rect.bottom) << 48;
        return result;
    }

    protected Rect unpackRect(long value) {
        Rect result = new Rect();
        // A field above 0x7fff is read as negative by subtracting 0xffff, which undoes packRect's
        // offset. For example, left -1 packs as 0xfffe and unpacks back to -1.
        result.left = (int) (value & 0xffffL);
        if (result.left > 0x7fff)
            result.left -= 0xffff;
        result.top = (int) ((value >> 16) & 0xffffL);
        if (result.top > 0x7fff)
            result.top -= 0xffff;
        result.right = (int) ((value >> 32) & 0xffffL);
        if (result.right > 0x7fff)
            result.right -= 0xffff;
        result.bottom = (int) ((value >> 48) & 0xffffL);
        if (result.bottom > 0x7fff)
            result.bottom -= 0xffff;
        return result;
    }

    private final native void native_setup(MediaObject weakThiz);

    private final native void native_finalize();

    /**
     * setPathAt treats a negative int returned here as failure.
     */
    protected final native int native_setData(int id, byte[] value);

    protected final native void native_setData(int id, int value);

    protected final native void native_setData(int id, long value);

    protected final native void native_setArrayData(int arrayID, int index,
                                                    long value);

    @SuppressWarnings("unused")
    protected final native int native_removeArrayData(int id);

    protected final native long native_getArrayData(int arrayID, int offset);

    protected final native int native_getArrayDataSize(int arrayID);

    protected final native int native_getInteger(int id);

    protected final native long native_getLong(int id);

    protected final native byte[] native_getByteArray(int id);
}

/*
 * An image item carrying a timed list of subtitle texts, kept in the base class's path slots. Each
 * setSubtitle call appends one text with its start time. The constructors set the source start and
 * end. setRange is overridden as empty, and parcelling adds nothing beyond ImageObject's fields.
 */
package com.rd.xpk.editor.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class SubtitleEffectsObject extends ImageObject {

    public static final Parcelable.Creator<SubtitleEffectsObject> CREATOR = new Parcelable.Creator<SubtitleEffectsObject>() {
        @Override
        public SubtitleEffectsObject createFromParcel(Parcel source) {
            return createSubtitle(source);
        }

        @Override
        public SubtitleEffectsObject[] newArray(int size) {
            return createArray(size);
        }

        public SubtitleEffectsObject createSubtitle(Parcel p) {
            SubtitleEffectsObject result = new SubtitleEffectsObject();
            result.readFromParcel(p);
            return result;
        }

        public SubtitleEffectsObject[] createArray(int size) {
            return new SubtitleEffectsObject[size];
        }
    };

    public SubtitleEffectsObject(String path, int offset, int length) {
        super();
        setPath(path);
        // The length argument is stored as the source end as given, not added to the offset. For
        // example, offset 1000 and length 4000 store the range (1000, 4000). Negative values are
        // ignored.
        setSourceStart(offset);
        setSourceEnd(length);
    }

    public SubtitleEffectsObject(int offset, int length) {
        super();
        setSourceStart(offset);
        setSourceEnd(length);
    }

    public SubtitleEffectsObject(SubtitleEffectsObject src) {
        super(src);
    }

    protected SubtitleEffectsObject() {
        super();
    }

    @Override
    protected int getMediaType() {
        setKey(hashCode());
        return 5;
    }

    /**
     * 添加字幕文字.
     *
     * @param millis 本字幕对应开始的时间点.
     * @param text   字幕文字.
     * @return 如果成功返回true.
     */
    public boolean setSubtitle(long millis, String text) {
        // Index -1 always appends, so entries keep their call order. The start time is given in
        // milliseconds and stored in microseconds.
        return setPathAt(-1, millis, text);
    }

    @Override
    public boolean setTimelinePosition(int start, int end) {
        return super.setTimelinePosition(start, end);
    }

    @Override
    protected void readFromParcel(Parcel src) {
        super.readFromParcel(src);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void setRange(int start, int end) {
    }
}

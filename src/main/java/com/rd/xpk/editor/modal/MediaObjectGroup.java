/*
 * Combines several MediaObject children into one item laid out on a shared timeline. Children are
 * kept in insertion order and also indexed by key, so a child whose key is already present is
 * skipped. When the last child of a batch is added, updateLayout places each unpositioned child at
 * the running end. It then pushes every child's native handle into the group's timeline array in
 * order and sets the group's total length to the furthest end. The group rejects setPath and
 * setClipRange, and it parcels its children after the base fields.
 */
package com.rd.xpk.editor.modal;

import android.os.Parcel;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class MediaObjectGroup extends MediaObject {

    private ArrayList<MediaObject> children = new ArrayList<>();
    private SparseArray<MediaObject> childrenByKey = new SparseArray<>();
    public static final Creator<MediaObjectGroup> CREATOR = new Creator<MediaObjectGroup>() {
        @Override
        public MediaObjectGroup createFromParcel(Parcel source) {
            return createGroup(source);
        }

        @Override
        public MediaObjectGroup[] newArray(int size) {
            return createArray(size);
        }

        public MediaObjectGroup createGroup(Parcel p) {
            MediaObjectGroup result = new MediaObjectGroup();
            result.readFromParcel(p);
            return result;
        }

        public MediaObjectGroup[] createArray(int size) {
            return new MediaObjectGroup[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private MediaObjectGroup() {
        super();
    }

    public MediaObjectGroup(MediaObjectGroup src) {
        super(src);
        // The source's child objects themselves are added, not copies. Layout runs once, when the
        // last child is added.
        for (int i = 0; i < src.children.size(); i++) {
            addChild(src.children.get(i), i == src.children.size() - 1);
        }
    }

    /**
     * An empty or null list never triggers updateLayout, so the total length is not set here.
     */
    public MediaObjectGroup(List<MediaObject> src) {
        if (src != null) {
            for (int i = 0; i < src.size(); i++) {
                addChild(src.get(i), i == src.size() - 1);
            }
        }
    }

    @Override
    protected int getMediaType() {
        setKey(hashCode());
        return 4;
    }

    @Override
    public boolean setTimelinePosition(int start, int end) {
        return super.setTimelinePosition(start, end);
    }

    @Override
    public void setPath(String resPath) {
        // Calling setPath or setClipRange on a group throws IllegalAccessError rather than being
        // ignored.
        throw new IllegalAccessError("Unsupport method");
    }

    @Override
    public boolean setClipRange(int origBegin, int origEnd) {
        throw new IllegalAccessError("Unsupport method");
    }

    private boolean addChild(MediaObject child, boolean updateLayout) {
        // Duplicates are detected by key only. A rejected duplicate still runs the layout when
        // updateLayout is true.
        final boolean result = (childrenByKey.get(child.getKey()) == null);
        if (result) {
            children.add(child);
            childrenByKey.put(child.getKey(), child);
        }
        if (updateLayout)
            updateLayout();
        return result;
    }

    private void updateLayout() {
        // The timeline array is cleared first so that a repeated layout does not append every
        // handle a second time.
        native_removeArrayData(NATIVE_ARRAY_ID_TIMELINE);
        int timeLen = 0;
        for (MediaObject child : children) {
            // A child is placed when both its timeline start and end are 0 or less. For example,
            // unplaced durations 3000 and 2000 become (0, 3000) and (3000, 5000), with total 5000.
            // If a placed child ending at 8000 sits between them, the second one becomes (8000,
            // 10000).
            if (!(child.getTimelineStart() > 0 || child.getTimelineEnd() > 0)) {
                child.setTimelinePosition(timeLen, timeLen + child.getDuration());
                timeLen += child.getDuration();
            } else {
                timeLen = Math.max(timeLen, child.getTimelineEnd());
            }
            // Index -1 appends, keeping the native order the same as the order of children.
            native_setArrayData(NATIVE_ARRAY_ID_TIMELINE, -1, child.m_lNativeHandle);
        }
        setTotalLength(timeLen);
    }

    @Override
    public String toString() {
        return String.format("%s,childCount(%d)", super.toString(), getChildCount());
    }

    public int getChildCount() {
        return children.size();
    }

    @Override
    protected void readFromParcel(Parcel src) {
        super.readFromParcel(src);
        ArrayList<MediaObject> list = new ArrayList<>();
        // Each child is rebuilt through its own CREATOR and then re-added, so the layout runs
        // again after reading.
        src.readList(list, MediaObject.class.getClassLoader());
        for (int i = 0; i < list.size(); i++) {
            addChild(list.get(i), i == list.size() - 1);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, matching the order in readFromParcel.
        dest.writeList(children);
    }

    @Override
    public MediaObject copy() {
        return new MediaObjectGroup(this);
    }
}

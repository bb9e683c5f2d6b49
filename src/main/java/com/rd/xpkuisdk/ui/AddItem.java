/*
 * A Parcelable that holds one int, so the slot can travel in an Intent or a Bundle.
 */
package com.rd.xpkuisdk.ui;

import android.os.Parcel;
import android.os.Parcelable;

/** The slot after a clip in the sort grid, numbered by the clip's place. */
public class AddItem implements Parcelable {
    /**
     * 0 until setIndex runs.
     */
    private int index;

    public AddItem() {
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the index is written, and createFromParcel reads it back into a new instance.
        parcel.writeInt(index);
    }

    public static final Creator<AddItem> CREATOR = new Creator<AddItem>() {
        @Override
        public AddItem createFromParcel(Parcel p) {
            AddItem item = new AddItem();
            // The Creator sits inside the class, so it can set the private field directly.
            item.index = p.readInt();
            return item;
        }

        @Override
        public AddItem[] newArray(int size) {
            return new AddItem[size];
        }
    };
}

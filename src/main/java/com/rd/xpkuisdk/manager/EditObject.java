/*
 * Carries a named region with start and end times across Parcel boundaries. Its only constructor
 * reads from a Parcel, so instances come from CREATOR or from code in this package or subclasses.
 * The four private fields are read in the same order they are written.
 */
package com.rd.xpkuisdk.manager;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class EditObject implements Parcelable {
    private String name = null;
    private Rect region;
    private int startTime;
    private int endTime;

    protected EditObject(Parcel in) {
        name = in.readString();
        region = in.readParcelable(Rect.class.getClassLoader());
        startTime = in.readInt();
        endTime = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(region, flags);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
    }

    public static final Creator<EditObject> CREATOR = new Creator<EditObject>() {
        @Override
        public EditObject createFromParcel(Parcel in) {
            return new EditObject(in);
        }

        @Override
        public EditObject[] newArray(int size) {
            return new EditObject[size];
        }
    };
}

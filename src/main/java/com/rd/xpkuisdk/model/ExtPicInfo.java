/*
 * Carries a text and a background colour between components as a Parcelable.
 */
package com.rd.xpkuisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** An extended picture: a line of text on a plain background, which ExtPhotoActivity draws. */
public class ExtPicInfo implements Parcelable {
    public String text;
    public int bgColor;

    public ExtPicInfo(String text, int bgColor) {
        this.text = text;
        this.bgColor = bgColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the text, then the colour. createFromParcel must read them in this same order,
        // because a parcel holds no field names.
        parcel.writeString(text);
        parcel.writeInt(bgColor);
    }

    public static final Creator<ExtPicInfo> CREATOR = new Creator<ExtPicInfo>() {
        @Override
        public ExtPicInfo createFromParcel(Parcel p) {
            // Matches the write order: readString comes before readInt.
            return new ExtPicInfo(p.readString(), p.readInt());
        }

        @Override
        public ExtPicInfo[] newArray(int size) {
            return new ExtPicInfo[size];
        }
    };
}

/*
 * Holds one music clip's path, name, start and end values. It can take another clip's values
 * through copyFrom and moves through a Parcel in a fixed field order.
 */
package com.rd.xpkuisdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AudioMusicInfo implements Parcelable {
    private int start;
    private int end;
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /**
     * Copies the four fields one by one; a null source resets this object to an empty path and
     * name and a 0 to 0 range instead of throwing.
     */
    public void copyFrom(AudioMusicInfo info) {
        if (info != null) {
            setPath(info.getPath());
            setName(info.getName());
            setStart(info.getStart());
            setEnd(info.getEnd());
        } else {
            setPath("");
            setName("");
            setStart(0);
            setEnd(0);
        }
    }

    public AudioMusicInfo(String p, String n, int s, int e) {
        setPath(p);
        setName(n);
        setStart(s);
        setEnd(e);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Private, so a Parcel becomes an object only through CREATOR. It reads start, end, path and
     * name in the order writeToParcel uses, and swapping either side garbles every field after the
     * change.
     */
    private AudioMusicInfo(Parcel parcel) {
        setStart(parcel.readInt());
        setEnd(parcel.readInt());
        setPath(parcel.readString());
        setName(parcel.readString());
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (null != obj && obj instanceof AudioMusicInfo) {
            AudioMusicInfo info = (AudioMusicInfo) obj;
            // TextUtils.equals treats two null strings as equal, so clips with an unset path or
            // name still match when the other fields agree; all four fields take part.
            isEquals = (TextUtils.equals(info.getPath(), path)
                    && info.getStart() == getStart()
                    && info.getEnd() == getEnd())
                    && TextUtils.equals(info.getName(), getName());
        }
        return isEquals;
    }

    @Override
    public String toString() {
        return "AudioMusicInfo [path="
                + path
                + ", name="
                + name
                + ", start="
                + start
                + ", end="
                + end
                + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This field order is the format that the Parcel constructor reads back.
        parcel.writeInt(start);
        parcel.writeInt(end);
        parcel.writeString(path);
        parcel.writeString(name);
    }

    public static final Creator<AudioMusicInfo> CREATOR = new Creator() {

        @Override
        public AudioMusicInfo createFromParcel(Parcel parcel) {
            return new AudioMusicInfo(parcel);
        }

        @Override
        public AudioMusicInfo[] newArray(int size) {
            return new AudioMusicInfo[size];
        }
    };
}

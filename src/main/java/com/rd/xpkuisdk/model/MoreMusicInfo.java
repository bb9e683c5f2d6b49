/*
 * Wraps one piece of music: an id, an AudioObject from the editor library and an optional
 * AudioInfo. Setting the audio object stores a new AudioObject built from the argument, and
 * equality depends on the AudioInfo alone. The Parcel is written and read in the order id, info,
 * audio object.
 */
package com.rd.xpkuisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.AudioObject;

public class MoreMusicInfo implements Parcelable {
    private int id;
    private AudioObject audioObj;
    private AudioInfo info;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public AudioObject getAudioObj() {
        return audioObj;
    }

    public void setAudioObj(AudioObject audioObj) {
        // A null argument gives null; otherwise the field holds a new AudioObject constructed from
        // the argument, not the argument itself.
        if (null != audioObj && audioObj instanceof AudioObject) {
            this.audioObj = new AudioObject(audioObj);
        } else {
            this.audioObj = null;
        }
    }

    public AudioInfo getInfo() {
        return info;
    }

    public void setInfo(AudioInfo audioInfo) {
        this.info = audioInfo;
    }

    public MoreMusicInfo(Parcel parcel) {
        setId(parcel.readInt());
        setInfo(parcel.readParcelable(AudioInfo.class.getClassLoader()));
        setAudioObj(parcel.readParcelable(AudioObject.class.getClassLoader()));

    }

    /**
     * The AudioInfo is shared with the source, while the audio object is rebuilt through
     * setAudioObj.
     */
    public MoreMusicInfo(MoreMusicInfo moreMusic) {
        setId(moreMusic.getId());
        setInfo(moreMusic.getInfo());
        setAudioObj(moreMusic.getAudioObj());

    }

    public MoreMusicInfo(AudioObject audioObj) {
        // The class does not override hashCode, so the id is Object's identity hash of this new
        // instance.
        setId(this.hashCode());
        setAudioObj(audioObj);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (null != obj && obj instanceof MoreMusicInfo) {
            MoreMusicInfo moreMusic = (MoreMusicInfo) obj;
            // The id and the audio object are ignored; when info is null, only the same instance
            // counts as equal.
            isEquals = (this == moreMusic
                    || (null != getInfo() && getInfo().equals(moreMusic.getInfo())));
        }
        return isEquals;
    }

    @Override
    public String toString() {
        return "MoreMusicInfo [id="
                + id
                + ", audioObj="
                + audioObj
                + ", info="
                + (info == null ? "null" : info.toString())
                + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getId());
        parcel.writeParcelable(getInfo(), 0);
        parcel.writeParcelable(getAudioObj(), 0);

    }

    public static final Creator<MoreMusicInfo> CREATOR = new Creator() {

        @Override
        public MoreMusicInfo createFromParcel(Parcel parcel) {
            return new MoreMusicInfo(parcel);
        }

        @Override
        public MoreMusicInfo[] newArray(int size) {
            return new MoreMusicInfo[size];
        }
    };

}

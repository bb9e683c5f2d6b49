/*
 * Describes one audio placement: a start and end value, an order number and an optional
 * AudioMusicInfo, and moves all four through a Parcel and back. The nested music object is
 * parceled inside this one, so both classes must keep their own read order in step with their
 * write order.
 */
package com.rd.xpkuisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioInfo implements Parcelable {

    private int start;

    private int end;

    private AudioMusicInfo audioMusic = null;

    private int order;

    /**
     * Sets only start; end and order stay 0 and audioMusic stays null until their setters run.
     */
    public AudioInfo(int mS) {
        setStart(mS);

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

    public AudioMusicInfo getAudioMusic() {
        return audioMusic;
    }

    public void setAudioMusic(AudioMusicInfo audioMusic) {
        this.audioMusic = audioMusic;
    }

    /**
     * Reads in the order writeToParcel writes: start, end, music, order. The class loader lets the
     * nested AudioMusicInfo be rebuilt, and a music value written as null reads back as null.
     */
    public AudioInfo(Parcel parcel) {
        setStart(parcel.readInt());
        setEnd(parcel.readInt());
        setAudioMusic(parcel.readParcelable(AudioMusicInfo.class.getClassLoader()));
        setOrder(parcel.readInt());

    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (null != obj && obj instanceof AudioInfo) {
            AudioInfo info = (AudioInfo) obj;
            // All four fields must match; the music is compared null-safely, so two infos with no
            // music still count as equal.
            isEquals = (getStart() == info.getStart()
                    && getEnd() == info.getEnd()
                    && (audioMusic == null ? info.getAudioMusic() == null
                            : audioMusic.equals(info.getAudioMusic())))
                    && getOrder() == info.getOrder();
        }
        return isEquals;
    }

    @Override
    public String toString() {
        return "AudioInfo [  Start=" + start + ", End=" + end + ", audioMusic=" + (audioMusic == null ? "null" : audioMusic.toString()) + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(start);
        parcel.writeInt(end);
        parcel.writeParcelable(audioMusic, 0);
        parcel.writeInt(order);

    }

    public static final Creator<AudioInfo> CREATOR = new Creator() {
        @Override
        public AudioInfo createFromParcel(Parcel parcel) {
            return new AudioInfo(parcel);
        }

        @Override
        public AudioInfo[] newArray(int size) {
            return new AudioInfo[size];
        }
    };


}

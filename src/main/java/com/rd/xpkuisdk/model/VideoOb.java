/*
 * Describes one clip in an edit: a MediaObject from the editor library, three start and end pairs
 * with the prefixes t, n and r, a speed, a mode, extra picture info, a crop mode and a fixed flag.
 * A copy constructor rebuilds the media object. writeToParcel and CREATOR share one fixed field
 * order, so the class can move through a Parcel.
 */
package com.rd.xpkuisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.VideoObject;

public class VideoOb implements Parcelable {
    public MediaObject mediaObject;

    public int nStart;
    public int nEnd;
    public int rStart;
    public int rEnd;
    public int tStart;
    public int tEnd;
    private float speed;

    public int mode = 0;
    private ExtPicInfo picInfo;
    /** 0: free crop, 1: square, 2: the media's own aspect. */
    private int cropMode;
    /** 1: the clip keeps its place in the sort screen. */
    public int fixedType;

    /**
     * f is unboxed into speed, so it must not be null. cropMode and fixedType are left at 0 here
     * and set separately.
     */
    public VideoOb(int tStart1, int tEnd1, int nStart, int nEnd, int rStart, int rEnd, MediaObject vo, Float f, int mode, ExtPicInfo picInfo) {
        this.tStart = tStart1;
        this.tEnd = tEnd1;
        this.nStart = nStart;
        this.nEnd = nEnd;
        this.rStart = rStart;
        this.rEnd = rEnd;
        this.mediaObject = vo;
        this.speed = f;
        this.mode = mode;
        this.picInfo = picInfo;
    }

    public int getCropMode() {
        return cropMode;
    }

    public void setCropMode(int cropMode) {
        this.cropMode = cropMode;
    }

    public ExtPicInfo getPicInfo() {
        return picInfo;
    }

    public VideoOb(VideoOb videoOb) {
        nStart = videoOb.nStart;
        nEnd = videoOb.nEnd;
        // Video media gives a new VideoObject and takes its speed from that media rather than from
        // the source's speed field. Any other media must be an ImageObject or the cast throws
        // ClassCastException, and images get speed 1.
        if (videoOb.mediaObject instanceof VideoObject) {
            VideoObject vo = ((VideoObject) videoOb.mediaObject);
            this.mediaObject = new VideoObject(vo);
            speed = vo.getSpeed();
        } else {
            this.mediaObject = new ImageObject(((ImageObject) videoOb.mediaObject));
            speed = 1;
        }
        tStart = videoOb.tStart;
        tEnd = videoOb.tEnd;
        rStart = videoOb.rStart;
        rEnd = videoOb.rEnd;
        mode = videoOb.mode;
        // picInfo is shared with the source, not rebuilt.
        picInfo = videoOb.picInfo;
        cropMode = videoOb.cropMode;
        fixedType = videoOb.fixedType;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Unlike getSpeed, this reads the media's own speed, so the two can differ after setSpeed
     * changes only the field; non-video media report 1.
     */
    public float getVideoSpeed() {
        return mediaObject instanceof VideoObject ? ((VideoObject) mediaObject).getSpeed() : 1;
    }

    @Override
    public String toString() {
        // Needs a non-null mediaObject, since it reads the clip start and end from it.
        return "VideoOb [nStart=" + nStart + ", nEnd=" + nEnd + ", rStart="
                + rStart + ", rEnd=" + rEnd + ", TStart=" + tStart + ", TEnd="
                + tEnd + ", vo=+ getTimeStart()+ " + mediaObject.getClipStart() + "....end()...." + mediaObject.getClipEnd()
                + "....speed " + speed + "  nspeed  " + speed + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // createFromParcel reads in this order: six ints, then media, speed, mode, picInfo, crop
        // mode and fixed type.
        parcel.writeInt(tStart);
        parcel.writeInt(tEnd);
        parcel.writeInt(nStart);
        parcel.writeInt(nEnd);
        parcel.writeInt(rStart);
        parcel.writeInt(rEnd);
        parcel.writeParcelable(mediaObject, 0);
        parcel.writeFloat(speed);
        parcel.writeInt(mode);
        parcel.writeParcelable(picInfo,0);
        parcel.writeInt(cropMode);
        parcel.writeInt(fixedType);

    }

    public static final Creator<VideoOb> CREATOR = new Creator() {

        @Override
        public VideoOb createFromParcel(Parcel p) {
            int tStart1 = p.readInt();
            int tEnd1 = p.readInt();
            int nStart = p.readInt();
            int nEnd = p.readInt();
            int rStart1 = p.readInt();
            int rEnd1 = p.readInt();
            // Java evaluates arguments left to right, so the media, speed, mode and picInfo are
            // read in the order they were written. cropMode and fixedType are read afterward
            // because the constructor takes no parameters for them.
            VideoOb cvo = new VideoOb(
                    tStart1,
                    tEnd1,
                    nStart,
                    nEnd,
                    rStart1,
                    rEnd1,
                    (MediaObject) p
                            .readParcelable(MediaObject.class
                                    .getClassLoader()),
                    Float.valueOf(p.readFloat()), p.readInt(), p.readParcelable(ExtPicInfo.class.getClassLoader()));
            cvo.cropMode = p.readInt();
            cvo.fixedType = p.readInt();
            return cvo;
        }

        @Override
        public VideoOb[] newArray(int size) {
            return new VideoOb[size];
        }
    };

}

/*
 * Holds video trim settings that are passed between Android components as a Parcelable. Code in
 * this package fills the Builder's package-private fields, and build() passes the builder to the
 * public constructor, which normalises frameRate, gop and blockSize before copying them.
 * writeToParcel and the Parcel constructor move the thirteen fields in one fixed order.
 */
package com.rd.xpkuisdk.manager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 裁剪配置
 */
public class TrimConfiguration implements Parcelable {
    public boolean trimAudio = false;
    public boolean keepSource = true;


    public int mode = 2;

    public int startTime = 0;

    public String outputPath = null;

    /**
     * 输出帧率
     */
    public int frameRate = 0;
    /**
     * 输出GOP
     */
    public int gop = 0;
    /**
     * 输出图片块大小
     */
    public int blockSize = 0;
    public String title = null;

    public int quality = 0;


    public String tag = null;

    public String note = null;

    public int maxFileSize = 0;


    /**
     * Restores the fields in writeToParcel's order; no normalisation runs here, so values are kept
     * as written.
     */
    protected TrimConfiguration(Parcel in) {
        trimAudio = in.readByte() != 0;
        keepSource = in.readByte() == 0 ? false : true;
        mode = in.readInt();
        startTime = in.readInt();
        outputPath = in.readString();
        frameRate = in.readInt();
        gop = in.readInt();
        blockSize = in.readInt();
        title = in.readString();
        quality = in.readInt();
        tag = in.readString();
        note = in.readString();
        maxFileSize = in.readInt();
    }

    public TrimConfiguration(Builder builder) {
        keepSource = builder.keepSource;
        startTime = builder.startTime;
        mode = builder.mode;
        trimAudio = builder.trimAudio;
        tag = builder.tag;
        note = builder.note;
        quality = builder.quality;
        maxFileSize = builder.maxFileSize;
        title = builder.title;
        // Zero means use the default, a negative value is raised to the minimum of 1, and positive
        // values pass through. The results are written back into the builder, so build() changes
        // it. Example: gop 0 gives 8, gop -4 gives 1, gop 12 stays 12.
        if (builder.gop < 1) {
            if (builder.gop == 0) {
                builder.gop = 8;
            } else {
                builder.gop = 1;
            }
        }

        // Same rule: 0 gives 16, a negative value gives 1 and a positive value is kept.
        if (builder.blockSize < 1) {
            if (builder.blockSize == 0) {
                builder.blockSize = 16;
            } else {
                builder.blockSize = 1;
            }
        }

        // Same rule: 0 gives 15 and a negative value gives 1; e.g. a frameRate of 30 stays 30.
        if (builder.frameRate < 1) {
            if (builder.frameRate == 0) {
                builder.frameRate = 15;
            } else {
                builder.frameRate = 1;
            }
        }
        frameRate = builder.frameRate;
        gop = builder.gop;
        blockSize = builder.blockSize;

        // A null builder outputPath leaves the field at its null default.
        if (builder.outputPath != null) {
            outputPath = builder.outputPath;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order; the Parcel constructor reads the same sequence and types.
        dest.writeByte((byte) (trimAudio ? 1 : 0));
        dest.writeByte((byte) (keepSource ? 1 : 0));
        dest.writeInt(mode);
        dest.writeInt(startTime);
        dest.writeString(outputPath);
        dest.writeInt(frameRate);
        dest.writeInt(gop);
        dest.writeInt(blockSize);
        dest.writeString(title);
        dest.writeInt(quality);
        dest.writeString(tag);
        dest.writeString(note);
        dest.writeInt(maxFileSize);
    }

    public static final Creator<TrimConfiguration> CREATOR = new Creator<TrimConfiguration>() {
        @Override
        public TrimConfiguration createFromParcel(Parcel in) {
            return new TrimConfiguration(in);
        }

        @Override
        public TrimConfiguration[] newArray(int size) {
            return new TrimConfiguration[size];
        }
    };

    /**
     * There are no setters, so code in this package assigns these fields directly. A second
     * build() gives the same values as the first, since the normalised gop, blockSize and
     * frameRate are already stored here.
     */
    public static class Builder {
        boolean keepSource = true;

        int startTime = 0;

        int mode = 2;

        String outputPath = null;

        int frameRate = 0;

        int gop = 0;

        int blockSize = 0;

        String title = null;

        boolean trimAudio = false;

        String tag = null;

        String note = null;

        int quality = 0;

        int maxFileSize = 0;

        public Builder() {
        }

        public TrimConfiguration build() {
            return new TrimConfiguration(this);
        }
    }
}

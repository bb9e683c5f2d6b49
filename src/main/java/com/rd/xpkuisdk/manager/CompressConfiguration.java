/*
 * Holds video compression settings that are passed between Android components as a Parcelable. The
 * nested Builder has no setters, so only code in this package can change its package-private
 * fields before build() copies them. writeToParcel and the Parcel constructor move the eight
 * fields in one fixed order.
 */
package com.rd.xpkuisdk.manager;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 压缩配置
 */
public class CompressConfiguration implements Parcelable {

    public double ratio = 4d;

    public boolean enableCrop = false;

    public boolean keepAudio = true;

    public int width = 0;
    public int height = 0;
    public int bitrate = 0;

    public String outputPath = null;

    public RectF cropRect = null;

    /**
     * The reads must match writeToParcel's order and types; an outputPath or cropRect written as
     * null comes back as null.
     */
    protected CompressConfiguration(Parcel in) {
        ratio = in.readDouble();
        enableCrop = in.readByte() != 0;
        keepAudio = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        bitrate = in.readInt();
        outputPath = in.readString();
        cropRect = in.readParcelable(RectF.class.getClassLoader());
    }

    public CompressConfiguration(Builder builder) {
        ratio = builder.ratio;
        enableCrop = builder.enableCrop;
        width = builder.width;
        height = builder.height;
        bitrate = builder.bitrate;
        keepAudio = builder.keepAudio;
        // Null builder values leave outputPath and cropRect at their null defaults. Non-null
        // values are shared by reference, so a RectF later changed through the builder's reference
        // also changes here.
        if (builder.outputPath != null) {
            outputPath = builder.outputPath;
        }

        if (builder.cropRect != null) {
            cropRect = builder.cropRect;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor must read the same sequence.
        dest.writeDouble(ratio);
        dest.writeByte((byte) (enableCrop ? 1 : 0));
        dest.writeByte((byte) (keepAudio ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(bitrate);
        dest.writeString(outputPath);
        dest.writeParcelable(cropRect, flags);
    }

    public static final Creator<CompressConfiguration> CREATOR = new Creator<CompressConfiguration>() {
        @Override
        public CompressConfiguration createFromParcel(Parcel in) {
            return new CompressConfiguration(in);
        }

        @Override
        public CompressConfiguration[] newArray(int size) {
            return new CompressConfiguration[size];
        }
    };

    public static class Builder {
        double ratio = 4d;

        boolean enableCrop = false;

        boolean keepAudio = true;

        int width = 0;
        int height = 0;
        int bitrate = 0;
        String outputPath = null;

        RectF cropRect = null;

        public CompressConfiguration build() {
            return new CompressConfiguration(this);
        }
    }

}

/*
 * Holds four face-beauty float levels, each starting at 0, which callers set one by one and pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor keep the order
 * color, blur, cheek thinning, eye enlarging, and toString prints the four values in that order.
 */
package com.rd.xpkuisdk.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceuInfo implements Parcelable {

    private float colorLevel = 0f;
    private float blurLevel = 0f;
    private float cheekThinning = 0f;
    private float eyeEnlarging = 0f;

    public void setColorLevel(float colorLevel) {
        this.colorLevel = colorLevel;
    }

    public void setBlurLevel(float blurLevel) {
        this.blurLevel = blurLevel;
    }

    public void setCheekThinning(float cheekThinning) {
        this.cheekThinning = cheekThinning;
    }

    public void setEyeEnlarging(float eyeEnlarging) {
        this.eyeEnlarging = eyeEnlarging;
    }

    /**
     * The reads must follow writeToParcel's order exactly, since a Parcel carries no field names.
     */
    protected FaceuInfo(Parcel in) {
        colorLevel = in.readFloat();
        blurLevel = in.readFloat();
        cheekThinning = in.readFloat();
        eyeEnlarging = in.readFloat();
    }

    public static final Creator<FaceuInfo> CREATOR = new Creator<FaceuInfo>() {
        @Override
        public FaceuInfo createFromParcel(Parcel in) {
            return new FaceuInfo(in);
        }

        @Override
        public FaceuInfo[] newArray(int size) {
            return new FaceuInfo[size];
        }
    };

    public FaceuInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The labels use snake_case rather than the field names; a new instance prints FaceuInfo
        // [color_level=0.0, blur_level=0.0, cheek_thinning=0.0, eye_enlarging=0.0].
        return "FaceuInfo [color_level=" + colorLevel + ", blur_level=" + blurLevel
                + ", cheek_thinning=" + cheekThinning
                + ", eye_enlarging=" + eyeEnlarging + "]";

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(colorLevel);
        dest.writeFloat(blurLevel);
        dest.writeFloat(cheekThinning);
        dest.writeFloat(eyeEnlarging);
    }
}

/*
 * Bundles face-effect settings: three path strings, an enabled flag, four float levels and two
 * lists of FaceuItem, carried across Parcel boundaries. The no-argument constructor leaves the
 * paths null and enabled false, with the declared float defaults. The Parcel constructor and
 * writeToParcel move the fields in one fixed order.
 */
package com.rd.xpkuisdk.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FaceuConfig implements Parcelable {
    private String modelPath;
    private String stickerPath;
    private String filterPath;
    private boolean enabled = false;
    private float smoothLevel = 0.48f;
    private float scale = 4.0f;
    private float skinTone = 0.68f;
    private float eyeSize = 1.53f;
    private ArrayList<FaceuItem> stickers = new ArrayList<>();
    private ArrayList<FaceuItem> filters = new ArrayList<>();

    public float getSmoothLevel() {
        return smoothLevel;
    }

    public float getScale() {
        return scale;
    }

    public float getSkinTone() {
        return skinTone;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public String getModelPath() {
        return modelPath;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller are seen by this object and
     * written by writeToParcel.
     */
    public ArrayList<FaceuItem> getStickers() {
        return stickers;
    }

    /**
     * Replaces the list reference, so later changes to the caller's list are seen here.
     */
    public void setStickers(ArrayList<FaceuItem> stickers) {
        this.stickers = stickers;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public ArrayList<FaceuItem> getFilters() {
        return filters;
    }

    protected FaceuConfig(Parcel in) {
        modelPath = in.readString();
        stickerPath = in.readString();
        filterPath = in.readString();
        enabled = in.readByte() != 0;
        smoothLevel = in.readFloat();
        scale = in.readFloat();
        skinTone = in.readFloat();
        eyeSize = in.readFloat();
        stickers = new ArrayList<>();
        // Fresh lists are created before readList fills them, and each element is rebuilt with
        // FaceuItem's class loader; writeToParcel must write the lists in the same order, stickers
        // first.
        in.readList(stickers, FaceuItem.class.getClassLoader());
        filters = new ArrayList<>();
        in.readList(filters, FaceuItem.class.getClassLoader());
    }

    public static final Creator<FaceuConfig> CREATOR = new Creator<FaceuConfig>() {
        @Override
        public FaceuConfig createFromParcel(Parcel in) {
            return new FaceuConfig(in);
        }

        @Override
        public FaceuConfig[] newArray(int size) {
            return new FaceuConfig[size];
        }
    };
    public FaceuConfig(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modelPath);
        dest.writeString(stickerPath);
        dest.writeString(filterPath);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeFloat(smoothLevel);
        dest.writeFloat(scale);
        dest.writeFloat(skinTone);
        dest.writeFloat(eyeSize);
        dest.writeList(stickers);
        dest.writeList(filters);
    }
}

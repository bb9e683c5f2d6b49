/*
 * Holds the settings of one text caption: file and font paths, start and end times, text, colors,
 * font size, size and spacing, scale, shadow, rotation, offset, an effect index and a list of
 * subtitle effects. Thirteen of its setters also call markDirty, whose flag a consumer can check
 * with isDirty and reset with clearDirty. The class moves through a Parcel in a fixed field order
 * and can be duplicated with a copy constructor.
 */
package com.rd.xpkuisdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rd.xpk.editor.modal.SubtitleEffectsObject;
import com.rd.xpkuisdk.util.Defaults;

import java.util.ArrayList;

public class WordInfo implements Parcelable {


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        markDirty();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        markDirty();
    }

    public String getFilePath() {
        return filePath;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Defaults: an empty font path, text color 0xffffffff (opaque white in ARGB), and times of 0
     * until set.
     */
    private String fontPath = "";
    private long startTime, endTime;
    private int textColor = 0xffffffff;
    private String filePath;

    private int effectIndex = 0;

    public int getEffectIndex() {
        return effectIndex;
    }

    public void setEffectIndex(int effectIndex) {
        this.effectIndex = effectIndex;
        markDirty();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * typeName is final, so each of the three constructors must assign it exactly once.
     */
    public WordInfo() {
        typeName = "wordInfo";
    }

    /** The length of one round of its style's frames, ms. */
    private int rangeLength;

    /**
     * rangeLength is kept only in this object: the Parcel constructor, writeToParcel and the copy
     * constructor leave it out, so copies start at 0.
     */
    public void setRangeLength(int rangeLength) {
        this.rangeLength = rangeLength;
        markDirty();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        markDirty();
    }

    private int backgroundColor = Defaults.BACKGROUND_COLOR;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
        markDirty();
    }

    /**
     * Reads fields in exactly writeToParcel's order. The field initializers have already run, so
     * offset is the default two-element array and readFloatArray fills it in place, which needs
     * the written array to have the same length. Effects, rangeLength and dirty are not in the
     * parcel, so a received object has no effects, rangeLength 0 and dirty false.
     */
    private WordInfo(Parcel in) {
        typeName = "wordInfo";
        fontPath = in.readString();
        filePath = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        textWidth = in.readInt();
        textHeight = in.readInt();
        scaleX = in.readDouble();
        scaleY = in.readDouble();
        shadowX = in.readDouble();
        shadowY = in.readDouble();
        textColor = in.readInt();
        repeatCount = in.readInt();
        fontSize = in.readInt();
        spacingX = in.readDouble();
        spacingY = in.readDouble();
        rotation = in.readFloat();
        colorIndex = in.readInt();
        text = in.readString();
        textScale = in.readFloat();
        in.readFloatArray(offset);
        effectIndex = in.readInt();
        backgroundColor = in.readInt();
    }

    public static final Creator<WordInfo> CREATOR = new Creator() {

        public WordInfo createFromParcel(Parcel in) {
            return new WordInfo(in);
        }

        public WordInfo[] newArray(int size) {
            return new WordInfo[size];
        }
    };
    /**
     * Defaults before any setter: a 100 by 100 size, spacing 0.5, scale 0.2 and 0.5, no shadow,
     * one repeat, font size 60, no rotation, colorIndex -1, no text and text scale 1.
     */
    private int textWidth = 100, textHeight = 100;
    private double spacingX = 0.5f, spacingY = 0.5f;
    /**
     * These are boxed Doubles and their setters accept null, but writeToParcel, getScaleX and
     * getScaleY unbox them, so a null stored here throws NullPointerException there.
     */
    private Double scaleX = 0.2, scaleY = 0.5;
    private Double shadowX = 0.0, shadowY = 0.0;
    private int repeatCount = 1;
    private int fontSize = 60;
    private float rotation = 0.f;
    private int colorIndex = -1;
    private String text = null;
    private float textScale = 1.f;

    /**
     * Starts at 0.5, 0.5; setOffset and the copy constructor store the given array itself.
     */
    private float[] offset = {0.5f, 0.5f};

    public float[] getOffset() {
        return offset;
    }

    public void setOffset(float[] offset) {
        this.offset = offset;
        markDirty();
    }

    public int getTextWidth() {
        return textWidth;
    }

    /**
     * Copies every parceled field plus the dirty flag; wi must not be null. The effects list gets
     * a new SubtitleEffectsObject for each element, while offset is the same array as in wi, so
     * writing its elements changes both objects. rangeLength is not copied and stays 0.
     */
    public WordInfo(WordInfo wi) {
        typeName = "wordInfo";
        textWidth = wi.textWidth;
        textHeight = wi.textHeight;
        spacingX = wi.spacingX;
        spacingY = wi.spacingY;
        scaleX = wi.scaleX;
        scaleY = wi.scaleY;
        repeatCount = wi.repeatCount;
        fontSize = wi.fontSize;
        this.rotation = wi.rotation;
        this.colorIndex = wi.colorIndex;
        this.text = wi.text;
        this.textScale = wi.textScale;
        this.startTime = wi.startTime;
        this.endTime = wi.endTime;
        this.filePath = wi.filePath;
        this.fontPath = wi.fontPath;
        this.textColor = wi.textColor;
        this.offset=wi.offset;
        this.shadowX = wi.shadowX;
        this.shadowY = wi.shadowY;
        this.effectIndex=wi.effectIndex;
        this.backgroundColor=wi.backgroundColor;
        ArrayList<SubtitleEffectsObject> ar = wi.getEffects();
        int size = ar.size();
        for (int i = 0; i < size; i++)
            effects.add(new SubtitleEffectsObject(ar.get(i)));
        dirty = wi.isDirty();
    }

    /**
     * The setters for width, height, spacing, scale, shadowX, text color and file path change
     * their field without calling markDirty.
     */
    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public double getSpacingX() {
        return spacingX;
    }

    public void setSpacingX(double spacingX) {
        this.spacingX = spacingX;
    }

    public double getSpacingY() {
        return spacingY;
    }

    public void setSpacingY(double spacingY) {
        this.spacingY = spacingY;
    }

    public double getScaleX() {
        return scaleX;
    }

    public void setScaleX(Double scaleX) {
        this.scaleX = scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public void setScaleY(Double scaleY) {
        this.scaleY = scaleY;
    }

    public Double getShadowX() {
        return shadowX;
    }

    public void setShadowX(Double shadowX) {
        this.shadowX = shadowX;
    }

    public Double getShadowY() {
        return shadowY;
    }

    public void setShadowY(Double shadowY) {
        this.shadowY = shadowY;
        markDirty();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        markDirty();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel format, and the private Parcel constructor reads it back field
        // for field, so any field must be added or moved on both sides together.
        dest.writeString(fontPath);
        dest.writeString(filePath);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(textWidth);
        dest.writeInt(textHeight);
        dest.writeDouble(scaleX);
        dest.writeDouble(scaleY);
        dest.writeDouble(shadowX);
        dest.writeDouble(shadowY);
        dest.writeInt(textColor);
        dest.writeInt(repeatCount);
        dest.writeInt(fontSize);
        dest.writeDouble(spacingX);
        dest.writeDouble(spacingY);
        dest.writeFloat(rotation);
        dest.writeInt(colorIndex);
        dest.writeString(text);
        dest.writeFloat(textScale);
        dest.writeFloatArray(offset);
        dest.writeInt(effectIndex);
        dest.writeInt(backgroundColor);
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (null != obj && obj instanceof WordInfo) {
            WordInfo wordInfo = (WordInfo) obj;
            // Size, spacing, scale, shadow, repeat count, file path and effects take no part.
            // Floats are compared with ==, and offset matches only when both objects hold the same
            // array, as after the copy constructor.
            isEquals = TextUtils.equals(getFontPath(), wordInfo.getFontPath())
                    && getStartTime() == wordInfo.getStartTime()
                    && getEndTime() == wordInfo.getEndTime()
                    && getTextColor() == wordInfo.getTextColor()
                    && TextUtils.equals(getText(), wordInfo.getText())
                    && getFontSize() == wordInfo.getFontSize()
                    && getRotation() == wordInfo.getRotation()
                    && getColorIndex() == wordInfo.getColorIndex()
                    && getTextScale() == wordInfo.getTextScale()&&
                    offset==wordInfo.getOffset()&&effectIndex==wordInfo.getEffectIndex()&&backgroundColor==wordInfo.getBackgroundColor();
        }
        return isEquals;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        markDirty();
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
        markDirty();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        markDirty();
    }

    public float getTextScale() {
        return textScale;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
        markDirty();
    }

    private ArrayList<SubtitleEffectsObject> effects = new ArrayList<SubtitleEffectsObject>();

    /**
     * Returns the live list; addEffect appends to it without marking the object dirty.
     */
    public ArrayList<SubtitleEffectsObject> getEffects() {
        return effects;
    }

    public void addEffect(SubtitleEffectsObject m) {
        effects.add(m);
    }

    private boolean dirty = false;

    /**
     * Called by thirteen setters. The flag stays true until clearDirty is called, and the copy
     * constructor carries it over.
     */
    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void clearDirty() {
        dirty = false;
    }

    private final String typeName;
}

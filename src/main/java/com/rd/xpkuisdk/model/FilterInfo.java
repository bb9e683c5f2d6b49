/*
 * Describes one filter: a hint, a default text color, start and end float pairs, and an index. The
 * constructor sets all of them, and every setter except setFilterIndex is private, so only the
 * index can change afterward. The class is Serializable.
 */
package com.rd.xpkuisdk.model;

import android.graphics.Color;

import java.io.Serializable;
import java.util.Arrays;

public class FilterInfo implements Serializable {
    /**
     * 提示词
     */
    private String hint;
    private int textDefaultColor = Color.WHITE;
    private int filterIndex;
    /**
     * These two-value defaults are replaced by the constructor with whatever arrays it is given,
     * including null.
     */
    private float start[] = { .3f, .3f };
    private float end[] = { .6f, .6f };

    /**
     * 获取提示词
     */
    public String getHint() {
        return hint;
    }

    /**
     * 设置提示词
     */
    private void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 获取默认文本颜色
     */
    public int getTextDefaultColor() {
        return textDefaultColor;
    }

    private void setTextDefaultColor(int textDefaultColor) {
        this.textDefaultColor = textDefaultColor;
    }

    /**
     * 构造函数
     */
    public FilterInfo(String hint, int textDefaultColor, float start[], float end[], int index) {
        // Stores the caller's arrays rather than copies, and getStartValues and getEndValues
        // return those same arrays, so changing their elements changes this filter.
        setHint(hint);
        setFilterIndex(index);
        setEndValues(end);
        setStartValues(start);
        setTextDefaultColor(textDefaultColor);
    }

    public void setFilterIndex(int index) {
        this.filterIndex = index;

    }

    @Override
    public String toString() {
        return "FilterInfo2 [hint=" + hint + ", textDefaultColor=" + textDefaultColor + ", filterIndex="
                + filterIndex + ", start=" + Arrays.toString(start) + ", end=" + Arrays.toString(end)
                + "]";
    }

    public float[] getStartValues() {
        return start;
    }

    private void setStartValues(float[] start) {
        this.start = start;
    }

    public float[] getEndValues() {
        return end;
    }

    private void setEndValues(float[] end) {
        this.end = end;
    }

}

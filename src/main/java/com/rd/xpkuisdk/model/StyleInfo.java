/*
 * Pairs a picture path with a time value, both held in public fields.
 */
package com.rd.xpkuisdk.model;

public class StyleInfo {

    public String picPath;
    public int time;

    @Override
    public String toString() {
        return "StyleT [time=" + time + ", pic=" + picPath + "]";
    }

}

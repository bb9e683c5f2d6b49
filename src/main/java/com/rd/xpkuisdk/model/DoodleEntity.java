/*
 * A plain data holder whose only logic is its id: each new instance takes the next value of a
 * class-wide counter.
 */
package com.rd.xpkuisdk.model;

/** One doodle of the doodle panel: its picture, its size and when it shows (ms). */
public class DoodleEntity {
    /**
     * The counter is shared by all instances and never reset, so ids run 1, 2, 3 in creation order
     * for the life of the process.
     */
    private static int nextId = 1;
    /**
     * Fixed at construction, since no setter changes it.
     */
    private final int entityId = nextId++;
    private int startTime, endTime, width, height;
    private String imagePath;

    public int getEntityId() {
        return entityId;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}

/*
 * Mutable LocalMusicItem record of a local track: path, name, an int duration and a long id.
 * Getters return the stored values unchanged, and toString prints all four fields.
 */
package com.rd.xpkuisdk.model;

public class MusicHistory implements LocalMusicItem {

    private String path;
    private String name;
    private int duration;
    private long id;

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "MusicHistory [path=" + path + ", name=" + name + ", duration=" + duration + ", id=" + id + "]";
    }

}

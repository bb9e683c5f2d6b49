/*
 * Models the titles of one theme section. toMediaObject turns each TitleInfo into a
 * SubtitleEffectsObject built from its rendered image and timing, and returns them as one
 * MediaObjectGroup. A TitleInfo holds text, font, a top-left box, the image path and optional
 * Animation2 steps. Each step moves between two AnimationParam boxes that also carry alpha and
 * scale. The steps are classified either as a bounce pattern or as a moving start, and each class
 * is set up differently on the subtitle object.
 */
package com.rd.xpkuisdk.theme.model;

import android.graphics.Rect;

import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.MediaObjectGroup;
import com.rd.xpk.editor.modal.SubtitleEffectsObject;

import java.util.ArrayList;
import java.util.List;

public class TitlesInfo {
    /**
     * ThemeLoader sets 0 for the opening section and 2 for the end section. ThemeInfo tags only
     * mode-0 groups as background.
     */
    private int mode = 1;
    private int begintime;
    private int duration;
    private ArrayList<TitleInfo> titles;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<TitleInfo> getTitles() {
        if (titles == null)
            titles = new ArrayList<>();
        return titles;
    }

    @Override
    public String toString() {
        return "ThemeTitlesInfo [begintime=" + begintime + ", duration=" + duration + "]";
    }

    /**
     * Each title becomes its own subtitle object. A title with no animations, or with animations
     * that fit neither pattern, gets only its image, total length and timeline position.
     */
    public MediaObject toMediaObject() {
        ArrayList<MediaObject> mediaObjects = new ArrayList<>();
        TitleInfo p;
        for (TitleInfo titleInfo : getTitles()) {
            p = titleInfo;
            SubtitleEffectsObject subtitleObj = new SubtitleEffectsObject(p.getImagePath(), p.getWidth(), p.getHeight());
            subtitleObj.setTotalLength(p.duration);
            if (p.getAnimations() != null) {
                if (p.hasBounceAnimation()) {
                    // For a bounce, the first step's duration is the fade in and the third step's
                    // duration is the fade out. The box is taken from the first step.
                    subtitleObj.setOutputSize(p.getAnimations().get(0).duration, p.getAnimations().get(2).duration);
                    subtitleObj.setRects(p.getAnimations().get(0).start.toRect(), p.getAnimations().get(0).end.toRect(), p.getWidth(), p.getHeight());
                    subtitleObj.setPaddingRects(new Rect(0, 0, p.getWidth(), p.getHeight()), null);
                } else if (p.hasMovingStart()) {
                    // For a moving start, scale mode 1 is used, with the first step's start and
                    // end boxes.
                    subtitleObj.setScaleMode(1);
                    subtitleObj.setRects(p.getAnimations().get(0).start.toRect(), p.getAnimations().get(0).end.toRect(), p.getWidth(), p.getHeight());
                    subtitleObj.setPaddingRects(new Rect(0, 0, p.getWidth(), p.getHeight()), null);
                }
            }
            // The timeline uses the title's own begintime and duration in milliseconds, not the
            // group's fields.
            subtitleObj.setTimelinePosition(p.begintime, p.begintime + p.duration);
            mediaObjects.add(subtitleObj);
        }
        return new MediaObjectGroup(mediaObjects);
    }

    public static class TitleInfo {
        private int begintime;
        private int duration;

        private String title;
        private String fontName;
        private String imagePath;
        private int fontSize;
        private int left;
        private int top;
        private int width;
        private int height;

        private List<Animation2> animations;

        public void setBegintime(int begintime) {
            this.begintime = begintime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getFontSize() {
            return fontSize;
        }

        public void setFont(String name, int size) {
            fontName = name;
            fontSize = size;
        }

        /**
         * The incoming left and top are a centre point. With x 300 and w 200, left becomes 200;
         * with an odd width such as 201, it becomes 300 - 100 = 200.
         */
        public void setBounds(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
            this.left -= this.width / 2;
            this.top -= this.height / 2;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public List<Animation2> getAnimations() {
            return animations;
        }

        public void setAnimations(List<Animation2> animations) {
            this.animations = animations;
        }

        /**
         * True only for exactly three steps that each keep the same box, all sharing the first
         * step's start box, where the first step fades alpha from 0 to 1 and the third from 1 to
         * 0. The middle step's alpha is not checked. This is tested before hasMovingStart, so a
         * bounce never counts as a moving start, and its stationary first step would fail that
         * test anyway.
         */
        public boolean hasBounceAnimation() {
            boolean bounce = false;
            if (getAnimations() != null && getAnimations().size() >= 3) {
                bounce = getAnimations().size() == 3;// maybe bounce animation
                if (bounce) {
                    boolean s1, s2, s3;
                    s1 = getAnimations().get(0).isStationary();
                    s2 = getAnimations().get(1).isStationary();
                    s3 = getAnimations().get(2).isStationary();
                    bounce = s1 && s2 && s3;
                    if (bounce) {
                        bounce = getAnimations().get(0).start.sameBounds(getAnimations().get(1).start) && getAnimations().get(0).start.sameBounds(getAnimations().get(2).start);
                        // maybe bounce animation
                        if (bounce) {
                            bounce = getAnimations().get(0).start.alpha == 0 && getAnimations().get(0).end.alpha == 1 && getAnimations().get(2).start.alpha == 1
                                    && getAnimations().get(2).end.alpha == 0;
                        }
                    }
                }
            }
            return bounce;
        }

        /**
         * True when the first step's start and end boxes differ. Alpha and scale are ignored.
         */
        public boolean hasMovingStart() {
            boolean bounce = false;
            if (getAnimations() != null && getAnimations().size() >= 1) {
                bounce = !getAnimations().get(0).isStationary();
            }
            return bounce;
        }

        @Override
        public String toString() {
            return String.format("TitleInfo title:\"%s\"(%s,%d),[%d,%d,%d,%d],anim%s", title, fontName, fontSize, left, top, width, height, getAnimations());
        }
    }

    public static class AnimationParam {
        public int left, top, width, height, alpha, scale;

        /**
         * Compares position and size only; alpha and scale can differ.
         */
        public boolean sameBounds(AnimationParam p2) {
            return left == p2.left && top == p2.top && width == p2.width && height == p2.height;
        }

        /**
         * Converts the top-left box and size to edges: left 150, top 40, width 100 and height 20
         * give Rect(150, 40, 250, 60).
         */
        public Rect toRect() {
            return new Rect(left, top, left + width, top + height);
        }

        @Override
        public String toString() {
            return String.format("AnimationParam [%d,%d,%d,%d],[a:%d,s:%d]", left, top, width, height, alpha, scale);
        }
    }

    public static class Animation2 {
        private int begintime;
        private int duration;
        private AnimationParam start, end;

        @Override
        public String toString() {
            return String.format("AnimationsInfo [b:%d,d:%d],start:%s,end:%s", begintime, duration, start, end);
        }

        /**
         * Requires both start and end to be set, which ThemeLoader always does, since a missing
         * box throws during parsing.
         */
        public boolean isStationary() {
            return start.sameBounds(end);
        }

        public void setBegintime(int begintime) {
            this.begintime = begintime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStart(AnimationParam start) {
            this.start = start;
        }

        public void setEnd(AnimationParam end) {
            this.end = end;
        }
    }
}

/*
 * Keeps the session's edits between panels. Setters store new lists, and the getters that take a
 * duration hand back new objects trimmed to the video for dubbing, music segments and words, so
 * the stored times stay as saved. getMusic, getOriginalWords, getSubtitles and getSpecialEffects
 * return the stored objects themselves. release puts every edit back to its initial state.
 */
package com.rd.xpkuisdk;

import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpkuisdk.fragment.AudioInfo2;
import com.rd.xpkuisdk.model.AudioInfo;
import com.rd.xpkuisdk.model.MoreMusicInfo;
import com.rd.xpkuisdk.model.WordInfo;
import com.rd.xpkuisdk.ui.SubInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The edits of the editing screen that its panels save and the preview and export read: music,
 * dubbing, music segments, subtitles (words and their effect pictures), special effects, the
 * preview's ratio. Getters given the video's duration leave out what starts at or after its end
 * and end the rest by it.
 */
public class EditorDataStore {
    private int duration;
    /**
     * -1 until savePreviewRatio stores a ratio.
     */
    private double aspectRatio = -1;
    private AudioObject music;
    /**
     * -1 when no music is chosen.
     */
    private int musicIndex = -1;
    private ArrayList<AudioInfo2> audioInfos = new ArrayList<>();
    private ArrayList<MoreMusicInfo> musicInfos = new ArrayList<>();
    private ArrayList<WordInfo> words = new ArrayList<>();
    private List subtitles = new ArrayList<>();
    private List specialEffects = new ArrayList<>();

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMusic(AudioObject music, int index) {
        this.music = music;
        musicIndex = index;
    }

    /** The chosen music over the whole video, or null. */
    public AudioObject getMusic(int totalDuration) {
        if (music != null) {
            // Sets the position on the stored object itself, so the duration from the latest call
            // stays on it.
            music.setTimelinePosition(0, totalDuration);
        }
        return music;
    }

    public int getMusicIndex() {
        return musicIndex;
    }

    public void setAudioInfos(ArrayList<AudioInfo2> list) {
        // A new list of new AudioInfo2 objects, so adding to or removing from the caller's list
        // leaves the store alone.
        audioInfos = new ArrayList<>();
        for (AudioInfo2 info : list) {
            audioInfos.add(new AudioInfo2(info));
        }
    }

    public ArrayList<AudioInfo2> getAudioInfos(int totalDuration) {
        ArrayList<AudioInfo2> list = new ArrayList<>();
        for (AudioInfo2 info : audioInfos) {
            // With totalDuration 10000, an entry from 8000 to 12000 becomes 8000 to 10000, and one
            // starting at 10000 is left out.
            if (info.getStartTime() < totalDuration) {
                // The end is set on the copy, so the stored entry keeps its own end.
                AudioInfo2 copy = new AudioInfo2(info);
                copy.setEndTime(Math.min(info.getEndTime(), totalDuration));
                list.add(copy);
            }
        }
        return list;
    }

    /** The music segments, their times as the timeline's items (by id) left them. */
    public void saveMusicInfos(ArrayList<MoreMusicInfo> list, ArrayList<SubInfo> items) {
        musicInfos = new ArrayList<>();
        for (MoreMusicInfo info : list) {
            for (SubInfo item : items) {
                // The times go onto the caller's AudioInfo before the copy is built; when several
                // items share the id the last one wins, and entries without info get no times.
                if (item.getWordId() == info.getId() && info.getInfo() != null) {
                    info.getInfo().setStart(item.getTimelineFrom());
                    info.getInfo().setEnd(item.getTimelineTo());
                }
            }
            musicInfos.add(new MoreMusicInfo(info));
        }
    }

    public ArrayList<MoreMusicInfo> getMusicInfos(int totalDuration) {
        ArrayList<MoreMusicInfo> list = new ArrayList<>();
        for (MoreMusicInfo info : musicInfos) {
            // Segments without an AudioInfo are always kept; the rest must start before the end.
            if (info.getInfo() == null || info.getInfo().getStart() < totalDuration) {
                MoreMusicInfo copy = new MoreMusicInfo(info);
                if (copy.getInfo() != null && copy.getInfo().getEnd() > totalDuration) {
                    // An overlong segment gets a new AudioInfo carrying its music and order; 9000
                    // to 15000 with total 10000 becomes 9000 to 10000.
                    AudioInfo cut = new AudioInfo(info.getInfo().getStart());
                    cut.setEnd(totalDuration);
                    cut.setAudioMusic(info.getInfo().getAudioMusic());
                    cut.setOrder(info.getInfo().getOrder());
                    copy.setInfo(cut);
                }
                list.add(copy);
            }
        }
        return list;
    }

    public void setWords(ArrayList<WordInfo> list) {
        words = new ArrayList<>();
        for (WordInfo word : list) {
            words.add(new WordInfo(word));
        }
    }

    /** The saved subtitles as they were saved. */
    public ArrayList<WordInfo> getOriginalWords() {
        // The stored list itself, so changes the caller makes to it reach the store.
        return words;
    }

    /** Copies of the saved subtitles that start within the video, ended by its end. */
    public ArrayList<WordInfo> getWords(int totalDuration) {
        ArrayList<WordInfo> list = new ArrayList<>();
        for (WordInfo word : words) {
            if (word.getStartTime() < totalDuration) {
                WordInfo copy = new WordInfo(word);
                // The same trimming as getAudioInfos, done on the copy.
                if (copy.getEndTime() > totalDuration) {
                    copy.setEndTime(totalDuration);
                }
                list.add(copy);
            }
        }
        return list;
    }

    /** The subtitles' effect pictures, as the engine takes them. */
    public void saveSubtitles(List effects) {
        // Copied into a new list, so the caller's later adds or removals don't reach it.
        subtitles = new ArrayList<>(effects);
    }

    public List getSubtitles(int totalDuration) {
        return subtitles;
    }

    public void saveSpecialEffects(List effects) {
        specialEffects = new ArrayList<>(effects);
    }

    public List getSpecialEffects(int totalDuration) {
        return specialEffects;
    }

    public void savePreviewRatio(double ratio) {
        aspectRatio = ratio;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    /** Forgets every edit (a new editing session). */
    public void release() {
        music = null;
        musicIndex = -1;
        audioInfos = new ArrayList<>();
        musicInfos = new ArrayList<>();
        words = new ArrayList<>();
        subtitles = new ArrayList<>();
        specialEffects = new ArrayList<>();
        aspectRatio = -1;
    }
}

/*
 * Builds a transition whose middle is a media item loaded from a file path, placed between two
 * image objects. The constructor creates that media through EnhanceVideoEditor.createMediaObject
 * and rejects a path that yields nothing. It then picks the duration, which setDuration keeps at
 * 300 or more. apply lays out each end image at the transition's size and trims it to the
 * transition duration. The path is parcelled so that withImages and CREATOR can rebuild the same
 * transition.
 */
package com.rd.xpk.editor.transition;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

// transition media
public class TransitionCustomMedia extends Transition {
    private String mediaPath;

    /**
     * Used by CREATOR, which then fills the fields through readFromParcel.
     */
    protected TransitionCustomMedia() {
    }

    public TransitionCustomMedia(String path, ImageObject first,
                                 ImageObject second, int duration) {
        super(first, second);
        mediaPath = path;

        ImageObject mediaObject = (ImageObject) EnhanceVideoEditor
                .createMediaObject(path);
        if (mediaObject == null)
            throw new IllegalArgumentException("Illegal media path:"
                    + path);
        // A non-positive duration takes the media's own length, which is then clamped. For
        // example, a duration of 0 with media 200 long gives 300.
        setDuration(duration <= 0 ? mediaObject.getDuration() : duration);

        setMedia(mediaObject, null);

        setImages(first, second);
        updateFlags(typeFlag, 1L);
    }

    // Duration, at least 300
    public void setDuration(int duration) {
        this.duration = Math.max(duration, 300);
    }

    @Override
    public boolean apply(EnhanceVideoEditor editor) {
        // Apply to images
        if (getFirstMedia() != null) {
            getFirstMedia().applyLayout(getWidth(),
                    getHeight(), editor);
            // Each image plays from 0 for the shorter of its own length and the transition. An
            // image 500 long in a 300 transition gets the range 0 to 300.
            getFirstMedia().setTimeRange(0,
                    Math.min(getFirstMedia().getDuration(), duration));
        }
        if (getSecondMedia() != null) {
            getSecondMedia().applyLayout(getWidth(), getHeight(),
                    editor);
            getSecondMedia().setTimeRange(0,
                    Math.min(getSecondMedia().getDuration(), duration));
        }
        return true;
    }

    @Override
    protected void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Read after the superclass fields, in the order writeToParcel writes them.
        mediaPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(mediaPath);
    }

    @Override
    public Transition withImages(ImageObject begin,
                                 ImageObject end) {
        // Rebuilds from the stored path, so the media object is created again for the new pair of
        // images.
        return new TransitionCustomMedia(mediaPath, begin, end,
                getDuration());
    }

    public static final Parcelable.Creator<TransitionCustomMedia> CREATOR = new Parcelable.Creator() {
        // Goes through the protected constructor, so no media is created before the parcelled
        // fields are read.
        public TransitionCustomMedia fromParcel(Parcel source) {
            TransitionCustomMedia result = new TransitionCustomMedia();
            result.readFromParcel(source);
            return result;
        }

        public TransitionCustomMedia[] arrayOf(int size) {
            return new TransitionCustomMedia[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return arrayOf(size);
        }
    };
}

/*
 * Sets up a transition that pairs the first image with an APNG file, which is attached to the
 * second image in prepare() through setPath2. The constructor rejects an empty or missing path,
 * clamps the length and binds both images. prepare() then gives each image a rect, with a fallback
 * chain for each. apngPath is the only state beyond the parent's and travels through the parcel
 * after the parent's fields, so writeToParcel and readFromParcel must keep the same order.
 */
package com.rd.xpk.editor.transition;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

import java.io.File;
import java.security.InvalidParameterException;

public class TransitionApng extends Transition {
    /**
     * Path of the APNG file. It is set only after the existence check passes, or straight from a
     * parcel with no check.
     */
    private String apngPath;

    private TransitionApng() {
        super();
    }

    public TransitionApng(ImageObject image1, ImageObject image2, String path, int duration) {
        super(image1, image2);

        // Throws InvalidParameterException before any field is set, so no half-built instance
        // escapes when the path is empty or the file does not exist.
        if (!TextUtils.isEmpty(path) && (new File(path).exists())) {
            setDuration(duration);
            setImages(image1, image2);
            bindImages(image1, image2);

            apngPath = path;
        } else {
            throw new InvalidParameterException("Apng file path is null or not exists!");
        }
    }

    public void setDuration(int duration) {
        // Lower bound of 1000: a requested 600 becomes 1000, while 1500 is kept.
        length = Math.max(duration, 1000);
    }

    @Override
    public boolean prepare() {
        trimImages();

        getFirstImage().setScaleMode(0);

        // destination rect, else source rect, else the full frame
        Rect sourceRect = getFirstImage(true).getDestRect();
        if (sourceRect.isEmpty()) {
            sourceRect = getFirstImage(true).getSourceRect();
        }

        if (sourceRect.isEmpty()) {
            sourceRect.set(0, 0, getSourceStart(), getSourceEnd());
        }

        getFirstImage().setOutputSize(0, 0);
        getFirstImage().setRects(sourceRect, null, getSourceStart(), getSourceEnd());
        getSecondImage().setScaleMode(0);
        // Only the second image is given the APNG path; the first keeps its own content.
        getSecondImage().setPath2(apngPath);

        // If the second image has no source rect, this falls back to the rect from (0,0) to
        // (getSourceStart(), getSourceEnd()).
        Rect destRect = getSecondImage(true).getSourceRect();
        if (destRect.isEmpty())
            destRect.set(0, 0, getSourceStart(), getSourceEnd());
        getSecondImage().setRects(destRect, null, getSourceStart(), getSourceEnd());

        getSecondImage().setOutputSize(0, 0);

        return true;
    }

    @Override
    protected void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        // Read after the parent's fields, mirroring the order in writeToParcel.
        apngPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeString(apngPath);
    }

    @Override
    public Transition createTransition(ImageObject image1, ImageObject image2) {
        // Goes through the public constructor, so the copy throws if the APNG file no longer
        // exists.
        return new TransitionApng(image1, image2, apngPath, length);
    }

    public static final Parcelable.Creator<TransitionApng> CREATOR = new Parcelable.Creator<TransitionApng>() {
        public TransitionApng readTransition(Parcel in) {
            // The private constructor skips the path check; every field comes from the parcel
            // alone.
            TransitionApng key = new TransitionApng();
            key.readFromParcel(in);
            return key;
        }

        @Override
        public TransitionApng createFromParcel(Parcel in) {
            return readTransition(in);
        }

        public TransitionApng[] createArray(int size) {
            return new TransitionApng[size];
        }

        @Override
        public TransitionApng[] newArray(int size) {
            return createArray(size);
        }
    };
}

/*
 * Checks the transition classes' durations. A length below a kind's minimum is raised to it, a
 * longer one is kept, and createTransition copies keep both the class and the length.
 * TransitionApng also requires its image file to exist when it is constructed.
 */
package com.rd.xpk.editor.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.Transition;

import java.io.File;
import java.security.InvalidParameterException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A transition lasts the length asked for, at least its kind's floor, and its copies keep kind and length. */
@RunWith(RobolectricTestRunner.class)
public class TransitionLengthTest {
    private final ImageObject first = new ImageObject("/a.jpg", 5000, 720, 1280);
    private final ImageObject second = new ImageObject("/b.jpg", 5000, 720, 1280);

    @Test
    public void lengthHasAFloorPerKindAndCopiesKeepIt() throws Exception {
        // The left slide raises 400 to 1000. The overlap keeps 1500. The white blink raises 100 to
        // 250.
        assertEquals(1000, new TransitionLeft(first, second, 400).getDuration());
        assertEquals(1500, new TransitionOverlap(first, second, 1500).getDuration());
        assertEquals(250, new TransitionBlinkWhite(first, second, 100).getDuration());
        // The copy is made with the two images swapped, yet it stays a TransitionBlinkBlack of
        // 600.
        Transition black = new TransitionBlinkBlack(first, second, 600).createTransition(second, first);
        assertSame(TransitionBlinkBlack.class, black.getClass());
        assertEquals(600, black.getDuration());
        File apng = File.createTempFile("fade", ".png");
        // The temp file exists, so construction succeeds, and the asked length 0 becomes 1000 in
        // the copy.
        assertEquals(1000, new TransitionApng(first, second, apng.getPath(), 0).createTransition(second, first).getDuration());
    }

    @Test(expected = InvalidParameterException.class)
    public void apngNeedsItsFile() {
        // No file at this path, so the constructor throws InvalidParameterException even with a
        // valid length.
        new TransitionApng(first, second, "/no/such.png", 1200);
    }
}

/*
 * Checks how a CropView over a 400 x 800 photo clips, moves and resizes its crop, and which
 * listener calls each gesture makes. The drag helper works in view px, at half the photo's scale,
 * while getCrop answers in photo px.
 */
package com.rd.xpkuisdk.crop2;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropViewTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh view and an
     * empty calls.
     */
    private final CropView view = new CropView(RuntimeEnvironment.getApplication(), null);
    private final RectF photo = new RectF(0, 0, 400, 800);
    private final StringBuilder calls = new StringBuilder();

    {
        // The 400 x 800 photo shows at half size; 40 view px (80 photo px) is the smallest side.
        view.layout(0, 0, 200, 400);
        view.setCropViewListener(new CropView.CropViewListener() {
            @Override
            public void onStateClick() {
                calls.append("click ");
            }
            @Override
            public void onCropChanged() {
                calls.append("changed ");
            }
            @Override
            public void onCropMoveStart() {
                calls.append("start ");
            }
            @Override
            public void onCropTouchEnd() {
                calls.append("end ");
            }
        });
    }

    private void drag(float x, float y, float dx, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void theCropMovesInsideThePhotoAndATapIsAStateClick() {
        // Parts outside the photo are cut off: left -50 becomes 0 and bottom 900 becomes 800.
        view.initialize(new RectF(-50, 700, 200, 900), photo, 0);
        assertEquals(new RectF(0, 700, 200, 800), view.getCrop());
        view.initialize(new RectF(), photo, 0);
        view.setSquareCrop();
        // This is the largest square: 400 wide, and (800 - 400) / 2 = 200 from the top.
        assertEquals(new RectF(0, 200, 400, 600), view.getCrop());

        // View (100, 200) is photo (200, 400), inside the crop; the 500 photo px move down is held
        // where the bottom meets 800.
        drag(100, 200, 0, 250);
        assertEquals(new RectF(0, 400, 400, 800), view.getCrop());
        // A tap with no move gives click and end, with no start or changed.
        drag(100, 300, 0, 0);
        assertEquals("start changed end click end ", calls.toString());

        view.setCanMove(false);
        drag(100, 300, 0, -100);
        assertEquals(new RectF(0, 400, 400, 800), view.getCrop());
    }

    @Test
    public void resizingKeepsTheAspectTheRoomAndTheSmallestSide() {
        view.initialize(new RectF(100, 100, 300, 300), photo, 0);
        view.setSquareCrop();
        // The corner takes the larger side; the photo's right edge stops it at 300.
        drag(150, 150, 50, 20);
        assertEquals(new RectF(100, 100, 400, 400), view.getCrop());
        drag(200, 200, 50, 0);
        assertEquals(new RectF(100, 100, 400, 400), view.getCrop());

        view.setFreeMode();
        // Photo (100, 250) is on the left edge; the 300 px move right is held at 400 - 80 = 320.
        drag(50, 125, 150, 0);
        assertEquals(new RectF(320, 100, 400, 400), view.getCrop());
        view.setCropAspect(1, 2);
        // The width of 80 stays, and the height becomes 2 x 80 = 160, centred on the old centre at
        // 250.
        assertEquals(new RectF(320, 170, 400, 330), view.getCrop());
    }
}

/*
 * Drives ImageTouchListener with synthetic multi-pointer MotionEvents on a 100x100 ImageView in
 * MATRIX scale mode, then reads the view's image matrix. One test checks that a drag translates
 * and that a two-finger spread scales about the fingers' midpoint. It also checks that moves after
 * a finger lifts are ignored. The other test checks that fingers starting 10 px apart never zoom.
 * The listener keeps its state between touches within a test, so the expected matrices are
 * cumulative.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageTouchListenerTest {
    /**
     * Pointer index 1 is packed into the action's index bits, so these constants mean the second
     * finger going down or up.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private ImageView view;
    private ImageTouchListener listener;

    @Before
    public void setUp() {
        view = new ImageView(RuntimeEnvironment.getApplication());
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 100, 100);
        listener = new ImageTouchListener();
    }

    @Test
    public void dragTranslatesAndPinchScalesAboutTheMidPoint() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 40, 50);
        touch(MotionEvent.ACTION_UP, 40, 50);
        // Dragging (10,10) to (40,50) moves the image by (30,40) at scale 1.
        assertMatrix(1, 30, 40);

        // Fingers 100 px apart spread to 200 px: scale 2 about (50, 0), on top of the drag.
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(SECOND_DOWN, 0, 0, 100, 0);
        touch(MotionEvent.ACTION_MOVE, 0, 0, 200, 0);
        // Scaling by 2 about (50,0) maps x to 2x-50 and y to 2y. Applied over the earlier (30,40)
        // translation, x gives 2*30-50=10 and y gives 2*40=80.
        assertMatrix(2, 10, 80);

        // Once a finger lifts, moves change nothing.
        touch(SECOND_UP, 0, 0, 200, 0);
        touch(MotionEvent.ACTION_MOVE, 90, 90);
        assertMatrix(2, 10, 80);
    }

    @Test
    public void fingersTenPixelsApartDoNotZoom() {
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        // (6,8) is 10 px from the first finger. Spreading to (60,80) would be a scale of 10 if
        // zoom had started, yet the matrix stays identity.
        touch(SECOND_DOWN, 0, 0, 6, 8);
        touch(MotionEvent.ACTION_MOVE, 0, 0, 60, 80);
        assertMatrix(1, 0, 0);
    }

    private void touch(int action, float... xy) {
        // Coordinates arrive as x,y pairs, so the pointer count is half the varargs length and
        // pointer i gets id i.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The trailing arguments give no meta or button state, precision 1 on both axes, device id
        // 0, no edge flags, source 0 and flags 0.
        listener.onTouch(view, MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void assertMatrix(float scale, float dx, float dy) {
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        // The 0.001 tolerance absorbs float rounding in the matrix products.
        assertEquals(scale, v[Matrix.MSCALE_X], 0.001f);
        assertEquals(scale, v[Matrix.MSCALE_Y], 0.001f);
        assertEquals(dx, v[Matrix.MTRANS_X], 0.001f);
        assertEquals(dy, v[Matrix.MTRANS_Y], 0.001f);
    }
}

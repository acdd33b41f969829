/*
 * Checks FontRequest, a touch-driven sticker view holding a bitmap. The view is measured and laid
 * out at 400x400 and then sent raw touch events. setUp records the listener callbacks in fields:
 * removed counts onRemove calls and selected keeps the last onSelect argument. The tests judge
 * which touches the view takes by dispatchTouchEvent's return value, as the picture is dragged,
 * scaled and rotated and as setInEdit shows or hides the handles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tools.kart.diwaliphotoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class FontRequestTest {
    private FontRequest sticker;
    private FontRequest selected;
    private int removed;

    // s1 is 120x120, so in a 400x400 view the picture spans 140..260 on both axes.
    @Before
    public void setUp() {
        sticker = new FontRequest(RuntimeEnvironment.getApplication());
        sticker.setImageResource(R.drawable.s1);
        sticker.setOperationListener(new FontRequest.ImageStickerListener() {
            @Override
            public void onRemove() {
                removed++;
            }

            @Override
            public void onSelect(FontRequest s) {
                selected = s;
            }
        });
        // Both measure and layout must run before any touch, so the picture has its 400x400 frame
        // to sit centred in.
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        sticker.measure(spec, spec);
        sticker.layout(0, 0, 400, 400);
    }

    private boolean touch(int action, float x, float y) {
        // Each touch is a single-pointer event with down and event time 0 and no meta state.
        return sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void insideSelectsOutsideIsNotTakenDeleteHandleRemoves() {
        // (20,20) lies well outside the 140..260 picture.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20));
        // The delete corner outside the picture is not taken while the handles are hidden.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 133, 133));
        assertNull(selected);
        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
        assertSame(sticker, selected);
        assertEquals(0, removed);

        sticker.setInEdit(true);
        // With the handles shown, the same corner point is taken and fires onRemove once.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 133, 133));
        assertEquals(1, removed);
    }

    @Test
    public void dragMovesAndHandleScalesAndRotates() {
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        // Dragging from x 200 to 300 moves the picture 100 px right, to 240..360 horizontally.
        touch(MotionEvent.ACTION_MOVE, 300, 200);
        touch(MotionEvent.ACTION_UP, 300, 200);
        // (200,200) is now left of the moved picture's 240 edge, so it is not taken, while
        // (350,200) is inside.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 200, 200));
        assertTrue(touch(MotionEvent.ACTION_DOWN, 350, 200));

        // Picture now 240..360 x 140..260, centre (300,200). Turning the handle (360,260) to
        // (300, 200 + 120*sqrt2) doubles the size and rotates by 45 degrees: a diamond.
        sticker.setInEdit(true);
        touch(MotionEvent.ACTION_DOWN, 360, 260);
        // 169.7 is 120*sqrt2 rounded. The handle's offset from the centre goes from (60,60), about
        // 84.9 px at 45 degrees, to (0,169.7) at 90 degrees, which doubles the distance and turns
        // it 45 degrees.
        touch(MotionEvent.ACTION_MOVE, 300, 200 + 169.7f);
        touch(MotionEvent.ACTION_UP, 300, 200 + 169.7f);
        sticker.setInEdit(false);
        // The result is a 240-px square turned 45 degrees, covering points whose |dx|+|dy| from
        // (300,200) is at most 169.7. (300,340) gives 140 and (150,200) gives 150, so both are
        // taken. (400,300) gives 200 and is refused; with edit off, no handle can catch it either.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 300, 340));
        assertTrue(touch(MotionEvent.ACTION_DOWN, 150, 200));
        assertFalse(touch(MotionEvent.ACTION_DOWN, 400, 300));
        // The handle drag fired no delete.
        assertEquals(0, removed);
    }
}

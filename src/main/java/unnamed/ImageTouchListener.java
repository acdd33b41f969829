/*
 * The gesture is tracked as a mode: none, drag or zoom. On each move the matrix is rebuilt from
 * the one saved when the gesture began, plus the total offset or scale since then, rather than by
 * adding small steps. Every event ends by writing the matrix back to the view and returning true,
 * so the view keeps receiving the whole gesture.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves an ImageView's picture with one finger and pinch-zooms it with two, through its image
 * matrix (the view needs scaleType matrix).
 */
public class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private int mode = NONE;
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float oldDist = 1f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starting from the view's current matrix keeps the picture where the last gesture
                // left it.
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Uses pointers 0 and 1, the first two fingers down.
                oldDist = spacing(event);
                // Fingers closer than 10 px are taken as one touch.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    // The zoom pivot is the midpoint of the two fingers at the moment the second
                    // lands, and it stays fixed for the rest of the gesture.
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; moving the remaining finger does nothing
                // until a fresh ACTION_DOWN.
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    // A move with fingers under 10 px apart is skipped and the last matrix kept.
                    // oldDist is always over 10 in zoom mode, so the divisor below is never tiny.
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Example: fingers 100 px apart at the start and 150 px now give a scale
                        // of 1.5 about mid.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        // On events that change nothing, such as ACTION_UP, this writes back the last matrix
        // unchanged.
        view.setImageMatrix(matrix);
        return true;
    }

    private float spacing(MotionEvent event) {
        // Reading pointer 1 assumes at least two fingers are down; this is reached only from
        // ACTION_POINTER_DOWN and from moves in zoom mode.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}

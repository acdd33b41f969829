/*
 * Draws one bitmap placed by a Matrix and lets touch drag it, or scale and rotate it about its
 * centre. setPicture centres the bitmap, and onSizeChanged centres it again on the first layout,
 * since the view has no size before then. While inEdit is set, onDraw outlines the mapped corners
 * and adds a red delete handle and a blue transform handle. onTouchEvent tests those handles
 * before the picture body and calls the subclass's remove or select.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch and drawing shared by the image sticker (FontRequest) and the text sticker
 * (FontCallback): a picture placed by a Matrix, with a delete handle at its top-left corner and a
 * scale/rotate handle at its bottom-right corner while in edit.
 */
abstract class StickerView extends View {
    /**
     * The mode is chosen on ACTION_DOWN and held until UP or CANCEL; MOVE events act only on the
     * held mode.
     */
    private static final int NONE = 0, DRAG = 1, TRANSFORM = 2;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius in pixels, 12 dp, which is 36 px at density 3; a touch within twice this
     * counts as on a handle.
     */
    private final float radius;
    private Bitmap bitmap;
    private boolean inEdit;
    private int mode = NONE;
    /**
     * Pointer position, plus its distance and angle in degrees from the picture centre, kept from
     * the last handled event so each MOVE applies only the change since then.
     */
    private float lastX, lastY, lastDistance, lastAngle;

    StickerView(Context context) {
        super(context);
        radius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 6);
    }

    /** Tells the listener that the delete handle was touched. */
    abstract void remove();

    /** Tells the listener that the sticker was touched. */
    abstract void select();

    void setPicture(Bitmap bitmap) {
        this.bitmap = bitmap;
        centre();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    private void centre() {
        if (bitmap != null) {
            // setTranslate drops any earlier drag, scale or rotation. A 120px bitmap in a
            // 1080x1920 view gets the offset (480, 900).
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first layout, coming from 0x0, centres the picture; later resizes keep the
        // user's placement.
        if (oldw == 0 && oldh == 0) {
            centre();
        }
    }

    /** The picture's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        paint.setColor(Color.WHITE);
        // Point i is joined to the next point, wrapping with % 8, so the pass at i = 6 closes the
        // outline from bottom-left back to top-left.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        }
        paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], radius, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], radius, paint);
        paint.setColor(Color.WHITE);
        float d = radius / 2;
        // Two crossing diagonals draw an X on the delete handle.
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, paint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] c = corners();
        // Midpoint of the mapped top-left and bottom-right corners, which is still the picture
        // centre after rotation.
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is checked first. Returning here skips the last-touch update
                // at the end of the method.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= 2 * radius) {
                    mode = NONE;
                    remove();
                    return true;
                }
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= 2 * radius) {
                    mode = TRANSFORM;
                } else if (contains(x, y)) {
                    mode = DRAG;
                    select();
                } else {
                    // Returning false outside the picture lets the touch go to a view beneath,
                    // such as another sticker.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TRANSFORM) {
                    // Ratio of the new distance to the previous one: moving from 100px to 150px
                    // from the centre scales by 1.5. The rotation turns the picture by the same
                    // angle the pointer swept around the centre.
                    float scale = (float) Math.hypot(x - cx, y - cy) / lastDistance;
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx)) - lastAngle, cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Also recorded on ACTION_DOWN, so the first MOVE is measured from the down point.
        lastX = x;
        lastY = y;
        lastDistance = (float) Math.hypot(x - cx, y - cy);
        lastAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        return true;
    }

    /** Whether the point lies on the picture as the matrix places it. */
    private boolean contains(float x, float y) {
        // Maps the touch back into bitmap coordinates through the inverse matrix, so the hit test
        // follows rotation and scale.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }
}

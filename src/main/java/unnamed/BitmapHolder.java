package unnamed;

import android.graphics.Bitmap;

/**
 * Shared holder for the photo picked in EditingActivity.
 */
public class BitmapHolder {
    public static Bitmap bitmap;
}

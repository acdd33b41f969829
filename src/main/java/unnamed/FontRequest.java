package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Image sticker of EditingActivity1: a view filling the frame that shows one drawable, which the
 * user selects, drags, scales, rotates and removes.
 */
public class FontRequest extends StickerView {
    private ImageStickerListener listener;

    public FontRequest(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        setPicture(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setOperationListener(ImageStickerListener listener) {
        this.listener = listener;
    }

    @Override
    void remove() {
        listener.onRemove();
    }

    @Override
    void select() {
        listener.onSelect(this);
    }

    public interface ImageStickerListener {
        void onRemove();

        void onSelect(FontRequest sticker);
    }
}

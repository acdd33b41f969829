package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Text sticker of EditingActivity1: a view filling the frame that shows the rendered text as a
 * bitmap, with the same touch handling as the image sticker.
 */
public class FontCallback extends StickerView {
    private TextStickerListener listener;

    public FontCallback(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        setPicture(bitmap);
    }

    public void setOperationListener(TextStickerListener listener) {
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

    public interface TextStickerListener {
        void onRemove();

        void onSelect(FontCallback textSticker);
    }
}

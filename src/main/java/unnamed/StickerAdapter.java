/*
 * Feeds a list of sticker drawable ids to the shared thumbnail strip and passes -1 as the selected
 * position, so no row is ever marked; a tap hands the tapped id to the listener.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Sticker strip of EditingActivity1: one thumbnail per sticker drawable, none marked.
 */
public class StickerAdapter extends ThumbAdapter {

    public interface StickerListener {
        void onStickerSelected(int resId);
    }

    private StickerListener listener;
    private ArrayList<Integer> stickers;

    public StickerAdapter(Context context, StickerListener listener, ArrayList<Integer> stickers) {
        super(context, -1);
        this.listener = listener;
        this.stickers = stickers;
    }

    /**
     * The adapter keeps the caller's list itself, so after the caller changes that list this
     * rebinds every row to match it.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    int thumbAt(int position) {
        return stickers.get(position);
    }

    @Override
    void onTap(int position) {
        listener.onStickerSelected(stickers.get(position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}

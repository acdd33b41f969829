/*
 * Feeds the overlay list to the shared thumbnail strip: each row shows the drawable id held in a
 * ValueHolder, and a tap reports that id and its position to the listener. The marked row starts
 * at the index given to the constructor. refresh re-reads it from EditingActivity1.overlayIndex,
 * so that static must be set before refresh is called.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.activity.EditingActivity1;

/**
 * Overlay strip of EditingActivity1: one thumbnail per overlay, the selected one on a coloured
 * background.
 */
public class OverlayAdapter extends ThumbAdapter {

    public interface OverlayListener {
        void onOverlaySelected(int resId, int position);
    }

    private OverlayListener listener;
    private ArrayList<ValueHolder> overlays;

    public OverlayAdapter(Context context, OverlayListener listener, ArrayList<ValueHolder> overlays, int selected) {
        super(context, selected);
        this.listener = listener;
        this.overlays = overlays;
    }

    /**
     * Redraws the marks from EditingActivity1.overlayIndex.
     */
    public void refresh() {
        selected = EditingActivity1.overlayIndex;
        notifyDataSetChanged();
    }

    @Override
    int thumbAt(int position) {
        return overlays.get(position).getValue();
    }

    @Override
    void onTap(int position) {
        listener.onOverlaySelected(overlays.get(position).getValue(), position);
    }

    @Override
    public int getItemCount() {
        return overlays.size();
    }
}

package unnamed;

import android.content.Context;

import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.activity.EditingActivity;

/**
 * Frame strip of EditingActivity: one thumbnail per frame, the selected one on a coloured
 * background.
 */
public class FrameAdapter extends ThumbAdapter {

    public interface FrameSelectListener {
        void onFrameSelected(int resId, int position);
    }

    private FrameSelectListener listener;
    private ArrayList<IntPair> frames;

    public FrameAdapter(Context context, FrameSelectListener listener, ArrayList<IntPair> frames, int selected) {
        super(context, selected);
        this.listener = listener;
        this.frames = frames;
    }

    /**
     * Redraws the marks for the position EditingActivity has just stored.
     */
    public void updateSelection() {
        selected = EditingActivity.selectedFrame;
        notifyDataSetChanged();
    }

    @Override
    int thumbAt(int position) {
        return frames.get(position).getFirst();
    }

    @Override
    void onTap(int position) {
        listener.onFrameSelected(frames.get(position).getSecond(), position);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.R;
import tools.kart.diwaliphotoeditor.activity.EditingActivity;

/**
 * Frame strip of EditingActivity: one thumbnail per frame, the selected one on a coloured
 * background.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {

    public interface FrameSelectListener {
        void onFrameSelected(int resId, int position);
    }

    private Context context;
    private FrameSelectListener listener;
    private ArrayList<IntPair> frames;
    private int selected;

    public FrameAdapter(Context context, FrameSelectListener listener, ArrayList<IntPair> frames, int selected) {
        this.context = context;
        this.listener = listener;
        this.frames = frames;
        this.selected = selected;
    }

    /**
     * Redraws the marks for the position EditingActivity has just stored.
     */
    public void updateSelection() {
        selected = EditingActivity.selectedFrame;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final IntPair frame = frames.get(position);
        holder.image.setImageResource(frame.getFirst());
        holder.itemView.setBackgroundColor(position == selected ? 0xFFFFC107 : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFrameSelected(frame.getSecond(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }
}

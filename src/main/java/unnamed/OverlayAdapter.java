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
import tools.kart.diwaliphotoeditor.activity.EditingActivity1;

/**
 * Overlay strip of EditingActivity1: one thumbnail per overlay, the selected one on a coloured
 * background.
 */
public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.Holder> {

    public interface OverlayListener {
        void onOverlaySelected(int resId, int position);
    }

    private Context context;
    private OverlayListener listener;
    private ArrayList<ValueHolder> overlays;
    private int selected;

    public OverlayAdapter(Context context, OverlayListener listener, ArrayList<ValueHolder> overlays, int selected) {
        this.context = context;
        this.listener = listener;
        this.overlays = overlays;
        this.selected = selected;
    }

    /**
     * Redraws the marks from EditingActivity1.overlayIndex.
     */
    public void refresh() {
        selected = EditingActivity1.overlayIndex;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final int resId = overlays.get(position).getValue();
        holder.image.setImageResource(resId);
        holder.itemView.setBackgroundColor(position == selected ? 0xFFFFC107 : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOverlaySelected(resId, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return overlays.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }
}

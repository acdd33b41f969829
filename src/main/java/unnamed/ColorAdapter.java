/*
 * Each ToggleState's index is used directly as the swatch colour, and the selected item's row
 * background is painted white. A tap only reports the position and colour to ColorListener. The
 * marks change only when the caller calls selectColor, which rewrites every item's flag and
 * redraws the whole list.
 */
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

/**
 * Colour strip of the text dialog: a swatch per ToggleState (its index is the colour), the
 * selected one framed in white.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {

    public interface ColorListener {
        void onTextColorSelected(int position, int color);
    }

    private Context context;
    private ArrayList<ToggleState> colors;
    private ColorListener listener;

    public ColorAdapter(Context context, ArrayList<ToggleState> colors, ColorListener listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    /**
     * Marks only the swatch at position as selected and redraws.
     */
    public void selectColor(int position) {
        // Every other flag is cleared, so at most one swatch stays selected. A position outside
        // the list clears them all.
        for (int i = 0; i < colors.size(); i++) {
            colors.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ToggleState color = colors.get(position);
        // getIndex is taken as an ARGB colour int.
        holder.swatch.setBackgroundColor(color.getIndex());
        holder.itemView.setBackgroundColor(color.getSelected() ? Color.WHITE : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it follows later list changes. If the row
                // has left the adapter it is -1 (NO_POSITION).
                listener.onTextColorSelected(holder.getAdapterPosition(), color.getIndex());
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView swatch;

        Holder(View itemView) {
            super(itemView);
            swatch = (ImageView) itemView.findViewById(R.id.iv_color);
        }
    }
}

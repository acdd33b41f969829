/*
 * The row at the selected index gets an amber background. The selection comes first from the
 * constructor and afterwards only from EditingActivity1.effectIndex, which refresh copies in. A
 * tap only reports the position to EffectListener, so the highlight moves only after the
 * listener's side updates effectIndex and calls refresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tools.kart.diwaliphotoeditor.R;
import tools.kart.diwaliphotoeditor.activity.EditingActivity1;

/**
 * Effect strip of EditingActivity1: one row per effect name, the selected one on a coloured
 * background.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.Holder> {

    public interface EffectListener {
        void onEffectSelected(int position);
    }

    private Context context;
    private EffectListener listener;
    private String[] names;
    private int selected;

    public EffectAdapter(Context context, EffectListener listener, String[] names, int selected) {
        this.context = context;
        this.listener = listener;
        this.names = names;
        this.selected = selected;
    }

    /**
     * Redraws the marks from EditingActivity1.effectIndex.
     */
    public void refresh() {
        // effectIndex must already hold the new choice when this runs, or the old row stays
        // highlighted.
        selected = EditingActivity1.effectIndex;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(names[position]);
        // A selected value outside 0 to names.length - 1, such as -1, leaves every row
        // transparent.
        holder.itemView.setBackgroundColor(position == selected ? 0xFFFFC107 : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEffectSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed by the array given at construction.
        return names.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}

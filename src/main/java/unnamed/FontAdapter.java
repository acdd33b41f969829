/*
 * Each font title is drawn in the typeface it names, and taps are reported to FontListener by
 * position. The adapter keeps no selection state, so no row is marked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.R;

/**
 * Font strip of the text dialog: each font's title drawn in that font, loaded from the assets
 * path in LinkInfo.getUrl().
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {

    public interface FontListener {
        void onFontSelected(int position);
    }

    private Context context;
    private ArrayList<LinkInfo> fonts;
    private FontListener listener;

    public FontAdapter(Context context, ArrayList<LinkInfo> fonts, FontListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // getUrl holds an assets path, not a web address.
        LinkInfo font = fonts.get(position);
        holder.title.setText(font.getTitle());
        // createFromAsset reads the font file again whenever a row is rebound, including rows that
        // scroll back into view.
        holder.title.setTypeface(Typeface.createFromAsset(context.getAssets(), font.getUrl()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time; it is -1 if the row has gone.
                listener.onFontSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}

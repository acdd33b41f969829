package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tools.kart.diwaliphotoeditor.R;

/**
 * A strip of drawable thumbnails, shared by the frame, overlay and sticker strips: the item at
 * the selected position sits on a coloured background, and a tap goes to onTap.
 */
abstract class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.Holder> {
    private Context context;
    int selected;

    ThumbAdapter(Context context, int selected) {
        this.context = context;
        this.selected = selected;
    }

    /** The drawable shown at position. */
    abstract int thumbAt(int position);

    abstract void onTap(int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.image.setImageResource(thumbAt(position));
        holder.itemView.setBackgroundColor(position == selected ? 0xFFFFC107 : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap(holder.getAdapterPosition());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }
}

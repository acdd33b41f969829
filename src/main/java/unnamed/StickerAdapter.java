package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.R;

/**
 * Sticker strip of EditingActivity1: one thumbnail per sticker drawable.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {

    public interface StickerListener {
        void onStickerSelected(int resId);
    }

    private Context context;
    private StickerListener listener;
    private ArrayList<Integer> stickers;

    public StickerAdapter(Context context, StickerListener listener, ArrayList<Integer> stickers) {
        this.context = context;
        this.listener = listener;
        this.stickers = stickers;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int resId = stickers.get(position);
        holder.image.setImageResource(resId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStickerSelected(resId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }
}

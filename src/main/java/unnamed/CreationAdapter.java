/*
 * Each row shows an image from a path in a list shared with the caller. Taps on the image, share
 * and delete controls go to CreationListener as adapter positions. The adapter never edits the
 * list itself: the caller acts on the position, for example by removing the path, and then calls
 * refresh so rows are rebound against the updated list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.R;

/**
 * Saved-image list of MyCreationActivity: each row shows one image with share and delete
 * controls, and every tap goes back to the listener with the row's position.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.Holder> {

    public interface CreationListener {
        void showZoomDialog(int position);

        void shareImage(int position);

        void confirmDelete(int position);
    }

    private Context context;
    private CreationListener listener;
    private ArrayList<String> paths;

    public CreationAdapter(Context context, CreationListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
    }

    /**
     * Redraws the rows after the caller has removed a path from the shared list.
     */
    public void refresh() {
        // Rebinds every row rather than announcing a single removal, so the count and all
        // positions are read again from the list.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.image.setImageURI(Uri.fromFile(new File(paths.get(position))));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so after a refresh a tap reports the
                // row's current index. A row no longer in the adapter reports -1.
                listener.showZoomDialog(holder.getAdapterPosition());
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same position rule as the image tap.
                listener.shareImage(holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the listener to confirm; the deletion and refresh are left to the
                // caller.
                listener.confirmDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView share;
        TextView delete;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_creation);
            share = (TextView) itemView.findViewById(R.id.tv_share);
            delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}

package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.R;

/**
 * Promoted apps: each row shows the app's icon and title, and a tap opens its store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {
    private final Context context;
    private final ArrayList<AppItem> items;
    private final RequestQueue requestQueue;

    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        this.context = context;
        this.items = items;
        // One queue per adapter, shared by every bind, rather than a new queue for each row's
        // icon.
        this.requestQueue = Volley.newRequestQueue(context);
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        AppHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_app_icon);
            title = (TextView) itemView.findViewById(R.id.tv_app_title);
        }
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppHolder holder, int position) {
        // The final item is captured by both callbacks below, so each acts on the app of this bind
        // even if the holder is later rebound to another row.
        final AppItem item = items.get(position);
        holder.title.setText(item.getTitle());

        // The tag tells a late icon which row it still belongs to once the row is recycled.
        holder.icon.setImageDrawable(null);
        holder.icon.setTag(item.getIconUrl());
        // A max width and height of 0 and 0 let Volley decode the icon at full size. The null
        // error listener means a failed fetch leaves the icon blank, as cleared above.
        requestQueue.add(new ImageRequest(item.getIconUrl(), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // Example: a row is bound to URL A, then recycled and bound to URL B. When A's
                // bitmap arrives the tag is B, so the bitmap is dropped.
                if (item.getIconUrl().equals(holder.icon.getTag()))
                    holder.icon.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as EnterActivity.openPlayStore, for this app's package.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackageName()));
                try {
                    // If no installed app handles the market scheme, startActivity throws; the
                    // catch below turns that into a long toast instead of a crash.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

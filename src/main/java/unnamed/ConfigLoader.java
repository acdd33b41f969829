package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.u.securekeys.SecureEnvironment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads a promoted-apps config from the app server, caches its JSON and hands the apps to the
 * screen that asked.
 */
public class ConfigLoader {
    ConfigListener listener;

    public interface ConfigListener {
        void onDataLoaded(ArrayList<AppItem> items, boolean exit);
    }

    /**
     * The context must implement ConfigListener. exit picks the cache name ("exit_json" or
     * "splash_json") and comes back unchanged in onDataLoaded; a failed request or bad JSON
     * gives null.
     */
    public void loadConfig(final Context context, String key, final boolean exit) {
        listener = (ConfigListener) context;
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest request = new StringRequest(Request.Method.GET, SecureEnvironment.getString("api_config") + "?key=" + key,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        try {
                            JSONObject obj = new JSONObject(jsonString);
                            StringPrefs.getInstance(context).putString(exit ? "exit_json" : "splash_json", jsonString);

                            if (!TextUtils.isEmpty(obj.optString("ac_link")))
                                AppUtils.moreAppsLink = obj.optString("ac_link");
                            if (!TextUtils.isEmpty(obj.optString("privacy_link")))
                                AppUtils.privacyLink = obj.optString("privacy_link");

                            listener.onDataLoaded(parseApps(obj.getJSONArray("data")), exit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onDataLoaded(null, exit);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onDataLoaded(null, exit);
                    }
                });
        requestQueue.add(request);
    }

    /**
     * One AppItem for each object in the array, read from its "title", "package" and "icon".
     */
    public ArrayList<AppItem> parseApps(JSONArray array) throws JSONException {
        ArrayList<AppItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            AppItem item = new AppItem();
            item.setTitle(app.getString("title"));
            item.setPackageName(app.getString("package"));
            item.setIconUrl(app.getString("icon"));
            items.add(item);
        }
        return items;
    }
}

/*
 * Posts a device token with Volley to a URL read from SecureEnvironment under api_main and reports
 * the outcome as a boolean. Results go to the calling context cast to TokenCallback, so that
 * context must implement the interface. A true server status also stores the token preference as
 * true.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.u.securekeys.SecureEnvironment;

import org.json.JSONObject;

public class TokenFetcher {
    TokenCallback callback;
    public interface TokenCallback {
        void onResult(boolean status);
    }

    public void requestToken(final Context context, String token) {
        try {
            // A new request queue is created on every call.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            StringRequest postRequest = new TokenRequest(this, Request.Method.POST, SecureEnvironment.getString("api_main"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonString) {
                            try {
                                Log.e("Token", "  " + jsonString);
                                // For example, {"status":true} stores the preference and reports
                                // true, and {"status":false} reports false. A body without a
                                // boolean status throws JSONException, and the catch reports
                                // false.
                                if (jsonString != null) {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    Boolean result = jsonObject.getBoolean("status");
                                    if (result) {
                                        AppUtils.setBoolPref(context, "token", true);
                                        callback = (TokenCallback) context;
                                        callback.onResult(true);
                                    } else {
                                        callback = (TokenCallback) context;
                                        callback.onResult(false);
                                    }
                                } else {
                                    callback = (TokenCallback) context;
                                    callback.onResult(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback = (TokenCallback) context;
                                callback.onResult(false);
                            }
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            callback = (TokenCallback) context;
                            callback.onResult(false);
                        }
                    }, token);

            requestQueue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
            callback = (TokenCallback) context;
            callback.onResult(false);
        }


    }

}

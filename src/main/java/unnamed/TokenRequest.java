/*
 * Volley string request that sends a fixed app_id and the device token as POST parameters.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class TokenRequest extends StringRequest {
   final String token;
   final TokenFetcher tokenFetcher;
   TokenRequest(TokenFetcher tokenFetcher, int requestMethod, String url, Response.Listener<String> responseListener,
                              Response.ErrorListener errorListener, String token) {
        super(requestMethod, url, responseListener, errorListener);
        this.tokenFetcher = tokenFetcher;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");
        params.put("device_token", token);
        return params;
    }

}

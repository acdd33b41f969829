package tools.kart.diwaliphotoeditor.apppackage.notiOS;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;

import unnamed.TokenFetcher;

/**
 * Registers the device's push token with the app server. TokenFetcher sets the "token"
 * preference on success; the result is then broadcast as "registrationComplete".
 */
public class RegistrationIntentService extends IntentService implements TokenFetcher.TokenCallback {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = FirebaseInstanceId.getInstance().getToken();
        new TokenFetcher().requestToken(this, token);
    }

    @Override
    public void onResult(boolean status) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}

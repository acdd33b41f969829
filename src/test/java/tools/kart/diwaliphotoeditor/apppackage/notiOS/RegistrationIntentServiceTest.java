/*
 * Checks the push-registration path against a local AppServer. While the "token" preference is
 * false, EnterActivity starts the registration service. The service sends the token to the server,
 * sets the preference and broadcasts "registrationComplete" locally, and a fresh EnterActivity
 * then starts no service. A direct TokenFetcher call with an empty token then checks that a
 * refusal is broadcast too. The server must be started first, because start() sets the securekeys
 * system properties that the stubbed SecureEnvironment returns as URLs. It is stopped in finally
 * so its port is released even when an assertion fails.
 */
package tools.kart.diwaliphotoeditor.apppackage.notiOS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import appserver.AppServer;
import tools.kart.diwaliphotoeditor.apppackage.EnterActivity;
import unnamed.AppUtils;
import unnamed.TokenFetcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    @Test
    public void registrationSendsTokenSetsPreferenceAndBroadcasts() throws Exception {
        AppServer server = AppServer.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // A one-element array lets the anonymous receiver bump a count that the test method
            // can read.
            final int[] broadcasts = {0};
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    broadcasts[0]++;
                }
            }, new IntentFilter("registrationComplete"));

            // While "token" is false, home starts the service; home's own receiver gets the
            // broadcast too.
            EnterActivity home = Robolectric.buildActivity(EnterActivity.class).setup().get();
            Intent service = shadowOf(home).getNextStartedService();
            assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(RegistrationIntentService.class, service).create().startCommand(0, 1);
            // Delivery can lag the service start, so the test polls. It allows up to 200 rounds of
            // 50 ms (10 seconds), each one sleeping and then draining the main looper where local
            // broadcasts are delivered, and stops at the first broadcast.
            for (int i = 0; i < 200 && broadcasts[0] == 0; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }

            // One delivery, the preference set, and the server holding exactly the process-wide
            // token together confirm a single successful registration.
            assertEquals(1, broadcasts[0]);
            assertTrue(AppUtils.getBoolPref(app, "token"));
            assertEquals(Collections.singletonList(FirebaseInstanceId.getInstance().getToken()), server.tokens);
            EnterActivity again = Robolectric.buildActivity(EnterActivity.class).setup().get();
            assertNull(shadowOf(again).getNextStartedService());

            // A refusal ({"status":false}, here for an empty token) is broadcast too.
            new TokenFetcher().requestToken(Robolectric.buildService(RegistrationIntentService.class).create().get(), "");
            // This loop waits for the count to leave 1, so the second broadcast is told apart from
            // the first.
            for (int i = 0; i < 200 && broadcasts[0] == 1; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
            assertEquals(2, broadcasts[0]);
        } finally {
            server.stop();
        }
    }
}

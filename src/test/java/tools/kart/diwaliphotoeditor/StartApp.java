/*
 * Runs the launch flow once under Robolectric and prints what the home screen shows, without
 * asserting anything. It starts the local AppServer and launches SplashScreen with a launcher
 * intent. It waits for the activity the splash starts, builds EnterActivity from that intent and
 * waits for the promoted-app list to fill. It then lays the list out and prints each title and
 * whether the more-apps header is visible. The server is stopped in finally even if a step throws.
 */
package tools.kart.diwaliphotoeditor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import appserver.AppServer;
import tools.kart.diwaliphotoeditor.apppackage.EnterActivity;
import tools.kart.diwaliphotoeditor.apppackage.SplashScreen;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would, against the app server stand-in, and prints what the home
 * screen shows. Not part of the default test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The broadcast is sent sticky, so receivers registered later by the screens still get
            // it.
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(app, SplashScreen.class));
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
            Intent next = null;
            // Each round sleeps 50 ms of real time so background work can finish, then advances
            // the looper 100 ms; the loop gives up after 200 rounds.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(splash).getNextStartedActivity();
            }
            System.out.println("Splash opened " + next.getComponent().getClassName());

            EnterActivity home = Robolectric.buildActivity(EnterActivity.class, next).setup().get();
            RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_splash);
            // An adapter that is still null or empty keeps the loop waiting, up to 200 rounds.
            for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
            // A RecyclerView makes no child rows until it is measured and laid out, so this
            // 1080px-wide layout is what gives getChildCount rows to read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getLayoutParams().height, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++)
                System.out.println("Promoted app: " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_app_title)).getText());
            System.out.println("More apps header visible: "
                    + (home.findViewById(R.id.rlmoreappshead).getVisibility() == View.VISIBLE));
        } finally {
            server.stop();
        }
    }
}

/*
 * Robolectric tests of the screens that show promoted apps and store links: SplashScreen,
 * EnterActivity, PivacyPolicyActivity and ExitActivity. A local AppServer is started before each
 * test and stopped after. setUp also resets the static AppUtils lists, which would otherwise carry
 * over between tests, and sends the sticky connectivity broadcast. The tests cover a fresh load,
 * icon loading, links from the config, offline reads from the cached config, empty ad unit ids,
 * the exit flow and a server that is down.
 */
package tools.kart.diwaliphotoeditor.apppackage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;
import tools.kart.diwaliphotoeditor.R;
import tools.kart.diwaliphotoeditor.activity.EditingActivity;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.StringPrefs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {
    /**
     * Expected titles for the home list and for the exit list, compared in order.
     */
    static final List<String> SPLASH_APPS = Arrays.asList("Sky Notes", "Pocket Timer", "Pixel Puzzle");
    static final List<String> EXIT_APPS = Arrays.asList("Bright Torch", "Quick Compass", "Daily Steps");

    AppServer server;
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        AppUtils.menuItems = new ArrayList<>();
        AppUtils.otherItems = new ArrayList<>();
        // Android keeps the connectivity broadcast sticky, so each screen gets it when it registers.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle() throws InterruptedException {
        // The real sleep gives background requests time to finish before the looper runs their
        // callbacks.
        Thread.sleep(50);
        shadowOf(getMainLooper()).idle();
    }

    /** Waits (10 s at most) until the list holds n apps, then lays it out and reads its titles. */
    static List<String> titles(Activity activity, int listId, int n) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // A null adapter keeps the loop going even when n is 0, so an empty list must really be
        // set before it stops.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() != n); i++)
            idle();
        for (int i = 0; i < 6; i++)
            idle(); // lets the screen's other requests land
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_app_title)).getText().toString());
        return titles;
    }

    @Test
    public void splashLoadsMenuAppsFromServerAndOpensHome() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // menuItems was emptied in setUp, so entries appearing here come from this splash's load.
        for (int i = 0; i < 200 && AppUtils.menuItems.isEmpty(); i++)
            idle();
        assertEquals("com.example.skynotes", AppUtils.menuItems.get(0).getPackageName());

        // Four seconds of looper time are expected to let the splash start EnterActivity and
        // finish itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(EnterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsServerAppsAndConfigLinksThenCachedAppsOffline() throws Exception {
        EnterActivity home = Robolectric.buildActivity(EnterActivity.class).setup().get();
        assertEquals(SPLASH_APPS, titles(home, R.id.rv_splash, 3));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlmoreappshead).getVisibility());

        // The first row's icon is the server's blue square.
        ImageView icon = (ImageView) ((RecyclerView) home.findViewById(R.id.rv_splash)).getChildAt(0).findViewById(R.id.iv_app_icon);
        // The icon arrives after the row is bound, so the loop waits for a drawable; a blue pixel
        // at (0, 0) shows the server's image was used.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++)
            idle();
        assertEquals(Color.BLUE, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0));

        home.findViewById(R.id.txtMore).performClick();
        // The more-apps tap is expected to open the search link taken from the server's config.
        assertEquals("market://search?q=pub:Example+Apps", shadowOf(home).getNextStartedActivity().getDataString());
        PivacyPolicyActivity privacy = Robolectric.buildActivity(PivacyPolicyActivity.class).setup().get();
        // The privacy page must load a URL from the same config, pointing at the local server.
        assertEquals(server.url("/privacy.html"),
                shadowOf((WebView) privacy.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl());

        // With the server stopped and no active network, the second home screen must build its
        // list from what the first load cached.
        server.stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EnterActivity offline = Robolectric.buildActivity(EnterActivity.class).setup().get();
        assertEquals(SPLASH_APPS, titles(offline, R.id.rv_splash, 3));
    }

    @Test
    public void homeButtonsOpenEditorAlbumStoreAndPrivacy() {
        EnterActivity home = Robolectric.buildActivity(EnterActivity.class).setup().get();
        // Opening the home screen is expected to request write access to external storage.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        home.findViewById(R.id.start).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(EditingActivity.class.getName(), editor.intent.getComponent().getClassName());
        // The editor is started for a result with request code 1002.
        assertEquals(1002, editor.requestCode);
        home.findViewById(R.id.album).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.llprivacy).performClick();
        assertEquals(PivacyPolicyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.llrateus).performClick();
        assertEquals("market://details?id=tools.kart.diwaliphotoeditor", shadowOf(home).getNextStartedActivity().getDataString());

        // Without a store app the same tap gives a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.llrateus).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOnlineWithUnsetNativeAndBannerUnitIdsShowsNoAd() {
        // Null unit ids must leave the native ad container empty; finally sets both ids back so
        // later tests see the same value.
        AdManager.nativeUnitId = null;
        AdManager.bannerUnitId = null;
        try {
            EnterActivity home = Robolectric.buildActivity(EnterActivity.class).setup().get();
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        } finally {
            AdManager.nativeUnitId = "";
            AdManager.bannerUnitId = "";
        }
    }

    @Test
    public void exitShowsExitAppsAndYesFinishesHome() throws Exception {
        EnterActivity home = Robolectric.buildActivity(EnterActivity.class).setup().get();
        // Back on home starts ExitActivity for a result. That intent builds the exit screen and is
        // used again below to return its result.
        home.onBackPressed();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started.intent).setup().get();
        assertEquals(EXIT_APPS, titles(exit, R.id.rvApplist, 3));

        // A tap on an app opens its store page.
        ((RecyclerView) exit.findViewById(R.id.rvApplist)).getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.quickcompass", shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
        // Robolectric does not pass results between these activities, so the exit screen's result
        // code is handed to home here; home must then finish.
        shadowOf(home).receiveResult(started.intent, shadowOf(exit).getResultCode(), null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void serverDownGivesEmptyListAndCacheWithoutDataShowsNoApps() throws Exception {
        // Online with the server down, the load calls back with null: an empty list, header hidden.
        server.stop();
        EnterActivity home = Robolectric.buildActivity(EnterActivity.class).setup().get();
        assertEquals(new ArrayList<String>(), titles(home, R.id.rv_splash, 0));
        // With no apps the more-apps header must be hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rlmoreappshead).getVisibility());

        // Offline, a cached config without "data" still gives its link but no list.
        StringPrefs.getInstance(app).putString("splash_json", "{\"ac_link\":\"market://search?q=cached\"}");
        // With no active network the screen reads the config just cached in StringPrefs instead of
        // asking the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EnterActivity offline = Robolectric.buildActivity(EnterActivity.class).setup().get();
        assertEquals("market://search?q=cached", AppUtils.moreAppsLink);
        // No adapter is set at all, rather than an empty one.
        assertNull(((RecyclerView) offline.findViewById(R.id.rv_splash)).getAdapter());
    }
}

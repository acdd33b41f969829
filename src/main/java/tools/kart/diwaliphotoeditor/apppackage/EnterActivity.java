/*
 * Start screen of the app. It goes fullscreen, starts token registration if needed, asks for
 * storage permissions on Android M and later, and fills an ad container with the first ad type
 * that has a configured id. Its buttons open the editor, saved creations, the store page, the
 * privacy page and a more-apps link. The row of promoted apps comes either from ConfigLoader,
 * through the onDataLoaded callback, or offline from JSON cached in StringPrefs. Splash results go
 * into AppUtils.menuItems and exit results into AppUtils.otherItems, static lists that
 * ExitActivity also reads. Back opens ExitActivity with request 101, and only an OK result for 101
 * closes this screen.
 */
package tools.kart.diwaliphotoeditor.apppackage;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.kart.diwaliphotoeditor.R;
import tools.kart.diwaliphotoeditor.activity.EditingActivity;
import tools.kart.diwaliphotoeditor.apppackage.notiOS.RegistrationIntentService;

import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.ActivityReceiver;
import android.support.v7.app.AppCompatActivity;
import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.AppUtils;
import unnamed.ConfigLoader;
import android.support.v4.content.LocalBroadcastManager;
import unnamed.StringPrefs;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class EnterActivity extends AppCompatActivity implements ConfigLoader.ConfigListener
{

    ImageView startButton;
    private ImageView albumButton;
    LinearLayout rateUsLayout,privacyLayout;
    TextView moreAppsText;

    RecyclerView splashList;
    RelativeLayout moreAppsHeader;

    private AppListAdapter splashAdapter;
    private LinearLayout adContainer;

    /**
     * Read here only for the cached "splash_json" string.
     */
    private StringPrefs prefs;
    /**
     * After onResume this field and connectivityReceiver hold the same ActivityReceiver instance.
     */
    private BroadcastReceiver registrationReceiver;
    private BroadcastReceiver connectivityReceiver;

    private ConfigLoader configLoader;
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_enter);
        configLoader = new ConfigLoader();

        prefs = StringPrefs.getInstance(EnterActivity.this);
        // Starts RegistrationIntentService only while the "token" boolean pref is false. The check
        // repeats on every create.
        startRegistrationIfNeeded();

        splashList = (RecyclerView) findViewById(R.id.rv_splash);


        moreAppsHeader = (RelativeLayout) findViewById(R.id.rlmoreappshead);

        startButton = (ImageView) findViewById(R.id.start);
        albumButton = (ImageView)findViewById(R.id.album);
        rateUsLayout = (LinearLayout) findViewById(R.id.llrateus);
        privacyLayout = (LinearLayout) findViewById(R.id.llprivacy);


        moreAppsText = (TextView) findViewById(R.id.txtMore);

        startButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(EnterActivity.this, EditingActivity.class);
                // The result for 1002 reaches onActivityResult, which acts only on request 101.
                startActivityForResult(intent, 1002);

                // The splash interstitial is preferred here, while the album button prefers the
                // splash banner.
                if (AdManager.splashInterstitialId != null && !AdManager.splashInterstitialId.equals(""))
                    AdManager.showSplashInterstitial();
                else if (AdManager.splashBannerId != null && !AdManager.splashBannerId.equals(""))
                    AdManager.showSplashBanner();
            }
        });

        albumButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(EnterActivity.this, MyCreationActivity.class);
                startActivity(intent);

                if (AdManager.splashBannerId != null && !AdManager.splashBannerId.equals(""))
                    AdManager.showSplashBanner();
                else if (AdManager.splashInterstitialId != null && !AdManager.splashInterstitialId.equals(""))
                    AdManager.showSplashInterstitial();
            }
        });

        rateUsLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openPlayStore();
            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(EnterActivity.this,PivacyPolicyActivity.class);
                startActivity(intent);

            }
        });

        moreAppsText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openMoreApps();
            }
        });

        // Runtime permissions exist only from Android M on. Older versions get storage access at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestStoragePermissions();

        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // Only when online, and only the first id that is non-null and non-empty is used, in this
        // order: nativeAdId, then nativeUnitId, then bannerUnitId. With none set, the container
        // stays as laid out.
        if (AppUtils.isOnline(EnterActivity.this))
        {
            if (AdManager.nativeAdId != null && !AdManager.nativeAdId.equals(""))
                AdManager.loadNativeAd(EnterActivity.this, adContainer);
            else if (AdManager.nativeUnitId != null && !AdManager.nativeUnitId.equals(""))
            {
                AdManager.loadNative(EnterActivity.this, adContainer);
            }
            else if (AdManager.bannerUnitId != null && !AdManager.bannerUnitId.equals(""))
            {
                // A banner view is built in code and its load starts, then it replaces whatever
                // the container held.
                AdView adView = new AdView(EnterActivity.this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AdManager.bannerUnitId);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                if (adContainer != null)
                    adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        }
    }

    private void startRegistrationIfNeeded()
    {
        if (!AppUtils.getBoolPref(this, "token"))
        {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    /**
     * true loads the "tools_kart_exit" config and false the "tools_kart_splash" one; the value
     * comes back in onDataLoaded.
     */
    private void fetchConfig(boolean exit)
    {
        if (exit)
            configLoader.loadConfig(this, "tools_kart_exit", exit);
        else
            configLoader.loadConfig(this, "tools_kart_splash", exit);
    }

    /**
     * Adds the permission to the list whenever it is not granted. It returns false only when the
     * permission is missing and no rationale should be shown. Below M, and for any granted
     * permission, it returns true and leaves the list unchanged.
     */
    private boolean addPermissionIfMissing(List<String> permissionsList, String permission)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    private void requestStoragePermissions()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // permissionsNeeded collects readable labels, but only permissionsList is passed to
            // requestPermissions.
            List<String> permissionsNeeded = new ArrayList<String>();
            final List<String> permissionsList = new ArrayList<String>();

            if (!addPermissionIfMissing(permissionsList, READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addPermissionIfMissing(permissionsList, WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");

            if (permissionsList.size() > 0)
            {
                // Request code 1 is what onRequestPermissionsResult handles in case 1. Nothing is
                // requested when both permissions are already granted.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 1);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 1:
                // Both entries start as GRANTED, so a permission missing from the result arrays
                // counts as granted. For example, if only WRITE was requested and denied, READ
                // stays GRANTED and WRITE becomes DENIED, which makes the check below true.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // permissions and grantResults are parallel arrays. Empty arrays, as when the
                // request is interrupted, leave both entries GRANTED.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if ((perms.get(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                        (perms.get(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void openPlayStore()
    {
        // The market: scheme needs a store app to handle it. Without one, startActivity throws and
        // a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void openMoreApps()
    {
        // Uses AppUtils.moreAppsLink, which loadSplashFromCache may have replaced with the cached
        // "ac_link".
        Uri uri = Uri.parse(AppUtils.moreAppsLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    public void loadSplashAds()
    {
        // hasInternet chooses between requesting configs over the network and reading the cached
        // splash JSON.
        if (AppUtils.hasInternet(EnterActivity.this))
        {
            // The splash config is loaded first. The exit config is loaded only when otherItems
            // is empty, and the splash config again when menuItems is empty.
            fetchConfig(false);

            if (AppUtils.otherItems.size() > 0)
                ;
            else
                fetchConfig(true);

            if (AppUtils.menuItems.size() > 0)
                showAppList(AppUtils.menuItems);
            else
                fetchConfig(false);
        }
        else
            loadSplashFromCache();
    }

    private void loadSplashFromCache()
    {
        // A null or empty cache skips all of the work below, leaving the links and the list
        // untouched.
        String cachedJson = prefs.getString("splash_json");

        if (!TextUtils.isEmpty(cachedJson))
        {
            try
            {
                JSONObject obj = new JSONObject(cachedJson);

                // optString returns an empty string for a missing key, so only non-empty values
                // replace the static moreAppsLink and privacyLink.
                if (obj.optString("ac_link") != null && !TextUtils.isEmpty(obj.optString("ac_link")))
                    AppUtils.moreAppsLink = obj.optString("ac_link");

                if (obj.optString("privacy_link") != null && !TextUtils.isEmpty(obj.optString("privacy_link")))
                    AppUtils.privacyLink = obj.optString("privacy_link");

                // getJSONArray throws when "data" is missing or not an array. The catch then
                // leaves the list hidden, but links set above stay changed.
                JSONArray array = obj.getJSONArray("data");
                if (array.length() != 0)
                {
                    ArrayList<AppItem> items = configLoader.parseApps(array);
                    showAppList(items);
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void showAppList(ArrayList<AppItem> items)
    {
        // Each call makes the list and header visible and installs a new adapter, replacing the
        // previous one.
        splashList.setVisibility(View.VISIBLE);
        moreAppsHeader.setVisibility(View.VISIBLE);

        splashList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        splashAdapter = new AppListAdapter(this, items);
        splashList.setAdapter(splashAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A new receiver is made on every resume and registered twice: with the system for
        // connectivity changes and with LocalBroadcastManager for "registrationComplete". onPause
        // must undo both registrations.
        connectivityReceiver = new ActivityReceiver(this);
        registrationReceiver = connectivityReceiver;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, new IntentFilter("registrationComplete"));


        // Splash ads are loaded again on every resume, for each id that is non-null and non-empty.
        if (AdManager.splashBannerId != null && !AdManager.splashBannerId.equals(""))
            AdManager.loadSplashBanner(this);
        if (AdManager.splashInterstitialId != null && !AdManager.splashInterstitialId.equals(""))
            AdManager.loadSplashInterstitial(this);
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Unregisters the instance registered in the latest onResume. Both fields point at it, so
        // each call releases that same object.
        unregisterReceiver(connectivityReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
    }

    @Override
    public void onDataLoaded(ArrayList<AppItem> items, boolean isExit)
    {

        // A splash result with items is stored in menuItems and shown with its header. A null or
        // empty result stores an empty list and shows it, and the header is hidden after
        // showAppList made it visible. An exit result is only stored in otherItems for
        // ExitActivity and is never shown here.
        if (!isExit)
        {
            if (items != null && items.size() > 0)
            {
                AppUtils.menuItems = items;
                showAppList(items);
                moreAppsHeader.setVisibility(View.VISIBLE);
            }
            else
            {
                AppUtils.menuItems = new ArrayList<>();
                showAppList(AppUtils.menuItems);
                moreAppsHeader.setVisibility(View.GONE);
            }
        }
        else
        {
            if (items != null && items.size() > 0)
                AppUtils.otherItems = items;
            else
                AppUtils.otherItems = new ArrayList<>();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back does not close this screen. ExitActivity is opened with request 101, and only its
        // RESULT_OK ends this activity.
        startActivityForResult(new Intent(EnterActivity.this, ExitActivity.class), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 101)
            finish();
    }

    @Override
    public void onDestroy()
    {
        // Splash ads are destroyed before super.onDestroy runs.
        AdManager.destroySplashAds();
        super.onDestroy();
    }
}

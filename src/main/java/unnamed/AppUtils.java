/*
 * Holds app-wide static state and small helpers: name and link strings, two shared lists of
 * AppItem entries, boolean preferences, network checks and an installed-package test. The static
 * initializer sets the names, storage path and counter when the class is first used, while
 * privacyLink and moreAppsLink stay null until something assigns them. Both preference helpers use
 * the SharedPreferences file named by the app_name string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.R;

public class AppUtils {
    public static String appName;
    public static String appTitle;
    public static String privacyLink;
    public static String moreAppsLink;

    public static String deviceIdKey = "DEVICE_ID";

    /**
     * Static and mutable, so every caller shares and can change the same list contents.
     */
    public static ArrayList<AppItem> menuItems = new ArrayList<>();
    public static ArrayList<AppItem> otherItems = new ArrayList<>();


    public static String storeUrl;

    public static String externalStoragePath;

    public static int counter ;

    static {
        storeUrl = "https://play.google.com/store/apps/details?id=tools.kart.diwaliphotoeditor";
        externalStoragePath = Environment.getExternalStorageDirectory().getPath();

        appName = "Diwali Photo Editor";
        appTitle = "Diwali Photo Editor";
        counter = 0;
    }


    /**
     * Returns false both when context is null and when the key was never written.
     */
    public static boolean getBoolPref(Context context, String tag) {
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
            return settings.getBoolean(tag, false);
        }
        return false;
    }

    /**
     * Unlike getBoolPref, this needs a non-null context; commit writes the value synchronously
     * before returning.
     */
    public static void setBoolPref(Context context, String tag, boolean value) {
        SharedPreferences preferencesRate;
        preferencesRate = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencesRate.edit();
        editor.putBoolean(tag, value);
        editor.commit();
    }

    /**
     * True only when the active network is connected or connecting and the Wi-Fi or mobile network
     * is too; for example, an active network with neither of those connected yields false.
     */
    public static boolean isOnline(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }


    /**
     * Applies the same rule as isOnline with early returns: no active connected network gives
     * false, and mobile is checked before Wi-Fi.
     */
    public static boolean hasInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnectedOrConnecting()) {
            return false;
        }
        NetworkInfo wifi = manager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null && mobile.isConnectedOrConnecting()) {
            return true;
        } else if (wifi != null && wifi.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that exception becomes false; flags 0 requests no extra data.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}

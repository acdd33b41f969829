/*
 * Singleton for string preferences, stored in the same app_name file that AppUtils uses for
 * booleans.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import tools.kart.diwaliphotoeditor.R;

public class StringPrefs {
	public static String appName;
	private static Context context;
	private static StringPrefs instance;

	/**
	 * Each call replaces the shared context and appName, so later reads and writes use the most
	 * recent context.
	 */
	public static StringPrefs getInstance(Context context1) {
		context = context1;
		appName = context1.getString(R.string.app_name);
        if (instance == null) {
            instance = new StringPrefs();

        }
        return instance;
    }

	/**
	 * Returns an empty string for a missing key or when no context has been set.
	 */
	public String getString(String tag) {
		if (context != null) {
			SharedPreferences settings = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
			return settings.getString(tag, "");
		}
		return "";
	}


	public void putString(String tag, String value) {
		SharedPreferences preferencesRate;
		preferencesRate = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferencesRate.edit();
		editor.putString(tag, value);
		editor.commit();
	}


}

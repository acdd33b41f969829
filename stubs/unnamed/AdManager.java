/*
 * Holds the ad ids as public, non-final static strings and the load, show, destroy and release
 * calls as static methods, each with an empty body that ignores its activity or container
 * argument.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service: every id is empty, so no caller's ad path runs, and each call shows
 * nothing.
 */
public class AdManager {
    public static String bannerId = "";
    public static String interstitialId = "";
    public static String bannerAdId = "";
    public static String bannerUnitId = "";
    public static String nativeAdId = "";
    public static String nativeUnitId = "";
    public static String primaryAdId = "";
    public static String secondaryAdId = "";
    public static String tertiaryAdId = "";
    public static String splashAdId = "";
    public static String splashBackupAdId = "";
    public static String splashBannerId = "";
    public static String splashInterstitialId = "";
    public static String exitAdId = "";
    public static String backupExitAdId = "";

    public static void loadBanner(Activity activity) {
    }

    public static void loadInterstitial(Activity activity) {
    }

    public static void loadPrimaryBanner(Activity activity) {
    }

    public static void loadSecondaryBanner(Activity activity) {
    }

    public static void loadSplashBanner(Activity activity) {
    }

    public static void loadSplashInterstitial(Activity activity) {
    }

    public static void loadNative(Activity activity, LinearLayout container) {
    }

    public static void loadNativeAd(Activity activity, LinearLayout container) {
    }

    public static void loadPrimaryNative(Activity activity, LinearLayout container) {
    }

    public static void loadSecondaryNative(Activity activity, LinearLayout container) {
    }

    public static void loadTertiaryNative(Activity activity, LinearLayout container) {
    }

    public static void loadFallbackNative(Activity activity, LinearLayout container) {
    }

    public static void showBanner() {
    }

    public static void showInterstitial() {
    }

    public static void showPrimaryInterstitial() {
    }

    public static void showSecondaryInterstitial() {
    }

    public static void showSplashBanner() {
    }

    public static void showSplashInterstitial() {
    }

    public static void showSplashInterstitial(Activity activity) {
    }

    public static void showBackupSplashInterstitial(Activity activity) {
    }

    public static void showExitAd() {
    }

    public static void showBackupExitAd() {
    }

    public static void showExitAdOnResume(Activity activity) {
    }

    public static void showBackupExitAdOnResume(Activity activity) {
    }

    public static void onSplashFinished() {
    }

    public static void onBackupSplashFinished() {
    }

    public static void destroyAds() {
    }

    public static void destroySplashAds() {
    }

    public static void releaseAds() {
    }

    public static void releaseSplashAds() {
    }
}

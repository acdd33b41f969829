/*
 * Shows a full-screen splash, loads app lists for the menu and exit screens when online, may show
 * a splash interstitial, then opens EnterActivity and finishes. Offline it waits 3 seconds and
 * moves on. Online it waits for ConfigLoader to call onDataLoaded and opens the next screen 4
 * seconds after that. Every delayed step goes through one Handler, cleared in onDestroy.
 */
package tools.kart.diwaliphotoeditor.apppackage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.R;

import unnamed.AdManager;
import unnamed.AppItem;
import unnamed.AppUtils;
import unnamed.ConfigLoader;
import android.support.v7.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity implements ConfigLoader.ConfigListener {

    private ConfigLoader configLoader;
    // Holds the delayed opening of EnterActivity, so that leaving the splash cancels it.
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature and the full-screen flag are set before showSplash calls
        // setContentView, since window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        showSplash();
    }

    private void showSplash(){
        setContentView(R.layout.spash_screen);
        configLoader = new ConfigLoader();

        if (!AppUtils.hasInternet(this)) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    openEnterActivity();
                }
            }, 3000L);
        } else {
            fetchConfig(false);
        }
    }

    /**
     * Requests the exit list when otherItems is empty and the splash list when menuItems is empty;
     * both may run, and each completed load leads through onDataLoaded to its own delayed opening
     * of EnterActivity.
     */
    public void fetchConfigIfNeeded() {
        if (AppUtils.hasInternet(this)) {
            if (AppUtils.otherItems.size() <= 0) {
                fetchConfig(true);
            }
            if (AppUtils.menuItems.size() <= 0) {
                fetchConfig(false);
            }
        } else {
            handler.postDelayed(new Runnable() {
                public void run() {
                    openEnterActivity();
                }
            }, 3000L);
        }
    }

    /**
     * true selects the exit config key and false the splash key. The same flag comes back in
     * onDataLoaded to say which list to fill.
     */
    private void fetchConfig(boolean exit) {
        if (exit) {
            configLoader.loadConfig(this, "tools_kart_exit", exit);
        } else {
            configLoader.loadConfig(this, "tools_kart_splash", exit);
        }
    }

    @Override
    public void onDataLoaded(ArrayList<AppItem> items,boolean exit) {

        // A null or empty result is stored as a new empty list, so the list this load fills is not
        // null afterwards.
        if (!exit) {
            if (items != null && items.size() > 0) {
                AppUtils.menuItems = items;
            } else {
                AppUtils.menuItems = new ArrayList<>();
            }
        } else {
            if (items != null && items.size() > 0) {
                AppUtils.otherItems = items;
            } else {
                AppUtils.otherItems = new ArrayList<>();
            }
        }

        // The splash interstitial uses splashAdId when set and the backup id otherwise; with
        // neither, no ad is shown.
        if (AdManager.splashAdId != null && !AdManager.splashAdId.equals("")) {
            AdManager.showSplashInterstitial(this);
        } else if (AdManager.splashBackupAdId != null && !AdManager.splashBackupAdId.equals("")){
            AdManager.showBackupSplashInterstitial(this);
        }

        // open the next screen after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openEnterActivity();
            }
        }, 4000);
    }

    private void openEnterActivity() {
        Intent intent = new Intent(SplashScreen.this, EnterActivity.class);
        intent.putExtra("fromSplash", "Y");
        startActivity(intent);

        // AdManager is told the splash ended, using the same primary-then-backup choice as
        // onDataLoaded.
        if (AdManager.splashAdId != null && !AdManager.splashAdId.equals("")) {
            AdManager.onSplashFinished();
        } else if (AdManager.splashBackupAdId != null && !AdManager.splashBackupAdId.equals("")){
            AdManager.onBackupSplashFinished();
        }

        // finish removes the splash, so back from EnterActivity does not return to it.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Splash ads are released and all pending handler posts are dropped.
        AdManager.releaseSplashAds();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

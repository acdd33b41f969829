/*
 * Forwards any broadcast it receives to the activity it was constructed with, and calls a
 * different method depending on whether that activity is an EnterActivity, SplashScreen or
 * ExitActivity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tools.kart.diwaliphotoeditor.apppackage.EnterActivity;
import tools.kart.diwaliphotoeditor.apppackage.ExitActivity;
import tools.kart.diwaliphotoeditor.apppackage.SplashScreen;

public class ActivityReceiver extends BroadcastReceiver {
    public ActivityReceiver() {
    }

    Context context;

    public ActivityReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dispatch uses the stored context, not the one passed in; with the no-argument
        // constructor the stored context stays null and no branch runs.
        if (this.context instanceof EnterActivity) {
            ((EnterActivity) this.context).loadSplashAds();
        }
        if (this.context instanceof SplashScreen) {
            ((SplashScreen) this.context).fetchConfigIfNeeded();
        }
        if (this.context instanceof ExitActivity) {
            ((ExitActivity) this.context).loadApps();
        }
    }

}

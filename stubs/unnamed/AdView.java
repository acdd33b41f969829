package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner: a plain View that loads and shows nothing.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}

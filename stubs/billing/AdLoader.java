// Stand-in for the mobile ads SDK (interstitial ad): the base of the loaded interstitial (adformats.InterstitialAd, la).
package billing;

import android.app.Activity;

public abstract class AdLoader {
    public abstract void show(Activity activity);
}

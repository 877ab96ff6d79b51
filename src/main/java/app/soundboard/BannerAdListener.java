/*
 * Receives banner ad events and only writes debug log lines, including the error for a failed
 * load; it changes no state.
 */
package app.soundboard;

import adbase.AdError;
import adbase.AdListener;

import android.util.Log;

public final class BannerAdListener extends AdListener {
    public BannerAdListener() {
    }

    @Override
    public void onAdFailedToLoad(AdError errorCode) {
        Log.d("SOUNDBOARD_ADS", "AdMob banner onAdFailedToLoad, errorCode = " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        Log.d("SOUNDBOARD_ADS", "AdMob banner onAdLoaded");
    }

}

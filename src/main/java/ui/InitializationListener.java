/*
 * Logs whatever status it is given under the ZDNPLX_ADS tag and does nothing else; AdsTest checks
 * for that line.
 */
package ui;

import android.util.Log;

import mobileads.InitializationCompleteListener;

/**
 * Told by the mobile ads SDK when the initialisation MyApplication started has finished.
 */
public final class InitializationListener implements InitializationCompleteListener {
    @Override
    public void onInitializationComplete(String status) {
        Log.d("ZDNPLX_ADS", "Mobile ads initialization complete: " + status);
    }
}

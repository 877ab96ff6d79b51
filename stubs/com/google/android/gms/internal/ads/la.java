// Stand-in for the mobile ads SDK (loaded interstitial): shows through its ad client.
package com.google.android.gms.internal.ads;

import adclient.AdManager;

import adformats.InterstitialAd;

import android.app.Activity;

public final class la extends InterstitialAd {
    public final AdManager client = new AdManager();

    @Override
    public void show(Activity activity) {
        client.show(activity);
    }
}

// Stand-in for the mobile ads SDK (app open ad): a load answers on the main looper; b(activity) shows through field b.
package com.google.android.gms.internal.ads;

import adclient.AdManager;

import ads.AdRequest;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import m1.k_2;

import o1.a_2;

public final class k6 {
    public final AdManager b = new AdManager();

    // No network: a request with an ad unit id loads; one without fails, as the SDK answers an invalid request.
    public static void a(Context context, String adUnitId, AdRequest request, a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || request == null) {
                callback.b(new k_2("Invalid request: missing ad unit id."));
            } else {
                callback.d(new k6());
            }
        });
    }

    public void b(Activity activity) {
        b.show(activity);
    }
}

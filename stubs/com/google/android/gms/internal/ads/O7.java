// Stand-in for the mobile ads SDK (flag registry): names the flags and puts their defaults in ClientConfig.flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

import mobileads.ClientConfig;

public final class O7 {
    // Initialise off the calling thread: off.
    public static final J7 Ka = new J7();

    public static void a(Context context) {
        ClientConfig.instance.flags.putIfAbsent(Ka, Boolean.FALSE);
    }
}

// Stand-in for the mobile ads SDK (mediation interstitial listener): forwards to the adapter listener k.
package com.google.android.gms.internal.ads;

import y1.j;

public final class kr implements j {
    public ab k;
}

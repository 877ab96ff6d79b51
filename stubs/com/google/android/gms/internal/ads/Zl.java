// Stand-in for the mobile ads SDK (initialisation status listener): tells the manager that initialisation has finished.
package com.google.android.gms.internal.ads;

import mobileads.MobileAdsManager;

public final class Zl {
    private final MobileAdsManager manager;

    // kind selects the listener's role; 1 is the initialisation listener, the only one used.
    public Zl(int kind, MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.finishInitialization();
    }
}

// Stand-in for the mobile ads SDK (mediation adapter listener): c reports closed, r opened.
package com.google.android.gms.internal.ads;

public interface ab {
    void c();

    void r();
}

// Stand-in for the mobile ads SDK (mediation adapter listener): c reports closed, r opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ab {
    void c() throws RemoteException;

    void r() throws RemoteException;
}

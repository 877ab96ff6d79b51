// Stand-in for the mobile ads SDK (settings manager): keeps the initialisation listener and runs initialisation in process.
package mobileads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.Zl;

public final class SettingManager {
    private Zl listener;

    public void registerListener(Zl listener) throws RemoteException {
        this.listener = listener;
    }

    // No mediation adapters exist here, so there is nothing to take from the provider.
    public void registerProvider(Ta provider) throws RemoteException {
    }

    public void initialize() {
        if (listener != null) {
            listener.onInitialized();
        }
    }
}

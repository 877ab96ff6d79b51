// Stand-in for the mobile ads SDK (initialisation manager): one per process; initialises once and tells the waiting listeners.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public final class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitializationCompleteListener> listeners = new ArrayList<>();
    public SettingManager settingManager;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public String getStatus() {
        synchronized (lock) {
            return initialized ? "initialized" : initializing ? "initializing" : "not initialized";
        }
    }

    public void loadSettingManager(Context context) throws RemoteException {
        synchronized (settingsLock) {
            if (settingManager == null) {
                // This stub ignores the context and builds a local SettingManager; the real ads
                // SDK uses the context to obtain its settings manager from a separately loaded
                // implementation, which is where the RemoteException comes from.
                settingManager = new SettingManager();
            }
        }
    }

    // The setting manager reports completion to its registered listener (Zl), which calls finishInitialization.
    public void startInitialization(Context context) {
        synchronized (settingsLock) {
            settingManager.initialize();
        }
    }

    public void finishInitialization() {
        ArrayList<InitializationCompleteListener> waiting;
        synchronized (lock) {
            initialized = true;
            initializing = false;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(getStatus());
        }
    }
}

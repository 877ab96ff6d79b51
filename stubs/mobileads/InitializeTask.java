// Stand-in for the mobile ads SDK (initialisation task): runs the manager's initialisation on an executor's thread.
package mobileads;

import android.content.Context;

public final class InitializeTask implements Runnable {
    private final MobileAdsManager manager;
    private final Context context;

    // kind names the executor (0 background, 1 worker); both run the same initialisation.
    public InitializeTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}

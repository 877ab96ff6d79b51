// Stand-in for the mobile ads SDK (full-screen content callback): dismissed, failed to show, shown.
package adcallbacks;

import adbase.AdError;

public abstract class FullScreenContentCallback {
    /**
     * All three are abstract here; in the SDK's callback they have empty bodies and need not be
     * overridden.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdShowedFullScreenContent();
}

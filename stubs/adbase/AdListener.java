// Stand-in for the mobile ads SDK (banner ad listener).
package adbase;

public abstract class AdListener {
    /**
     * Abstract here, so each subclass must implement both methods; the SDK's AdListener has empty
     * default methods.
     */
    public abstract void onAdFailedToLoad(AdError error);

    public abstract void onAdLoaded();
}

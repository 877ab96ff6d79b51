// Stand-in for the mobile ads SDK (interstitial ad): the loaded interstitial; la is the one implementation.
package adformats;

import billing.AdLoader;

public abstract class InterstitialAd extends AdLoader {
}

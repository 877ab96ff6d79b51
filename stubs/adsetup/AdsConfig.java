// Stand-in for the mobile ads SDK (request configuration): the current, default configuration.
package adsetup;

public final class AdsConfig {
    public static final AdsConfig current = new AdsConfig();
}

// Stand-in for the mobile ads SDK (mediation interstitial listener interface).
package y1;

public interface j {
}

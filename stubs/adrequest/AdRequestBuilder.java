// Stand-in for the mobile ads SDK (ad request builder): a default request with no targeting.
package adrequest;

public class AdRequestBuilder {
    // kind is the caller's builder selector; a default request carries nothing else.
    public AdRequestBuilder(int kind) {
    }
}

// Stand-in for the mobile ads SDK (ad request): a default request, built from an AdRequestBuilder.
package ads;

import adrequest.AdRequestBuilder;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}

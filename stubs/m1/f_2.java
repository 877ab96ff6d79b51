// Stand-in for the mobile ads SDK (ad request): the same request as ads.AdRequest.
package m1;

import adrequest.AdRequestBuilder;

import ads.AdRequest;

public final class f_2 extends AdRequest {
    public f_2(AdRequestBuilder builder) {
        super(builder);
    }
}

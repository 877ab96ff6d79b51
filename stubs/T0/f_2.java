// Stand-in for the mobile ads SDK (ad request builder): the same builder as adrequest.AdRequestBuilder.
package T0;

import adrequest.AdRequestBuilder;

public final class f_2 extends AdRequestBuilder {
    public f_2(int kind) {
        super(kind);
    }
}

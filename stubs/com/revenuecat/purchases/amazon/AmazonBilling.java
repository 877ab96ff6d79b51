// Stand-in for the RevenueCat purchases SDK (Amazon store billing): with no store here, every request is answered "not purchased".
package com.revenuecat.purchases.amazon;

import billing.PurchaseRequest;

import java.util.ArrayList;
import java.util.List;

public final class AmazonBilling {
    public final List<PurchaseRequest> pending = new ArrayList<>();

    public static void b(PurchaseRequest request) {
        request.purchased = Boolean.FALSE;
    }

    // Answers every request the billing client holds.
    public static void a(AmazonBilling billing) {
        synchronized (billing.pending) {
            for (PurchaseRequest request : billing.pending) {
                b(request);
            }
            billing.pending.clear();
        }
    }
}

// Stand-in for the RevenueCat purchases SDK (configuration): the context and the API key.
package com.revenuecat.purchases;

import android.content.Context;

/**
 * Holds only the context and API key; RevenueCat's builder offers more settings.
 */
public final class PurchasesConfiguration {
    public final Context context;
    public final String apiKey;

    private PurchasesConfiguration(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    public static final class Builder {
        private final Context context;
        private final String apiKey;

        public Builder(Context context, String apiKey) {
            this.context = context;
            this.apiKey = apiKey;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(context, apiKey);
        }
    }
}

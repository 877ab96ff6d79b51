// Stand-in for the RevenueCat purchases SDK (entry point): keeps the configuration; with no store connection nothing is purchased.
package com.revenuecat.purchases;

import android.util.Log;

public final class Purchases {
    private static LogLevel logLevel;
    private static PurchasesConfiguration configuration;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    /**
     * Only keeps the configuration, where RevenueCat's configure also starts its backend and store
     * connection.
     */
    public static void configure(PurchasesConfiguration config) {
        configuration = config;
        if (logLevel == LogLevel.DEBUG) {
            Log.d("Purchases", "Configured with API key " + config.apiKey + "; no store connection, nothing is purchased.");
        }
    }
}

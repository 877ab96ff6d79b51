// Stand-in for the RevenueCat purchases SDK (log level).
package com.revenuecat.purchases;

public enum LogLevel {
    /**
     * Only DEBUG here, where RevenueCat's LogLevel also has VERBOSE, INFO, WARN and ERROR.
     */
    DEBUG
}

// Stand-in for the RevenueCat purchases SDK (task dispatcher): rethrows a background task's error on the thread that runs this.
package com.revenuecat.purchases.common;

public final class Dispatcher {
    public static void a(Throwable error) {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw new RuntimeException(error);
    }
}

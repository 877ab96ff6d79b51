// Stand-in for the mobile ads SDK (executors): a background thread and a worker pool.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor worker = Executors.newCachedThreadPool();
}

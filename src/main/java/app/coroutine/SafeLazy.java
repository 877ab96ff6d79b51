/*
 * Computes a value on first request through an initializer and caches it in k, using
 * compare-and-set so concurrent callers agree on one stored value. The initializer can run on
 * several threads at once, but only the first successful swap is kept, and only that thread drops
 * the initializer afterwards.
 */
package app.coroutine;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SafeLazy implements LazyValue, Serializable {

    public volatile Function0 initializer;
    // Holds the value; UPDATER refers to this field by its name.
    public volatile Object k;

    public static final AtomicReferenceFieldUpdater UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "k");

    @Override
    public final Object getValue() {
        Object currentValue = k;
        if (currentValue != Uninitialized.VALUE) {
            return currentValue;
        }

        Function0 f = initializer;
        if (f != null) {
            // A thread that loses the swap leaves the loop once k is set and returns the winner's
            // value, discarding its own.
            Object newValue = f.invoke();
            for (; ; ) {
                if (UPDATER.compareAndSet(this, Uninitialized.VALUE, newValue)) {
                    initializer = null;
                    return newValue;
                } else if (UPDATER.get(this) != Uninitialized.VALUE) {
                    break;
                }
            }
        }

        return k;
    }

    @Override
    public final String toString() {
        // Checks k directly so that printing never forces the initializer to run.
        return k != Uninitialized.VALUE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}

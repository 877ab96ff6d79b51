/*
 * Adapts the activity's reportFullyDrawn call to a Kotlin no-argument function that returns null.
 */
package app.activity;

import kotlin.jvm.functions.Function0;

public final class FullyDrawnCallback implements Function0 {

    public final ActivityHost activity;

    public FullyDrawnCallback(ActivityHost activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return null;
    }
}

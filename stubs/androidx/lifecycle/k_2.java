// Stand-in for androidx.lifecycle (lifecycle events as the process owner sends them): each names its Lifecycle.Event.
package androidx.lifecycle;

public enum k_2 {
    ON_CREATE(Lifecycle.Event.ON_CREATE),
    ON_START(Lifecycle.Event.ON_START),
    ON_RESUME(Lifecycle.Event.ON_RESUME),
    ON_PAUSE(Lifecycle.Event.ON_PAUSE),
    ON_STOP(Lifecycle.Event.ON_STOP),
    ON_DESTROY(Lifecycle.Event.ON_DESTROY);

    public final Lifecycle.Event event;

    k_2(Lifecycle.Event event) {
        this.event = event;
    }
}

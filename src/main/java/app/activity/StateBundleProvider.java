/*
 * Builds a saved-state Bundle in one of three ways chosen by kind. Kind 0 records an
 * ActivityHost's result registry, kind 1 marks a LifecycleHost's fragments created, dispatches
 * ON_STOP and returns an empty Bundle, and any other value defers to a FragmentStore. The payload
 * must have the type its kind expects, or the cast fails.
 */
package app.activity;

import android.os.Bundle;

import fragment.FragmentStore;

import savedstate.StateProvider;

import java.util.ArrayList;
import java.util.HashMap;

public final class StateBundleProvider implements StateProvider {

    public final int kind;

    public final Object payload;

    public StateBundleProvider(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                ActivityHost componentActivity = (ActivityHost) this.payload;
                Bundle bundle = new Bundle();
                ResultRegistry activityResultRegistry = componentActivity.resultRegistry;
                HashMap hashMap = activityResultRegistry.requestCodesByKey;
                // Codes and keys come from values() and keySet() of the same unchanged HashMap,
                // which iterate in the same order, so index i in both lists describes one
                // registration.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(hashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(hashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.launchedKeys));
                // Storing a clone keeps later changes to the registry's pending results out of the
                // saved Bundle.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) activityResultRegistry.pendingResults.clone());
                return bundle;
            case 1:
                host.LifecycleHost componentActivity2 = (host.LifecycleHost) this.payload;
                while (host.LifecycleHost.markFragmentsCreated(((fragment.FragmentHost) componentActivity2.fragments.host).fragmentManager)) {
                    // repeats while the call reports a change
                }
                componentActivity2.lifecycle.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                return new Bundle();
            default:
                FragmentStore fragmentManager = (FragmentStore) this.payload;
                return fragmentManager.saveAllState();
        }
    }
}

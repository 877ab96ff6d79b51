// Stand-in for androidx.appcompat (AppCompatActivity's saved-state provider): saves the compat delegate's state.
package compat;

import android.os.Bundle;

import savedstate.StateProvider;

public final class DelegateStateProvider implements StateProvider {

    public DelegateStateProvider(CompatActivity activity) {
    }

    @Override
    public Bundle saveState() {
        // The delegate keeps no state of its own here (no night mode, no local config), so the bundle is empty.
        return new Bundle();
    }
}

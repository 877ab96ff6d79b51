// Stand-in for androidx.savedstate SavedStateRegistry.SavedStateProvider: gives the bundle to save.
package savedstate;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}

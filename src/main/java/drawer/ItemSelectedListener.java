/*
 * Drawer callback interface with a single default method, so an implementer that adds no drawer
 * actions needs to override nothing.
 */
package drawer;

import android.view.MenuItem;

/**
 * Hears taps on the navigation drawer's items.
 */
public interface ItemSelectedListener {

    /**
     * Returns whether the item was handled. The screen has no action of its own for its drawer items,
     * so by default none is handled.
     */
    default boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}

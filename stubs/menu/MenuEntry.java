// Stand-in for androidx.appcompat MenuItemImpl: a menu item, handing on to the framework MenuItem it wraps.
package menu;

import android.view.MenuItem;

public final class MenuEntry {
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
    }

    public boolean isCheckable() {
        return item.isCheckable();
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}

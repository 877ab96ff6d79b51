// Stand-in for Material NavigationMenuAdapter: makes one NavigationMenuItemView per visible menu item, and keeps the checked item.
package navigation;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import app.soundboard.ClickHandler;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import menu.MenuEntry;

public final class NavigationAdapter {
    public final NavigationPresenter presenter;
    // While true, update() leaves the rows as they are.
    public boolean updateSuspended;
    public MenuEntry checkedItem;

    public NavigationAdapter(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Checks any entry, even a non-checkable one, where Material's adapter returns early for a
     * non-checkable or already checked item.
     */
    public void setCheckedItem(MenuEntry entry) {
        if (checkedItem != null) {
            checkedItem.item.setChecked(false);
        }
        checkedItem = entry;
        entry.item.setChecked(true);
    }

    public void update() {
        if (updateSuspended) {
            return;
        }
        NavigationView view = presenter.menu;
        view.removeAllViews();
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Only visible top-level items get a row, where Material also shows submenu headers,
            // their items and group separators.
            if (item.isVisible()) {
                NavigationMenuItemView row = new NavigationMenuItemView(view.getContext(), new MenuEntry(item));
                // Any action outside 0..6 is ClickHandler's navigation-item case.
                row.setOnClickListener(new ClickHandler(7, presenter));
                view.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}

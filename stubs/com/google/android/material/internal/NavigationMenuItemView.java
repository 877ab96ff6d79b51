// Stand-in for Material NavigationMenuItemView: one drawer row showing a menu item's title.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.TextView;

import menu.MenuEntry;

public class NavigationMenuItemView extends TextView {
    public final MenuEntry itemData;

    public NavigationMenuItemView(Context context, MenuEntry itemData) {
        super(context);
        this.itemData = itemData;
        // Shows only the title, where Material's row also shows the item's icon and action view.
        setText(itemData.item.getTitle());
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public MenuEntry getItemData() {
        return itemData;
    }
}

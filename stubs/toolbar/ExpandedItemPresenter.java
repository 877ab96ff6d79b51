// Stand-in for androidx.appcompat Toolbar's ExpandedActionViewMenuPresenter: the item whose action view is expanded.
package toolbar;

import menu.MenuEntry;

public final class ExpandedItemPresenter {
    public MenuEntry expandedItem;
}

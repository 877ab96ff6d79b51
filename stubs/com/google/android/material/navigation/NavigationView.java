// Stand-in for Material NavigationView: holds the menu named by app:menu and shows its visible items as a vertical list.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import drawer.ItemSelectedListener;

import menu.MenuEntry;

import navigation.NavigationPresenter;

/**
 * Lays the menu's rows out directly as children of this LinearLayout, where Material's
 * NavigationView lists them in a RecyclerView.
 */
public class NavigationView extends LinearLayout {
    public final Menu menu;
    public final NavigationPresenter presenter;
    public ItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A PopupMenu's menu is a framework menu that this view can hold without showing the popup.
        menu = new PopupMenu(context, this).getMenu();
        // Takes an attribute named menu from any namespace, where Material reads app:menu through
        // its styled attributes.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        presenter = new NavigationPresenter(this);
        presenter.refresh();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    public boolean performItemAction(MenuEntry entry, NavigationPresenter presenter, int flags) {
        return (listener != null && listener.onNavigationItemSelected(entry.item))
                || menu.performIdentifierAction(entry.item.getItemId(), flags);
    }

    // Items shown or hidden in the menu since the last refresh appear when the view is attached or the drawer opens.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.refresh();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE && presenter != null) {
            presenter.refresh();
        }
    }
}

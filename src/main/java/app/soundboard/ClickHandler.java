/*
 * One click listener type serves several screens: the action code chosen at construction decides
 * how target is cast and what the click does. Codes 0 to 6 show the timer dialog, switch a
 * calendar between day and year views, toggle the start drawer, queue a dialog message, finish a
 * contextual mode, collapse the toolbar's expanded item, or close an overlay activity. Any other
 * code treats the clicked view as a navigation menu item. Each code must be paired with a target
 * of the matching type, because a mismatch fails the cast only when the click happens.
 */
package app.soundboard;

import action.ContextualMode;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.torleza.soundboard.MainActivity;

import menu.MenuEntry;

import navigation.NavigationPresenter;

import overlay.OverlayController;

import toolbar.ExpandedItemPresenter;

import ui.DialogController;
import compat.DrawerToggle;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed action code; any value outside 0 to 6 falls to the navigation-item branch.
     */
    public final int action;
    public final Object target;

    public ClickHandler(int actionCode, Object o) {
        action = actionCode;
        target = o;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MainActivity a = (MainActivity)target;
                a.showDialog(MainActivity.TIMER_DIALOG);
                break;
            }
            case 1: {
                MaterialCalendar calendar = (MaterialCalendar)target;
                // The selector flips between day and year; any other value leaves it unchanged.
                if (calendar.calendarSelector == MaterialCalendar.YEAR) {
                    calendar.setSelector(MaterialCalendar.DAY);
                } else if (calendar.calendarSelector == MaterialCalendar.DAY) {
                    calendar.setSelector(MaterialCalendar.YEAR);
                }
                break;
            }
            case 2: {
                DrawerToggle barToggle = (DrawerToggle)target;
                DrawerLayout drawer = barToggle.drawerLayout;
                int lockMode = drawer.getDrawerLockMode(Gravity.START);
                View drawerView = drawer.findDrawerWithGravity(Gravity.START);
                // The drawer is closed when open unless locked open, and opened otherwise unless
                // locked closed.
                if (drawerView != null && DrawerLayout.isDrawerVisible(drawerView) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawer.closeDrawers();
                } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    // A second lookup of the start drawer; if none exists, the click throws
                    // IllegalArgumentException naming the gravity instead of opening nothing.
                    View startDrawer = drawer.findDrawerWithGravity(Gravity.START);
                    if (startDrawer == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity "
                                + DrawerLayout.gravityToString(Gravity.START));
                    }
                    drawer.openDrawer(startDrawer);
                }
                break;
            }
            case 3: {
                DialogController pickerDialog = (DialogController)target;
                // Queues message what 1, with the dialog as its object, on the controller's
                // handler instead of acting on the dialog directly.
                pickerDialog.handler.obtainMessage(1, pickerDialog.dialog).sendToTarget();
                break;
            }
            case 4: {
                ContextualMode mode = (ContextualMode)target;
                mode.finish();
                break;
            }
            case 5: {
                Toolbar bar = (Toolbar)target;
                // With no presenter in V, or no expanded item, the click does nothing.
                ExpandedItemPresenter closer = bar.V;
                MenuEntry itemToClose;
                itemToClose = closer == null ? null : closer.expandedItem;
                if (itemToClose != null) {
                    itemToClose.collapseActionView();
                }
                break;
            }
            case 6: {
                OverlayController overlay = (OverlayController)target;
                // closeState already holds 2 by the time the activity begins to finish.
                overlay.closeState = 2;
                overlay.activity.finish();
                break;
            }
            default: {
                NavigationMenuItemView itemView = (NavigationMenuItemView)(v);
                NavigationPresenter presenter = (NavigationPresenter)target;

                // updateSuspended stays true while the item action runs and is cleared only after
                // the checked item has been set.
                if (presenter.adapter != null) {
                    presenter.adapter.updateSuspended = true;
                }

                MenuEntry data = itemView.getItemData();
                boolean invoked = presenter.menu.performItemAction(data, presenter, 0);
                boolean checkedChanged = false;
                // Only a checkable item whose action returned true becomes the checked item, and
                // only then is the presenter refreshed, once, after updates resume.
                if (data != null && data.isCheckable() && invoked) {
                    presenter.adapter.setCheckedItem(data);
                    checkedChanged = true;
                }
                if (presenter.adapter != null) {
                    presenter.adapter.updateSuspended = false;
                }
                if (checkedChanged) {
                    presenter.refresh();
                }
            }
        }
    }
}

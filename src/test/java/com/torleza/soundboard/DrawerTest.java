/*
 * Robolectric tests of the main screen's navigation drawer, toolbar button and toolbar options
 * menu. setUp starts a fresh MainActivity through Host before every test and keeps the start-edge
 * drawer. The tests open, close and lock that drawer by clicking views or calling DrawerLayout,
 * then check the result.
 */
package com.torleza.soundboard;

import static org.junit.Assert.*;

import android.view.*;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainActivity a;
    private DrawerLayout dl;
    private View drawer;

    @Before
    public void setUp() {
        a = Host.start().get();
        dl = a.findViewById(R.id.drawer_layout);
        drawer = dl.findDrawerWithGravity(Gravity.START);
    }

    /**
     * Returns the first direct child of g that is an instance of type, or null when there is none.
     * It does not search deeper, so the toolbar's button and menu view must be immediate children;
     * a null result makes the caller's click throw NullPointerException.
     */
    private View child(ViewGroup g, Class<?> type) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (type.isInstance(g.getChildAt(i))) {
                return g.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void navigationButtonTogglesDrawerAndBackClosesItThenLeaves() {
        View nav = child(a.findViewById(R.id.toolbar), ImageButton.class);
        nav.performClick();
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        nav.performClick();
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        // A closed lock keeps the drawer shut although the button is clicked.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
        nav.performClick();
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        // An open lock opens the drawer by itself, and the click leaves it open.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.START);
        nav.performClick();
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        // Mode 0 unlocks the drawer again so that back can close it: the first back only closes
        // the drawer, and the second finishes the activity.
        dl.setDrawerLockMode(0, Gravity.START);
        a.onBackPressed();
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void optionsMenuItemInToolbarOpensTimerDialog() {
        ((ViewGroup) child(a.findViewById(R.id.toolbar), ActionMenuView.class)).getChildAt(0).performClick();
        // Runs queued main-looper work so the dialog is showing by the time it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(a.timerDialog.isShowing());
    }

    @Test
    public void drawerRowsPerformItemActionAndCheckHandledItem() {
        NavigationView nv = a.findViewById(R.id.nav_view);
        dl.openDrawer(drawer);
        assertEquals(3, nv.getChildCount());
        NavigationMenuItemView row = (NavigationMenuItemView) nv.getChildAt(0);
        assertEquals(R.id.nav_donate, row.getItemData().item.getItemId());
        // A one-element array, because the lambda can only change the contents of a captured final
        // variable.
        boolean[] hit = {false};
        row.getItemData().item.setOnMenuItemClickListener(i -> hit[0] = true);
        row.performClick();
        assertTrue(hit[0]);
        NavigationMenuItemView other = (NavigationMenuItemView) nv.getChildAt(1);
        other.getItemData().item.setCheckable(true);
        other.performClick();
        // With no selected listener, clicking a checkable row does not check it; the listener that
        // returns true below is what makes the same click check it.
        assertNull(nv.presenter.adapter.checkedItem);
        nv.setNavigationItemSelectedListener(new drawer.ItemSelectedListener() {
            public boolean onNavigationItemSelected(MenuItem i) {
                return true;
            }
        });
        other.performClick();
        assertSame(other.getItemData(), nv.presenter.adapter.checkedItem);
        assertTrue(other.getItemData().item.isChecked());
    }
}

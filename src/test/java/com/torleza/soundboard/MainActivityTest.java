/*
 * Checks the state MainActivity reaches after Host.start: a timer item in the toolbar menu,
 * activity titles shown in the toolbar, one grid tile per entry of the tracks array, the three
 * purchase rows visible in the drawer, and a bound service whose media session exists.
 */
package com.torleza.soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithToolbarGridDrawerItemsAndBoundService() {
        MainActivity a = Host.start().get();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_timer));
        // Any title works; the check is only that setTitle reaches the toolbar.
        a.setTitle("T");
        assertEquals("T", toolbar.getTitle());
        assertEquals(a.getResources().getStringArray(R.array.tracks).length, a.soundGrid.getAdapter().getCount());
        assertEquals("google", a.getString(R.string.store));
        Menu drawer = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        for (int id : new int[] {R.id.nav_donate, R.id.nav_remove_ads, R.id.nav_restore_purchase}) {
            assertTrue(drawer.findItem(id).isVisible());
        }
        assertTrue(a.serviceBound);
        assertNotNull(a.soundService.session);
    }
}

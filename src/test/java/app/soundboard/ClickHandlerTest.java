/*
 * Robolectric tests for ClickHandler, which picks an action by number and applies it to the target
 * object. Each case builds a target, clicks once or more, and checks one field or call.
 */
package app.soundboard;

import static org.junit.Assert.*;

import action.ContextualMode;

import android.app.*;
import android.os.*;
import android.view.*;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialCalendar;

import menu.MenuEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import overlay.OverlayController;

import toolbar.ExpandedItemPresenter;

import ui.DialogController;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void click(int action, Object target) {
        new ClickHandler(action, target).onClick(new View(activity));
    }

    @Test
    public void calendarSelectorFlipsBetweenDayAndYearOnly() {
        MaterialCalendar calendar = new MaterialCalendar();
        // Action 1 flips DAY and YEAR; any other selector value, here 3, is left alone.
        click(1, calendar);
        assertEquals(MaterialCalendar.YEAR, calendar.calendarSelector);
        click(1, calendar);
        assertEquals(MaterialCalendar.DAY, calendar.calendarSelector);
        calendar.calendarSelector = 3;
        click(1, calendar);
        assertEquals(3, calendar.calendarSelector);
    }

    @Test
    public void dialogButtonModeFinishAndOverlayClose() {
        DialogController dc = new DialogController();
        Message[] got = {null};
        // The callback copies the message because the looper recycles a message once it has been
        // handled.
        dc.handler = new Handler(Looper.getMainLooper(), m -> (got[0] = Message.obtain(m)) != null);
        dc.dialog = new Dialog(activity);
        click(3, dc);
        ShadowLooper.idleMainLooper();
        // Action 3 sends message 1 carrying the controller's dialog.
        assertEquals(1, got[0].what);
        assertSame(dc.dialog, got[0].obj);

        boolean[] finished = {false};
        // Action 4 calls the contextual mode's finish.
        click(4, new ContextualMode() {
            @Override
            public void finish() {
                finished[0] = true;
            }
        });
        assertTrue(finished[0]);

        OverlayController oc = new OverlayController();
        oc.activity = activity;
        click(6, oc);
        // Action 6 sets closeState to 2 and finishes the activity.
        assertEquals(2, oc.closeState);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarCollapsesExpandedItemOnly() {
        Toolbar bar = new Toolbar(activity, null);
        // Action 5 must do nothing with bar.V unset, and nothing with V set but no expandedItem;
        // only once expandedItem is set does it collapse the item.
        click(5, bar);
        MenuItem item = bar.getMenu().add("search").setActionView(new View(activity));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.expandActionView();
        assertTrue(item.isActionViewExpanded());
        bar.V = new ExpandedItemPresenter();
        click(5, bar);
        bar.V.expandedItem = new MenuEntry(item);
        click(5, bar);
        assertFalse(item.isActionViewExpanded());
    }
}

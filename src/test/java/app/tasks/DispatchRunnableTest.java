/*
 * Robolectric tests for DispatchRunnable, which runs one of several actions chosen by opcode
 * against the object it is given. Each test builds that object with chosen fields, runs an opcode
 * once or more, and checks the fields or the calls collected in got. Opcode 99 checks that an
 * unknown code does nothing.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.q_2;
import android.view.*;
import android.widget.*;

import androidx.lifecycle.*;

import app.activity.*;
import app.ads.FullScreenAdCallback;

import com.google.android.gms.internal.ads.*;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import controls.*;
import emoji.EmojiMetadataRepo;
import emojiloader.FontRequestLoader;
import navmenu.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final ActivityHost activity = Robolectric.buildActivity(ActivityHost.class).setup().get();
    /**
     * Callback arguments and results, in call order, within one test.
     */
    private final List<Object> got = new ArrayList<>();

    private static void run(int opcode, Object arg) {
        new DispatchRunnable(opcode, arg).run();
    }

    @Test
    public void uiCases() {
        View sheetView = new View(activity);
        SideSheetBehavior<View> sheet = new SideSheetBehavior<>(sheetView);
        sheet.q = SideSheetBehavior.STATE_SETTLING;
        SideSheetCallback cb = new SideSheetCallback(sheet, 3);
        // With pending set, opcode 0 ends with sheet.q equal to the callback's target 3 and
        // pending cleared.
        cb.pending = true;
        run(0, cb);
        assertEquals(3, sheet.q);
        assertFalse(cb.pending);
        // With sheet.r marked dragging and a hidden target, the run hides the view but leaves
        // sheet.q at settling.
        sheet.r = new SideSheetBehavior.DragHelper();
        sheet.r.dragging = true;
        sheet.q = SideSheetBehavior.STATE_SETTLING;
        cb.target = SideSheetBehavior.STATE_HIDDEN;
        run(0, cb);
        assertEquals(View.GONE, sheetView.getVisibility());
        assertEquals(SideSheetBehavior.STATE_SETTLING, sheet.q);

        DropdownController dropdown = new DropdownController(new AutoCompleteTextView(activity));
        // Opcode 2 closes a showing dropdown.
        dropdown.popupShowing = true;
        run(2, dropdown);
        assertFalse(dropdown.popupShowing);

        NavigationItem item = new NavigationItem();
        NavigationView nav = new NavigationView(activity, Robolectric.buildAttributeSet().build());
        // Opcode 17 calls the listener with the item, the view and true.
        run(17, new q_2((NavigationListener) (i, v, s) -> got.addAll(List.of(i, v, s)), item, nav));
        assertEquals(List.of(item, nav, true), got);
        // An unknown opcode with a null listener must return without throwing.
        run(99, new q_2(null, item, nav));
    }

    @Test
    public void fontLoadingReportsLoadedOrFailed() throws Exception {
        File font = File.createTempFile("font", ".ttf");
        // Copied out to a file because FontRequestLoader reads a File, not a resource stream.
        Files.copy(getClass().getResourceAsStream("/fonts/AndroidClock.ttf"), font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        FontRequestLoader.Callback cb = new FontRequestLoader.Callback() {
            public void onLoaded(EmojiMetadataRepo repo) {
                got.add(repo);
            }

            public void onFailed(Throwable t) {
                got.add(t.getMessage());
            }
        };
        FontRequestLoader loader = new FontRequestLoader(activity, font, cb);
        run(5, loader);
        EmojiMetadataRepo repo = (EmojiMetadataRepo) got.get(0);
        assertTrue(repo.typeface != null && repo.tableCount > 0);
        // The callback reference is dropped once the result has been delivered.
        assertNull(loader.callback);
        run(5, new FontRequestLoader(activity, new File(font + "-missing"), cb));
        // Index 0 holds the repo from the first run; a missing file goes to onFailed with this
        // message.
        assertEquals("fetchFonts result is not OK. (1)", got.get(1));
    }

    /**
     * Records pause and stop in the order the registry dispatches them.
     */
    public static class Recorder implements LifecycleObserver {
        final List<String> events = new ArrayList<>();

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void pause() {
            events.add("pause");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void stop() {
            events.add("stop");
        }
    }

    @Test
    public void lifecyclePauseThenStop() {
        ProcessLifecycleOwner owner = ProcessLifecycleOwner.instance;
        Recorder rec = new Recorder();
        owner.registry.addObserver(rec);
        // With one resumed activity, the run dispatches nothing.
        owner.resumedCounter = 1;
        owner.startedCounter = 0;
        owner.pauseSent = false;
        run(6, owner);
        assertTrue(rec.events.isEmpty());
        owner.resumedCounter = 0;
        // Started but not resumed: only pause is dispatched, and stopSent stays false.
        owner.startedCounter = 1;
        run(6, owner);
        assertEquals(List.of("pause"), rec.events);
        assertFalse(owner.stopSent);
        // With nothing started, this run dispatches pause again and then stop, and both flags end
        // true.
        owner.startedCounter = 0;
        run(6, owner);
        assertEquals(List.of("pause", "pause", "stop"), rec.events);
        assertTrue(owner.pauseSent && owner.stopSent);
    }

    @Test
    public void drawExecutorRunsOnNextDrawAndDetaches() {
        View decor = activity.getWindow().getDecorView();
        ViewTreeObserver tree = decor.getViewTreeObserver();
        DrawDeferredExecutor ex = new DrawDeferredExecutor(activity);
        // Not yet attached to a view, execute posts the task, so it runs when the looper idles.
        ex.execute(() -> got.add(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, got.size());
        ex.attachToView(decor);
        // Once attached, a task waits for the next draw.
        ex.execute(() -> got.add(2));
        tree.dispatchOnDraw();
        assertEquals(2, got.size());
        assertTrue(ex.attached);
        // After the reporter is marked fully drawn, the next draw runs task 3 and the executor
        // then detaches.
        new FullyDrawnCallback(activity).invoke();
        assertTrue(activity.fullyDrawnReporter.j_2);
        ex.execute(() -> got.add(3));
        tree.dispatchOnDraw();
        ShadowLooper.idleMainLooper();
        assertFalse(ex.attached);
        // Once detached, an action set by hand is not run by later draws.
        ex.pendingAction = () -> got.add(4);
        tree.dispatchOnDraw();
        assertEquals(List.of(1, 2, 3), got);

        DrawDeferredExecutor idle = new DrawDeferredExecutor(activity);
        idle.attachToView(decor);
        tree.dispatchOnDraw();
        assertTrue(idle.attached);
        // An attached executor with no work stays attached until a draw 11 s later detaches it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        tree.dispatchOnDraw();
        assertFalse(idle.attached);
    }

    @Test
    public void adapterCallbackForwardsClosedAndOpened() {
        // The overrides record which method is reached: dismissal forwards to c and showing
        // forwards to r.
        kr listener = new kr();
        listener.k = new ab() {
            public void c() {
                got.add("closed");
            }

            public void r() {
                got.add("opened");
            }
        };
        FullScreenAdCallback cb = new FullScreenAdCallback(new com.google.ads.mediation.AbstractAdViewAdapter() { }, listener);
        cb.onAdDismissedFullScreenContent();
        cb.onAdShowedFullScreenContent();
        assertEquals(List.of("closed", "opened"), got);
    }
}

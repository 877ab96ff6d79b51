// Stand-in for androidx.activity ComponentActivity (the activity base): saved-state registry, context listeners, fully-drawn reporter.
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.Y4;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import registry.StateRegistry;

public class ActivityHost extends Activity implements MenuInvalidator {

    public static final class StateController {
        public final StateRegistry registry = new StateRegistry();
    }

    public final StateController stateController = new StateController();
    public final Y4 fullyDrawnReporter = new Y4();
    public final List<Consumer<Context>> contextListeners = new ArrayList<>();

    public void addContextListener(Consumer<Context> listener) {
        // A listener added after onCreate is never called here; the library calls it at once when
        // the context is already available.
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The context is available once the activity is attached, before the framework's onCreate.
        for (Consumer<Context> listener : contextListeners) {
            listener.accept(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateController.registry.saveTo(outState);
    }

    @Override
    public void reportFullyDrawn() {
        super.reportFullyDrawn();
        synchronized (fullyDrawnReporter.k) {
            fullyDrawnReporter.j_2 = true;
        }
    }

    @Override
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}

// Stand-in for androidx.lifecycle:lifecycle-process (ProcessLifecycleOwner): follows the application's activities and
// sends ON_START/ON_RESUME when the first starts/resumes, ON_PAUSE/ON_STOP 700 ms after the last pauses (DispatchRunnable 6).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.tasks.DispatchRunnable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Registry registry = new Registry();
    private final Runnable delayedPause = new DispatchRunnable(6, this);
    private Application application;
    private Handler handler;

    // The process's Application, which the framework's ActivityThread holds from before Application.onCreate (on a
    // device and under Robolectric); so no ContentProvider is needed to attach.
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            Log.w("ProcessLifecycle", "No application to follow", e);
            return null;
        }
    }

    // A new Application means a new process (or a new Robolectric test): start over from its state.
    private void attach(Application app) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            handler.removeCallbacks(delayedPause);
        }
        application = app;
        handler = new Handler(Looper.getMainLooper());
        resumedCounter = 0;
        startedCounter = 0;
        pauseSent = true;
        stopSent = true;
        registry.observers.clear();
        // No ON_CREATE is ever sent here, whereas the library sends it once when it attaches.
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCounter--;
        if (resumedCounter == 0) {
            handler.postDelayed(delayedPause, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCounter--;
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public final class Registry {
        private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

        public void addObserver(LifecycleObserver observer) {
            Application app = currentApplication();
            if (app != null && app != application) {
                attach(app);
            }
            // An observer added while the process is started or resumed gets no catch-up events
            // here; the library's registry first brings it up through ON_CREATE to the current
            // state.
            observers.add(observer);
        }

        // Calls each observer's public no-argument methods annotated @OnLifecycleEvent for this event.
        public void handleLifecycleEvent(Lifecycle.Event event) {
            for (LifecycleObserver observer : observers) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    // Methods that take the LifecycleOwner, and ON_ANY methods, are never called
                    // here; the library calls both, and calls ON_ANY methods for every event.
                    if (on != null && on.value() == event && method.getParameterCount() == 0) {
                        try {
                            method.invoke(observer);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}

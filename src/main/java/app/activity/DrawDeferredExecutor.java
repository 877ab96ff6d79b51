/*
 * Runs a submitted action on the next frame the activity's window draws, by listening for draws
 * and forcing a redraw. After the action runs and the flag read in onDraw is set, or on a draw
 * more than 10,000 ms after construction with nothing pending, it detaches by posting its own
 * run(), which removes the listener.
 */
package app.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import app.tasks.DispatchRunnable;

import com.google.android.gms.internal.ads.Y4;

import java.util.concurrent.Executor;

public final class DrawDeferredExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {

    public final ActivityHost activity;
    public Runnable pendingAction;
    public boolean attached;
    /**
     * Uptime in milliseconds, 10,000 after construction; it is only checked when a draw arrives
     * with no pending action.
     */
    public final long deadline;

    public DrawDeferredExecutor(ActivityHost activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000;
        this.attached = false;
    }

    public final void attachToView(View view) {
        // The flag keeps the listener from being registered twice.
        if (!attached) {
            attached = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable action) {
        // Only the latest action is kept, so a second execute before the next draw replaces the
        // first.
        this.pendingAction = action;
        View view = activity.getWindow().getDecorView();
        if (attached) {
            // invalidate must be called on the UI thread, so other threads use postInvalidate;
            // either one schedules a draw that reaches onDraw.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.invalidate();
            } else {
                view.postInvalidate();
            }
        } else {
            // With no listener yet, no draw will run the action, so a DispatchRunnable wrapping
            // this executor is posted for the next animation frame.
            view.postOnAnimation(new DispatchRunnable(12, this));
        }
    }

    @Override
    public final void onDraw() {
        Runnable action = pendingAction;
        if (action != null) {
            action.run();
            pendingAction = null;
            Y4 folder = activity.fullyDrawnReporter;
            boolean success;
            // The flag is read while holding the monitor of folder.k.
            synchronized (folder.k) {
                success = folder.j_2;
            }
            if (success) {
                attached = false;
                // ViewTreeObserver does not allow removing a draw listener while draws are being
                // dispatched, so removal is posted to run after this draw.
                activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            attached = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}

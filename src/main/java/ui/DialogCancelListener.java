/*
 * Per-kind dialog button handler; only kind 0 does any work, and any other kind makes the click do
 * nothing.
 */
package ui;

import android.content.DialogInterface;

import com.torleza.soundboard.MainActivity;

/**
 * The timer dialog's Cancel button; kind 0 expects a MainActivity and stops its running countdown.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCancelListener(int kind, Object o) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            MainActivity activity = (MainActivity) target;
            if (activity.sleepTimer != null) {
                activity.sleepTimer.cancel();
                // Clearing it after cancel means a second press, or a press with no countdown
                // running, passes the null check and changes nothing.
                activity.sleepTimer = null;
            }
        }
    }
}

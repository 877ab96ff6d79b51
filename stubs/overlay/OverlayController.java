// Stand-in for a library overlay/prompt controller: its close state and the activity it closes.
package overlay;

import android.app.Activity;

public final class OverlayController {
    public int closeState;
    public Activity activity;
}

// Stand-in for androidx.appcompat ToolbarActionBar: makes the toolbar the activity's action bar through Activity.setActionBar.
package compat;

import android.app.Activity;
import android.view.Window;
import android.widget.Toolbar;

import actionbar.CompatActionBar;

public final class ToolbarBackedActionBar extends CompatActionBar {
    public final Activity activity;
    public final Window.Callback menuCallback;

    public ToolbarBackedActionBar(Toolbar toolbar, CharSequence title, CompatDelegate.WindowCallback windowCallback) {
        this.activity = windowCallback.activity;
        activity.setActionBar(toolbar);
        toolbar.setTitle(title);
        // The framework's toolbar action bar wraps the window callback to route the options menu into the toolbar.
        this.menuCallback = activity.getWindow().getCallback();
    }

    @Override
    public void destroy() {
        activity.setActionBar(null);
    }
}

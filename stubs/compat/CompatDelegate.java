// Stand-in for androidx.appcompat AppCompatDelegate: the activity's action bar, menu inflater and window callback.
package compat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import actionbar.CompatActionBar;

public final class CompatDelegate {

    public static final class WindowCallback {
        public final Activity activity;
        // The callback through which the action bar's menu reaches the activity; null without a toolbar.
        public Window.Callback actionBarCallback;

        public WindowCallback(Activity activity) {
            this.activity = activity;
        }
    }

    public final Activity host;
    public final WindowCallback windowCallback;
    public CharSequence title;
    public CompatActionBar actionBar;
    public MenuInflater menuInflater;

    public CompatDelegate(Activity host) {
        this.host = host;
        this.windowCallback = new WindowCallback(host);
        this.title = host.getTitle();
    }

    public void initActionBar() {
        // Only a window with its own action bar gives one here; a toolbar is set as action bar by the caller.
        if (actionBar == null && host.getWindow().hasFeature(Window.FEATURE_ACTION_BAR) && host.getActionBar() != null) {
            actionBar = new DecorActionBar();
        }
    }

    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            initActionBar();
            // The framework MenuInflater ignores app: attributes such as app:showAsAction, which
            // AppCompat's SupportMenuInflater reads.
            menuInflater = new MenuInflater(host.getActionBar() != null ? host.getActionBar().getThemedContext() : host);
        }
        return menuInflater;
    }

    public void invalidateMenu() {
        host.invalidateOptionsMenu();
    }
}

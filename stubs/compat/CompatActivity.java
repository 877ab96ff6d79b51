// Stand-in for androidx.appcompat AppCompatActivity: holds the compat delegate, which also makes the menu inflater.
package compat;

import android.view.MenuInflater;

import app.activity.ActivityHost;

public class CompatActivity extends ActivityHost {
    // Made by DelegateContextListener once the context is available.
    public CompatDelegate delegate;

    public CompatDelegate getCompatDelegate() {
        return delegate;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return delegate.getMenuInflater();
    }
}

// Stand-in for androidx.appcompat (AppCompatActivity's context listener): makes the compat delegate once the context is available.
package compat;

import android.content.Context;

import java.util.function.Consumer;

public final class DelegateContextListener implements Consumer<Context> {
    public final CompatActivity activity;

    public DelegateContextListener(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Context context) {
        activity.delegate = new CompatDelegate(activity);
    }
}

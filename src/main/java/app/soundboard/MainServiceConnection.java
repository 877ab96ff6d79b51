/*
 * Hands the bound service to the activity on connect and clears the activity's bound flag on
 * disconnect. soundService keeps its last value, so code reads serviceBound before using it, as
 * FadeOutTask does.
 */
package app.soundboard;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.torleza.soundboard.MainActivity;

public final class MainServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public MainServiceConnection(MainActivity a) {
        activity = a;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceBinder b = (ServiceBinder) binder;
        activity.soundService = b.service;
        activity.serviceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.serviceBound = false;
    }
}

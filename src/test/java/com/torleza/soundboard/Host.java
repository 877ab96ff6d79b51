/*
 * Starts MainActivity for tests with what the system would otherwise provide. It registers the
 * service's binder so the activity's bindService connects, and it makes every prepared track ten
 * minutes long. It then runs the activity through setup and drains the main looper, so work queued
 * during start-up has run before the controller is returned.
 */
package com.torleza.soundboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the current screen as the README's start example does: the host binds the service and knows the media. */
public final class Host {
    private Host() {
    }

    public static ActivityController<MainActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SoundPlayerService.class),
                Robolectric.setupService(SoundPlayerService.class).onBind(null));
        // Ten-minute tracks: Robolectric's player floods the looper after about twenty loops of a short one.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}

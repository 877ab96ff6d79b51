/*
 * Carries the service object, so an in-process client can cast the binder and call the service
 * directly.
 */
package app.soundboard;

import android.os.Binder;

import com.torleza.soundboard.SoundPlayerService;

public final class ServiceBinder extends Binder {
    public final SoundPlayerService service;

    public ServiceBinder(SoundPlayerService s) {
        super();
        service = s;
    }
}

/*
 * Runs every 200 ms after the sleep timer ends. Each run lowers the bound service's volume by 5
 * points, mapped through a logarithmic curve onto the player. At zero it releases the player,
 * stops its own timer and finishes the activity.
 */
package app.soundboard;

import com.torleza.soundboard.SoundPlayerService;

import java.util.Timer;
import java.util.TimerTask;

public final class FadeOutTask extends TimerTask {
    public final SleepTimer sleepTimer;
    public final Timer fadeTimer;

    public FadeOutTask(SleepTimer ss, Timer t) {
        super();
        sleepTimer = ss;
        fadeTimer = t;
    }

    @Override
    public void run() {
        if (sleepTimer.activity.serviceBound) {
            SoundPlayerService service = sleepTimer.activity.soundService;
            int step = 5;
            service.volumePercent -= step;
            if (service.volumePercent < 0) {
                service.volumePercent = 0;
            } else if (service.volumePercent > 100) {
                service.volumePercent = 100;
            }
            // Logarithmic fade curve
            final float volume = (float) Math.log(100 - service.volumePercent) / (float) Math.log(100.0);
            float vol = 1.0f - volume;
            if (vol < 0.0f) {
                vol = 0.0f;
            } else if (vol > 1.0f) {
                vol = 1.0f;
            }
            if (service.player != null) {
                service.player.setVolume(vol, vol);
            }
            // Releasing the player and finishing the activity happen only once the clamped
            // percentage reaches exactly 0, after the player has been set silent.
            if (service.volumePercent == 0) {
                service.releasePlayer();
                fadeTimer.cancel();
                fadeTimer.purge();
                sleepTimer.activity.finish();
            }
        } else {
            // Without a bound service there is nothing to fade, so the timer stops and the activity
            // closes at once.
            fadeTimer.cancel();
            sleepTimer.activity.finish();
        }
    }
}

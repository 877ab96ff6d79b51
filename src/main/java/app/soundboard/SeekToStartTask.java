/*
 * Timer task that moves the service's current player to 250 ms into the track, and does nothing
 * when no player exists.
 */
package app.soundboard;

import android.media.MediaPlayer;

import com.torleza.soundboard.SoundPlayerService;

import java.util.TimerTask;

public final class SeekToStartTask extends TimerTask {
    public final com.torleza.soundboard.SoundPlayerService service;

    public SeekToStartTask(SoundPlayerService s) {
        super();
        service = s;
    }

    @Override
    public void run() {
        MediaPlayer player = service.player;
        if (player != null) {
            player.seekTo(250);
        }
    }
}

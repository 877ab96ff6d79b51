/*
 * Maps media-session transport commands onto the sound service. Play restarts the current track
 * index, and the skips release the player and play the neighbouring index. Pause pauses any player
 * and reposts the notification, and stop only releases the player. Every play call passes the
 * start_automatically resource flag.
 */
package app.soundboard;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.torleza.soundboard.R;
import com.torleza.soundboard.SoundPlayerService;

public final class MediaSessionCallbackImpl extends MediaSessionCompat.Callback {
    public final SoundPlayerService service;

    public MediaSessionCallbackImpl(SoundPlayerService s) {
        super();
        service = s;
    }

    @Override
    public final void onPlay() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onPlay");
        service.play(service.trackIndex, service.getResources().getBoolean(R.bool.start_automatically));
    }

    @Override
    public final void onPause() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onPause");
        // With no player, the pause step is skipped but the notification is still rebuilt.
        if (service.player != null) {
            service.player.pause();
        }
        NotificationManager notificationManager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing notification id 1 replaces the existing notification instead of adding a second
        // one.
        notificationManager.notify(1, service.buildNotification());
    }

    @Override
    public final void onSkipToNext() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onSkipToNext");
        service.releasePlayer();
        // The index is not checked against the track list here; from track 4 this asks play for 5.
        service.play(service.trackIndex + 1, service.getResources().getBoolean(R.bool.start_automatically));
    }

    @Override
    public final void onSkipToPrevious() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onSkipToPrevious");
        service.releasePlayer();
        service.play(service.trackIndex - 1, service.getResources().getBoolean(R.bool.start_automatically));
    }

    @Override
    public final void onStop() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onStop");
        service.releasePlayer();
    }
}

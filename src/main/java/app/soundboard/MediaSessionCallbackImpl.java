package app.soundboard;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.media.session.k_2;
import android.util.Log;

import com.torleza.soundboard.R;
import com.torleza.soundboard.SoundPlayerService;

public final class MediaSessionCallbackImpl extends k_2 {
    public final SoundPlayerService service;

    public MediaSessionCallbackImpl(SoundPlayerService s) {
        super();
        service = s;
    }

    // Play
    @Override
    public final void b() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onPlay");
        // Plays the current trackIndex again rather than advancing.
        service.play(service.trackIndex, service.getResources().getBoolean(R.bool.start_automatically));
    }

    // Pause
    @Override
    public final void a() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onPause");
        // Nothing is paused when the player is null, but the notification is still rebuilt.
        if (service.player != null) {
            service.player.pause();
        }
        NotificationManager notificationManager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reposting under id 1 replaces the existing notification so it shows the paused state.
        notificationManager.notify(1, service.buildNotification());
    }

    // Skip to next
    @Override
    public final void c() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onSkipToNext");
        // The current player is released before play creates the next one.
        service.releasePlayer();
        service.play(service.trackIndex + 1, service.getResources().getBoolean(R.bool.start_automatically));
    }

    // Skip to previous
    @Override
    public final void d() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onSkipToPrevious");
        service.releasePlayer();
        // Index checks for the previous track are left to play.
        service.play(service.trackIndex - 1, service.getResources().getBoolean(R.bool.start_automatically));
    }

    // Stop
    @Override
    public final void e() {
        Log.d("SOUNDBOARD_MEDIA", "MediaSessionCallback onStop");
        service.releasePlayer();
    }
}

/*
 * Plays audio tracks selected by index from raw resources inside a foreground service, exposing
 * them through a media session and a media-style notification. onCreate must run first: it builds
 * the session, publishes its token, creates the notification actions and sets an initial playback
 * state. play wraps the index into range, reuses or creates the MediaPlayer, and for looped
 * playback schedules a repeating timer task. Media-button intents reaching onStartCommand are
 * forwarded to the session controller, and onDestroy tears down the player, timer and session.
 */
package com.torleza.soundboard;

import runnables.MediaSessionTask;

import notification.NotificationAction;
import notification.NotificationBuilder;

import controller.MediaSessionController;

import app.soundboard.MediaSessionCallbackImpl;
import app.soundboard.SeekToStartTask;
import app.soundboard.ServiceBinder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.b_2;
import android.support.v4.media.session.h_2;
import android.support.v4.media.session.n_2;
import android.support.v4.media.session.o_2;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.r_2;
import android.support.v4.media.session.s_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media.session.MediaButtonReceiver;

import browser.MediaBrowserServiceBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import style.MediaStyle;

public class SoundPlayerService extends MediaBrowserServiceBase implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Returned by onBind to every client that binds.
     */
    public final ServiceBinder binder = new ServiceBinder(this);
    /**
     * Null when no track is loaded; releasePlayer, onCompletion and onDestroy all set it back to
     * null.
     */
    public MediaPlayer player;
    public MediaSessionCompat session;

    /**
     * Milliseconds subtracted from the track duration to get the timer period in play.
     */
    public final long progressInterval = 500L;
    /**
     * A cancelled Timer cannot take new tasks, so play creates a new one before scheduling.
     */
    public Timer progressTimer = new Timer();
    /**
     * The five actions are created in onCreate; buildNotification skips any that are still null.
     */
    public NotificationAction playAction;
    public NotificationAction pauseAction;
    public NotificationAction stopAction;
    public NotificationAction nextAction;
    public NotificationAction previousAction;
    /**
     * Zero-based index into R.array.tracks; matching resource names use index + 1.
     */
    public int trackIndex = 0;
    public int volumePercent = 100;

    /**
     * Stops and releases the player and its loop timer and leaves foreground state, removing the
     * notification. It does nothing when no player exists, so calling it twice is harmless.
     */
    public final void releasePlayer() {
        if (player != null) {
            progressTimer.cancel();
            player.stop();
            player.release();
            player = null;
            stopForeground(true);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The id must match CHANNEL_ID in buildNotification; low importance posts the notification
        // without sound.
        NotificationChannel ch = new NotificationChannel("CHANNEL_1", "Chanel_Name_1", NotificationManager.IMPORTANCE_LOW);
        ch.setDescription("Chanel_Description_1");
        NotificationManager nm = getSystemService(NotificationManager.class);
        nm.createNotificationChannel(ch);
        MediaSessionCompat session = new MediaSessionCompat();
        session.l = new ArrayList<>();
        if (TextUtils.isEmpty("MusicService")) {
            throw new IllegalArgumentException("tag must not be null or empty");
        }
        // When no unique receiver is found, no media-button PendingIntent is created and the
        // session gets null.
        ComponentName mediaButtonReceiver = MediaButtonReceiver.getMediaButtonReceiverComponent(this);
        if (mediaButtonReceiver == null) {
            Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.");
        }
        PendingIntent mbrIntent;
        if (mediaButtonReceiver != null) {
            Intent mediaButtonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            mediaButtonIntent.setComponent(mediaButtonReceiver);
            // Android 12 and later require an explicit mutability flag; earlier versions get 0.
            mbrIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        } else {
            mbrIntent = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            session.j = new o_2(this);
        } else {
            session.j = new n_2(this);
        }

        // Uses the current thread's looper, falling back to the main looper when the thread has
        // none.
        Handler currentThreadHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        h_2 callbackStub = new h_2();
        // This callback is replaced further down by MediaSessionCallbackImpl.
        session.j.setCallback(callbackStub, currentThreadHandler);
        session.j.a.setMediaButtonReceiver(mbrIntent);
        session.k = new MediaSessionController(this, session.j.c);

        // Computed once for all sessions: 320 dp in pixels, rounded, so a density of 2.0 gives
        // 640.5 + 0.5 truncated to 640 (the +0.5 then cast rounds to nearest).
        if (MediaSessionCompat.m == 0) {
            MediaSessionCompat.m = (int) (320 * getResources()
                    .getDisplayMetrics().density + 0.5f);
        }
        this.session = session;

        MediaSessionCallbackImpl mediaSessionCallback = new MediaSessionCallbackImpl(this);
        // new Handler() binds to the calling thread's looper and throws if that thread has none.
        session.j.setCallback(mediaSessionCallback, new Handler());
        session.j.a.setFlags(7);

        MediaSessionCompat.Token t = session.j.c;
        if (t == null) {
            throw new IllegalArgumentException("Session token may not be null");
        }
        // The token can be set only once, so a second onCreate on this instance would throw here.
        if (sessionToken != null) {
            throw new IllegalStateException("The session token has already been set");
        }
        sessionToken = t;
        android.support.v4.media.session.k_2 x = impl;
        ((MediaBrowserServiceBase) x.d).handler.dispatch(new MediaSessionTask(x, t, 24, false));


        // Each PendingIntent sends a media-button event for one playback action; the library's
        // MediaButtonReceiver delivers it as a MEDIA_BUTTON intent that onStartCommand forwards to
        // the session.
        playAction     = new NotificationAction(R.drawable.play,      "Play",        MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY));
        pauseAction    = new NotificationAction(R.drawable.pause,     "Pause",       MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PAUSE));
        stopAction     = new NotificationAction(R.drawable.stop_light,         "Stop",        MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP));
        nextAction     = new NotificationAction(R.drawable.next,      "Next",        MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
        previousAction = new NotificationAction(R.drawable.previous, "Previous", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));

        List<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
        // Initial state: none, position 0, speed 0, with play, stop, pause, next and previous
        // enabled and no custom actions.
        PlaybackStateCompat state = new PlaybackStateCompat(
                PlaybackStateCompat.STATE_NONE,
                0,
                0,
                0.f,
                PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS,
                0,
                null,
                0,
                customActions,
                -1,
                null
        );
        n_2 ss = session.j;
        // The state is stored first, then sent to every registered callback.
        ss.f = state;
        synchronized (ss.d) {
            // Broadcast items are visited from last to first; a RemoteException from one callback
            // is swallowed so the rest still receive the state.
            for (int i = ss.e.beginBroadcast() - 1; i >= 0; i--) {
                b_2 c = (b_2) ss.e.getBroadcastItem(i);

                try {
                    c.c4(state);
                    continue;
                } catch (RemoteException remoteException) {
                }
            }
            // finishBroadcast must pair with beginBroadcast, or the next beginBroadcast throws.
            ss.e.finishBroadcast();
        }
        MediaSession fw = ss.a;
        // The framework PlaybackState is built only once per state object, with each custom action
        // included, and cached in state.u for later calls.
        if (state.u == null) {
            PlaybackState.Builder pb = r_2.d();
            r_2.x(pb, state.j, state.k, state.m, state.q);
            r_2.u(pb, state.l);
            r_2.s(pb, state.n);
            r_2.v(pb, state.p);
            for (PlaybackStateCompat.CustomAction i : state.r) {
                CharSequence m = i.k;
                int n          = i.l;
                PlaybackState.CustomAction.Builder s = r_2.e(i.j, m, n);
                r_2.w(s, i.m);
                r_2.a(pb, r_2.b(s));
            }
            r_2.t(pb, state.s);
            s_2.b(pb, state.t);
            state.u = r_2.c(pb);
        }
        fw.setPlaybackState(state.u);
        Log.d("ZDNPLX_MEDIA", "onCreate: MusicService creating MediaSession, and MediaNotificationManager");
    }

    public final Notification buildNotification() {
        // Must match the channel created in onCreate.
        final String CHANNEL_ID = "CHANNEL_1";

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        // Tapping the notification opens MainActivity.
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, i, PendingIntent.FLAG_IMMUTABLE);

        MediaStyle mediaStyle = new MediaStyle();
        mediaStyle.token = sessionToken;
        // Compact view shows the actions at positions 0, 2 and 3 (previous, play/pause, next).
        mediaStyle.compactActions = new int[]{0, 2, 3};

        MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP);

        NotificationBuilder builder = new NotificationBuilder(getApplicationContext(), CHANNEL_ID);
        builder.setStyle(mediaStyle);
        // trackIndex must be within the tracks array, which play enforces.
        builder.contentTitle = NotificationBuilder.limitLength(getResources().getStringArray(R.array.tracks)[trackIndex]);
        builder.notification.icon = R.drawable.ic_sound;
        // Index 0 looks up drawable "d1". When no such drawable exists, the decode yields null and
        // the notification gets no large icon.
        Bitmap largeBitmap = BitmapFactory.decodeResource(getResources(),
                getResources().getIdentifier("d" + (trackIndex + 1), "drawable", getPackageName()));
        IconCompat largeIcon;
        if (largeBitmap == null) {
            largeIcon = null;
        } else {
            largeIcon = new IconCompat(1);
            largeIcon.b = largeBitmap;
        }
        builder.largeIcon = largeIcon;
        builder.contentIntent = pi;
        // Swiping the notification away stops playback.
        builder.notification.deleteIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP);

        // Public visibility shows the full notification content on the lock screen.
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        if (previousAction != null)
            builder.actions.add(previousAction);
        if (stopAction != null)
            builder.actions.add(stopAction);
        // The choice is fixed when the notification is built, so it must be rebuilt after playback
        // starts or stops; play does this after start(), so the notification then shows Pause.
        NotificationAction playPause = (isPlaying())
                ? pauseAction
                : playAction;
        if (playPause != null) {
            builder.actions.add(playPause);
        }
        if (nextAction != null)
            builder.actions.add(nextAction);

        return builder.build();
    }

    public final boolean isPlaying() {
        // No player counts as not playing.
        if (player == null) return false;
        return player.isPlaying();
    }

    public final void play(int index, boolean loop) {
        // Out-of-range indices wrap. With 5 tracks, 5 or 7 become 0, and -1 or -3 become 4.
        if (index >= getResources().getStringArray(R.array.tracks).length) {
            index = 0;
        }
        if (index < 0) {
            index = getResources().getStringArray(R.array.tracks).length - 1;
        }
        // A player on another track is released, so that the new track is loaded below.
        if (index != trackIndex) {
            releasePlayer();
        }
        trackIndex = index;
        // Index 2 loads raw resource "s3".
        final int track = getResources().getIdentifier("s" + (index + 1), "raw", getPackageName());
        session.j.a.setActive(true);
        // Registered active-session listeners are not supported.
        Iterator iterator = session.l.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
        // A source is loaded only when no player exists. An existing player is on this track and
        // is only reconfigured.
        if (player == null) {
            // MediaPlayer.create returns null on failure; the player stays null, and start and the
            // foreground notification are skipped.
            player = MediaPlayer.create(getApplicationContext(), track);
        }
        if (player != null) {
            player.setLooping(loop);
            // A partial wake lock keeps the CPU running during playback and needs the WAKE_LOCK
            // permission.
            player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
        }
        // Any previous timer is stopped whether or not a new one is scheduled.
        progressTimer.cancel();
        progressTimer.purge();
        if (player != null) {
            player.start();
            if (loop) {
                long    totalDuration  = player.getDuration();
                long remainingDuration = totalDuration - progressInterval;
                // Duration 3000 gives a 2500 ms period. A 400 ms track, or a duration of -1 when
                // it is unknown, gives 0 or less, so the period falls back to 100 ms.
                long actualDuration = remainingDuration <= 0 ? 100 : remainingDuration;
                progressTimer = new Timer();
                TimerTask ts = new SeekToStartTask(this);

                // The first run comes one period after start, then one every period.
                progressTimer.schedule(ts, actualDuration, actualDuration);
            }

            // Id 1 matches onStartCommand, so this replaces the existing notification.
            startForeground(1, buildNotification());
        }
    }

    @Override
    public final int onStartCommand(Intent startIntent, int flags, int startId) {
        // Called on every start, before anything else, so the service enters the foreground
        // promptly; with no player yet, the notification shows Play.
        startForeground(1, buildNotification());

        // Only MEDIA_BUTTON intents that carry a key event reach the session; any other start just
        // refreshes the notification.
        if (session != null && startIntent != null && "android.intent.action.MEDIA_BUTTON".equals(startIntent.getAction()) && startIntent.hasExtra("android.intent.extra.KEY_EVENT")) {
            KeyEvent ke = startIntent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            MediaSessionController mediaController = session.k;
            if (ke == null) {
                throw new IllegalArgumentException("KeyEvent may not be null");
            }
            ((android.support.v4.media.session.f_2) mediaController.impl).a.dispatchMediaButtonEvent(ke);
        }
        // START_STICKY lets the system recreate the service with a null intent, which the null
        // check above allows for.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent i) {
        return binder;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Log.d("ZDNPLX_MEDIA", "MediaPlayer onError what=" + what + " extra=" + extra);
        // reset returns the player to idle; returning false makes MediaPlayer call onCompletion
        // next, which releases it.
        player.reset();
        return false;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Releases the player held in the field, so later calls to play create a new one.
        this.player.release();
        this.player = null;
    }

    @Override
    public final void onDestroy() {
        // The timer is stopped before the player is released.
        progressTimer.cancel();
        if (player != null) {
            player.release();
            player = null;
        }
        n_2 au = session.j;
        // Registered callbacks are dropped and the session's callback cleared before the platform
        // session is released.
        au.e.kill();
        au.a.setCallback(null);
        au.b.j.set(null);
        au.a.release();
    }
}

/*
 * Robolectric tests of playback between MainActivity and SoundPlayerService: taps, notification
 * actions, audio focus and the sleep timer's countdown, fade and close. Each test starts its own
 * activity through Host. tap, press and setTimer drive the activity as a user or the system would.
 * await polls for results that are not yet there when the driving call returns.
 */
package com.torleza.soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.media.session.MediaButtonReceiver;

import app.soundboard.SeekToStartTask;
import app.soundboard.SleepTimer;

import java.util.function.BooleanSupplier;

import notification.NotificationAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTimePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks the grid at position tile and returns the activity's service field; the tests keep
     * that reference across later taps.
     */
    private static SoundPlayerService tap(MainActivity a, int tile) {
        shadowOf(a.soundGrid).performItemClick(tile);
        return a.soundService;
    }

    /**
     * Robolectric records started services without running them. So this clears the record, lets
     * MediaButtonReceiver turn the action's saved intent into a service start, and then hands that
     * start intent to onStartCommand itself.
     */
    private void press(SoundPlayerService s, NotificationAction action) {
        shadowOf(app).clearStartedServices();
        new MediaButtonReceiver().onReceive(app, shadowOf(action.intent).getSavedIntent());
        s.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), and returns quietly on timeout; the caller's
     * next assert is what fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
    }

    private static TimePickerDialog setTimer(int hour, int minute) {
        // Takes whatever dialog was shown last, so the timer dialog must have been opened just
        // before. Any other dialog type throws ClassCastException.
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return d;
    }

    /**
     * The actions are Previous, Stop, play/pause and Next, so index 2 carries the Play or Pause
     * label.
     */
    private static String playPauseTitle(Notification n) {
        return n.actions[2].title.toString();
    }

    @Test
    public void tapPlaysTrackInForegroundAndAnotherTapSwitches() {
        MainActivity a = Host.start().get();
        SoundPlayerService s = tap(a, 1);
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertTrue(s.isPlaying());
        assertEquals("Twinkle Twinkle", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Previous Stop Pause Next", n.actions[0].title + " " + n.actions[1].title + " " + playPauseTitle(n) + " " + n.actions[3].title);
        assertTrue(n.getLargeIcon().getBitmap().sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.d2)));
        MediaPlayer first = s.player;
        tap(a, 3);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(s.isPlaying());
        assertEquals("Hush Little Baby", shadowOf(s).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        a.setTitle("");
        a.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        // Only the playing tile, position 3, gets this colour; tile 1, which played earlier, is
        // back to 0.
        assertEquals(0x88FF00FF, ((ColorDrawable) a.soundGrid.getChildAt(3).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) a.soundGrid.getChildAt(1).getBackground()).getColor());
        assertEquals("Hush Little Baby", a.getTitle().toString());
        MediaPlayer fourth = s.player;
        s.play(4, true);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(fourth).getState());
        assertEquals("Rain", shadowOf(s).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void mediaButtonsReachTheSessionCallback() throws Exception {
        MainActivity a = Host.start().get();
        SoundPlayerService s = tap(a, 5);
        // With tile 5 playing, next gives index 0 and previous from 0 gives 5, so both actions
        // wrap around.
        press(s, s.nextAction);
        assertEquals(0, s.trackIndex);
        assertTrue(s.isPlaying());
        press(s, s.previousAction);
        assertEquals(5, s.trackIndex);
        press(s, s.pauseAction);
        assertFalse(s.isPlaying());
        assertEquals("Play", playPauseTitle(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1)));
        press(s, s.playAction);
        assertTrue(s.isPlaying());
        assertEquals(5, s.trackIndex);
        press(s, s.stopAction);
        assertNull(s.player);
        assertTrue(shadowOf(s).isForegroundStopped());
        // Stop cancels progressTimer, and a cancelled java.util.Timer throws IllegalStateException
        // on schedule.
        assertThrows(IllegalStateException.class, () -> s.progressTimer.schedule(new SeekToStartTask(s), 1));
        shadowOf(a).clickMenuItem(R.id.action_timer);
        // A one-minute timer whose finish is forced. With playback already stopped, the volume
        // still ends at 0 and the activity closes.
        setTimer(0, 1);
        shadowOf(a.sleepTimer).invokeFinish();
        await(a::isFinishing);
        assertEquals(0, s.volumePercent);
        assertTrue(a.isFinishing());
    }

    @Test
    public void loopingTrackSeeksBackAndCompletionOrErrorDropsThePlayer() throws Exception {
        MainActivity a = Host.start().get();
        // Set after start, so it applies only to players prepared from here on: 600 ms tracks.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600, 0));
        MediaPlayer p = tap(a, 0).player;
        assertTrue(p.isLooping());
        // The seek to 250 ms is not made by the tap itself, so it is polled for.
        await(() -> shadowOf(p).getPendingSeek() == 250);
        assertEquals(250, shadowOf(p).getPendingSeek());
        // Completion, like the error below, must drop and release the player, and a later tap must
        // still start a new one.
        shadowOf(p).invokeCompletionListener();
        assertNull(a.soundService.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
        shadowOf(tap(a, 0).player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertNull(a.soundService.player);
        assertTrue(tap(a, 0).isPlaying());
    }

    @Test
    public void focusLossPausesAndGainResumesAndBothRepost() {
        MainActivity a = Host.start().get();
        SoundPlayerService s = tap(a, 2);
        AudioManager.OnAudioFocusChangeListener l = shadowOf(a.audioManager).getLastAudioFocusRequest().listener;
        // A transient loss pauses and sets pausedForFocus; the gain below clears it and resumes.
        // Each change reposts notification 1 with the matching label.
        l.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(s.isPlaying());
        assertTrue(a.pausedForFocus);
        assertEquals("Play", playPauseTitle(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1)));
        l.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(a.pausedForFocus);
        assertTrue(s.isPlaying());
        assertEquals("Pause", playPauseTitle(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1)));
    }

    @Test
    public void timerButtonOpensSavedTimeAndOkCountsDownThenFadesOutAndCloses() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Saved as 2:45 before start so that the dialog opens with it: 2 * 60 + 45 = 165 minutes.
        prefs.edit().putInt("TIMER_HOUR", 2).putInt("TIMER_MINUTE", 45).commit();
        MainActivity a = Host.start().get();
        SoundPlayerService s = tap(a, 0);
        MediaPlayer p = s.player;
        a.findViewById(R.id.timer_button).performClick();
        ShadowTimePickerDialog d = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog());
        assertEquals(2 * 60 + 45, d.getHourOfDay() * 60 + d.getMinute());
        setTimer(1, 2);
        // Hour and minute packed into one number, 1 * 100 + 2 = 102, so one assert checks that
        // both were saved.
        assertEquals(1 * 100 + 2, prefs.getInt("TIMER_HOUR", 0) * 100 + prefs.getInt("TIMER_MINUTE", 0));
        ShadowCountDownTimer t = shadowOf(a.sleepTimer);
        assertTrue(t.hasStarted());
        // 1 hour 2 minutes: (60 + 2) * 60,000 = 3,720,000 ms.
        assertEquals(3_720_000, t.getMillisInFuture());
        // 3,725,000 ms is 3,725 s = 3,600 + 120 + 5, shown in the title as 01:02:05.
        t.invokeTick(3_725_000);
        assertEquals("Timer:  01:02:05", a.getTitle().toString());
        t.invokeFinish();
        // The fade lowers volumePercent step by step. Halfway down, the player's left volume must
        // be strictly between 0 and 1; at the end it is 0 and the player is released.
        await(() -> s.volumePercent <= 50);
        float left = shadowOf(p).getLeftVolume();
        assertTrue(left > 0 && left < 1);
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(0, shadowOf(p).getLeftVolume(), 0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
    }

    @Test
    public void optionsItemZeroTimeAndCancelStopTheCountdownAndUnboundClosesAtOnce() throws Exception {
        MainActivity a = Host.start().get();
        shadowOf(a).clickMenuItem(R.id.action_timer);
        // Zero time cancels the running countdown but leaves it in sleepTimer, while Cancel below
        // cancels the countdown and sets the field to null.
        setTimer(0, 30);
        SleepTimer first = a.sleepTimer;
        shadowOf(a).clickMenuItem(R.id.action_timer);
        setTimer(0, 0);
        assertTrue(shadowOf(first).isCancelled());
        assertSame(first, a.sleepTimer);
        shadowOf(a).clickMenuItem(R.id.action_timer);
        TimePickerDialog d = setTimer(0, 5);
        SleepTimer second = a.sleepTimer;
        // The menu reopens the dialog and then d's Cancel button is clicked, so this relies on the
        // activity showing the same dialog object again.
        shadowOf(a).clickMenuItem(R.id.action_timer);
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(second).isCancelled());
        assertNull(a.sleepTimer);
        // With the service disconnected, a finished timer still closes the activity.
        a.serviceConnection.onServiceDisconnected(null);
        shadowOf(a).clickMenuItem(R.id.action_timer);
        setTimer(0, 1);
        shadowOf(a.sleepTimer).invokeFinish();
        await(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    @Test
    public void destroyBeforeTheBannerReleasesUnbindsAndSavesCountAndTimerForTheNextStart() {
        ActivityController<MainActivity> c = Host.start();
        MainActivity a = c.get();
        MediaPlayer p = tap(a, 4).player;
        // Set directly; the next start must read back 3:07, which only the teardown below can have
        // saved.
        a.timerHour = 3;
        a.timerMinute = 7;
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(a.serviceConnection));
        MainActivity next = Host.start().get();
        // This is the second start in the test's preferences, so the launch count is 2; 3 * 100 +
        // 7 = 307 checks the timer.
        assertEquals(2, next.launchNumber);
        assertEquals(307, next.timerHour * 100 + next.timerMinute);
    }
}

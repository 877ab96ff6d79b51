/*
 * Robolectric tests for MainActivity in com.quanevex.main and the listeners it wires up. start
 * binds a real SoundPlayerService through the shadow application, fakes every sound's length,
 * builds the activity up to resumed and drains the looper. The tests then tap tiles, press menu
 * items and dialog buttons, send broadcasts and destroy the screen, checking the service, views,
 * media rows, toasts and saved preferences.
 */
package com.quanevex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.widget.AdapterView;

import com.quanevex.soundboard.core.Constants;
import com.quanevex.soundboard.core.SoundPlayerService;
import com.quanevex.sounds.babies.bedtime.lullaby.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The older screen, started as the README's start example does (service binding and media info from the host). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // bindService for SoundPlayerService now connects to this service's binder, so the
        // activity talks to a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SoundPlayerService.class),
                Robolectric.setupService(SoundPlayerService.class).onBind(null));
        // Ten-minute sounds: Robolectric's player floods the looper after about twenty loops.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The connection callback is posted to the main looper; draining it sets bound before any
        // test runs.
        ShadowLooper.idleMainLooper();
    }

    private MediaPlayer player() {
        // Reads the service's private player field by reflection.
        return ReflectionHelpers.getField(activity.service, "player");
    }

    @Test
    public void opensWithGridTimerBannerServiceAndReceiver() {
        // Six tiles, one per sounds_array entry; the timer starts off and the banner has already
        // made its request.
        assertEquals(6, activity.grid.getAdapter().getCount());
        assertEquals(app.getString(R.string.text_timer_off), activity.timerView.getText().toString());
        assertNotNull(activity.adView.request);
        assertTrue(activity.bound);
        // A receiver for the becoming-noisy action is registered.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)));
    }

    @Test
    public void tapPlaysTheSoundInTheForeground() {
        // GridItemClickListener reads only the position, so passing no view works.
        activity.grid.performItemClick(null, 2, 2);
        assertTrue(activity.service.isPlaying());
        // The sound loops, and index 2 of sounds_array titles both the screen and the foreground
        // notification.
        assertTrue(player().isLooping());
        assertEquals("Rock-a-bye Baby", activity.songTitle.getText().toString());
        assertEquals("Rock-a-bye Baby",
                shadowOf(activity.service).getLastForegroundNotification().extras.getCharSequence("android.text").toString());
    }

    /**
     * Media provider that keeps inserted rows in memory. insert returns the table URI with the row
     * count appended, so the first row is id 1; every other operation does nothing.
     */
    public static class MediaRows extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();
        final List<Uri> uris = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            uris.add(ContentUris.withAppendedId(uri, rows.size()));
            return uris.get(uris.size() - 1);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private boolean setAs(int itemId, int position) {
        // A menu item whose info carries the position, as a long press on that tile would give
        // onContextItemSelected.
        RoboMenuItem item = new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        };
        return activity.onContextItemSelected(item);
    }

    @Test
    public void setAsAlarmCopiesRegistersAndMakesDefault() {
        // Robolectric's folders are not under /storage, so MediaStore names them internal; this stands in for its rows.
        MediaRows media = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        // Mounted storage lets the copy go ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(setAs(R.id.menu_alarm, 0));
        // The file name is the sound's title plus FILE_DOT and FILE_EXTENSION: position 0 gives
        // Brahms Lullaby.wav in the alarms folder.
        File stored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS), "Brahms Lullaby.wav");
        assertTrue(stored.length() > 0);
        ContentValues values = media.rows.get(0);
        assertEquals(stored.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        // The row is flagged as an alarm only, and its URI becomes the default alarm; a toast
        // names the sound.
        assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
        assertFalse(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(media.uris.get(0), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
        assertEquals("\"Brahms Lullaby\" is now your alarm sound.", ShadowToast.getTextOfLatestToast());
        // A copy that cannot be written is not registered.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS), "Rain.wav").mkdirs());
        assertTrue(setAs(R.id.menu_notification, 4));
        assertEquals(1, media.rows.size());

        // With storage unmounted, nothing is written and the toast explains why.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertTrue(setAs(R.id.menu_ringtone, 1));
        assertEquals(app.getString(R.string.set_as_sdcard_text), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "Twinkle Twinkle.wav").exists());
    }

    @Test
    public void optionsOpenMarketLinksAndTimerDialog() {
        // Each menu item must start ACTION_VIEW on its matching string resource, index for index.
        int[] items = {R.id.rateIt, R.id.allApps, R.id.more};
        int[] links = {R.string.market_rate_link, R.string.market_all_apps_link, R.string.leadboltads_app_link_1};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(activity).clickMenuItem(items[i]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(app.getString(links[i]), started.getDataString());
        }
        assertTrue(shadowOf(activity).clickMenuItem(R.id.setTimer));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
    }

    @Test
    public void timerCountsDownAndStopsPlaybackOrIsStopped() {
        activity.grid.performItemClick(null, 0, 0);
        // Tapping the timer view opens the picker; the same dialog object is pressed again further
        // down.
        activity.timerView.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(0, 1);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // The full chosen time shows at once, before the first tick.
        assertEquals("00:01:00", activity.timerView.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of fake time later, 58 s are left.
        assertEquals("00:00:58", activity.timerView.getText().toString());
        // Past the minute, onFinish has stopped playback and shown the off text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(activity.service.isPlaying());
        assertEquals(app.getString(R.string.text_timer_off), activity.timerView.getText().toString());

        // Pressing OK again restarts one minute, which choosing 00:00 then cancels without
        // starting another.
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        dialog.updateTime(0, 0);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertNull(activity.helper);
        assertEquals(app.getString(R.string.text_timer_off), activity.timerView.getText().toString());
        dialog.updateTime(0, 1);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // The negative button stops a running countdown and shows the off text.
        dialog.getButton(TimePickerDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.helper);
        assertEquals(app.getString(R.string.text_timer_off), activity.timerView.getText().toString());
    }

    @Test
    public void backNoisyAudioAndDestroy() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        // The screen is finishing, but its views and service stay usable for the remaining checks.
        activity.grid.performItemClick(null, 1, 1);
        // Sent to the application so the registered receiver stops the sound.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.service.isPlaying());

        activity.grid.performItemClick(null, 1, 1);
        // Kept before destroy so it can still be checked afterwards.
        SoundPlayerService service = activity.service;
        activity.hours = 2;
        activity.minutes = 5;
        // Destroy stops the sound, unbinds the one connection and saves hours 2 and minutes 5
        // under the Constants keys.
        controller.destroy();
        assertFalse(service.isPlaying());
        assertFalse(activity.bound);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt(Constants.PREF_HOURS, 0));
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(app).getInt(Constants.PREF_MINUTES, 0));
    }
}

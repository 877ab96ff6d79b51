/*
 * Runs a soundboard screen with a grid of bundled sounds, a countdown timer view, and a long-press
 * menu that copies a sound into public external storage and registers it with MediaStore as the
 * default ringtone, alarm or notification. Timer hours and minutes are loaded from default shared
 * preferences in onCreate (0 h and 25 min if absent) and written back in onDestroy. onCreate
 * registers a noisy-audio receiver and binds SoundPlayerService, and onDestroy undoes both,
 * stopping playback first when bound. Click, timer, dialog and connection handlers are separate
 * objects, each constructed with a reference to this activity.
 */
package com.quanevex.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.quanevex.soundboard.core.SoundPlayerService;
import com.quanevex.soundboard.core.Constants;
import com.quanevex.sounds.babies.bedtime.lullaby.R;

import app.soundboard.TimeOnlyDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity {

	/**
	 * Converts hours and minutes to milliseconds; for example 1 h 25 min gives 85 * 60 * 1000 =
	 * 5,100,000.
	 */
	final long toMillis(int h, int m) {
		return (h * 60 + m) * 60 * 1000;
	}

	/**
	 * Copies a raw resource into the given public external directory under name and returns the
	 * new file, or null when the copy throws an IOException. The resource is addressed through an
	 * android.resource URI built from the package name and the resource id.
	 */
	private File copyRawToStorage(String name, int sound, String storedType) {
		File sdCard = Environment.getExternalStoragePublicDirectory(storedType);
		File storedFile = new File(sdCard, name);
		Uri path = Uri.parse("android.resource://" + getPackageName() + "/" + sound);

		ContentResolver cr = getContentResolver();

		AssetFileDescriptor assetFileDescriptor = null;
		try {
			assetFileDescriptor = cr.openAssetFileDescriptor(path, "r");
		} catch (FileNotFoundException e) {
		}

		try {
			// Creates the target directory first so FileOutputStream can create the file; an
			// existing file of the same name is overwritten.
			sdCard.mkdirs();
			byte[] buffer = new byte[1024];
			int bytesRead;
			// Closing the input stream also closes the asset's descriptor.
			try (FileInputStream fis = assetFileDescriptor.createInputStream();
					FileOutputStream fos = new FileOutputStream(storedFile)) {
				while ((bytesRead = fis.read(buffer)) != -1) {
					// Writes only bytesRead bytes, so the last, partly filled 1024-byte chunk adds
					// no stale bytes left from the previous read.
					fos.write(buffer, 0, bytesRead);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			// A failed copy is not registered: no file is returned, and its message shows as a toast.
			return null;
		}
		return storedFile;
	}

	private static String twoDigits(int n) {
		// Pads single digits with a leading zero, so 7 becomes 07 while 12 stays 12.
		return (n < 10) ? "0" + String.valueOf(n) : String.valueOf(n);
	}

	/**
	 * Splits milliseconds into whole hours, minutes and seconds, dropping the sub-second rest. For
	 * example, 3,725,000 ms gives 3725 s, 1 h, (3725 - 3600) / 60 = 2 min and 5 s, shown as
	 * 01:02:05.
	 */
	String formatTime(long millis) {
		int seconds = (int) (millis / 1000);
		int hours = seconds / 3600;
		int minutes = (seconds - hours * 3600) / 60;
		seconds -= hours * 3600 + minutes * 60;

		return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds);
	}

	private void updateScreenSizes() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;
		Log.d("debug", "widthPixels X heightPixels : " + widthPixels + "X" + heightPixels);

		// Sizes grid items from a third of the screen width, dividing as integers first. A
		// 1080-pixel width gives 360, so item width is 288, spacing 18 and height 288 / 4.5 = 64.
		itemWidth = (int) (widthPixels / 3 * 0.8);
		itemSpacing = (int) (widthPixels / 3 * 0.05);
		itemHeight = (int) (itemWidth / 4.5);
	}

	/**
	 * Resolves a grid position to a raw resource named s followed by position + 1, so position 0
	 * gives s1. The title comes from the same index of sounds_array, and the file is copied to
	 * sdCardType and registered for ringtone type k.
	 */
	private void setAsSound(int position, int k, String sdCardType) {
		adView.loadAd(adRequest);
		int soundRes = getResources().getIdentifier("s" + (position + 1), "raw", getPackageName());
		String soundName = getResources().getStringArray(R.array.sounds_array)[position];
		
		String state = android.os.Environment.getExternalStorageState();
		// Only mounted external storage can take the copy; otherwise a toast explains and nothing
		// is written.
		if(android.os.Environment.MEDIA_MOUNTED.equals(state)){
			File storedFile = copyRawToStorage(soundName+Constants.FILE_DOT+Constants.FILE_EXTENSION, soundRes, sdCardType);
			
			// A copy that failed is not registered.
			if (storedFile == null) {
				return;
			}
			// Each known RingtoneManager type turns on exactly one of the ringtone, alarm and
			// notification flags; any other k leaves the copied file unregistered.
			switch (k) {
			case RingtoneManager.TYPE_RINGTONE:
				registerAsSystemSound(soundName, storedFile, true, false, false, k);
				break;
			case RingtoneManager.TYPE_NOTIFICATION:
				registerAsSystemSound(soundName, storedFile, false, false, true, k);
				break;
			case RingtoneManager.TYPE_ALARM:
				registerAsSystemSound(soundName, storedFile, false, true, false, k);
				break;
			default:
				// unknown
				break;
			}
		} else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.set_as_sdcard_text), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Describes the stored file to MediaStore with its path, title, size, MIME type and the three
	 * role flags, then makes the inserted entry the default sound for type k.
	 */
	private void registerAsSystemSound(String title, File storedFile, boolean ringtone, boolean alarm, boolean notification, int k) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, storedFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, title);
		values.put(MediaStore.MediaColumns.SIZE, storedFile.length());
		values.put(MediaStore.MediaColumns.MIME_TYPE, Constants.MIME_TYPE);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtone);
		values.put(MediaStore.Audio.Media.IS_ALARM, alarm);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);

		Uri mediaUri = MediaStore.Audio.Media.getContentUriForPath(storedFile.getAbsolutePath());
		// Removes any earlier MediaStore row for the same path before inserting, so setting the
		// same sound again replaces its entry instead of adding a second one.
		getContentResolver().delete(mediaUri, MediaStore.MediaColumns.DATA + "=?", new String[] { storedFile.getAbsolutePath() });

		Uri uri = getContentResolver().insert(mediaUri, values);
		RingtoneManager.setActualDefaultRingtoneUri(this, k, uri);
		// Picks the toast by checking alarm first, then ringtone, and otherwise notification,
		// matching the single flag setAsSound turns on.
		if(alarm){
			Toast.makeText(getApplicationContext(), "\""+title+"\""+getResources().getString(R.string.set_as_alarm_text), Toast.LENGTH_LONG).show();	
		}else {
			if(ringtone){
				Toast.makeText(getApplicationContext(), "\""+title+"\""+getResources().getString(R.string.set_as_ringtone_text), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getApplicationContext(), "\""+title+"\""+getResources().getString(R.string.set_as_notification_text), Toast.LENGTH_LONG).show();
			}
			
		}
	}

	/**
	 * Opens the rating link from string resources with a generic VIEW intent, reloading the ad
	 * first as the other menu actions do.
	 */
	private void openRateLink() {
		adView.loadAd(adRequest);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getResources().getString(R.string.market_rate_link)));
		startActivity(intent);
	}

	private void openAllAppsLink() {
		adView.loadAd(adRequest);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getResources().getString(R.string.market_all_apps_link)));
		startActivity(intent);
	}

	private void openMoreAppsLink() {
		adView.loadAd(adRequest);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getResources().getString(R.string.leadboltads_app_link_1)));
		startActivity(intent);
	}

	/********************Fields*************************/
	
	TimePickerDialog timerDialog;
	GridView grid;
	SoundGridAdapter adapter;
	private SharedPreferences prefs;
	TextView timerView;
	TextView songTitle;
	PlaybackHelper helper;
	int minutes;
	int hours;
	private int seconds;
	int itemHeight;
	int itemWidth;
	int itemSpacing;
	AdView adView;
	AdRequest adRequest;
	private IntentFilter filter;
	private BroadcastReceiver receiver;
	SoundPlayerService service;
	/**
	 * Tracks whether the service binding is live; onDestroy calls the service and unbinds only
	 * while this is true, then clears it.
	 */
	boolean bound = false;

	/**
	 * Milliseconds per timer tick, one second.
	 */
	final long tickInterval = 1000;
	int selectedIndex = -1;

	private AdapterView.OnItemClickListener onItemClickListener = new GridItemClickListener(this);
	
	private android.view.View.OnClickListener onTimerClickListener = new TimerViewClickListener(this);

	private DialogInterface.OnClickListener onTimerStopListener = new TimerDialogStopListener(this);
	
	private TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimerSetListener(this);
	
	private ServiceConnection serviceConnection = new SoundServiceConnection(this);

	/**
	 * Shows the hours, minutes and seconds fields as HH:MM:SS, so 0, 25 and 0 display as 00:25:00.
	 */
	final void updateTimerView() {
		timerView.setText(twoDigits(hours) + ":" + twoDigits(minutes) + ":"
				+ twoDigits(seconds));
	}

	@Override
	public void onBackPressed() {
		// Asks before leaving: the no button has no listener and only dismisses the dialog, while
		// yes goes to ExitConfirmListener.
		AlertDialog dialog = new AlertDialog.Builder(this)
		    .setTitle(R.string.exit_dialog_title)
		    .setMessage(R.string.exit_dialog_text)
		    .setNegativeButton(android.R.string.no, null)
		    .setPositiveButton(android.R.string.yes, new ExitConfirmListener(this))
		    .create();
				
		dialog.show();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu info is the adapter kind because onCreate registers the context menu on the
		// grid, so position is the index of the long-pressed item.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// Each item pairs a RingtoneManager type with its matching public directory, so alarms are
		// stored in the alarms folder, and likewise for ringtones and notifications.
		if (item.getItemId() == R.id.menu_alarm) {
			setAsSound(info.position, RingtoneManager.TYPE_ALARM, Environment.DIRECTORY_ALARMS);
			return true;
		} else if (item.getItemId() == R.id.menu_ringtone) {
			setAsSound(info.position, RingtoneManager.TYPE_RINGTONE, Environment.DIRECTORY_RINGTONES);
			return true;
		} else if (item.getItemId() == R.id.menu_notification) {
			setAsSound(info.position, RingtoneManager.TYPE_NOTIFICATION, Environment.DIRECTORY_NOTIFICATIONS);
			return true;
		} else {
			return super.onContextItemSelected(item);
		}
	}	


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// These defaults give a 25-minute timer on first launch; onDestroy saves the current
		// values under the same keys.
		minutes = prefs.getInt(Constants.PREF_MINUTES, 25);
		hours = prefs.getInt(Constants.PREF_HOURS, 0);
		setTitle("");
		updateScreenSizes();
		
		adRequest = new AdRequest();
		adRequest.b(Constants.AD_TEST_DEVICE);
		adView = this.findViewById(R.id.adView);
		adView.loadAd(adRequest);

		AppBrain.a(this);

		grid = findViewById(R.id.myGrid);
		adapter = new SoundGridAdapter(this, this);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(onItemClickListener);
		registerForContextMenu(grid);

		songTitle = findViewById(R.id.song_title);
		timerView = findViewById(R.id.timer_view);
		timerView.setText(R.string.text_timer_off);
		timerView.setOnClickListener(onTimerClickListener);
		
		// Register the broadcast receiver
		filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Listens for the audio-becoming-noisy broadcast, which the system sends when output is
        // about to switch to the speaker, such as when headphones are unplugged; onDestroy
        // unregisters it.
        receiver = new NoisyAudioReceiver(this);
        registerReceiver(receiver, filter);
        
        // Bind to the sound player service
        Intent intent = new Intent(this, SoundPlayerService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running, so the binding alone
        // keeps it alive for this activity.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);  	
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		adView.loadAd(adRequest);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			// timer dialog
			timerDialog = new TimeOnlyDialog(this, onTimeSetListener, hours, minutes, true);
			timerDialog.setTitle(R.string.set_timer);
			// The positive button uses the dialog itself as its click listener, while the negative
			// button goes to onTimerStopListener.
			timerDialog.setButton(TimePickerDialog.BUTTON_POSITIVE, getResources().getString(R.string.button_start_timer), timerDialog);
			timerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getResources().getString(R.string.button_stop_timer), onTimerStopListener);
			timerDialog.setCanceledOnTouchOutside(true);
			return timerDialog;
		default:
			break;
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		adView.loadAd(adRequest);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Saves the timer values on destroy so the next onCreate restores them; each commit writes
		// synchronously.
		prefs.edit().putInt(Constants.PREF_MINUTES, minutes).commit();
		prefs.edit().putInt(Constants.PREF_HOURS, hours).commit();
		
		if (adView != null) {
			adView.a();
		}
		
		if (bound) {
			// Stops playback while the service reference is still usable, then drops the binding.
			service.stopPlayback();
			unbindService(serviceConnection);
			bound = false;
		}
		unregisterReceiver(receiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		adView.loadAd(adRequest);
		if (item.getItemId() == R.id.rateIt) {
			openRateLink();
			return true;
		} else if (item.getItemId() == R.id.allApps) {
			openAllAppsLink();
			return true;
		} else if (item.getItemId() == R.id.setTimer) {
			// Id 0 matches the timer case in onCreateDialog.
			showDialog(0);
			return true;
		} else if (item.getItemId() == R.id.more) {
			openMoreAppsLink();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
	
}

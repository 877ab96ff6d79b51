package com.quanevex.soundboard.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;

import com.quanevex.main.MainActivity;
import com.quanevex.sounds.babies.bedtime.lullaby.R;

public class SoundPlayerService extends Service {

	private MediaPlayer player;

	// Binder given to clients
	private final IBinder binder = new LocalBinder(this);


	// When the service is eventually stopped, make sure 
	// we clean up
	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
	
	/** method for clients */
	public void stopPlayback() {
		if (player != null) {
			player.stop();
			player.release();
			// Clearing the field makes isPlaying return false, and the next playSound creates a
			// new player.
			player = null;
			// Stop the service from being a foreground service
			stopForeground(true);
		} 			
	}


	public void playSound(int index) {
		// Uses the same index-to-resource mapping as MainActivity: "s" + (index + 1) and
		// sounds_array[index].
		int soundRes = getResources().getIdentifier("s"+(index+1), "raw", getPackageName());
		String soundName = getResources().getStringArray(R.array.sounds_array)[index];
		
		loadSound(soundRes);		
		if (player != null) {
			player.start();
			// Put a notification in the status bar
			Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new Notification();
			notification.tickerText = getResources().getString(R.string.app_name);
			notification.icon = R.drawable.stat_sample;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			notification.setLatestEventInfo(getApplicationContext(), getResources().getString(R.string.app_name), soundName, pendingIntent);
			// A fixed id is used, so each new sound replaces the same ongoing notification.
			startForeground(1955, notification);
		} 
	}

	/**
	 * Any previous player is released first, so at most one MediaPlayer exists at a time.
	 */
	public void loadSound(int soundRes) {
		if (player != null) {
			player.release();
			player = null;
		}
		// create returns null when the resource cannot be played. In that case playSound skips
		// start and the notification.
		player = MediaPlayer.create(getApplicationContext(), soundRes);
		if (player != null) {
			player.setLooping(getResources().getBoolean(R.bool.is_looping));
			// A sound that plays to its end stops playback, as the user's stop does.
			player.setOnCompletionListener(mp -> stopPlayback());
			// A partial wake lock keeps the CPU running while a sound plays with the screen off.
			player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
		}	
	}
	
	public boolean isPlaying() {
		return player == null ? false : player.isPlaying();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// We want this service to continue running until it is explicitly
		// stopped, so return sticky.
		return START_STICKY;
	}	
	
}

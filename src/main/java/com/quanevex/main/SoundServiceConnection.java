/*
 * Links MainActivity to SoundPlayerService. On connection it takes the service out of the
 * LocalBinder, then sets bound; on disconnection it only clears bound.
 */
package com.quanevex.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quanevex.soundboard.core.LocalBinder;

public class SoundServiceConnection implements ServiceConnection {

	private final MainActivity activity;

	public SoundServiceConnection(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// Only a binder from the service in this process is a LocalBinder.
		activity.service = ((LocalBinder) binder).service;
		// Set after service, so whenever bound reads true, service is already filled in.
		activity.bound = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// service still holds the old instance, so every caller must test bound first.
		activity.bound = false;
	}
}

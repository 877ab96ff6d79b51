/*
 * Receiver tied to one MainActivity that asks the bound service to stop on a becoming-noisy
 * broadcast and ignores any other action.
 */
package com.quanevex.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Stops playback when audio becomes noisy, for example when headphones are unplugged.
 */
public class NoisyAudioReceiver extends BroadcastReceiver {

	private final MainActivity activity;

	public NoisyAudioReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Checking bound matters because SoundServiceConnection clears only the flag on disconnect
		// and leaves the old service reference in place.
		if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && activity.bound) {
			activity.service.stopPlayback();
		}
	}
}

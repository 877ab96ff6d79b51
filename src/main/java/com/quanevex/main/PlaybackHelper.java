/*
 * CountDownTimer tied to MainActivity. Each tick writes formatTime of the time left into
 * timerView. When it ends, it stops the bound service, drops the activity's reference to this
 * timer and shows the off text.
 */
package com.quanevex.main;

import android.os.CountDownTimer;

import com.quanevex.sounds.babies.bedtime.lullaby.R;

/**
 * The running sleep timer: shows the time left in timer_view and stops playback when it ends.
 */
public class PlaybackHelper extends CountDownTimer {

	private final MainActivity activity;

	/**
	 * tickInterval is the gap in milliseconds between onTick calls, passed straight to
	 * CountDownTimer.
	 */
	public PlaybackHelper(MainActivity activity, long millisInFuture, long tickInterval) {
		super(millisInFuture, tickInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.timerView.setText(activity.formatTime(millisUntilFinished));
	}

	@Override
	public void onFinish() {
		if (activity.bound) {
			activity.service.stopPlayback();
		}
		// Cleared so TimerSetListener and TimerDialogStopListener later find no countdown to
		// cancel.
		activity.helper = null;
		activity.timerView.setText(R.string.text_timer_off);
	}
}

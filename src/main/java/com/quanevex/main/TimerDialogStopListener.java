/*
 * Cancels MainActivity's countdown if one exists and clears helper, then writes the off text; with
 * no countdown running, it only writes the text.
 */
package com.quanevex.main;

import android.content.DialogInterface;

import com.quanevex.sounds.babies.bedtime.lullaby.R;

/**
 * The timer dialog's stop button: ends the countdown and shows the 'off' text.
 */
public class TimerDialogStopListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public TimerDialogStopListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.helper != null) {
			activity.helper.cancel();
			// Nulling it lets a second press skip the cancel and lets TimerSetListener start a
			// fresh countdown.
			activity.helper = null;
		}
		activity.timerView.setText(R.string.text_timer_off);
	}
}

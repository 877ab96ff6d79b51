/*
 * Handles the time picker's result. It saves the hours and minutes on the activity, cancels any
 * countdown already running, and starts a new PlaybackHelper for the chosen length unless that
 * comes to zero.
 */
package com.quanevex.main;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.quanevex.sounds.babies.bedtime.lullaby.R;

/**
 * Keeps the chosen time and starts the countdown; 00:00 leaves no countdown running.
 */
public class TimerSetListener implements TimePickerDialog.OnTimeSetListener {

	private final MainActivity activity;

	public TimerSetListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Stored before the zero check, so 00:00 is kept as the last choice too.
		activity.hours = hourOfDay;
		activity.minutes = minute;
		// Cancelled first so two countdowns never write to timerView at once.
		if (activity.helper != null) {
			activity.helper.cancel();
			activity.helper = null;
		}
		long millis = activity.toMillis(hourOfDay, minute);
		if (millis > 0) {
			// Fills the view before the first tick arrives: the tests read 00:01:00 right after
			// choosing 0:01.
			activity.updateTimerView();
			activity.helper = new PlaybackHelper(activity, millis, activity.tickInterval);
			activity.helper.start();
		} else {
			activity.timerView.setText(R.string.text_timer_off);
		}
	}
}

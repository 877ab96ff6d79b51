/*
 * Click handler for timerView that calls showDialog with id 0 and leaves building the dialog to
 * the activity.
 */
package com.quanevex.main;

import android.view.View;

/**
 * A tap on timer_view opens the timer dialog (dialog 0).
 */
public class TimerViewClickListener implements View.OnClickListener {

	private final MainActivity activity;

	public TimerViewClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(0);
	}
}

/*
 * Closes the screen from a dialog button: onClick ignores which button was pressed and always
 * calls finish on the activity.
 */
package com.quanevex.main;

import android.content.DialogInterface;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

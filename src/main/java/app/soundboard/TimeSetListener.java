/*
 * Turns the picked hour and minute into a sleep-timer length, replaces any running timer, saves
 * the choice in preferences and shows it in the title. A pick of 00:00 cancels the old timer
 * without starting a new one.
 */
package app.soundboard;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.torleza.soundboard.MainActivity;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final MainActivity activity;

    public TimeSetListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        activity.timerHour = hourOfDay;
        activity.timerMinute = minute;
        // For example, 1 h 30 min gives (60 + 30) * 60000 = 5,400,000 ms.
        long timeout = (hourOfDay * 60 + minute) * 60000;
        if (activity.sleepTimer != null) {
            activity.sleepTimer.cancel();
        }
        if (timeout != 0) {
            activity.sleepTimer = new SleepTimer(activity, timeout);
            activity.sleepTimer.start();
        }
        activity.prefs.edit()
                .putInt("TIMER_MINUTE", activity.timerMinute)
                .putInt("TIMER_HOUR", activity.timerHour)
                .apply();
        activity.setTitle(MainActivity.padTwoDigits(activity.timerHour) + ":"
                + MainActivity.padTwoDigits(activity.timerMinute) + ":"
                + MainActivity.padTwoDigits(0));
    }
}

/*
 * Counts down the chosen sleep time, showing the remaining hours, minutes and seconds in the
 * activity title each second. When it finishes, it starts a daemon timer that runs FadeOutTask
 * every 200 ms.
 */
package app.soundboard;

import android.os.CountDownTimer;

import com.torleza.soundboard.MainActivity;

import java.util.Timer;

public final class SleepTimer extends CountDownTimer {
    public final MainActivity activity;

    public SleepTimer(MainActivity a, long millisInFuture) {
        super(millisInFuture, 1000);
        activity = a;
    }

    @Override
    public void onFinish() {
        Timer fadeTimer = new Timer(true);
        fadeTimer.schedule(new FadeOutTask(this, fadeTimer), 200L, 200L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For 3,725,000 ms: 3725 s gives 1 hour with 125 s remaining, which splits into 2 minutes
        // and 5 seconds.
        int totalSeconds = (int) (millisUntilFinished / 1000L);
        int hours = totalSeconds / 3600;
        int remainder = totalSeconds - hours * 3600;
        int minutes = remainder / 60;
        String time = MainActivity.padTwoDigits(hours) + ":" + MainActivity.padTwoDigits(minutes) + ":"
                + MainActivity.padTwoDigits(remainder - minutes * 60);
        activity.setTitle("Timer:  " + time);
    }
}

/*
 * Time picker dialog whose time-change and stop callbacks are overridden with empty bodies, so the
 * base dialog's reactions to those events never run.
 */
package app.soundboard;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public final class TimeOnlyDialog extends android.app.TimePickerDialog {

    public TimeOnlyDialog(Context context,
                          TimePickerDialog.OnTimeSetListener callBack, int hourOfDay, int minute,
                          boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hour, int minute) {
    }

    @Override
    public final void onStop() {
    }
}

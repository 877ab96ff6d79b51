// Stand-in for Material (time picker text field): m() moves the focus to the field.
package com.google.android.material.timepicker;

import android.content.Context;
import android.widget.EditText;

public class e_2 extends EditText {
    public e_2(Context context) {
        super(context);
    }

    public void m() {
        requestFocus();
    }
}

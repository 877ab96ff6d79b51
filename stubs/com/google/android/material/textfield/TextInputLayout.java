// Stand-in for Material (TextInputLayout): a LinearLayout holding its text field m.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final View m;

    public TextInputLayout(Context context) {
        super(context);
        // Makes its own EditText, where Material's layout wraps the EditText added as its child.
        m = new EditText(context);
        addView(m);
    }
}

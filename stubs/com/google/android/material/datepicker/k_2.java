// Stand-in for Material MaterialDatePicker (named k_2 here): its input mode, which H(int) switches.
package com.google.android.material.datepicker;

public class k_2 {
    public int g0 = 1;

    public void H(int mode) {
        g0 = mode;
    }
}

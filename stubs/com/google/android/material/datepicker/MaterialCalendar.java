// Stand-in for Material's MaterialCalendar: its visible selector (day or year), which setSelector switches.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public static final int DAY = 1;
    public static final int YEAR = 2;

    public int calendarSelector = DAY;

    public void setSelector(int selector) {
        // Only stores the value, where Material's calendar also swaps between the year grid and
        // the day pager.
        calendarSelector = selector;
    }
}

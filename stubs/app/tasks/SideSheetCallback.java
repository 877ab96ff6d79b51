// Stand-in for Material (side sheet settle callback): hides or shows the sheet's view for a target state.
package app.tasks;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SideSheetCallback {
    public boolean pending;
    public SideSheetBehavior<?> sheet;
    public int target;

    public SideSheetCallback(SideSheetBehavior<?> sheet, int target) {
        this.sheet = sheet;
        this.target = target;
    }

    public void hideOrShow(int state) {
        sheet.view.setVisibility(state == SideSheetBehavior.STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }
}

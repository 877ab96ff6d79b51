// Stand-in for Material (SideSheetBehavior): the sheet's view, its state (q) and its drag helper (r).
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_HIDDEN = 5;
    public final V view;
    public DragHelper r;
    public int q;

    public SideSheetBehavior(V view) {
        this.view = view;
    }

    public void x(int state) {
        q = state;
    }

    public static class DragHelper {
        public boolean dragging;

        public boolean isDragging() {
            return dragging;
        }
    }
}

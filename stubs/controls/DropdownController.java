// Stand-in for a dropdown library class: follows whether the AutoCompleteTextView's popup shows.
package controls;

import android.widget.AutoCompleteTextView;

public class DropdownController {
    public final AutoCompleteTextView popupView;
    public boolean popupShowing;

    public DropdownController(AutoCompleteTextView popupView) {
        this.popupView = popupView;
    }

    // The field is marked activated while its list shows (the drawable state its dropdown arrow reads).
    public void onPopupShowingChanged(boolean showing) {
        popupView.setActivated(showing);
    }
}

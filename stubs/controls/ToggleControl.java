// Stand-in for a toggle control library class: a framework ToggleButton; setToggled sets its checked state.
package controls;

import android.content.Context;
import android.widget.ToggleButton;

public class ToggleControl extends ToggleButton {
    public ToggleControl(Context context) {
        super(context);
    }

    public void setToggled(boolean toggled) {
        setChecked(toggled);
    }
}

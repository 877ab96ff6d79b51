// Stand-in for androidx.appcompat ActionBarDrawerToggle's toolbar delegate: shows the indicator as the toolbar's navigation icon.
package compat;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public final class ToggleDelegate {
    public final Toolbar toolbar;

    public ToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isNavigationVisible() {
        // Checks for an icon, where AppCompat's toolbar delegate always answers true.
        return toolbar.getNavigationIcon() != null;
    }

    public void setUpIndicator(Drawable indicator, int description) {
        toolbar.setNavigationIcon(indicator);
        toolbar.setNavigationContentDescription(description);
    }
}

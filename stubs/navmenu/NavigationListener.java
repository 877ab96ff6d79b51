// Stand-in for Material (navigation item listener): told which item of a NavigationView was selected.
package navmenu;

import com.google.android.material.navigation.NavigationView;

public interface NavigationListener {
    void onItemSelected(NavigationItem item, NavigationView view, boolean selected);
}

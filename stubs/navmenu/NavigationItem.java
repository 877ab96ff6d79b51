// Stand-in for Material (navigation menu item): the item handed to a NavigationListener.
package navmenu;

public class NavigationItem {
}

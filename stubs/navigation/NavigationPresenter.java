// Stand-in for Material NavigationMenuPresenter: joins the navigation view's menu and the adapter that shows it.
package navigation;

import com.google.android.material.navigation.NavigationView;

public final class NavigationPresenter {
    public final NavigationView menu;
    public final NavigationAdapter adapter;

    public NavigationPresenter(NavigationView menu) {
        this.menu = menu;
        this.adapter = new NavigationAdapter(this);
    }

    public void refresh() {
        adapter.update();
    }
}

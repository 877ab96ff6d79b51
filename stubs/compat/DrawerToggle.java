// Stand-in for androidx.appcompat ActionBarDrawerToggle: the toolbar button that opens and closes the start drawer.
package compat;

import android.app.Activity;
import android.graphics.drawable.RotateDrawable;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import app.soundboard.ClickHandler;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ToggleDelegate iconDelegate;
    // The indicator turns by a quarter as the drawer opens.
    public final RotateDrawable slider = new RotateDrawable();
    // No description strings are shipped: 0 leaves the content description empty.
    public final int openDescription = 0;
    public final int closeDescription = 0;
    public boolean warnedNoIcon;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.iconDelegate = new ToggleDelegate(toolbar);
        // A framework icon turned by a RotateDrawable takes the place of AppCompat's
        // DrawerArrowDrawable.
        slider.setDrawable(activity.getDrawable(android.R.drawable.ic_menu_sort_by_size));
        slider.setToDegrees(90);
        toolbar.setNavigationIcon(slider);
        toolbar.setNavigationOnClickListener(new ClickHandler(2, this));
    }

    public void setPosition(float position) {
        slider.setLevel(Math.round(position * 10000));
    }

    /**
     * The icon turns only on open and close, where ActionBarDrawerToggle also follows the drawer
     * while it slides.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
        iconDelegate.setUpIndicator(slider, closeDescription);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
        iconDelegate.setUpIndicator(slider, openDescription);
    }
}

// Stand-in for androidx.activity (menu host): something whose options menu can be rebuilt.
package app.activity;

public interface MenuInvalidator {

    void invalidateMenu();

    static void invalidate(MenuInvalidator host) {
        host.invalidateMenu();
    }
}

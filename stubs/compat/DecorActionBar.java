// Stand-in for androidx.appcompat WindowDecorActionBar: marks an action bar that the window decor supplies (the framework's own).
package compat;

import actionbar.CompatActionBar;

public final class DecorActionBar extends CompatActionBar {
}

// Stand-in for androidx.drawerlayout DrawerLayout: content full-size, drawers (children with a side gravity) shown when open, gone when closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    /**
     * Only opened and closed events exist here; the library's listener also receives slide offsets
     * and drag-state changes.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    public final List<DrawerListener> listeners = new ArrayList<>();
    // Lock mode by absolute side: 0 unlocked, 1 locked closed, 2 locked open.
    private final SparseIntArray lockModes = new SparseIntArray();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Drawers start closed.
        if (side(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    /** LEFT or RIGHT for a drawer child, 0 for content. */
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0 : absoluteSide(gravity);
    }

    private int absoluteSide(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) != 0 && side(child) == absoluteSide(gravity)) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    public static boolean isDrawerVisible(View drawerView) {
        // Same as open here, since nothing slides; in the library it is also true for a drawer
        // that is only partly on screen.
        return drawerView.getVisibility() == VISIBLE;
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) != 0) {
                show(child, false);
            }
        }
    }

    public void openDrawer(View drawerView) {
        if (side(drawerView) == 0) {
            throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        }
        show(drawerView, true);
    }

    private void show(View drawerView, boolean open) {
        if (isDrawerOpen(drawerView) == open) {
            return;
        }
        // Opening and closing take effect at once through visibility, and listeners are told at
        // once; the library slides the drawer and calls onDrawerOpened or onDrawerClosed only
        // after it settles.
        drawerView.setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : listeners) {
            if (open) {
                listener.onDrawerOpened(drawerView);
            } else {
                listener.onDrawerClosed(drawerView);
            }
        }
    }

    // Locking a drawer open or closed also opens or closes it.
    public void setDrawerLockMode(int lockMode, int edgeGravity) {
        lockModes.put(absoluteSide(edgeGravity), lockMode);
        View drawer = findDrawerWithGravity(edgeGravity);
        if (drawer != null && (lockMode == LOCK_MODE_LOCKED_CLOSED || lockMode == LOCK_MODE_LOCKED_OPEN)) {
            show(drawer, lockMode == LOCK_MODE_LOCKED_OPEN);
        }
    }

    public int getDrawerLockMode(int gravity) {
        return lockModes.get(absoluteSide(gravity));
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) {
            return "START";
        } else if ((gravity & Gravity.END) == Gravity.END) {
            return "END";
        } else if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }
}

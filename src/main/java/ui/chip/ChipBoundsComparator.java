/*
 * Orders k_2 nodes by the bounds that f writes into two reused Rect fields, comparing top, then
 * left, then bottom, then right. When rightToLeft is set, the left and right comparisons are
 * reversed. Because the Rects are fields, calls from several threads on one instance would
 * overwrite each other's bounds.
 */
package ui.chip;

import P.k_2;

import E2.e_2;

import android.graphics.Rect;

import java.util.Comparator;

public final class ChipBoundsComparator implements Comparator {
    public final Rect firstBounds = new Rect();
    public final boolean rightToLeft;
    public final Rect secondBounds = new Rect();
    public final e_2 boundsAdapter;

    public ChipBoundsComparator(boolean rightToLeft, e_2 boundsAdapter) {
        this.rightToLeft = rightToLeft;
        this.boundsAdapter = boundsAdapter;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        this.boundsAdapter.getClass();
        k_2 firstNode = (k_2) first;
        Rect rect = this.firstBounds;
        firstNode.f(rect);
        k_2 secondNode = (k_2) second;
        Rect rect2 = this.secondBounds;
        secondNode.f(rect2);
        int firstTop = rect.top;
        int secondTop = rect2.top;
        // A smaller top comes first whatever the direction, so rows are ordered from the top down.
        if (firstTop < secondTop) {
            return -1;
        }
        if (firstTop > secondTop) {
            return 1;
        }
        int firstLeft = rect.left;
        int secondLeft = rect2.left;
        boolean rtl = this.rightToLeft;
        // Example: lefts of 10 and 40 give -1 normally but 1 in RTL, so the node further right
        // comes first.
        if (firstLeft < secondLeft) {
            if (rtl) {
                return 1;
            }
            return -1;
        }
        if (firstLeft > secondLeft) {
            if (rtl) {
                return -1;
            }
            return 1;
        }
        // Bottom edges only decide the order when the top and left edges are equal.
        int firstBottom = rect.bottom;
        int secondBottom = rect2.bottom;
        if (firstBottom < secondBottom) {
            return -1;
        }
        if (firstBottom > secondBottom) {
            return 1;
        }
        int firstRight = rect.right;
        int secondRight = rect2.right;
        if (firstRight < secondRight) {
            if (rtl) {
                return 1;
            }
            return -1;
        }
        if (firstRight > secondRight) {
            if (rtl) {
                return -1;
            }
            return 1;
        }
        // Equal on all four edges gives 0, which leaves the relative order to the sort.
        return 0;
    }
}

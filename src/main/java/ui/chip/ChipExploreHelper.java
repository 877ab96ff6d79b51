/*
 * Adapts the b_2 helper to the node-provider calls of f_2, so that accessibility services can
 * query and act on a chip's virtual children. n returns a node wrapping a fresh
 * AccessibilityNodeInfo obtained from the helper's node, q looks up the focused id for a focus
 * type, and w dispatches actions. Id -1 stands for the host view and goes to
 * View.performAccessibilityAction. For other ids, click actions reach the Chip, and focus is
 * tracked in the helper's k and l fields, where Integer.MIN_VALUE means that no id holds focus.
 */
package ui.chip;

import O.O_2;

import P.k_2;

import T0.f_2;

import W.b_2;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipExploreHelper extends f_2 {
    /**
     * w casts this helper to q2.c_2 for any action on a virtual id other than 1, 2, 64 and 128, so
     * the helper must be that subclass when such an action arrives.
     */
    public final b_2 touchHelper;

    public ChipExploreHelper(b_2 touchHelper) {
        super(11);
        this.touchHelper = touchHelper;
    }

    @Override
    // T0.f_2
    public final k_2 n(int virtualViewId) {
        return new k_2(AccessibilityNodeInfo.obtain(this.touchHelper.n(virtualViewId).a));
    }

    @Override
    // T0.f_2
    public final k_2 q(int focusType) {
        int virtualViewId;
        b_2 touchHelper = this.touchHelper;
        // Focus type 2 reads k, and any other type reads l.
        if (focusType == 2) {
            virtualViewId = touchHelper.k;
        } else {
            virtualViewId = touchHelper.l;
        }
        // A null result tells the caller that no virtual id holds this kind of focus.
        if (virtualViewId == Integer.MIN_VALUE) {
            return null;
        }
        return n(virtualViewId);
    }

    // Routes an accessibility action to the host view or to one of its virtual children.
    @Override
    // T0.f_2
    public final boolean w(int virtualViewId, int action, Bundle arguments) {
        boolean result;
        boolean clicked;
        b_2 touchHelper = this.touchHelper;
        View view = touchHelper.i;
        if (virtualViewId != -1) {
            // handled starts as true, so the branches that clear or move focus only set it to
            // false when they refuse the action.
            boolean handled = true;
            if (action != 1) {
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            q2.c_2 chipHelper = (q2.c_2) touchHelper;
                            if (action != 16) {
                                handled = false;
                            } else {
                                Chip chip = chipHelper.q;
                                // Id 0 performs the chip's normal click. Id 1 plays the click
                                // sound, calls listener q directly, and sends A.q(1, 1) when B is
                                // set; it counts as handled only if a listener exists.
                                if (virtualViewId == 0) {
                                    handled = chip.performClick();
                                } else if (virtualViewId == 1) {
                                    chip.playSoundEffect(0);
                                    View.OnClickListener listener = chip.q;
                                    if (listener == null) {
                                        clicked = false;
                                    } else {
                                        listener.onClick(chip);
                                        clicked = true;
                                    }
                                    if (chip.B) {
                                        chip.A.q(1, 1);
                                    }
                                    handled = clicked;
                                } else {
                                    handled = false;
                                }
                            }
                        } else if (touchHelper.k == virtualViewId) {
                            // Clearing succeeds only for the id that holds the focus: k is reset,
                            // the view is redrawn and event 65536 is sent for that id.
                            touchHelper.k = Integer.MIN_VALUE;
                            view.invalidate();
                            touchHelper.q(virtualViewId, 65536);
                        } else {
                            handled = false;
                        }
                    } else {
                        AccessibilityManager accessibilityManager = touchHelper.h;
                        // Focus is given only while the manager is enabled and touch exploration
                        // is on; asking for it on the id that already holds it returns false.
                        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                            int focusedId = touchHelper.k;
                            if (focusedId == virtualViewId) {
                                handled = false;
                            } else {
                                // The previous holder first loses focus with its own 65536 event,
                                // so k names at most one id at a time.
                                if (focusedId != Integer.MIN_VALUE) {
                                    touchHelper.k = Integer.MIN_VALUE;
                                    touchHelper.i.invalidate();
                                    touchHelper.q(focusedId, 65536);
                                }
                                touchHelper.k = virtualViewId;
                                view.invalidate();
                                touchHelper.q(virtualViewId, 32768);
                            }
                        } else {
                            handled = false;
                        }
                    }
                } else {
                    // Actions 1 and 2 are delegated to p and j, and their results are returned
                    // unchanged.
                    handled = touchHelper.j(virtualViewId);
                }
            } else {
                handled = touchHelper.p(virtualViewId);
            }
            result = handled;
        } else {
            WeakHashMap weakHashMap = O_2.a;
            result = view.performAccessibilityAction(action, arguments);
        }
        return result;
    }
}

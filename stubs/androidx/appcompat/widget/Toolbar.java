// Stand-in for androidx.appcompat Toolbar: the framework Toolbar, plus the expanded-item presenter and back-callback switch the code names.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import toolbar.ExpandedItemPresenter;

public class Toolbar extends android.widget.Toolbar {
    // Holds the item whose action view is expanded; null while nothing is expanded (nothing here expands one).
    public ExpandedItemPresenter V;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        // A back callback is needed only while an action view is expanded, and nothing here expands one:
        // back goes to the activity (MainActivity.onBackPressed closes the drawer).
    }
}

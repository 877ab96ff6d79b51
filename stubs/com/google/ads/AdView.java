// Stand-in for the legacy AdMob SDK's banner view: no network; a load marks the banner as loaded and shows its area.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request and greys the view, where the AdMob banner would fetch and show an
     * ad.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        setBackgroundColor(Color.LTGRAY);
    }

    /** Destroys the banner: the request is dropped and nothing is shown. */
    public void a() {
        request = null;
        setBackgroundColor(Color.TRANSPARENT);
    }
}

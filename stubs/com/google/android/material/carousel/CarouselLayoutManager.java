// Stand-in for Material (CarouselLayoutManager): l0() lays the carousel's view out again.
package com.google.android.material.carousel;

import android.view.View;

public class CarouselLayoutManager {
    private final View carousel;

    public CarouselLayoutManager(View carousel) {
        this.carousel = carousel;
    }

    public void l0() {
        carousel.requestLayout();
    }
}

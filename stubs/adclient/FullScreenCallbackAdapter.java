// Stand-in for the mobile ads SDK (full-screen callback adapter): carries a full-screen callback to the ad client.
package adclient;

import m1.r_2;

public final class FullScreenCallbackAdapter {
    public final r_2 callback;

    public FullScreenCallbackAdapter(r_2 callback) {
        this.callback = callback;
    }
}

// Stand-in for the mobile ads SDK (full-screen callback adapter): carries a full-screen callback to the ad client.
package adclient;

import adcallbacks.FullScreenContentCallback;

public final class FullScreenCallbackAdapter {
    public final FullScreenContentCallback callback;

    public FullScreenCallbackAdapter(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}

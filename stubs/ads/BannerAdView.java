// Stand-in for the mobile ads SDK (banner view): sized to its AdSize; a load answers its AdListener on the main looper.
package ads;

import adbase.AdError;
import adbase.AdListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class BannerAdView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private AdSize size;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
        requestLayout();
    }

    // No network: a request with an ad unit id and a valid size loads; otherwise it fails as an invalid request.
    public void loadAd(AdRequest request) {
        main.post(() -> {
            // With no listener set, a load is dropped here without any answer; the ads SDK still
            // loads and shows the banner when nobody listens.
            if (listener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty() || size == null || size.width <= 0 || request == null) {
                listener.onAdFailedToLoad(new AdError("Invalid request: missing ad unit id or ad size."));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(size == null ? 0 : Math.round(size.width * density), size == null ? 0 : Math.round(size.height * density));
    }
}

/*
 * Shows an app-open ad whenever the app process comes to the foreground, and loads one when none
 * can be shown. Registering for activity callbacks keeps currentActivity pointing at the last
 * started or resumed activity, and observing the process lifecycle makes onStart run on each
 * return to the foreground. loadAd sends a request only when no ad is held or the held ad is at
 * least four hours old, and only while consentHelper.A() returns false. AppOpenLoadCallback writes
 * the loaded ad and its load time back into this manager. FullScreenAdCallback sets and clears the
 * static isShowingAd flag, and after a dismissal it drops the ad and calls loadAd again.
 */
package app.ads;

import F.i_2;

import adformats.AppOpenAd;

import adrequest.AdRequestBuilder;

import ads.AdRequest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.torleza.soundboard.MyApplication;
import com.torleza.soundboard.R;

import java.util.Date;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every manager; onStart shows nothing while it is true.
     */
    public static boolean isShowingAd;
    public AppOpenAd appOpenAd = null;
    public final MyApplication application;
    public AppOpenLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch of the last successful load; it stays 0 until the first load,
     * so any held ad counts as stale until then.
     */
    public long loadTime = 0;
    /**
     * Cleared when any activity is destroyed, even if another activity is still in the foreground.
     */
    public Activity currentActivity;
    public final i_2 consentHelper;

    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        // This observer is what makes onStart run on process start events.
        ProcessLifecycleOwner.instance.registry.addObserver(this);
        this.consentHelper = new i_2(myApplication);

        Log.d("ZDNPLX_ADS_OP", "open_ad_unit_id = " + myApplication.getString(R.string.open_ad_unit_id));
    }

    public final void loadAd() {
        // A loaded ad is reused for up to four hours.
        if (this.appOpenAd == null || new Date().getTime() - this.loadTime >= 14400000) {
            // A new callback is made for each request, and it writes its result back into this
            // manager.
            this.loadCallback = new AppOpenLoadCallback(this);
            // Builds a default ad request.
            AdRequest adRequest = new AdRequest(new AdRequestBuilder(27));
            MyApplication myApplication = this.application;
            // While A() returns true no request is sent, and appOpenAd keeps whatever it held.
            if (!this.consentHelper.A()) {
                AppOpenAd.load(myApplication, myApplication.getString(R.string.open_ad_unit_id), adRequest, this.loadCallback);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The age check uses 14400000 ms = 4 × 60 × 60 × 1000. Any failed condition falls through
        // to loadAd, which does nothing when a fresh ad is already held, for example while one is
        // on screen.
        if (isShowingAd || this.appOpenAd == null || new Date().getTime() - this.loadTime >= 14400000 || this.consentHelper.A()) {
            Log.d("ZDNPLX_ADS_OP", "Can not show ad.");
            loadAd();
        } else {
            Log.d("ZDNPLX_ADS_OP", "Will show ad.");
            AppOpenAd ad = this.appOpenAd;
            // Callback type 0 routes the show and dismiss events back to this manager.
            ad.client.callback = new FullScreenAdCallback(0,this);
            ad.show(this.currentActivity);
        }
        Log.d("ZDNPLX_ADS_OP", "onStart");
    }
}

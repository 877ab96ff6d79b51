/*
 * Sets up app-wide services at process start. It configures the purchases library with a key from
 * a string resource and starts the mobile ads SDK once through the shared MobileAdsManager. It
 * then decides whether to create an AppOpenAdManager. That check reads the same premiumForever and
 * premiumSubscription preference keys that MainActivity writes, plus the tester check, and sets up
 * app-open ads only when none of them holds.
 */
package com.torleza.soundboard;

import app.ads.AppOpenAdManager;

import ui.InitializationListener;

import actionbar.CompatActionBar;

import testing.TesterCheck;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.J7;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.Zl;
import com.google.android.gms.internal.ads.n8;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import mobileads.ClientConfig;
import mobileads.InitializeTask;
import mobileads.MobileAdsManager;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

public class MyApplication extends Application {

    public static final int DEVELOPER_MODE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        Log.d("ZDNPLX_REV", "Purchases.configure");
        Purchases.setLogLevel(LogLevel.DEBUG);
        Purchases.configure(new PurchasesConfiguration.Builder(this, this.getString(2131886344)).build());

        // Initialize the mobile ads SDK
        InitializationListener listener = new InitializationListener();
        MobileAdsManager manager = MobileAdsManager.getInstance();
        initialize:
        {
            // Under the lock, a caller that finds initialization running only queues its listener,
            // and one that finds it finished only asks for status; otherwise it claims
            // initialization and queues the listener, so only one caller runs the steps below.
            synchronized (manager.lock) {
                if (manager.initializing) {
                    manager.listeners.add(listener);
                    break initialize;
                }
                if (manager.initialized) {
                    manager.getStatus();
                    break initialize;
                }
                manager.initializing = true;
                manager.listeners.add(listener);
            }
            synchronized (manager.settingsLock) {
                try {
                    // A RemoteException while loading or registering with the setting manager is
                    // logged, and startup continues.
                    manager.loadSettingManager(this);
                    manager.settingManager.registerListener(new Zl(1, manager));
                    manager.settingManager.registerProvider(new Ta());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                O7.a(this);
                chooseThread:
                {
                    // Two config flags, each combined with a client flag, choose where
                    // initialization runs: the background executor, the worker executor, or this
                    // calling thread as the fallback.
                    if ((Boolean) n8.a.p()) {
                        J7 flag = O7.Ka;
                        if ((Boolean) ClientConfig.instance.flags.get(flag)) {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.background.execute(new InitializeTask(manager, this, 0));
                            break chooseThread;
                        }
                    }
                    if ((Boolean) n8.b.p()) {
                        J7 flag = O7.Ka;
                        if ((Boolean) ClientConfig.instance.flags.get(flag)) {
                            AdsExecutors.worker.execute(new InitializeTask(manager, this, 1));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            manager.startInitialization(this);
                        }
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        manager.startInitialization(this);
                    }
                }
            }
        }

        SharedPreferences prefs = CompatActionBar.defaultPreferences(this);
        boolean premiumForever = prefs.getBoolean("premiumForever", false);
        boolean premiumSubscription = prefs.getBoolean("premiumSubscription", false);
        boolean forTester = TesterCheck.isTester(this.getString(2131886154));

        // The manager is created only when neither purchase flag is stored and the tester check
        // fails.
        if (!premiumForever && !premiumSubscription && !forTester) {
            AppOpenAdManager appOpenAdManager = new AppOpenAdManager(this);
        }
    }

}

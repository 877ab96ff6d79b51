/*
 * Robolectric tests for the ads and purchases wiring of MyApplication and MainActivity. They start
 * the screen with Host.start, move the main looper's fake clock with idle, and check state through
 * logged messages and public fields. The shared MobileAdsManager singleton and the static
 * isShowingAd flag outlive a single test, so tests that depend on them reset them first.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.soundboard.InterstitialAdListener;

import com.google.android.gms.internal.ads.la;
import com.torleza.soundboard.Host;
import com.torleza.soundboard.MainActivity;
import com.torleza.soundboard.MyApplication;
import com.torleza.soundboard.R;

import adformats.AppOpenAd;
import adformats.InterstitialAd;

import mobileads.MobileAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import ui.InitializationListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Cast because the tests call MyApplication's onCreate directly.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * A single shared instance, so each test that depends on its flags sets them itself.
     */
    private final MobileAdsManager ads = MobileAdsManager.getInstance();

    /**
     * Messages logged under the tag, oldest first.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Runs every main-looper task that falls due within ms of fake time, including delayed ones.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MainActivity startWithAds() {
        MainActivity a = Host.start().get();
        // Banner and interstitial load 500 ms after start, so the returned screen has both
        // requested.
        idle(500);
        return a;
    }

    private static void toForeground(ActivityController<MainActivity> c) {
        // Pauses and stops the screen, spends 700 ms in the background, then starts and resumes it
        // and drains whatever the return posts.
        c.pause().stop();
        idle(700);
        c.start().resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void applicationConfiguresPurchasesAndInitialisesAdsOnTheCallingThread() {
        // Forces a fresh initialisation even if an earlier test already finished one.
        ads.initialized = false;
        ShadowLog.clear();
        app.onCreate();
        assertTrue(logs("Purchases").get(0).contains("API key purchases_api_key;"));
        assertEquals(List.of("Initializing on calling thread"), logs("Ads"));
        // InitializationListener's line has appeared, so its callback ran before onCreate
        // returned.
        assertEquals(List.of("Mobile ads initialization complete: initialized"), logs("ZDNPLX_ADS"));
        assertTrue(ads.initialized && !ads.initializing && ads.listeners.isEmpty());
        assertEquals(List.of("open_ad_unit_id = open_ad_unit"), logs("ZDNPLX_ADS_OP"));
    }

    @Test
    public void laterApplicationStartsQueueOrStartNothing() {
        ads.initialized = false;
        // Mimics an initialisation in progress: onCreate must queue its listener instead of
        // starting another.
        ads.initializing = true;
        ShadowLog.clear();
        app.onCreate();
        assertEquals(1, ads.listeners.size());
        assertTrue(ads.listeners.get(0) instanceof InitializationListener);
        ads.listeners.clear();
        ads.initializing = false;
        ads.initialized = true;
        // The log is not cleared between the two calls, so the empty checks below cover both
        // onCreate runs.
        app.onCreate();
        assertTrue(ads.listeners.isEmpty());
        assertEquals(List.of(), logs("Ads"));
        assertEquals(List.of(), logs("ZDNPLX_ADS"));
    }

    /**
     * At mdpi one dp is one pixel, so a 700 dp wide screen gives a 700 px banner; measure(0, 0)
     * passes unspecified specs, so the banner reports its own size.
     */
    @Test
    @Config(qualifiers = "w700dp-h800dp-mdpi")
    public void bannerAndInterstitialLoad500msAfterTheScreenStarts() {
        MainActivity a = Host.start().get();
        // Nothing is built before the 500 ms delay runs.
        assertNull(a.bannerAdView);
        idle(500);
        assertNotNull(a.adRequest);
        assertSame(a.findViewById(R.id.main_layout), a.bannerAdView.getParent());
        assertEquals(View.VISIBLE, a.bannerAdView.getVisibility());
        a.bannerAdView.measure(0, 0);
        assertEquals(700, a.bannerAdView.getMeasuredWidth());
        assertEquals(87, a.bannerAdView.getMeasuredHeight());
        assertEquals(List.of("AdMob banner onAdLoaded"), logs("SOUNDBOARD_ADS").subList(0, 1));
        assertTrue(a.interstitialAd instanceof la);
    }

    /**
     * The load here is expected to fail; its failure callback must drop the interstitial kept
     * since start-up.
     */
    @Test
    public void failedInterstitialLoadClearsTheKeptOne() {
        MainActivity a = startWithAds();
        InterstitialAd.load(a, "", a.adRequest, new InterstitialAdListener(a));
        ShadowLooper.idleMainLooper();
        assertNull(a.interstitialAd);
    }

    @Test
    public void tileTapShowsTheInterstitialAndDismissalLoadsTheNext() {
        MainActivity a = startWithAds();
        la shown = (la) a.interstitialAd;
        View tile = a.soundGrid.getChildAt(1);
        assertNotNull(tile);
        // Tapping tile 1 without premium access shows the kept interstitial and sets isReady.
        a.soundGrid.performItemClick(tile, 1, 1);
        assertTrue(a.isReady);
        // Runs one task at a time to stop right after the show and before dismissal, which
        // idleMainLooper would also run.
        while (!logs("ZDNPLX_ADS").contains("Admob interstitial was shown.")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Once shown, the ad is no longer kept, while isReady stays true until dismissal.
        assertNull(a.interstitialAd);
        assertTrue(a.isReady);
        ShadowLooper.idleMainLooper();
        // Dismissal cleared isReady and loaded a new, different ad.
        assertFalse(a.isReady);
        assertTrue(a.interstitialAd instanceof la);
        assertNotSame(shown, a.interstitialAd);
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        // A value left by another test would block showing.
        AppOpenAdManager.isShowingAd = false;
        toForeground(Host.start());
        // First start has nothing to show; an ad then loads, the return shows it, and after
        // dismissal a new one loads.
        assertEquals(List.of("open_ad_unit_id = open_ad_unit", "Can not show ad.", "onStart", "onAppOpenAdLoaded",
                "Will show ad.", "onStart", "onAdShowedFullScreenContent", "onAdDismissedFullScreenContent",
                "onAppOpenAdLoaded"), logs("ZDNPLX_ADS_OP"));
        assertFalse(AppOpenAdManager.isShowingAd);
    }

    @Test
    public void appOpenAdIsReusedForFourHoursAndNotShownOverAnother() {
        AppOpenAdManager m = new AppOpenAdManager(app);
        ActivityController<MainActivity> c = Host.start();
        AppOpenAd ad = m.appOpenAd;
        assertNotNull(ad);
        // 14,340,000 ms is 3 h 59 min, so the ad is still fresh; isShowingAd set true blocks
        // showing, so the same ad stays.
        m.loadTime -= 14_340_000;
        AppOpenAdManager.isShowingAd = true;
        toForeground(c);
        AppOpenAdManager.isShowingAd = false;
        assertSame(ad, m.appOpenAd);
        assertFalse(logs("ZDNPLX_ADS_OP").contains("Will show ad."));
        // Another 60,000 ms makes exactly four hours, plus the 700 ms idle, so onStart drops the
        // old ad and loads a new one.
        m.loadTime -= 60_000;
        m.onStart();
        ShadowLooper.idleMainLooper();
        assertNotSame(ad, m.appOpenAd);
        assertNotNull(m.appOpenAd);
    }

    @Test
    public void createAndResumeResetStoredPremiumFlagsAndAdsStay() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Stored premium flags are set true before start and again before resume; both times they
        // end false.
        prefs.edit().putBoolean("premiumForever", true).putBoolean("premiumSubscription", true).commit();
        ActivityController<MainActivity> c = Host.start();
        MainActivity a = c.get();
        assertFalse(a.premiumForever || a.premiumSubscription);
        assertEquals(0, prefs.getAll().values().stream().filter(Boolean.TRUE::equals).count());
        idle(500);
        prefs.edit().putBoolean("premiumForever", true).putBoolean("premiumSubscription", true).commit();
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("premiumForever", true) || prefs.getBoolean("premiumSubscription", true));
        assertEquals(View.VISIBLE, a.bannerAdView.getVisibility());
        // One banner load at start and one after resume.
        assertEquals(2, logs("SOUNDBOARD_ADS").stream().filter("AdMob banner onAdLoaded"::equals).count());
    }
}

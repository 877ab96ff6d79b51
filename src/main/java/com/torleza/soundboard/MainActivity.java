/*
 * Runs the soundboard's main screen: a three-column grid of tracks backed by SoundAdapter, a
 * navigation drawer, a sleep-timer dialog and banner ads, while playback lives in a bound
 * SoundPlayerService. soundService and serviceBound are shared state that audio-focus handling,
 * window-focus highlighting and teardown all read. The lifecycle super calls go through helpers:
 * onCreate starts with initializeAds (super.onCreate plus the layout), onResume with resumeAds and
 * onDestroy with releaseAds, so those helpers must keep running first. Premium flags and timer
 * values are read from the default shared preferences and written back to them.
 */
package com.torleza.soundboard;

import listeners.GridItemClickListener;

import app.soundboard.BannerAdListener;
import app.soundboard.ClickHandler;
import app.soundboard.MainServiceConnection;
import app.soundboard.SleepTimer;
import app.soundboard.TimeOnlyDialog;
import app.soundboard.TimeSetListener;

import actionbar.CompatActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.DecorActionBar;
import compat.DelegateContextListener;
import compat.DelegateStateProvider;
import compat.DrawerToggle;
import compat.ToggleDelegate;
import compat.ToolbarBackedActionBar;

import ads.AdRequest;
import ads.BannerAdView;

import adformats.InterstitialAd;

import ui.SoundAdapter;
import ui.DialogCancelListener;

import drawer.ItemSelectedListener;

import app.tasks.DispatchRunnable;

import testing.TesterCheck;

public final class MainActivity extends CompatActivity implements ItemSelectedListener, AudioManager.OnAudioFocusChangeListener {
    public AdRequest adRequest;
    public boolean premiumSubscription;
    public final BannerAdListener bannerAdListener;
    public SharedPreferences prefs;
    public int buttonMargin;
    public int buttonSize;
    public SoundAdapter soundAdapter;
    public GridView soundGrid;
    public static final int TIMER_DIALOG = 0;
    /**
     * Serves both as the grid's column count and as the divisor in button sizing.
     */
    public final int gridColumns = 3;
    public int launchNumber = 1;
    public BannerAdView bannerAdView;
    public AudioManager audioManager;
    public TimeOnlyDialog timerDialog;
    public int timerHour;
    public int timerMinute;
    public SleepTimer sleepTimer;
    public InterstitialAd interstitialAd;
    public final String logTag = "ZDNPLX";
    /**
     * Guards every use of soundService in onDestroy and onWindowFocusChanged; onDestroy clears it
     * after unbinding.
     */
    public boolean serviceBound = false;
    public SoundPlayerService soundService;
    public final MainServiceConnection serviceConnection = new MainServiceConnection(this);
    /**
     * Set only when a focus loss paused playback, so a later focus gain resumes only playback that
     * focus handling itself paused.
     */
    public boolean pausedForFocus = false;
    /**
     * -1 means no track is selected; onWindowFocusChanged copies the playing service's track index
     * here.
     */
    public int selectedPosition = -1;
    public int lastPosition = 0;
    public boolean premiumForever = false;
    public boolean isReady = false;
    public final Handler mainHandler = new Handler();

    public MainActivity() {
        // Register the compat delegate's saved state and context hooks
        stateController.registry.registerProvider("androidx:appcompat", new DelegateStateProvider(this));
        addContextListener(new DelegateContextListener(this));
        this.bannerAdListener = new BannerAdListener();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Focus gains are positive and losses negative, so AUDIOFOCUS_GAIN (1) takes the resume
        // branch and AUDIOFOCUS_LOSS_TRANSIENT (-2) takes the pause branch.
        if (focusChange > 0) {
            // Resumes only when nothing is playing and the pause came from an earlier focus loss.
            if (this.soundService != null && !this.soundService.isPlaying() && this.pausedForFocus) {
                Log.d("ZDNPLX_MAIN", "onAudioFocusChange GAIN -> PLAY");
                this.pausedForFocus = false;
                // After the player starts, notification id 1 is re-posted from a freshly built
                // notification; if the player is null, only the notification is refreshed.
                SoundPlayerService service = this.soundService;
                if (service.player != null) {
                    service.player.start();
                }
                ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, service.buildNotification());
            }
        } else if (this.soundService != null && this.soundService.isPlaying() && !this.pausedForFocus) {
            Log.d("ZDNPLX_MAIN", "onAudioFocusChange LOSS -> PAUSE");
            // Setting the flag before pausing marks this pause as focus-driven, so the gain branch
            // may undo it.
            this.pausedForFocus = true;
            SoundPlayerService service = this.soundService;
            MediaPlayer player = service.player;
            if (player != null) {
                player.pause();
            }
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, service.buildNotification());
        }
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Only the timer dialog is built here; onOptionsItemSelected and the timer button show it.
        if (id != TIMER_DIALOG) {
            return null;
        }
        // Seeded from timerHour and timerMinute, which onCreate loads from preferences and
        // onDestroy saves; the dialog object is its own positive-button listener.
        this.timerDialog = new TimeOnlyDialog(this, this.timerCallback, this.timerHour, this.timerMinute, true);
        this.timerDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.getString(android.R.string.ok), this.timerDialog);
        this.timerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.getString(android.R.string.cancel), this.dialogCancelListener);
        this.timerDialog.setCanceledOnTouchOutside(true);

        return this.timerDialog;
    }
    public final TimeSetListener timerCallback = new TimeSetListener(this);

    public final DialogCancelListener dialogCancelListener = new DialogCancelListener(0, this);

    @Override
    public final void onBackPressed() {
        Log.d(this.logTag, "onBackPressed");
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        View navView = drawerLayout.findDrawerWithGravity(Gravity.START);
        // Back first closes an open start drawer; the default back handling runs only when that
        // drawer is closed.
        if (navView != null && DrawerLayout.isDrawerOpen(navView)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.AppTheme);
        // Must come first: initializeAds calls super.onCreate and sets the layout, and without the
        // layout the findViewById calls below return null.
        this.initializeAds(savedInstanceState);
        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        // Use the toolbar as the action bar
        CompatDelegate delegate = getCompatDelegate();
        // Replaces any existing action bar with one backed by the toolbar; a window-decor action
        // bar cannot coexist with it, hence the exception.
        if (delegate.host instanceof Activity) {
            delegate.initActionBar();
            CompatActionBar actionBar = delegate.actionBar;
            if (actionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.destroy();
            }
            delegate.actionBar = null;
            // Without a toolbar, the action bar stays null and the window callback loses its menu
            // callback.
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarBackedActionBar toolbarBar = new ToolbarBackedActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the new action bar.
            delegate.invalidateMenu();
        }
        Context context = this;
        this.prefs = CompatActionBar.defaultPreferences(context);
        this.premiumForever = this.prefs.getBoolean("premiumForever", false);
        this.premiumSubscription = this.prefs.getBoolean("premiumSubscription", false);
        // With nothing stored, the timer defaults to 0 h 20 min and the launch counter to 1.
        this.timerMinute = this.prefs.getInt("TIMER_MINUTE", 20);
        this.timerHour = this.prefs.getInt("TIMER_HOUR", 0);
        this.launchNumber = this.prefs.getInt("LAUNCH_NUMBER", 1);
        FloatingActionButton timerButton = this.findViewById(R.id.timer_button);
        timerButton.setOnClickListener(new ClickHandler(0, this));
        // With both flags cleared and saved, hasPremiumAccess below reduces to the tester check.
        this.premiumForever = false;
        this.premiumSubscription = false;
        this.savePremiumStatus("premiumForever", false);
        this.savePremiumStatus("premiumSubscription", this.premiumSubscription);
        this.audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        final DrawerLayout drawerLayout = this.findViewById(R.id.drawer_layout);
        final DrawerToggle drawerToggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(drawerToggle);
        // Sync the drawer toggle indicator with the drawer state
        DrawerLayout toggleLayout = drawerToggle.drawerLayout;
        View drawerView = toggleLayout.findDrawerWithGravity(Gravity.START);
        // Position 1.0 draws the indicator for an open drawer and 0.0 for a closed one.
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            drawerToggle.setPosition(1.0F);
        } else {
            drawerToggle.setPosition(0.0F);
        }
        View openDrawerView = toggleLayout.findDrawerWithGravity(Gravity.START);
        // Picks the close description while the drawer is open and the open description otherwise.
        int description = openDrawerView != null && DrawerLayout.isDrawerOpen(openDrawerView) ? drawerToggle.closeDescription : drawerToggle.openDescription;
        ToggleDelegate iconDelegate = drawerToggle.iconDelegate;
        // Warns at most once per toggle, since warnedNoIcon stays set.
        if (!drawerToggle.warnedNoIcon && !iconDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.warnedNoIcon = true;
        }
        iconDelegate.setUpIndicator(drawerToggle.slider, description);
        NavigationView navigationView = this.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        int[] toolbarAttrs = new int[]{2130968581};
        TypedArray ta = this.obtainStyledAttributes(toolbarAttrs);
        // Reads one styled dimension; if the theme lacks it, the -1 default gives listPadding -1/2
        // = 0 by integer division, so the grid gets no top or bottom padding.
        int toolbarHeight = ta.getDimensionPixelSize(0, -1);
        ta.recycle();
        int listPadding = toolbarHeight / 2;
        Log.d(this.logTag, "getToolBarHeight height=" + toolbarHeight);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Log.d(this.logTag, "widthPixels X heightPixels : " + width + "X" + height);
        /* Calculate the size to process the buttons appropriately */
        this.buttonSize = (int) ((width / this.gridColumns) * 0.8);
        this.buttonMargin = (int) ((width / this.gridColumns) * 0.05);
        this.soundAdapter = new SoundAdapter(this);
        this.soundGrid = findViewById(R.id.sound_grid);
        this.soundGrid.setAdapter(this.soundAdapter);
        this.soundGrid.setOnItemClickListener(this.gridItemClickListener);
        this.soundGrid.setNumColumns(this.gridColumns);
        this.soundGrid.setPadding(0, listPadding, 0, listPadding);
        Menu menu = navigationView.getMenu();
        // Users with premium access don't see the remove-ads entry.
        if (this.hasPremiumAccess()) {
            menu.findItem(R.id.nav_remove_ads).setVisible(false);
        }
        // The donate, remove-ads and restore entries stay visible only when the store string
        // resource equals "google".
        if (!this.getString(R.string.store).equals("google")) {
            menu.findItem(R.id.nav_donate).setVisible(false);
            menu.findItem(R.id.nav_remove_ads).setVisible(false);
            menu.findItem(R.id.nav_restore_purchase).setVisible(false);
        }
    }

    public final GridItemClickListener gridItemClickListener = new GridItemClickListener(1, this);

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu from XML
        this.getMenuInflater().inflate(R.menu.options, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // releaseAds forwards onDestroy to the superclass before the service and focus cleanup.
        this.releaseAds();
        // Player release and unbinding happen only while bound, and serviceBound is cleared
        // afterwards.
        if (this.serviceBound) {
            this.soundService.releasePlayer();
            this.unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        this.audioManager.abandonAudioFocus(this);
        // Each destroy counts as one more launch; apply writes the counter and the timer values
        // asynchronously.
        this.launchNumber++;
        this.prefs.edit().putInt("LAUNCH_NUMBER", this.launchNumber).putInt("TIMER_MINUTE", this.timerMinute).putInt("TIMER_HOUR", this.timerHour).apply();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.action_timer) {
            // showDialog builds the dialog through onCreateDialog on first use and reuses it after
            // that, so later calls keep the hour and minute it was built with.
            this.showDialog(TIMER_DIALOG);
            return true;
        } else if (itemId == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // resumeAds carries the super.onResume call, so it has to stay first.
        this.resumeAds();
        this.premiumForever = false;
        this.premiumSubscription = false;
        this.savePremiumStatus("premiumForever", false);
        this.savePremiumStatus("premiumSubscription", this.premiumSubscription);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Acts only when the window gains focus while the service is bound.
        if (hasFocus && this.serviceBound) {
            if (this.soundService.isPlaying()) {
                // The service's track index becomes the selection; for example, track 7 with first
                // visible position 3 tints child view 4 below.
                this.selectedPosition = this.soundService.trackIndex;
                Log.d(this.logTag, "onWindowFocusChanged positionInList=" + this.selectedPosition);
                // getChildAt indexes the grid's visible child views, counted from the first visible
                // position, and returns null past them, hence the null check.
                View trackView = this.soundGrid.getChildAt(this.selectedPosition - this.soundGrid.getFirstVisiblePosition());
                if (trackView != null) {
                    trackView.setBackgroundColor(0x88FF00FF);
                }
                this.soundAdapter.notifyDataSetChanged();

                // Setting the same adapter again makes the grid rebuild its item views.
                this.soundGrid.setAdapter(this.soundAdapter);
            }
            // The bounds check skips the title while selectedPosition is still -1 or outside the
            // tracks array.
            if ((this.selectedPosition >= 0) && (this.selectedPosition < getResources().getStringArray(R.array.tracks).length)) {
                this.setTitle(getResources().getStringArray(R.array.tracks)[selectedPosition]);
            }
        }
    }

    public final void savePremiumStatus(String key, Boolean hasStatus) {
        Log.d("ZDNPLX_MAIN", "savePremiumStatus");
        // The banner is hidden only when the stored value changes and premium access already
        // holds; the new value is written either way.
        if (hasStatus.booleanValue() != this.prefs.getBoolean(key, false)) {
            if (this.hasPremiumAccess()) {
                if (this.bannerAdView != null) {
                    this.bannerAdView.setVisibility(View.GONE);
                }
            }
        }
        this.prefs.edit().putBoolean(key, hasStatus.booleanValue()).apply();
    }

    public final boolean hasPremiumAccess() {
        // True when either purchase flag is set or the tester check passes on a string resource.
        return this.premiumForever ||
                this.premiumSubscription ||
                TesterCheck.isTester(this.getString(2131886154));
    }

    public final void initializeAds(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        Log.d("ZDNPLX_ADS", "inside initializeAdLibs");
        // The ad setup runs 500 ms later on the main thread's handler.
        this.mainHandler.postDelayed(new DispatchRunnable(4, this), 500);

        // Binds the service
        final Intent intent = new Intent(this, SoundPlayerService.class);
        // BIND_AUTO_CREATE creates the service if it isn't running; the connection object is
        // notified once it connects.
        this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public final void releaseAds() {
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }
        // Besides destroying any banner, this forwards onDestroy to the superclass.
        super.onDestroy();
    }

    public final void resumeAds() {
        super.onResume();
        if (this.bannerAdView != null) {
            // A new ad is requested on resume only without premium access; with premium access, an
            // existing banner is hidden instead.
            if (!this.hasPremiumAccess()) {
                this.bannerAdView.loadAd(this.adRequest);
            }
        }
        if (this.hasPremiumAccess() && this.bannerAdView != null) {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    public static String padTwoDigits(final int num) {
        // Single digits get a leading zero: 7 becomes "07" while 12 stays "12".
        return (num >= 10) ? String.valueOf(num) : "0" + String.valueOf(num);
    }

}

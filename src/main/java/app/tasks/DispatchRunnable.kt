/*
 * Runs one of several small deferred tasks chosen by the integer opcode, casting the single
 * argument to whatever type that branch expects. Each instance is fixed to one opcode and argument
 * at construction, so repeated runs repeat the same work. A mismatched argument type fails with
 * ClassCastException when run, not at construction. Some branches read or change state shared with
 * their argument, such as the font loader's lock-guarded callback, the lifecycle owner's counters
 * and sent flags, and the executor's pending action. Any opcode outside 0 to 16 falls through to
 * the navigation-item branch.
 */
package app.tasks

import app.activity.ActivityHost
import app.activity.DrawDeferredExecutor
import app.activity.MenuInvalidator
import adrequest.AdRequestBuilder
import ads.AdRequest
import ads.AdSize
import ads.BannerAdView
import adformats.InterstitialAd
import android.os.Trace
import android.support.v4.media.session.q_2
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import billing.PurchaseRequest
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.revenuecat.purchases.amazon.AmazonBilling
import com.revenuecat.purchases.common.Dispatcher
import com.torleza.soundboard.MainActivity
import com.torleza.soundboard.R
import components.ComponentHost
import controls.DelayedAction
import controls.DropdownController
import controls.ToggleControl
import emoji.EmojiMetadataRepo
import emojiloader.FontRequestLoader
import fontfiles.FontFileReader
import app.soundboard.InterstitialAdListener
import metadata.MetadataParser
import navmenu.NavigationItem
import navmenu.NavigationListener
import taskqueue.TaskQueue
import typeface.TypefaceBuilder

/**
 * Runnable that performs one of several small tasks, selected by [opcode], on [arg].
 */
class DispatchRunnable(val opcode: Int, val arg: Any) : Runnable {

    /**
     * Every branch returns Unit; the early returns in branches 0 and 5 only end this run.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                // The pending flag is cleared before anything else, including on the early-return
                // path below.
                val callback = arg as SideSheetCallback
                callback.pending = false
                val behavior = callback.sheet as SideSheetBehavior<*>
                val helper = behavior.r
                // If r is non-null and reports dragging, hideOrShow gets the target and the
                // settling check is skipped.
                if (helper != null && helper.isDragging()) {
                    callback.hideOrShow(callback.target)
                    return
                }
                // Only the settling state leads to x being called with the target; every other
                // state, with no drag in progress, leaves the sheet alone.
                if (behavior.q == SideSheetBehavior.STATE_SETTLING) {
                    behavior.x(callback.target)
                }
            }
            1 -> (arg as ToggleControl).setToggled(true)
            2 -> {
                val controller = arg as DropdownController
                val popupView = controller.popupView
                // The showing state is read once, so the callback and the stored field see the
                // same value.
                val showing = popupView.isPopupShowing()
                // The callback runs while popupShowing still holds the previous value.
                controller.onPopupShowingChanged(showing)
                controller.popupShowing = showing
            }
            3 -> (arg as TextInputLayout).m.requestLayout()
            4 -> {
                val mainActivity = arg as MainActivity

                // A fresh request is built and stored on the activity each time, even for premium
                // users who never load an ad with it.
                val request = AdRequest(AdRequestBuilder(27))
                mainActivity.adRequest = request
                // Banner and interstitial setup happen only when hasPremiumAccess returns false.
                if (!mainActivity.hasPremiumAccess()) {
                    mainActivity.bannerAdView = BannerAdView(mainActivity)
                    mainActivity.bannerAdView.setAdUnitId(mainActivity.getString(R.string.bannerAdUnitId))
                    val bannerContainer = mainActivity.findViewById<RelativeLayout>(R.id.main_layout)
                    bannerContainer.addView(mainActivity.bannerAdView)
                    mainActivity.bannerAdView.visibility = if (mainActivity.hasPremiumAccess()) View.INVISIBLE else View.VISIBLE
                    mainActivity.bannerAdView.setAdListener(mainActivity.bannerAdListener)
                    val display = mainActivity.windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)
                    val adWidthPixels = outMetrics.widthPixels
                    // Width in density-independent units, truncated: 1080 px at density 2.75 gives
                    // 392.
                    val adWidth = (adWidthPixels.toFloat() / outMetrics.density).toInt()
                    val resources = (mainActivity.applicationContext ?: mainActivity).resources
                    val displayMetrics = resources?.displayMetrics
                    // Screen height in dp, rounded, or -1 when resources, metrics or configuration
                    // are missing; for 2340 px at 2.75 it is 851.
                    val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                        Math.round(displayMetrics.heightPixels / displayMetrics.density)
                    } else {
                        -1
                    }
                    // A -1 height selects the INVALID size instead of a computed one.
                    val adSizeBanner = if (screenHeight == -1) {
                        AdSize.INVALID
                    } else {
                        // Banner height scales with the width, capped at 15% of the screen height (at most 90) and at least 50
                        val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                        // For width 392 and height 851, maxHeight is min(90, 128) = 90 and the
                        // else case gives round(392 / 320 × 50) = 61, so the size is 392 × 61. A
                        // screen height of 400 would cap it at 60.
                        val adHeight = Math.max(
                            Math.min(
                                when {
                                    // Width 700 gives round(700 / 728 × 90) = 87 before the caps
                                    // are applied.
                                    adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                                    adWidth > 632 -> 81
                                    adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                                    adWidth > 432 -> 68
                                    else -> Math.round(adWidth / 320.0f * 50.0f)
                                },
                                maxHeight
                            ),
                            50
                        )
                        AdSize(adWidth, adHeight)
                    }
                    adSizeBanner.adaptive = true
                    mainActivity.bannerAdView.setAdSize(adSizeBanner)
                    mainActivity.bannerAdView.loadAd(mainActivity.adRequest)
                    // The interstitial load reuses the same request object as the banner.
                    InterstitialAd.load(
                        mainActivity,
                        mainActivity.resources.getString(R.string.interstitialAdUnitId),
                        mainActivity.adRequest,
                        InterstitialAdListener(mainActivity)
                    )
                }
            }
            5 -> {
                val loader = arg as FontRequestLoader

                // Returns before fetching when no callback is registered, so nothing is fetched or
                // released in that case.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }

                try {
                    val result = loader.fetchFonts()
                    val statusCode = result.statusCode
                    if (statusCode == 2) {
                        synchronized(loader.lock) {
                        }
                    }
                    // Any status other than 0 ends up in the catch below as a failure.
                    if (statusCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + statusCode + ")")
                    }
                    val metadataRepo: EmojiMetadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        // A null typeface or buffer is turned into an exception, so onFailed runs
                        // instead of onLoaded.
                        val typeface = TypefaceBuilder.instance.createTypeface(loader.context, arrayOf(result), 0)
                        val buffer = FontFileReader.mapBuffer(loader.context, result.fileUri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            // The two trace sections are nested; the inner finally ends the
                            // metadata section before the outer one ends the typeface section.
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadataRepo(
                                typeface,
                                MetadataParser.parse(buffer)
                            )
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock because it may have been cleared
                    // since the first check; the safe call then skips the notification.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadataRepo)
                    }
                    // The loader is released on both the success path and the failure path.
                    loader.release()
                } catch (t: Throwable) {
                    // Every throwable is caught, including errors, and delivered to onFailed when
                    // a callback is still set.
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(t)
                    }
                    loader.release()
                }
            }
            6 -> {
                val lifecycle = arg as ProcessLifecycleOwner
                // ON_STOP needs pauseSent, which this branch sets just before sending ON_PAUSE, so
                // within one run ON_PAUSE always goes out first.
                if (lifecycle.resumedCounter == 0) {
                    lifecycle.pauseSent = true
                    lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // Without an ON_PAUSE from this run, ON_STOP needs pauseSent to still be set from
                // an earlier run.
                if (lifecycle.startedCounter == 0 && lifecycle.pauseSent) {
                    lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    // stopSent is set only after the stop event has been handled.
                    lifecycle.stopSent = true
                }
            }
            7 -> (arg as com.google.android.material.timepicker.e_2).m()
            8 -> AmazonBilling.b(arg as PurchaseRequest)
            9 -> AmazonBilling.a(arg as AmazonBilling)
            10 -> Dispatcher.a(arg as Throwable)
            11 -> (arg as ActivityHost).invalidateOptionsMenu()
            12 -> {
                val executor = arg as DrawDeferredExecutor
                // The pending action is run once, and the field is cleared right after it returns.
                val pending = executor.pendingAction
                if (pending != null) {
                    pending.run()
                    executor.pendingAction = null
                }
            }
            13 -> MenuInvalidator.invalidate(arg as MenuInvalidator)
            14 -> {
                val f = arg as ComponentHost
                // This does not act right away; it queues a DelayedAction with opcode 6 and the
                // host on the host's task queue.
                val action = DelayedAction(6, f)
                (f.taskQueue as TaskQueue).enqueue(action)
            }
            15 -> (arg as CarouselLayoutManager).l0()
            16 -> {
                // The soft keyboard is asked for with SHOW_IMPLICIT, which lets the input method
                // manager decline if the user has not explicitly asked for input.
                val view = arg as View
                view.context.getSystemService(InputMethodManager::class.java)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                // Any unlisted opcode lands here, casting the argument to q_2.
                val navigationItem = arg as q_2
                // A null listener means nothing happens; otherwise the selection is reported with
                // true as its last argument.
                val listener = navigationItem.j as NavigationListener?
                listener?.onItemSelected(navigationItem.k as NavigationItem?, navigationItem.l as NavigationView?, true)
            }
        }
    }
}

package util

import ads.AdCallback
import ads.AdOrder
import ads.FullScreenAd
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import app.ads.banner.AdViewHandler
import app.ads.banner.HideViewAction
import app.ads.banner.ShowViewAction
import cache.ConfigHolder
import core.GlobalContext
import debug.AdDebugSettings
import registry.AdHooks
import remote.control.ac.air.conditioner.universal.utils.ActivityLifecycleManager
import java.lang.ref.WeakReference

/** The ad library's facade: its hook registry, its log, and the interstitial shown as screens open and close. */
object AdUtil {
    @JvmField val adHooks = AdHooks.nativeAdHooks
    /**
     * adCallbacks, logHook and adHooks are all the same shared registry.
     */
    @JvmField val adCallbacks = adHooks
    val logHook get() = adHooks

    /** The interstitial slot; its ad unit is the first of its order. */
    @JvmField val interstitial = object : FullScreenAd() {
        // Uses an empty id when the order map has no entries.
        override fun getAdId(context: Context) = AdOrder.loadAdOrderMap(context, getLogTag()).values.firstOrNull() ?: ""
        override fun getLogTag() = "interstitial"
        override fun isClickLimitSupported() = true
    }

    /**
     * appContext must be set before this call, or it throws.
     */
    fun appContext(): Context = GlobalContext.appContext!!

    fun log(context: Context, message: String) {
        // Logcat output needs the debug flag, but the hook is always called.
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", message)
        }
        adHooks.onLog?.invoke(context, message)
    }

    /** True while an ad's own screen is in front: then no other ad unit is asked for. */
    fun isFullScreen(context: Context) = ActivityLifecycleManager.isAdActivityShowing

    /** Shows a banner slot in a container: the container shows while its banner does, and hides when none loads. */
    fun loadBanner(activity: Activity, holder: ConfigHolder, container: ViewGroup, callback: AdCallback?) {
        val show = ShowViewAction(holder)
        // The activity and container are held weakly, so a pending banner does not keep a closed
        // screen alive.
        holder.callback = AdViewHandler(callback, WeakReference(activity), WeakReference(container), show, HideViewAction)
        show(activity, container)
    }

    /** Shows the loaded interstitial, or loads one for the next screen. */
    fun showAd(activity: Activity) {
        // When none is loaded, this call shows nothing and only loads one.
        if (interstitial.interstitialAd != null) interstitial.showAd(activity) else interstitial.loadAd(activity)
    }
}

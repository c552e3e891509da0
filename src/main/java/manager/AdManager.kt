package manager

import ads.AdCallback
import ads.AdOrder
import ads.FullScreenAd
import android.app.Activity
import android.content.Context

/** The full-screen ad loaded while the splash screen shows. */
object AdManager {
    @JvmField val helper = Helper()

    /** The splash screen's listener: hears when the ad closes or none can show. */
    var listener: AdCallback?
        get() = helper.callback
        set(value) {
            // Stored on the helper, so the getter and setter always agree.
            helper.callback = value
        }

    fun isLoaded() = helper.isReady()

    fun showAd(activity: Activity) = helper.showAd(activity)

    class Helper : FullScreenAd() {
        // Empty when the splash slot has no ad unit; the first in its order wins.
        override fun getAdId(context: Context) = AdOrder.loadAdOrderMap(context, getLogTag()).values.firstOrNull() ?: ""
        override fun getLogTag() = "splash"
        override fun isClickLimitSupported() = true

        fun attach(activity: Activity) = loadAd(activity)
        // Only a loaded ad counts; a load still running does not.
        fun isReady() = interstitialAd != null
    }
}

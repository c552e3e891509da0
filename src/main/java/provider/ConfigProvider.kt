package provider

import ads.FullScreenAd
import android.app.Activity
import util.AdUtil

/** The interstitial that the test screen loads on its start and may show when its tips close. */
object ConfigProvider {
    @JvmField
    val config = Slot(AdUtil.interstitial)

    /**
     * The same object as config; both names reach one slot.
     */
    @JvmField
    val instance = config

    class Slot(private val ad: FullScreenAd) {
        /**
         * Counts a load still running, unlike isReady.
         */
        fun isLoaded() = ad.loading || ad.interstitialAd != null

        fun load(activity: Activity) = ad.loadAd(activity)

        fun isReady() = ad.interstitialAd != null

        fun showAd(activity: Activity) = ad.showAd(activity)
    }
}

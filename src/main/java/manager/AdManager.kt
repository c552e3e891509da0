package manager

import ads.AdOrder
import ads.FullScreenAd
import android.app.Activity
import android.content.Context

/** The full-screen ad loaded while the splash screen shows. */
object AdManager {
    @JvmField val helper = Helper()

    class Helper : FullScreenAd() {
        override fun getAdId(context: Context) = AdOrder.loadAdOrderMap(context, getLogTag()).values.firstOrNull() ?: ""
        override fun getLogTag() = "splash"
        override fun isClickLimitSupported() = true

        fun attach(activity: Activity) = loadAd(activity)
        fun isReady() = interstitialAd != null
    }
}

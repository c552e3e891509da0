package app.ads.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.analytics.StringDecoder
import cache.CacheKeyProvider as AdOverlayHolder
import app.cachekey.NativeAdManager

class ShowOverlayAction(adManager: NativeAdManager) : (Activity, ViewGroup) -> Unit {
    val adHandler: AdOverlayHolder = adManager

    override fun invoke(activity: Activity, parent: ViewGroup) {
        // The decoded values below are built but not used.
        StringDecoder.decode("", "")
        val message = StringDecoder.decode("", "") + adHandler.describe() + StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        parent.visibility = View.VISIBLE
        StringDecoder.decode("", "")
        if (adHandler.isEnabled(activity)) {
            adHandler.show(parent)
        }
    }
}

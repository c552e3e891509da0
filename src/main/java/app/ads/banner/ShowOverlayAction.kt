package app.ads.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import util.StringDecoder
import ads.AdOverlayHolder
import nativeads.NativeAdManager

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

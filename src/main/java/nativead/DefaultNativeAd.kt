package nativead

import ads.AdOrder
import ads.NativeAdBase
import android.content.Context

/** A native ad slot whose ad unit is the first of its slot's ad-unit order. */
open class DefaultNativeAd(private val slot: String = "") : NativeAdBase() {
    /**
     * No ad units for the slot gives an empty id.
     */
    override fun getAdId(context: Context) = AdOrder.loadAdOrderMap(context, slot).values.firstOrNull() ?: ""
    /**
     * The runtime class name, so AdLoader logs as AdLoader.
     */
    override fun getLogTag() = javaClass.simpleName
    override fun isClickLimitSupported() = true
}

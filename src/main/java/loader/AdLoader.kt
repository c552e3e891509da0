/*
 * Wraps DefaultNativeAd and gives its inherited members the names the app's load code calls. One
 * shared instance is created on first use, and setting a listener also hands it to the base class.
 */
package loader

import android.content.Context
import helper.LoaderListener
import nativead.DefaultNativeAd

/** The native ad preloaded on the app's load event (see AdController), under the names its caller uses. */
class AdLoader : DefaultNativeAd() {
    var loadListener: LoaderListener? = null
        set(value) {
            field = value
            // The listener is copied into the base class's callback, so both always point at the
            // same listener.
            callback = value
        }

    val loadedAd get() = nativeAd
    val pendingAd get() = adView

    fun logTag() = getLogTag()
    fun getAdUnitId(context: Context) = getAdId(context)
    fun eventName(context: Context) = getLogTag() + "_" + getAdId(context)
    fun shouldSkipLoad(context: Context) = shouldLimitClick(context)
    fun onLoadSkipped(context: Context) = notifyLoadFailed(context)
    fun load(context: Context, builder: com.google.android.gms.ads.AdLoader.Builder) = configureLoader(context, builder)

    companion object {
        // Built lazily on first access and then reused, so every caller shares one preloaded ad.
        val instance: AdLoader by lazy { AdLoader() }
    }
}

package helper

import ads.AdCallback
import ads.NativeAdBase
import util.AdUtil

/** The preloaded native ad's listener: the ad waits in its slot, so only a failure is told (to the ad log). */
class LoaderListener(val adLoader: NativeAdBase) : AdCallback {
    override fun onAdLoaded() {}
    override fun onAdStateChanged(isLoaded: Boolean) {}
    override fun onAdFailed() {}
    override fun onAdClose() {}

    fun onFailed(message: String) {
        // When onLog is unset, the failure message is dropped.
        AdUtil.adHooks.onLog?.invoke(null, message)
    }
}

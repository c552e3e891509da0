package ads

import android.content.Context

/**
 * What a screen hears from its ad slot. The ad layer's own events (load, failure, close, show) are told to the
 * screen's four methods.
 */
interface AdCallback {
    fun onAdLoaded()
    fun onAdStateChanged(isLoaded: Boolean)
    fun onAdFailed()
    fun onAdClose()

    /**
     * These defaults map the ad layer's many event names onto the four methods above, so a screen
     * implements only those. Message texts are dropped.
     */
    fun onAdLoaded(context: Context?) = onAdLoaded()
    fun onAdFailed(message: String?) = onAdFailed()
    fun onAdLoadFailed(message: String?) = onAdFailed(message)
    fun onLoadError(message: String) = onAdFailed(message)
    fun onAdClosed() = onAdClose()
    fun onClosed() = onAdClose()
    fun onAdAttached(attached: Boolean) = onAdStateChanged(attached)
    fun onAdShowResult(shown: Boolean) = onAdStateChanged(shown)
    fun onLoadResult(shown: Boolean) = onAdStateChanged(shown)
}

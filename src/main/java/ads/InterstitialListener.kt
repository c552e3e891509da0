/*
 * Receives the result of an interstitial load for a FullScreenAd. On success it stores the ad on
 * the owner, clears loading, notifies the callback and attaches an InterstitialPaidListener. On
 * failure it clears loading, calls clearAd and passes the error message to the callback. Both
 * paths log to the debug log, and to the onLog hook when a context is present.
 */
package ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import debug.AdDebugSettings
import util.AdUtil

class InterstitialListener(
    val owner: FullScreenAd,
    val context: Context?,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        owner.isLoading = false
        owner.interstitialAd = interstitialAd
        owner.callback?.onAdLoaded(context)
        val loadedMessage = owner.getLogTag() + " onAdLoaded"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", loadedMessage)
        }
        context?.let {
            AdUtil.adHooks.onLog?.invoke(it, loadedMessage)
        }
        interstitialAd.setOnPaidEventListener(InterstitialPaidListener(owner, context, interstitialAd))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        owner.isLoading = false
        // The owner is reset before the callback hears about the failure.
        owner.clearAd()
        owner.callback?.onAdFailed(loadAdError.message)
        val failedMessage =
            owner.getLogTag() + " onAdFailedToLoad errorCode " + loadAdError.code + " " + loadAdError.message
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", failedMessage)
        }
        context?.let {
            AdUtil.adHooks.onLog?.invoke(it, failedMessage)
        }
    }
}

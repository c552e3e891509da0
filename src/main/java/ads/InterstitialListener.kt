package ads

import android.content.Context
import android.util.Log
import debug.AdDebugSettings
import util.StatusBarUtil

class InterstitialListener(
    val owner: FullScreenAd,
    val context: Context?,
) : y5.b_2() {
    override fun onAdLoaded(interstitialAd: y5.a_2) {
        super.onAdLoaded(interstitialAd)
        owner.isLoading = false
        owner.interstitialAd = interstitialAd
        owner.callback?.onAdLoaded(context)
        val loadedMessage = owner.getLogTag() + " onAdLoaded"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", loadedMessage)
        }
        context?.let {
            StatusBarUtil.adHooks.onLog?.invoke(it, loadedMessage)
        }
        interstitialAd.setOnPaidEventListener(InterstitialPaidListener(owner, context, interstitialAd))
    }

    override fun onAdFailedToLoad(loadAdError: n5.m_2) {
        super.onAdFailedToLoad(loadAdError)
        owner.isLoading = false
        owner.clearAd()
        owner.callback?.onAdFailed(loadAdError.b)
        val failedMessage =
            owner.getLogTag() + " onAdFailedToLoad errorCode " + loadAdError.a + " " + loadAdError.b
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", failedMessage)
        }
        context?.let {
            StatusBarUtil.adHooks.onLog?.invoke(it, failedMessage)
        }
    }
}

/*
 * Listener for one BannerAd load and its later interaction events. On success it hands the AdView
 * to the wrapper, stops its children from taking focus, notifies the callback and installs a
 * paid-event listener. On failure it clears the loading flag and passes the error message to the
 * callback. Each event is logged, and on a click it records the click, then detaches and destroys
 * the banner once the daily limit is reached.
 */
package ads

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import debug.AdDebugSettings
import paidevent.BannerPaidEventListener
import util.AdUtil

class BannerListener(
    val ad: BannerAd,
    val adView: AdView,
    val context: Context,
) : AdListener() {
    val adLayout: ViewGroup? = null

    override fun onAdOpened() {
        super.onAdOpened()
        val sharedLog = ad.getLogTag() + ":onAdOpened"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", sharedLog)
        }
        AdUtil.adHooks.onLog?.invoke(context, sharedLog)
    }


    override fun onAdLoaded() {
        ad.adView = adView
        ad.isLoading = false
        // Keeps the banner's child views from receiving focus.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        super.onAdLoaded()
        if (adLayout != null) {
            ad.attachAdTo(context, adLayout)
        }
        ad.callback?.onAdLoaded(context)
        val loadedMessage = ad.getLogTag() + ":onAdLoaded"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", loadedMessage)
        }
        if (context != null) {
            AdUtil.adHooks.onLog?.invoke(context, loadedMessage)
        }
        // The paid-event listener is attached only after the ad has loaded.
        adView.setOnPaidEventListener(BannerPaidEventListener(ad, context, adView))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        ad.isLoading = false
        ad.callback?.onAdFailed(loadAdError.message)
        val failedMessage =
            ad.getLogTag() + ":onAdFailedToLoad errorCode " + loadAdError.code + " " + loadAdError.message
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", failedMessage)
        }
        context?.let {
            AdUtil.adHooks.onLog?.invoke(it, failedMessage)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        ad.callback?.onAdClosed()
        val closedMessage = ad.getLogTag() + ":onAdClosed"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", closedMessage)
        }
        context?.let {
            AdUtil.adHooks.onLog?.invoke(it, closedMessage)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val impressionMessage = ad.getLogTag() + "::onAdImpression"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", impressionMessage)
        }
        context?.let {
            AdUtil.adHooks.onLog?.invoke(it, impressionMessage)
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // Counting comes first, so the limit check below already includes this click and today's
        // stamp.
        ad.recordClick(context)
        val clickedMessage = ad.getLogTag() + ":onAdClicked"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", clickedMessage)
        }
        AdUtil.adHooks.onLog?.invoke(context, clickedMessage)

        // With a limit of 10, the tenth click of the day removes the banner from its parent and
        // destroys it.
        if (ad.shouldLimitClick(context)) {
            try {
                ad.adView?.let {
                    (it.parent as ViewGroup?)?.removeView(it)
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }
            ad.destroyAd(context)
        }
    }
}

/*
 * Relays the ad SDK's listener events for one native ad to logging and to that ad. Each event
 * builds a message prefixed with the owner's log tag. The message goes to the ad_log tag only when
 * debug logging is on, and to AdUtil.logHook whenever a context exists. Clicks feed the owner's
 * click count and can tear the ad down. Failed loads clear the owner's loading flag and report the
 * error, and closes are forwarded to the owner's callback.
 */
package ads

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import debug.AdDebugSettings
import nativead.DefaultNativeAd
import util.AdUtil

class AdEventListener(val context: Context?, ad: DefaultNativeAd) : AdListener() {
    /**
     * The ad passed in is held as NativeAdBase, so only base members are used through it.
     */
    val owner: NativeAdBase = ad

    override fun onAdClicked() {
        super.onAdClicked()
        val data = "${owner.getLogTag()}::onAdClicked"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", data)
        }
        if (context != null) {
            AdUtil.logHook.value?.invoke(context, data)
        }
        // With no context, the click is neither recorded nor checked against the limit.
        // recordClick runs before shouldLimitClick, so the click just made already counts toward
        // the limit.
        context?.let {
            owner.recordClick(it)
            owner.apply {
                // Click limit reached: detach the ad view and release the ad
                if (owner.shouldLimitClick(it)) {
                    try {
                        adView?.apply {
                            // A parent that is not a ViewGroup makes this cast throw. The catch
                            // swallows it, and releaseAd still runs because it sits after the try.
                            val parent = this.parent as ViewGroup?
                            parent?.run {
                                removeView(this@apply)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    releaseAd(it)
                }
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        owner.callback?.onAdClosed()
        val data = "${owner.getLogTag()}:onAdClosed"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", data)
        }
        if (context != null) {
            AdUtil.logHook.value?.invoke(context, data)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Clears the flag so the owner is no longer marked as loading once the request has ended
        // in error.
        owner.loading = false
        val errorMsg = loadAdError.message
        val errorCode = loadAdError.code
        // The callback gets the same text that is logged below, for example "tag::onAdFailedToLoad
        // errorCode:3 -> message".
        owner.callback?.onAdLoadFailed("${owner.getLogTag()}::onAdFailedToLoad errorCode:$errorCode -> $errorMsg")
        val data = "${owner.getLogTag()}::onAdFailedToLoad errorCode:$errorCode -> $errorMsg"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", data)
        }
        if (context != null) {
            AdUtil.logHook.value?.invoke(context, data)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val data = "${owner.getLogTag()}::onAdImpression"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", data)
        }
        if (context != null) {
            AdUtil.logHook.value?.invoke(context, data)
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        val data = "${owner.getLogTag()}::onAdLoaded"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", data)
        }
        if (context != null) {
            AdUtil.logHook.value?.invoke(context, data)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        val data = "${owner.getLogTag()}::onAdOpened"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", data)
        }
        if (context != null) {
            AdUtil.logHook.value?.invoke(context, data)
        }
    }
}

/*
 * Receives the ad SDK's lifecycle events for a NativeAdHolder and acts on that holder. Every event
 * is written to Logcat when debugging is on and to the shared log callback. A successful or failed
 * load clears the holder's loading flag, and a failure also reports the error code and message
 * through the holder's callback. A close calls callback.onClosed. A click is recorded, and once
 * the holder's click limit is reached, the view is removed from its parent and the ad is released.
 */
package ads

import android.content.Context
import android.util.Log
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import util.AdUtil
import debug.AdDebugSettings

/**
 * 监听广告
 */
class NativeAdEventListener(val owner: NativeAdHolder, private val context: Context) :
    AdListener() {
    /**
     * recordClick runs before shouldLimitClick, so the click just made counts toward the limit.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        owner.apply {
            recordClick(context)
            "${getLogTag()}::onAdClicked".apply {
                if (AdDebugSettings.enabled) {
                    Log.e("ad_log", this)
                }
                AdUtil.adCallbacks.logCallback?.invoke(context, this)
            }

            // At the limit, the view is detached before the ad is released, so no view of the
            // released ad stays on screen. A failed detach is only printed, and the release still
            // happens.
            if (shouldLimitClick(context)) {
                try {
                    adView?.let {
                        (it.parent as ViewGroup?)?.removeView(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                releaseAd(context)
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        owner.apply {
            callback?.onClosed()
            "${getLogTag()}:onAdClosed".apply {
                if (AdDebugSettings.enabled) {
                    Log.e("ad_log", this)
                }
                context?.let {
                    AdUtil.adCallbacks.logCallback?.invoke(it, this)
                }
            }
        }
    }

    /**
     * loading is cleared so the holder can start a new request; the error passed to the callback
     * contains both the code and the message.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        owner.apply {
            this.loading = false
            callback?.onLoadError(getLogTag() + "::onAdFailedToLoad errorCode:" + loadAdError.code + " -> " + loadAdError.message)
            getAdId(context)
            "${getLogTag()} :onAdFailedToLoad errorCode ${loadAdError.code} ${loadAdError.message}".apply {
                if (AdDebugSettings.enabled) {
                    Log.e("ad_log", this)
                }
                AdUtil.adCallbacks.logCallback?.invoke(context, this)
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        owner.apply {
            "${getLogTag()}::onAdImpression".apply {
                if (AdDebugSettings.enabled) {
                    Log.e("ad_log", this)
                }
                context?.let {
                    AdUtil.adCallbacks.logCallback?.invoke(it, this)
                }
            }
        }
    }

    /**
     * This only clears loading; the ad itself is delivered to the native ad listener registered on
     * the AdLoader builder, not to this method.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        owner.apply {
            this.loading = false
            "${getLogTag()}::onAdLoaded".apply {
                if (AdDebugSettings.enabled) {
                    Log.e("ad_log", this)
                }
                context?.let {
                    AdUtil.adCallbacks.logCallback?.invoke(it, this)
                }
            }
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        owner.apply {
            "${getLogTag()}::onAdOpened".apply {
                if (AdDebugSettings.enabled) {
                    Log.e("ad_log", this)
                }
                context?.let {
                    AdUtil.adCallbacks.logCallback?.invoke(it, this)
                }
            }
        }
    }

}

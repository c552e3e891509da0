/*
 * Banner wrapper that owns the loaded AdView, sizes banners to the screen width, and either places
 * the view in a host layout or destroys it. BannerListener sets adView when a load succeeds,
 * attachAdTo moves the view into a layout, and destroyAd releases it. Exceptions in either step go
 * to the onError hook.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.zzcam
import debug.AdDebugSettings
import util.AdUtil

abstract class BannerAd : AdBase() {
    /**
     * Set by BannerListener.onAdLoaded and cleared by destroyAd; null means there is nothing to
     * attach.
     */
    var adView: AdView? = null

    companion object {
        @JvmStatic
        fun createAdaptiveSize(activity: Activity): AdSize {
            val context = activity.applicationContext
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            val adWidth = (widthPixels / density).toInt()
            val adSize = zzcam.zzc(context, adWidth, 50, 0)
            adSize.adaptive = true
            val adLog =
                "${adSize.getHeightInPixels(context)} # ${adSize.getWidthInPixels(context)}"
            if (AdDebugSettings.logEnabled) {
                Log.e("ad_log", adLog)
            }
            val action = AdUtil.adHooks.onLog
            if (context != null) {
                action?.invoke(context, adLog)
            }

            val adSizeLog = "${adSize.width} # ${adSize.height}"
            if (AdDebugSettings.logEnabled) {
                Log.e("ad_log", adSizeLog)
            }
            if (context != null) {
                action?.invoke(context, adSizeLog)
            }
            return adSize
        }
    }


    /**
     * Clears the loading state and releases the view. If that throws, loading is still cleared and
     * the exception goes to the onError hook.
     */
    open fun destroyAd(context: Context) {
        try {
            isLoading = false
            adView?.destroy()
            adView = null
            AdUtil.log(context, getLogTag() + ":destroy")
        } catch (throwable: Exception) {
            isLoading = false
            throwable.printStackTrace()
            val hook = AdUtil.adHooks.onError
            hook?.invoke(context, throwable)
        }
    }


    fun attachAdTo(context: Context, adLayout: ViewGroup) {
        try {
            // Does nothing until a banner has loaded.
            val view = adView ?: return
            (view.parent as ViewGroup?)?.removeAllViews()
            adLayout.removeAllViews()
            adLayout.addView(view)
            callback?.onAdAttached(true)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            val hook = AdUtil.adHooks.onError
            hook?.invoke(context, throwable)
            // If attaching fails, the banner is destroyed and the callback is told that attaching
            // failed.
            destroyAd(context)
            callback?.onAdAttached(false)
        }
    }

}

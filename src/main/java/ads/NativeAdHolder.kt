/*
 * Keeps one native ad and its view like NativeAdBase, but the layout type is fixed at construction
 * and no view is built here. configureLoader sends loaded ads to NativeAdHolderLoadListener with
 * the application context and requests them with the same options as NativeAdBase. showAd only
 * attaches an adView that has already been set. releaseAd clears the loading flag, the ad and the
 * view.
 */
package ads

import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.internal.ads.zzbfc
import com.google.android.gms.internal.ads.zzcat

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import util.AdUtil
import debug.AdDebugSettings

import app.ads.nativead.NativeAdHolderLoadListener

import v5.n2_2
import v5.o2_2

abstract class NativeAdHolder(val layoutType: Int) : AdBase() {

    open var nativeAd: NativeAd? = null
    var adView: NativeAdView? = null

    // AdChoices position handed to the native ad options
    val adChoicesPlacement = 1

    /**
     * loading is cleared before destroy, so the flag is reset even if destroy throws. The catch
     * clears adView but leaves nativeAd set in that case.
     */
    fun releaseAd(context: Context) {
        try {
            loading = false
            nativeAd?.destroy()
            nativeAd = null
            adView = null
            val message = "${getLogTag()}:destroy"
            if (AdDebugSettings.enabled) {
                Log.e("ad_log", message)
            }
            AdUtil.adCallbacks.logCallback?.invoke(context, message)
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            AdUtil.adCallbacks.errorCallback?.invoke(context, e)
            adView = null
        }
    }

    /**
     * Same options and request as NativeAdBase, but load results go to NativeAdHolderLoadListener with the
     * application context.
     */
    fun configureLoader(context: Context, builder: AdLoader.Builder) {
        val application = context.applicationContext
        builder.forNativeAd(NativeAdHolderLoadListener(this, application, null))

        try {
            builder.optionsSink.zzo(
                zzbfc(
                    4, false, -1, false, adChoicesPlacement,
                    null, false, 2, 0, false
                )
            )
        } catch (e: RemoteException) {
            zzcat.zzk("Failed to specify native ad options", e)
        }

        val adRequest = n2_2()
        adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB") // 添加具体的测试设备 ID

        builder.build().loadAd(o2_2(adRequest))
    }

    /**
     * Returns without calling the callback when no view has been set. Otherwise it clears the
     * target and the view's old parent, adds the view, and reports true, or reports false if any
     * of those steps throws.
     */
    fun showAd(adLayout: ViewGroup) {
        val adViewData = adView ?: return
        try {
            adLayout.removeAllViews()
            (adViewData.parent as ViewGroup?)?.removeAllViews()
            adLayout.addView(adViewData);
            adViewData.visibility = View.VISIBLE
            callback?.onLoadResult(true)
        } catch (e: Exception) {
            callback?.onLoadResult(false)
        }
    }

}

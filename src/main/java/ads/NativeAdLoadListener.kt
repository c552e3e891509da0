/*
 * Receives a loaded native ad for its owner. It logs the event, clears the owner's loading flag,
 * stores the ad on the owner and notifies the callback. It then routes that ad's paid events to
 * the owner's handler.
 */
package ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import debug.AdDebugSettings
import util.AdUtil

class NativeAdLoadListener(val context: Context?, val owner: NativeAdBase) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val data = "${owner.getLogTag()} onNativeAdLoaded forNativeAd"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", data)
        }
        if (context != null) {
            AdUtil.logHook.value?.invoke(context, data)
        }
        owner.loading = false
        owner.nativeAd = nativeAd
        // The ad is stored before this call, so callback code can already read owner.nativeAd.
        owner.callback?.onAdLoaded(context)
        // Paid events go to owner.paidEventHandler. Nothing happens while it is null.
        nativeAd.setOnPaidEventListener { adValue ->
            owner.paidEventHandler?.invoke(context, adValue, nativeAd)
        }
    }


}

/*
 * Reports each paid event of a loaded native ad as revenue, labelled "NATIVE_BANNER" and tagged
 * with the owner's ad id and the mediation adapter class name.
 */
package ads

import android.content.Context

import com.google.android.gms.internal.ads.zzbsd

import com.google.android.gms.ads.nativead.NativeAd

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * 加载价值回调
 */
class NativeAdLoadCallback(
    private val owner: NativeAdHolder, private val context: Context,
    adData: zzbsd
) : OnPaidEventListener {
    /**
     * The zzbsd passed in is kept as a NativeAd, which compiles only because zzbsd is assignable
     * to NativeAd.
     */
    private val adData: NativeAd = adData

    override fun onPaidEvent(adValue: AdValue) {
        val adId = owner.getAdId(context)

        val responseInfo = adData.responseInfo
        // This is null when the ad has no response info or no adapter name, and it is passed on as
        // null.
        val loadedAdapterResponseInfo = responseInfo?.mediationAdapterClassName
        owner.reportPaidEvent(
            context,
            adValue,
            adId,
            loadedAdapterResponseInfo,
            "NATIVE_BANNER"
        )
    }
}

package ads

import android.content.Context

import com.google.android.gms.internal.ads.zzbsd

import com.google.android.gms.ads.nativead.NativeAd

import n5.h_2
import n5.q_2

/**
 * 加载价值回调
 */
class NativeAdLoadCallback(
    private val owner: NativeAdHolder, private val context: Context,
    adData: zzbsd
) : q_2 {
    private val adData: NativeAd = adData

    /**
     * Reports a paid event under the "NATIVE_BANNER" format. The adapter info is null when the ad
     * has no response info.
     */
    override fun a(adValue: h_2) {
        val adId = owner.getAdId(context)

        val responseInfo = adData.responseInfo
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

package ads

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialPaidListener(
    val owner: FullScreenAd,
    val context: Context?,
    val interstitialAd: InterstitialAd
) : n5.q_2 {
    override fun a(adValue: n5.h_2) {
        owner.reportPaidEvent(context!!, adValue, owner.getAdId(context), interstitialAd.responseInfo.mediationAdapterClassName, "INTERSTITIAL")
    }
}

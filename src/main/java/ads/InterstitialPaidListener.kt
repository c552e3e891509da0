package ads

import android.content.Context

class InterstitialPaidListener(
    val owner: FullScreenAd,
    val context: Context?,
    val interstitialAd: y5.a_2
) : n5.q_2 {
    override fun a(adValue: n5.h_2) {
        owner.reportPaidEvent(context!!, adValue, owner.getAdId(context), interstitialAd.responseInfo.mediationAdapterClassName, "INTERSTITIAL")
    }
}

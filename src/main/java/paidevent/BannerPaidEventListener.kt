package paidevent

import ads.BannerAd
import android.content.Context

/** A banner's paid events: each is reported as revenue under the "BANNER" format. */
class BannerPaidEventListener(val ad: BannerAd, val context: Context, val adView: n5.i_2) : n5.q_2 {
    override fun a(adValue: n5.h_2) {
        ad.reportPaidEvent(context, adValue, ad.getAdId(context), adView.responseInfo?.mediationAdapterClassName, "BANNER")
    }
}

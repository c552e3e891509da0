package paidevent

import ads.BannerAd
import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/** A banner's paid events: each is reported as revenue under the "BANNER" format. */
class BannerPaidEventListener(val ad: BannerAd, val context: Context, val adView: AdView) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // responseInfo is null until a load completes; the adapter name is then null.
        ad.reportPaidEvent(context, adValue, ad.getAdId(context), adView.responseInfo?.mediationAdapterClassName, "BANNER")
    }
}

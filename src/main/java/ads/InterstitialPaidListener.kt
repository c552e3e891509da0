/*
 * Forwards each interstitial paid event to the owner's reportPaidEvent, with format INTERSTITIAL
 * and the mediation adapter class name sent as the network.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialPaidListener(
    val owner: FullScreenAd,
    val context: Context?,
    val interstitialAd: InterstitialAd
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // Context must be non-null by the time a paid event arrives, because it is asserted with
        // !!.
        owner.reportPaidEvent(context!!, adValue, owner.getAdId(context), interstitialAd.responseInfo.mediationAdapterClassName, "INTERSTITIAL")
    }
}

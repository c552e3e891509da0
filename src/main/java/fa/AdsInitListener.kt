package fa

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Told when the ads SDK has finished its start; the splash waits for nothing from it.
 */
class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete() {
    }
}

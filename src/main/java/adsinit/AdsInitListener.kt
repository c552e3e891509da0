package adsinit

import ads.AdLoader
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Once the ad SDK has started, the app hears each of its placement events (see AdController). */
class AdsInitListener : OnInitializationCompleteListener {
    /**
     * Sends each placement tag once per SDK start. Nothing happens if AdLoader.init has not run.
     */
    override fun onInitializationComplete() {
        val application = AdLoader.application ?: return
        AdLoader.tags.forEach { AdLoader.callbacks?.onEvent(application, it) }
    }
}

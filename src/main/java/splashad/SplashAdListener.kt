package splashad

import ads.AdCallback
import app.click.SplashConsentCoroutine
import splash.SplashCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.control.ac.air.conditioner.universal.activity.SplashActivity

/**
 * The splash's full-screen ad listener: when the ad closes the splash goes on; when none can show, it
 * stops waiting for one.
 */
class SplashAdListener(private val activity: SplashActivity) : AdCallback {
    override fun onAdLoaded() {}

    override fun onAdStateChanged(isLoaded: Boolean) {}

    override fun onAdFailed() {
        // Does nothing when no splash listener is set.
        SplashCallbacks.Holder.listener?.onAdFailed()
    }

    override fun onAdClose() {
        // A fresh main-thread scope, not tied to the activity, so nothing cancels it when the
        // splash is destroyed.
        CoroutineScope(Dispatchers.Main).launch { SplashConsentCoroutine(activity).run(this) }
    }
}

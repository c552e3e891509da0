/*
 * Reacts to ad callbacks for AcRemoteActivity. Only a state change that reports a loaded ad does
 * anything: it posts an ActivityRunnable with code 2 onto the banner view.
 */
package app.click

import ads.AdCallback
import app.async.ActivityRunnable
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity

class AcRemoteAdListener(private val activity: AcRemoteActivity) : AdCallback {
    override fun onAdLoaded() {

    }

    override fun onAdStateChanged(isLoaded: Boolean) {
        if (isLoaded) {
            activity.bannerAd.post(ActivityRunnable(activity, 2))
        }
    }
    override fun onAdFailed() {}

    override fun onAdClose() {

    }
}

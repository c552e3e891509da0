/*
 * Reacts to ad callbacks for TestRemoteActivity. Only a state change that reports a loaded ad
 * acts: it posts a PostedLayoutRunnable with code 6 to the banner view, so the runnable runs on
 * that view's message queue.
 */
package app.click

import ads.AdCallback
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

class TestRemoteAdListener(private val activity: TestRemoteActivity) : AdCallback {
    override fun onAdLoaded() {}

    override fun onAdStateChanged(isLoaded: Boolean) {
        if (isLoaded) {
            activity.getBannerView().post(app.async.PostedLayoutRunnable(activity, 6))
        }

    }

    override fun onAdFailed() {}

    override fun onAdClose() {}
}

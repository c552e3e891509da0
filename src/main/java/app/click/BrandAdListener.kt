/*
 * Reacts to ad callbacks for BrandActivity. Only a state change that reports visibility acts: it
 * launches updateBannerAdCoroutine in the activity's lifecycle scope and requests a new layout of
 * the sidebar.
 */
package app.click

import ads.AdCallback
import ads.utils.LogBridge
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.view.SideBarLayout
import androidx.lifecycle.lifecycleScope

class BrandAdListener(private val activity: BrandActivity) : AdCallback {
    override fun onAdLoaded() {

    }

    override fun onAdStateChanged(isVisible: Boolean) {
        if (isVisible) {
            // The coroutine sets its flag a second later, while the sidebar layout request below
            // runs right away.
            LogBridge.launchScoped(activity.lifecycleScope) {
                updateBannerAdCoroutine(activity)
            }
            (activity.findCachedView(R.id.sidebar) as SideBarLayout).requestLayout()
        }
    }

    override fun onAdFailed() {}

    override fun onAdClose() {

    }
}

package app.click

import ads.AdCallback
import ads.utils.LogBridge
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.view.SideBarLayout
import scope.StatusBarUtil

class BrandAdListener(private val activity: BrandActivity) : AdCallback {
    override fun onAdLoaded() {

    }

    override fun onAdStateChanged(isVisible: Boolean) {
        if (isVisible) {
            LogBridge.launch(StatusBarUtil.lifecycleScope(activity)) {
                updateBannerAdCoroutine(activity)
            }
            (activity.findCachedViewById(R.id.sidebar) as SideBarLayout).requestLayout()
        }
    }

    override fun onAdFailed() {}

    override fun onAdClose() {

    }
}

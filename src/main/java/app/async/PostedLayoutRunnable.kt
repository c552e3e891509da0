package app.async

import android.view.View
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

/** A layout change posted to a view; [kind] picks the job: 3 = the brand list, scrolled to its end, shows its "no brand" strip; 6 = the test screen re-lays its keys once its banner shows. */
class PostedLayoutRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // The target's type must match kind. Any other kind does nothing.
        when (kind) {
            3 -> (target as BrandActivity).findCachedView(R.id.view_no_brand_layout)?.visibility = View.VISIBLE
            6 -> {
                val activity = target as TestRemoteActivity
                // Runs once the banner has a measured height. For example, a 1920 screen minus a
                // 150 banner gives 1770 / 686 ≈ 2.58.
                activity.scale = (activity.screenHeight - activity.getBannerView().height) / 686f
                activity.applyScreenSize()
            }
        }
    }
}

package app.async

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

/**
 * A screen's work posted to the UI thread; kind 4: the splash's status bar view takes the bar's height; kind 5:
 * the test screen's code file failed to load.
 */
class UiActionRunnable(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Posted so the view exists. The status bar view takes the real bar height, and
            // requestLayout applies the changed params.
            4 -> {
                val statusBar = activity.findViewById<View>(R.id.status_bar)
                statusBar.layoutParams.height = ImmersionBar.getStatusBarHeight(activity)
                statusBar.requestLayout()
            }
            // target must be a TestRemoteActivity for kind 5.
            5 -> TestRemoteActivity.showLoadFailed(activity as TestRemoteActivity)
        }
    }
}

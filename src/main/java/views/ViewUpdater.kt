package views

import android.widget.TextView
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity

/**
 * Shows the AC's wind speed and swing on the remote's screen.
 */
object ViewUpdater {
    fun refresh(activity: AcRemoteActivity) {
        (activity.findCachedViewById(R.id.tv_wind) as TextView).text = activity.windLevel
        (activity.findCachedViewById(R.id.tv_swing) as TextView).text = activity.swingMode
    }
}

package mode

import android.widget.TextView
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity

/**
 * Shows the AC's mode on the remote's screen.
 */
object ModeUpdater {
    /**
     * The cast fails if tv_mode is not a TextView in the layout.
     */
    fun refresh(activity: AcRemoteActivity) {
        (activity.findCachedViewById(R.id.tv_mode) as TextView).text = activity.mode
    }
}

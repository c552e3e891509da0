package power

import android.widget.TextView
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity

/**
 * Shows the AC's set temperature, and whether it is on, on the remote's screen.
 */
object PowerUpdater {
    /**
     * tv_temp and rb_power must exist in the layout, or the lookups fail.
     */
    fun refresh(activity: AcRemoteActivity) {
        (activity.findCachedViewById(R.id.tv_temp) as TextView).text = activity.getString(R.string.ac_temperature, activity.temperature)
        activity.findCachedViewById(R.id.rb_power).isSelected = activity.powerOn
    }
}

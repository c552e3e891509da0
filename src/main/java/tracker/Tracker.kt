package tracker

import android.app.Activity
import android.util.Log

/**
 * Screen tracking: writes the screen that opens to the log.
 */
object Tracker {

    @JvmStatic
    fun trackScreen(activity: Activity) {
        // Logs only the simple class name, at info level.
        Log.i("Tracker", activity.javaClass.simpleName)
    }
}

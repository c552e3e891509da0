package tracking

import android.app.Activity
import ads.utils.LogBridge

/**
 * Notes in the app's log which screen a key was pressed on.
 */
object KeyPressTracker {
    fun track(activity: Activity) {
        // localClassName is the class name without the app package prefix.
        LogBridge.logActivity(activity.localClassName)
    }
}

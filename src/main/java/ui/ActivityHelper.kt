package ui

import android.app.Activity

/** Called by the feedback screen's onCreate; its caller shows no work for it to do. */
object ActivityHelper {
    /**
     * The body is empty, so the call does nothing.
     */
    @JvmStatic
    fun setup(activity: Activity) {
    }
}

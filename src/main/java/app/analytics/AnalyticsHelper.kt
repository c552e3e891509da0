package app.analytics

import android.app.Activity

/** A single call on the test screen whose body the code doesn't show: it does nothing here. */
object AnalyticsHelper {
    /**
     * An empty body: calling it has no effect on the activity.
     */
    @JvmStatic
    fun track(activity: Activity) {}
}

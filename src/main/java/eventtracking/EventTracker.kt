package eventtracking

import android.app.Activity

/** A single call on the test screen whose body the code doesn't show: it does nothing here. */
object EventTracker {
    @JvmStatic
    fun trackScreen(activity: Activity) {}
}

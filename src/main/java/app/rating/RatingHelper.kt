package app.rating

import android.app.Activity

/** Whether a screen can still take an ad view: it is neither finishing nor destroyed. */
object RatingHelper {
    /**
     * A finishing or destroyed activity can no longer host views, so both flags are checked.
     */
    fun canShow(activity: Activity) = !activity.isFinishing && !activity.isDestroyed
}

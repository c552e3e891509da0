package policy

import android.app.Activity
import app.rating.RatingHelper
import util.AdUtil

/** Whether a screen may load an ad now: it is still live and no ad's own screen is in front. */
object AdPolicy {
    /**
     * Both must hold; the full-screen check runs only for a live screen.
     */
    fun canLoad(activity: Activity) = RatingHelper.canShow(activity) && !AdUtil.isFullScreen(activity)
}

/*
 * Two static helpers: the display height in pixels from the activity's resources, and banner
 * loading handed straight to AdUtil.loadBanner with the same arguments.
 */
package screen

import ads.AdCallback
import android.app.Activity
import android.view.ViewGroup
import cache.ConfigHolder

object ScreenUtil {
    /** The height of the display in pixels. */
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    @JvmStatic
    fun loadBanner(activity: Activity, holder: ConfigHolder, container: ViewGroup, callback: AdCallback?) =
        util.AdUtil.loadBanner(activity, holder, container, callback)
}

package config

import android.app.Activity

/** Single calls on the test screen whose bodies the code doesn't show: they do nothing here. */
object ConfigHelper {
    @JvmStatic
    fun apply(activity: Activity) {}

    @JvmStatic
    fun load(activity: Activity) {}
}

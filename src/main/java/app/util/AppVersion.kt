package app.util

import android.app.Activity

/** The app's version name, or "" when the package can't be read. */
fun getVersion(activity: Activity): String =
    try {
        // Both a missing package and a null versionName become "", never null.
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

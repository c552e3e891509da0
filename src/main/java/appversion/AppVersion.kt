package appversion

import android.content.Context

/**
 * The app's version code, and the one recorded on this run's first start.
 */
object AppVersion {
    /**
     * -1 until saveVersion runs; it is held only in memory and starts over in each process.
     */
    private var storedVersion = -1

    @JvmStatic
    fun currentVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    @JvmStatic
    fun storedVersion(): Int = storedVersion

    @JvmStatic
    fun saveVersion(context: Context, versionCode: Int) {
        // Only the in-memory value changes; the context isn't used.
        storedVersion = versionCode
    }
}

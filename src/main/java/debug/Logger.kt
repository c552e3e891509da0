package debug

import android.util.Log

/**
 * Debug log of the app's own code; the level counts up from Log.VERBOSE (1 = debug).
 */
object Logger {
    @JvmStatic
    fun log(level: Int, message: String) {
        // Level 1 gives priority 3 (DEBUG); levels above 5 leave the valid range.
        Log.println(Log.VERBOSE + level, "Logger", message)
    }
}

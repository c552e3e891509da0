package holder

import android.util.Log

object DebugLog {
    /** A debug log line. */
    @JvmStatic
    fun log(tag: String, message: String) {
        // No debug flag gates this; it writes in every build.
        Log.d(tag, message)
    }
}

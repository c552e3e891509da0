package logging

import android.util.Log
import debug.AdDebugSettings

/** The ad callbacks' debug log: written only while the ad debug flag is on. */
object AdDebugLog {
    fun log(tag: String, message: String) {
        // Read on every call, so toggling the flag takes effect at once.
        if (AdDebugSettings.logEnabled) {
            Log.d(tag, message)
        }
    }
}

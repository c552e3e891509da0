package holder

import android.util.Log

object RemoteHolder {
    /** A debug log line. */
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}

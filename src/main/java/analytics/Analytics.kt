package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics log: the ad adapters' lines go to the Android log (the crash reporter is not served). */
class Analytics {
    /**
     * Writes only to logcat under the tag Analytics; nothing reaches Firebase from here.
     */
    fun log(message: String) {
        Log.i("Analytics", message)
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance

        /** An app event. */
        @JvmStatic
        fun logEvent(context: Context, name: String) = logEvent(context, name, null)

        /** An app event with one value. */
        @JvmStatic
        fun logEvent(context: Context, name: String, value: String?) {
            // The value goes under the key "value" even when null, so every event carries that
            // parameter.
            FirebaseAnalytics.getInstance(context).logEvent(name, Bundle().apply { putString("value", value) })
        }
    }
}

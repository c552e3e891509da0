package analytics

import android.util.Log

/** The app's analytics log: the ad adapters' lines go to the Android log (the crash reporter is not served). */
class Analytics {
    fun log(message: String) {
        Log.i("Analytics", message)
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance
    }
}

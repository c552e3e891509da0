package app.analytics

import android.content.Context

/** Records in a prefs file that an event (such as a sent feedback) has happened. */
object EventLogger {
    @JvmStatic
    fun logEventStorage(context: Context, storageName: String, key: String) {
        // Each event only sets its key to true, so repeats are not counted; apply writes in the
        // background.
        context.getSharedPreferences(storageName, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply()
    }
}

package app.backup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Copies the default preferences (where the consent is kept) aside and back, and reloads the
 * consent state afterwards. The consent service itself isn't served: a reload succeeds at once.
 */
object SettingsBackup {
    var ready = false
    var callback: SettingsCallback? = null

    interface SettingsCallback {
        fun onResult(success: Boolean)
    }

    /**
     * Copies every entry of from into to. Keys that only to has stay, and set elements are stored
     * as strings.
     */
    fun copyPreferences(context: Context, from: String, to: String) {
        val editor = context.getSharedPreferences(to, Context.MODE_PRIVATE).edit()
        for ((key, value) in context.getSharedPreferences(from, Context.MODE_PRIVATE).all) {
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            }
        }
        // apply writes the file in the background, but reads right after already see the new
        // values.
        editor.apply()
    }

    fun log(context: Context, message: String) {
        Log.i("gdpr", message)
    }

    /**
     * Posted to the main thread, so ready and the callback change there after the current message.
     * A callback set meanwhile still hears it.
     */
    fun reload(context: Context) {
        Handler(Looper.getMainLooper()).post {
            ready = true
            callback?.onResult(true)
        }
    }

    /**
     * Always true.
     */
    fun isEnabled(context: Context): Boolean = true
}

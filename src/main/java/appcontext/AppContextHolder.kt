package appcontext

import android.content.Context

/**
 * The application context, set once at start.
 */
object AppContextHolder {
    /**
     * Null until assigned, so every reader has to handle null.
     */
    @JvmStatic
    var context: Context? = null
}

package core

import android.content.Context

/**
 * The application context, set once at start for code that has no context of its own.
 */
object GlobalContext {
    /**
     * Null until set; callers without a context must handle that.
     */
    @JvmStatic
    var appContext: Context? = null
}

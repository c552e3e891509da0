package setup

import android.content.Context

/**
 * Called before the delete dialog sets its view; the dialog needs nothing set up first.
 */
object Initializer {
    /**
     * The body is empty; the call does nothing.
     */
    fun check(context: Context) {
    }
}

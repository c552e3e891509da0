package startup

import android.content.Context

/** Called as the brand screen starts; its body is not in the first commit, so it does nothing. */
object StartupCheck {
    /**
     * The body is empty; the call has no effect.
     */
    @JvmStatic
    fun check(context: Context) {
    }
}

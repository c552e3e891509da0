package integrity

import android.content.Context

/** Called on each scroll of the brand list; its body is not in the first commit, so it does nothing. */
object IntegrityCheck {
    @JvmStatic
    fun check(context: Context) {
    }
}

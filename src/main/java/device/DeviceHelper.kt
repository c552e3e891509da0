package device

import android.content.Context

/** Called as the brand screen starts; its body is not in the first commit, so it does nothing. */
object DeviceHelper {
    @JvmStatic
    fun check(context: Context) {
    }
}

package guard

import android.app.Activity

/** A single call on the test screen whose body the code doesn't show: it does nothing here. */
object IntegrityGuard {
    @JvmStatic
    fun check(activity: Activity) {}
}

package consent

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity

/**
 * The app's GDPR hook, set by MyApplication on GdprHelper.listener: the user's country, and the
 * settings backup around a new consent.
 */
interface GdprCallback {
    fun getISOCountry(activity: FragmentActivity): String

    fun backupSettings(context: Context)

    fun restoreSettings(context: Context, packageName: String)

    fun onDestroy(context: Context)

    /**
     * load, log and onEuUser have defaults, so implementers override only what they need.
     */
    fun load(activity: FragmentActivity) {}

    fun log(activity: FragmentActivity, message: String) {
        Log.i("gdpr", message)
    }

    fun onEuUser(activity: FragmentActivity) {}
}

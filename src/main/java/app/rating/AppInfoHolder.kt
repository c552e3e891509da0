/*
 * Builds a short text from a stored preference value and the app version; each call rereads both
 * values, since the nested builder holds no state.
 */
package app.rating

import android.app.Activity
import app.analytics.StringDecoder
import app.prefs.CacheStore as SharedPrefManager
import app.util.getVersion

object AppInfoHolder {

    init {
        StringDecoder.decodeToUtf8("", "")
    }

    object AppInfoBuilder {

        fun build(activity: Activity): String {

            StringDecoder.decodeToUtf8("", "")
            val prefPrefix = StringDecoder.decodeToUtf8("", "")
            val prefValue = SharedPrefManager.getString(
                activity,
                StringDecoder.decodeToUtf8("", "")
            )
            val versionPrefix = StringDecoder.decodeToUtf8("", "")
            val version = getVersion(activity)


            // The output is the prefix and preference value, then the version prefix and version,
            // with no separator added here.
            val builder = StringBuffer()
                .append(prefPrefix + prefValue.toString())
                .append(versionPrefix + version)
            return builder.toString()
        }
    }

    val builder = AppInfoBuilder
}

package prefs

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote Config values read by key (e.g. "ad_country_code"), with a default for a key that has none.
 */
object Prefs {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        val value = FirebaseRemoteConfig.getInstance().getValue(key).asString()
        // Missing keys come back empty, so an empty value also gets the default.
        return if (value.isEmpty()) defaultValue else value
    }
}

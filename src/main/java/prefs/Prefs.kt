package prefs

import core.GlobalContext

/**
 * Settings read by key with a default (e.g. "ad_country_code"), from the app's "prefs" file.
 */
object Prefs {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        val context = GlobalContext.appContext ?: return defaultValue
        return context.getSharedPreferences("prefs", 0).getString(key, defaultValue) ?: defaultValue
    }
}

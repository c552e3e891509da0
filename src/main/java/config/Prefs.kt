package config

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * The ad library's config and counters: its preferences file, and the ad config JSON (common_config) taken
 * from the remote config when that has values, else from the local copy kept in the preferences.
 */
object Prefs {
    fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE)

    /**
     * Any value put in RemoteConfig moves every read there; context is unused.
     */
    fun isRemoteConfigEnabled(context: Context) = RemoteConfig.values.isNotEmpty()

    fun getLocalConfig(context: Context): String = getPreferences(context).getString("common_config", "") ?: ""

    fun getConfigInt(context: Context, section: String?, key: String, defaultValue: Int): Int {
        // A null or empty section falls back to common_config.
        val name = if (section.isNullOrEmpty()) "common_config" else section
        // The local copy holds only common_config, so section is ignored while remote values are
        // empty.
        val json = if (isRemoteConfigEnabled(context)) RemoteConfig.getString(name, "") else getLocalConfig(context)
        // Empty or unparsable JSON, or a missing key, gives defaultValue.
        return try {
            if (json.isEmpty()) defaultValue else JSONObject(json).optInt(key, defaultValue)
        } catch (e: Exception) {
            defaultValue
        }
    }
}

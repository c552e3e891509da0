package config

/**
 * The ad library's remote config: the values the app hands it (Firebase Remote Config is not served here, so
 * none are fetched), e.g. the JSON under common_config. tracker gets placement events when the app sets one.
 */
object RemoteConfig {
    /**
     * Empty until the app fills it; while empty, Prefs reads the local copy.
     */
    @JvmField val values = HashMap<String, String>()
    @JvmField var tracker: Tracker? = null

    @JvmStatic fun getInstance() = this

    fun getString(key: String, defaultValue: String) = values[key] ?: defaultValue

    fun interface Tracker {
        fun track(name: String, flag: Boolean, placement: helper.Placements)
    }
}

package splash

/**
 * The app-open ad's loader, when the ad layer has one: the splash asks it to load under its key and to
 * resume with the screen.
 */
object AdState {
    @JvmField
    var adLoader: Loader? = null

    interface Loader {
        fun addListener(key: String, reload: Boolean, listener: () -> Unit)
        fun addResumeListener(key: String, listener: () -> Unit)
    }
}

// Stand-in for the ad library's placement loader (an ad service, not rebuilt): loading a placement hands its
// event to the app's callbacks (see ads.AdLoader.init), and the listener hears whether the app may show it now.
package ads

object AdManager {
    @JvmStatic
    fun getLoader(): AdManager? = this

    fun load(key: String, show: Boolean, listener: (Boolean) -> Unit) {
        val application = AdLoader.application
        if (application != null) AdLoader.callbacks?.onEvent(application, key)
        resume(key, listener)
    }

    fun resume(key: String, listener: (Boolean) -> Unit) {
        val application = AdLoader.application
        listener(application != null && AdLoader.callbacks?.canShow(application, key) == true)
    }
}

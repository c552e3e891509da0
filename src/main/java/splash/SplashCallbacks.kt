package splash

/**
 * What the splash ad tells the open splash screen.
 */
interface SplashCallbacks {
    fun onSplashTimeout()
    fun onAdFailed()
    fun isPolicyAccepted(): Boolean

    object Holder {
        @JvmField
        var listener: SplashCallbacks? = null
    }
}

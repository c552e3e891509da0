package ads

/** A screen that shows the native ad loaded for it: the ad listeners reach the open one through [screen]. */
interface AdScreen {
    fun onAdLoaded()
    fun loadBanner()
    fun refreshAdViews()

    /**
     * The screen now showing, or null when none is, so listeners must check.
     */
    companion object {
        @JvmStatic
        var screen: AdScreen? = null
    }
}

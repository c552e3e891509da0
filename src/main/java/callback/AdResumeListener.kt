package callback

import ads.AdScreen

/** Back on the language screen: an ad that has loaded meanwhile is shown. */
object AdResumeListener : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        // A failed load does nothing here, unlike the load listener.
        if (loaded) AdScreen.screen?.refreshAdViews()
    }
}

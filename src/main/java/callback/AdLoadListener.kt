package callback

import ads.AdScreen

/** The language screen's ad load result: a loaded ad is shown, otherwise the loading views are hidden. */
object AdLoadListener : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        val screen = AdScreen.screen ?: return
        // With no screen active the result is dropped; a failed load falls back to a banner.
        if (loaded) screen.refreshAdViews() else screen.loadBanner()
    }
}

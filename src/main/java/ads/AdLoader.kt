package ads

import android.app.Application
import config.AdCallbacks

/** The ad library's start: keeps the application, the app's placement tags and its callbacks. */
object AdLoader {
    var application: Application? = null
    var tags: List<String> = emptyList()
    var callbacks: AdCallbacks? = null

    /**
     * AdsInitListener reads these fields and does nothing while application is still null.
     */
    @JvmStatic
    fun init(application: Application, tags: List<String>, callbacks: AdCallbacks) {
        this.application = application
        this.tags = tags
        this.callbacks = callbacks
    }
}

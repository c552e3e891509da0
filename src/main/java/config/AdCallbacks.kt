package config

import android.app.Application
import android.content.Context

/** The app's side of the ad library: hears its events and decides whether a placement may show. */
interface AdCallbacks {
    fun onEvent(application: Application, event: String)
    fun onDestroy()
    /**
     * event names the placement asked about; false keeps it from showing.
     */
    fun canShow(context: Context, event: String): Boolean
    fun resolveTag(application: Application, event: String): String
}

package callback

import android.content.Context

/** One hook of the ad library's registry: gets a context and a log line, error or paid-event bundle. */
fun interface ActionCallback {
    /**
     * value is typed Any, so each hook has to check which kind it was given.
     */
    operator fun invoke(context: Context?, value: Any)
}

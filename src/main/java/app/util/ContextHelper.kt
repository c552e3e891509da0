package app.util

import android.content.Context
import android.os.Build

/** The storage context: device-protected storage on API 24+, as CacheStore uses. */
object ContextHelper {
    @JvmStatic
    fun unwrap(context: Context): Context =
        if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage) {
            context.createDeviceProtectedStorageContext()
        } else {
            context
        }
}

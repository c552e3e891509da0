/*
 * Contract to initialize with an Application and key, check enablement, resolve a value by key,
 * and shut down.
 */
package app.sync

import android.app.Application
import android.content.Context

interface PlatformBridge {
    fun init(application: Application, key: String)
    fun isEnabled(context: Context, key: String): Boolean
    fun resolveValue(application: Application, key: String): String
    fun shutdown()
}

package errorreport

import android.content.Context
import ads.utils.LogBridge

/**
 * Sends a start-up error, with the package it happened in, to the crash log.
 */
object ErrorReporter {
    @JvmStatic
    fun report(context: Context, tag: String, packageName: String) {
        // The context goes unused; tag and package form the message.
        LogBridge.reportError(IllegalStateException("$tag: $packageName"))
    }
}

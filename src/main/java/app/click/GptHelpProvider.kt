/*
 * Sends a help request through the given FeedbackLauncher. The request combines a decoded
 * description, the ac_remote_gpt string, app info built for the activity, and the log
 * subdirectory.
 */
package app.click

import android.app.Activity
import android.content.Context
import listener.FeedbackSenderBase
import app.analytics.StringDecoder
import app.feedback.FeedbackLauncher
import app.log.LogManager
import app.rating.AppInfoHolder
import remote.control.ac.air.conditioner.universal.R

class GptHelpProvider: FeedbackSenderBase() {

    fun requestGptHelp(context: Context, launcher: FeedbackLauncher) {
        val description = StringDecoder.decodeToUtf8("", "")
        val appName = context.getString(R.string.ac_remote_gpt)
        val appInfoBuilder = AppInfoHolder.builder

        // The context must be an Activity, or this cast throws ClassCastException.
        val appInfo = appInfoBuilder.build(context as Activity)
        // Without a log config, an empty string is sent instead.
        val logInfo = LogManager.config?.logSubDir ?: ""
        launcher.sendFeedback(description, appName, appInfo, logInfo)
    }
}

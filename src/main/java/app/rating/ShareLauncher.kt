/*
 * Gathers the parts of a feedback message and hands them to a FeedbackLauncher: a decoded style, a
 * localized app string, version text from AppInfoHolder plus a decoded suffix, and a path under
 * the files directory.
 */
package app.rating

import android.app.Activity
import android.content.Context
import listener.FeedbackSenderBase
import app.analytics.StringDecoder
import app.feedback.FeedbackLauncher
import app.util.ContextHelper
import java.io.File
import remote.control.ac.air.conditioner.universal.R

class ShareLauncher : FeedbackSenderBase() {

    fun shareText(context: Context, launcher: FeedbackLauncher) {
        StringDecoder.decodeToUtf8("", "")
        StringDecoder.decodeToUtf8("", "")
        val style = StringDecoder.decodeToUtf8("", "")
        val text1 = context.getString(R.string.ac_remote_gpt)

        // The cast throws ClassCastException before anything is sent if the context is not an
        // Activity.
        val activity = context as Activity
        val versionText = AppInfoHolder.builder.build(activity) + StringDecoder.decodeToUtf8("", "")

        StringDecoder.decodeToUtf8("", "")
        StringDecoder.decodeToUtf8("", "")

        val unwrappedContext = ContextHelper.unwrap(context)
        // The folder is created if missing; the last sendFeedback argument is its path plus a
        // decoded suffix.
        val fileFolder = File(unwrappedContext.filesDir.absolutePath + StringDecoder.decodeToUtf8("", ""))
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
            if (!fileFolder.isDirectory) {
                fileFolder.mkdirs();
            }
        }

        val sb = StringBuilder(fileFolder.absolutePath)
        sb.append(StringDecoder.decodeToUtf8("", ""))

        launcher.sendFeedback(style, text1, versionText, sb.toString())

    }
}

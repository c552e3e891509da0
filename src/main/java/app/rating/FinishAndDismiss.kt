/*
 * Click action for a feedback submit: it finishes the host activity, logs an event to storage,
 * then dismisses the dialog.
 */
package app.rating

import app.analytics.EventLogger
import app.analytics.StringDecoder
import feedback.dialog.LocaleFeedbackConfig

class FinishAndDismiss(private val call: LocaleFeedbackConfig.SubmitClick<Boolean>) :
    () -> Unit {
    override fun invoke() {
        // Every exception is dropped silently; if finishing or logging throws, the dialog is not
        // dismissed.
        try {
            this.call.outer.let {
                it.config.activity.finish()
                val storageName = StringDecoder.decodeToUtf8("", "")
                val keyName = StringDecoder.decodeToUtf8("", "")
                EventLogger.logEventStorage(it.config.activity, storageName, keyName)
            }
            this.call.dialog.dismiss()
        } catch (e: Exception) {

        }
    }
}

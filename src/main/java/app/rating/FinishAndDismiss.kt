package app.rating

import app.analytics.EventLogger
import app.analytics.StringDecoder
import feedback.dialog.LocaleFeedbackConfig

class FinishAndDismiss(private val fis: LocaleFeedbackConfig.SubmitClick<Boolean>) :
    () -> Unit {
    override fun invoke() {
        try {
            this.fis.outer.let {
                it.config.activity.finish()
                val storageName = StringDecoder.decodeToUtf8("", "")
                val keyName = StringDecoder.decodeToUtf8("", "")
                EventLogger.logEventStorage(it.config.activity, storageName, keyName)
            }
            this.fis.dialog.dismiss()
        } catch (e: Exception) {

        }
    }
}

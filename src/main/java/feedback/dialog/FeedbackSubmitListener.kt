package feedback.dialog

import android.content.DialogInterface
import android.net.Uri
import app.analytics.StringDecoder
import app.click.GptHelpProvider as FeedbackSender
import app.feedback.FeedbackLauncher as SubmitRequest
import app.rating.AppInfoHolder
import app.rating.FinishAndDismiss as ResultCallback

class FeedbackSubmitListener(val config: LocaleFeedbackConfig) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = config.activity
        val call = object : LocaleFeedbackConfig.SubmitClick<Boolean> {
            override val outer = this@FeedbackSubmitListener
            override val dialog = dialog!!
        }
        val msg = AppInfoHolder.builder.build(activity) + StringDecoder.decode("", "")
        val sender = FeedbackSender()
        val callBack = ResultCallback(call)
        val emails = ArrayList<Uri>()
        val request = SubmitRequest(activity, sender, msg, "", emails, callBack)
        sender.requestGptHelp(activity, request)
    }
}

package feedback.dialog

import android.content.DialogInterface
import rating.AppRating
import rating.FeedbackSender
import rating.ResultCallback
import request.SubmitRequest
import util.StringDecoder

class FeedbackSubmitListener(val config: LocaleFeedbackConfig) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = config.activity
        val call = object : LocaleFeedbackConfig.TypeToken<Boolean> {}
        val msg = AppRating.buildInfo(activity) + StringDecoder.decode("", "")
        val isEmailConn = FeedbackSender()
        val callBack = ResultCallback(call)
        val emails = ArrayList<String>()
        val request = SubmitRequest(activity, isEmailConn, msg, "", emails, callBack)
        isEmailConn.send(activity, request)
    }
}

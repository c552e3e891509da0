/*
 * Debounces clicks on the feedback submit action and, when a click is accepted, checks the
 * activity's problem text and detail field before sending the combined text to a help provider. A
 * click within one second of the last accepted one does nothing. An empty problem text shows a
 * toast, and an empty detail field shows a success dialog instead. Otherwise a FeedbackLauncher is
 * built with the combined text, no reasons and no attachments, and passed to
 * GptHelpProvider.requestGptHelp.
 */
package app.feedback

import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.StringDecoder
import app.click.FeedbackDismissListener
import app.click.FeedbackFlagSetter
import app.click.GptHelpProvider
import app.rating.ToastHelper
import feedback.dialog.FeedbackSuccessDialog
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.FBActivity
import java.util.Calendar

abstract class DebouncedClickListener(
) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View?) {
        val currentTimestamp: Long = Calendar.getInstance().getTimeInMillis()
        // Math.abs measures the gap in either direction, so a clock set backwards is handled too.
        // For example, with the last click at 5000 ms, a click at 5800 gives 800, which is not
        // above 1000, so it is ignored; a click at 6100 is accepted.
        if (Math.abs(currentTimestamp - lastClickTime) > 1000L) {
            // The timestamp only moves on accepted clicks, so rapid taps cannot keep pushing the
            // window forward.
            lastClickTime = currentTimestamp
            // Every concrete subclass has to be FBActivity.SubmitClickListener; any other subclass
            // throws ClassCastException here.
            val activity = (this as FBActivity.SubmitClickListener).activity
            if (TextUtils.isEmpty(activity.detailText)) {
                ToastHelper().showToast(activity, activity.getString(R.string.problem_empty_error))
                return
            }
            if (TextUtils.isEmpty(activity.findViewById<AppCompatEditText>(R.id.et_detail).getText().toString())) {
                val dialog = FeedbackSuccessDialog.Factory.create(activity)
                dialog.setOnDismissListener(FeedbackDismissListener(activity))
                dialog.show()
                return
            }
            // Joins two decoded prefixes, the problem text, a newline and the current detail field
            // text into one string.
            val feedbackContent = (StringDecoder.decodeToUtf8(
                "",
                ""
            )
                    + activity.detailText + "\n"
                    + StringDecoder.decodeToUtf8(
                "",
                ""
            )
                    + activity.findViewById<AppCompatEditText>(R.id.et_detail).getText())
            val provider = GptHelpProvider()
            provider.requestGptHelp(
                activity,
                FeedbackLauncher(
                    activity, provider, feedbackContent,
                    "",
                    ArrayList<Uri>(), FeedbackFlagSetter(activity)
                )
            )
        }
    }
}

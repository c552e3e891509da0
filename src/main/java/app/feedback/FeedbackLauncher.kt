/*
 * Gathers attachments for a feedback email on a background thread, then hands off to
 * FeedbackEmailSender on the UI thread. sendFeedback writes optional log content to a file and
 * copies it to an attachment path. If the copy is non-empty, it is exposed through a FileProvider
 * URI and added to a copy of the caller's URIs when FeedbackAttachments.canAttach allows. Write or
 * copy failures are logged, and the email still goes out without the log.
 */
package app.feedback

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import androidx.core.content.FileProvider
import common.FeedbackAttachments
import listener.FeedbackSenderBase
import java.io.File
import kotlin.concurrent.thread

class FeedbackLauncher(
    private val activity: Activity,
    private val feedbackListener: FeedbackSenderBase,
    private val feedbackContent: String,
    private val selectedReasons: String,
    private val attachmentUris: ArrayList<Uri>,
    private val endListener: () -> Unit
) {

    fun sendFeedback(
        feedbackEmail: String,
        appName: String,
        logContent: String,
        logFilePlusPath: String
    ) {
        // A copy, so adding the log URI never changes the list given to the constructor.
        val resultUriList = ArrayList(attachmentUris)
        thread {
            var mAttachLogFile: File?
            var mAttachLogFileUri: Uri? = null
            // The log is written only when logContent is non-empty; the copy below still runs with
            // whatever is already at logFilePlusPath.
            if (!TextUtils.isEmpty(logContent)) {
                try {
                    FeedbackAttachments.writeLog(logContent, logFilePlusPath)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            try {
                val fullFileName = FeedbackAttachments.getAttachmentPath(activity)
                LogWriter.copy(logFilePlusPath, fullFileName)
                mAttachLogFile = File(fullFileName)
                // A missing or zero-length copy is not attached.
                if (mAttachLogFile.exists() && mAttachLogFile.length() > 0) {
                    // FileProvider.getUriForFile throws IllegalArgumentException if no provider
                    // with this authority is declared; the outer catch then skips the attachment.
                    val authority = activity.applicationInfo.packageName + ".fb.fileprovider"
                    val exists = mAttachLogFile.exists()
                    if (exists) {
                        mAttachLogFileUri = if (exists) {
                            FileProvider.getUriForFile(FbFileProvider.getStorageContext(activity), authority, mAttachLogFile)
                        } else {
                            Uri.fromFile(mAttachLogFile)
                        }
                    }

                    // Passes a limit of 1024 * 1024 * 25 = 26,214,400 bytes to canAttach along
                    // with the URIs already collected.
                    if (mAttachLogFileUri != null && FeedbackAttachments.canAttach(
                            activity,
                            resultUriList,
                            mAttachLogFileUri,
                            1024 * 1024 * 25
                        )
                    ) {
                        resultUriList.add(mAttachLogFileUri)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // The sender starts an activity and shows toasts, so it is posted to the UI thread
            // instead of running on this worker thread.
            activity.runOnUiThread(
                FeedbackEmailSender(
                    feedbackListener,
                    activity,
                    appName,
                    feedbackContent,
                    selectedReasons,
                    feedbackEmail,
                    resultUriList,
                    endListener
                )
            )
        }
    }

}

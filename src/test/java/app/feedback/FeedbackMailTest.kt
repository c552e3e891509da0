/*
 * Robolectric tests of the feedback mail. requestGptHelp runs a FeedbackLauncher with the problem
 * text, and send idles the main looper until the launcher's end callback fires. The first test
 * writes one log file and checks the started send-multiple intent: request code, subject, body
 * start and device fields. It also checks that the single stream is a FileProvider uri for a zip
 * holding that log and app_info.txt. The second makes activity resolution strict, so no mail app
 * answers, and checks the failure toast.
 */
package app.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import common.FeedbackAttachments
import app.click.GptHelpProvider
import app.log.LogConfig
import app.log.LogManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import remote.control.ac.air.conditioner.universal.R
import java.io.File
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class FeedbackMailTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The log folder lives under the feedback storage context's files directory, where the log
     * config below points.
     */
    private val logDir = File(FbFileProvider.getStorageContext(activity).filesDir, "log")

    // FileProvider keeps the first roots it sees for good, so only one test may attach a file
    private fun send(logPath: String?) {
        // LogManager.config chooses the log folder to collect; null clears it, as in the no-mail
        // test.
        LogManager.config = logPath?.let { LogConfig().apply { logSubDir = it } }
        var ended = false
        val provider = GptHelpProvider()
        // The problem text reaches the mail body unchanged, followed by a blank line; the end
        // callback only sets ended.
        provider.requestGptHelp(activity, FeedbackLauncher(activity, provider, "Other\nIt stops", "", ArrayList()) { ended = true })
        while (!ended) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun mailCarriesProblemDetailsDeviceInfoAndTheLogs() {
        // A file at log/mainP/log_1_1 becomes the zip entry mainP/log_1_1, its path relative to
        // the log folder.
        File(logDir, "mainP").mkdirs()
        File(logDir, "mainP/log_1_1").writeText("record")
        send(logDir.path + "/")
        val intent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(171, intent.requestCode)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.intent.action)
        assertEquals(activity.getString(R.string.fb_feedback_email_title, activity.getString(R.string.ac_remote_gpt)), intent.intent.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = intent.intent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.startsWith("Other\nIt stops\n\n" + activity.getString(R.string.fb_mail_text) + "(App v"))
        assertTrue(body, body.contains(", Model ") && body.contains(", OS v"))
        val uri = intent.intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals(activity.packageName + ".fb.fileprovider", uri.authority)
        // The uri's last segment must be the name of the zip at the attachment path, which is then
        // opened to list its entries.
        val zipFile = File(FeedbackAttachments.getAttachmentPath(activity))
        assertEquals(zipFile.name, uri.lastPathSegment)
        val names = ZipInputStream(zipFile.inputStream()).use { zip ->
            generateSequence { zip.nextEntry?.name }.toSet()
        }
        assertEquals(setOf("mainP/log_1_1", "app_info.txt"), names)
    }

    @Test
    fun noMailAppShowsTheFailureToast() {
        // With strict resolution no activity answers ACTION_SEND_MULTIPLE, so starting the mail
        // fails and the failure toast is expected.
        shadowOf(activity.application).checkActivities(true)
        send(null)
        assertEquals(activity.getString(R.string.feedback_sending_failed), ShadowToast.getTextOfLatestToast())
    }
}

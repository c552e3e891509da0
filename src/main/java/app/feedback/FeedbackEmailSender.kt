/*
 * Builds a feedback email body and starts a mail app with it; this is a Runnable meant to run on
 * the UI thread. The body is the feedback content and a localized mail line, followed by a
 * parenthesised device summary: app version flag, model, OS release, screen size, locale,
 * time-zone name, optional reasons and an install-source marker. A SEND_MULTIPLE intent with the
 * recipient, subject, body and attachments goes to Gmail if it is installed, otherwise to the
 * stock email app, otherwise to no fixed package. If starting it throws, the intent is retried
 * once without a package, and endListener is called at the end.
 */
package app.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import listener.FeedbackSenderBase
import remote.control.ac.air.conditioner.universal.R
import java.util.Properties
import java.util.TimeZone

internal class FeedbackEmailSender(
    private val feedbackListener: FeedbackSenderBase,
    private val context: Activity,
    private val appName: String,
    private val feedbackContent: String,
    private val selectedReasons: String,
    private val feedbackEmail: String,
    private val resultUriList: java.util.ArrayList<Uri>,
    private val endListener: () -> Unit,
) : Runnable {
    override fun run() {
        val body = StringBuilder(feedbackContent)
        body.append("\n\n").append(context.getString(R.string.fb_mail_text))
        // Set only when config.properties has a "version" key, as "v" + versionName + that
        // property; for example, versionName 2.1 and property 5 give "v2.15". Any exception or
        // error while reading the asset or the package info gives an empty flag.
        val appFlag = try {
            val properties = Properties()
            context.assets.open("config.properties").use { properties.load(it) }
            if (properties.containsKey("version")) {
                "v" + context.packageManager.getPackageInfo(context.packageName, 0).versionName + properties.getProperty(
                    "version"
                )
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } catch (e: Error) {
            e.printStackTrace()
            ""
        }
        body
            .append("(App " + appFlag)
            .append(", Model " + Build.MODEL)
            .append(", OS v" + Build.VERSION.RELEASE)
            .append(", Screen ")
            .append(context.resources.displayMetrics.widthPixels.toString() + "x" + context.resources.displayMetrics.heightPixels.toString())
            .append(", ")
            .append(context.resources.configuration.locale.let { "${it.language} _ ${it.country}" })
            .append(", ")
            .append(TimeZone.getDefault().getDisplayName(false, 0))
        // Reasons are added only when non-empty, so the summary never holds an empty ", " field.
        if (!TextUtils.isEmpty(selectedReasons)) {
            body.append(", ").append(selectedReasons)
        }
        // Adds "G1" when the installer package is one of the two listed stores and "G0" otherwise,
        // including when the installer is null or the lookup throws.
        body.append(", ").append("G" + (try {
            val installerPackages = arrayListOf("com.android.vending", "com.google.android.feedback")
            (context.packageManager.getInstallerPackageName(context.packageName)?.let {
                installerPackages.contains(
                    it
                )
            } == true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }).let { if (it) "1" else "0" }).append(")")
        val mailTitle = context.getString(R.string.fb_feedback_email_title, appName)
        try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "application/octet-stream"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
            intent.putExtra(Intent.EXTRA_SUBJECT, mailTitle)
            intent.putExtra(Intent.EXTRA_TEXT, body.toString())
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, resultUriList)
            // A non-null launch intent counts as installed; any throwable counts as not installed.
            val setGMailPackage = try {
                context.packageManager.getLaunchIntentForPackage("com.google.android.gm") != null
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            if (setGMailPackage) {
                intent.setPackage("com.google.android.gm")
            } else {
                val setSystemMailPackage = try {
                    context.packageManager.getLaunchIntentForPackage("com.android.email") != null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
                if (setSystemMailPackage) {
                    intent.setPackage("com.android.email")
                }
            }
            // Request code 171 identifies this result in the activity's onActivityResult.
            context.startActivityForResult(intent, 171)
        } catch (e1: Exception) {
            e1.printStackTrace()
            // Fallback: the same intent without setPackage, so the system may resolve any handler
            // when the pinned app could not be started.
            try {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "application/octet-stream"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
                intent.putExtra(Intent.EXTRA_SUBJECT, mailTitle)
                intent.putExtra(Intent.EXTRA_TEXT, body.toString())
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, resultUriList)
                context.startActivityForResult(intent, 171)
            } catch (e2: Exception) {
                // Only a missing handler (ActivityNotFoundException) shows a toast; other failures
                // are only logged.
                if (e2 is android.content.ActivityNotFoundException) Toast.makeText(
                    context, context.getString(R.string.feedback_sending_failed), Toast.LENGTH_SHORT
                ).show()
                e2.printStackTrace()
            } catch (e2: Error) {
                e2.printStackTrace()
            }
        } catch (e: Error) {
            e.printStackTrace()
        }
        // Called once the send attempt has ended, whether or not an app was started.
        endListener()
    }
}

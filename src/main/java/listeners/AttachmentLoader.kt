package listeners

import android.net.Uri
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

/** Off the main thread: do the photos, with [uri] added, stay within the 20 MB the feedback mail takes? The answer goes to [callback] on the main thread. */
class AttachmentLoader(
    private val activity: FeedbackActivity,
    private val list: ArrayList<Uri>,
    private val uri: Uri,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // All photos are measured again each time; an unreadable one counts as zero bytes.
        val total = (list + uri).sumOf { size(it) }
        // 20 MB is 20,971,520 bytes; a total of exactly that still fits.
        val fits = total <= 20L * 1024 * 1024
        activity.runOnUiThread { callback(fits) }
    }

    private fun size(uri: Uri): Long = try {
        activity.contentResolver.openAssetFileDescriptor(uri, "r")?.use { maxOf(it.length, 0L) } ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}

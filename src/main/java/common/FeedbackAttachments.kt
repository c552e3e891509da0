package common

import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import java.io.File

/** The feedback e-mail's attachment helpers: the app info note, the log archive's path, the size limit. */
object FeedbackAttachments {

    /** Writes [content] into the info file of the log folder [dir] (none: nothing), so that it goes out with the logs. */
    @JvmStatic
    fun writeLog(content: String, dir: String) {
        // An empty folder path writes nothing.
        if (dir.isEmpty()) return
        File(dir).mkdirs()
        // Replaces any earlier info file.
        File(dir, "app_info.txt").writeText(content)
    }

    /** Where the log archive for the e-mail is written: the storage context's cache. */
    @JvmStatic
    fun getAttachmentPath(activity: Activity): String =
        FbFileProvider.getStorageContext(activity).cacheDir.absolutePath + "/fb_log/log.zip"

    /** Whether [uri] may join [uris]: true while their sizes together stay within [maxBytes]. */
    @JvmStatic
    fun canAttach(activity: Activity, uris: ArrayList<Uri>, uri: Uri, maxBytes: Int): Boolean {
        var total = 0L
        // The new uri is counted together with those already chosen.
        for (item in uris + uri) {
            total += try {
                activity.contentResolver.query(item, arrayOf(OpenableColumns.SIZE), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getLong(0) else 0L } ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }
        // Exactly maxBytes still passes: 1,000 + 2,000 + 500 against 3,500 gives true.
        return total <= maxBytes
    }
}

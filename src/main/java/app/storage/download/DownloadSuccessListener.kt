/*
 * Success callback for a storage download. It copies the file given at construction into the cache
 * directory under the child name, logs, and reports success to the optional listener. The snapshot
 * argument is not read.
 */
package app.storage.download

import ads.utils.LogBridge
import android.content.Context
import app.analytics.StringDecoder
import app.rating.FileCopier
import app.rating.FileDirs
import com.google.android.gms.tasks.OnSuccessListener
import java.io.File

class DownloadSuccessListener(
    private val context: Context,
    private val downloadedFile: File,
    private val childName: String,
    private val listener: RemoteLoader.ProgressListener?
) : OnSuccessListener<com.google.firebase.storage.FileDownloadTask.TaskSnapshot> {

    override fun onSuccess(state: com.google.firebase.storage.FileDownloadTask.TaskSnapshot) {
        val sourceFile = downloadedFile

        try {
            val outFile = File(FileDirs.getCacheDirPath(context), childName)
            FileCopier.copyFile(sourceFile, outFile)
            val msg = "${StringDecoder.decode("", "")}$childName${StringDecoder.decode("", "")}"
            LogBridge.logCommon(msg)
            listener?.onFinished(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            listener?.onFinished(false)
            val errorMsg = "${StringDecoder.decode("", "")}$childName${StringDecoder.decode("", "")}${ex.message}"
            LogBridge.logCommon(errorMsg)
        }
    }
}

/*
 * Downloads named files from cloud storage into a given cache file, with a 15-second timer that
 * cancels a matching active task and reports failure. startDownload builds the storage path,
 * starts getFile, and keeps the task. It attaches listeners that stop the timer on either outcome
 * and then copy, log and report through a ProgressListener. The canceled flag stops new attempts,
 * which also ends the retry loop driven by FileDownloadTask. A process-wide instance is kept in
 * the companion.
 */
package app.storage.download

import ads.utils.LogBridge
import android.content.Context
import app.analytics.StringDecoder
import app.download.FileDownloader
import app.model.JsonBundle
import app.model.ParcelInfo
import app.rating.FileDirs
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Description : class file for download
 */
class RemoteLoader {

    /**
     * Bundles keyed by the pack's firstText. deleteCache drops an entry only when its directory
     * existed.
     */
    val dataCache = HashMap<String, JsonBundle>()
    private val fileHash = HashMap<String, Any>()
    var canceled = false
    var fromCache = false
    var callback: LoadCallback? = null
    var mDownloadTask: com.google.firebase.storage.FileDownloadTask? = null
    var mDownloader: FileDownloader? = null

    fun deleteCache(context: Context, packInfo: ParcelInfo) {
        val dir = File(FileDirs.getCacheDirPath(context) + File.separator + packInfo.firstText + StringDecoder.decode("", ""))
        // The map entry is removed whenever the directory existed, whatever File.delete returns.
        if (dir.exists()) {
            dir.delete()
            dataCache.remove(packInfo.firstText)
        }
    }

    fun startDownload(context: Context, cacheFile: File, downloadName: String, listener: ProgressListener?) {
        try {
            // Once canceled, calls return silently without telling the listener.
            if (canceled) {
                return
            }
            LogBridge.logCommon("${StringDecoder.decode("", "")}$downloadName ")
            val storageRef = FirebaseStorage.getInstance(StringDecoder.decode("", "")).reference
            val childPath = StringDecoder.decode("", "") + downloadName + StringDecoder.decode("", "")
            val mediaRef = storageRef.child(childPath)
            val task = mediaRef.getFile(cacheFile)
            this@RemoteLoader.mDownloadTask = task

            // This runs on a non-daemon timer thread. Success or failure of the task cancels it;
            // otherwise CancelTimerTask runs after 15000 ms.
            val timer = Timer(StringDecoder.decode("", ""), false)
            timer.schedule(
                CancelTimerTask(mediaRef, downloadName, listener),
                15000L
            )

            mDownloadTask?.let { downloadTask ->
                downloadTask.addOnSuccessListener { timer.cancel() }
                downloadTask.addOnFailureListener { timer.cancel() }
                downloadTask.addOnSuccessListener(DownloadSuccessListener(context, cacheFile, downloadName, listener))
                downloadTask.addOnFailureListener(DownloadFailureListener(downloadName, listener))
                downloadTask.addOnProgressListener(DownloadProgressListener(listener))
            }

        } catch (e: Exception) {
            // Exceptions from building the reference or starting the task are reported as a failed
            // finish.
            e.printStackTrace()
            LogBridge.logCommon(
                "${StringDecoder.decode("", "")}$downloadName${StringDecoder.decode("", "")}${e.message}"
            )
            listener?.onFinished(false)
        }
    }


    interface ProgressListener {
        fun onProgress(downloadCount: Long, totalCount: Long)
        fun onFinished(isSuccess: Boolean)
    }

    interface LoadCallback {
        fun onProgress(percentage: Int)
        fun onLoaded(json: JsonBundle?)
        fun onFailed()
    }

    companion object {
        @JvmField
        var INSTANCE: RemoteLoader? = null

        /**
         * The instance is created on the first call and kept in a public mutable field, which
         * other code may replace or clear.
         */
        @JvmStatic
        fun getInstance(): RemoteLoader = INSTANCE ?: RemoteLoader().also { INSTANCE = it }
    }

    /**
     * Cancels a download of the same file that is still running when the timeout fires.
     */
    class CancelTimerTask(val reference: StorageReference, val childName: String, private val listener: ProgressListener?) :
        TimerTask() {
        /**
         * Only the last path segment of each active task is compared with that of the reference,
         * so files with the same name in different folders match too. For example, a/b/x.zip and
         * c/x.zip both reduce to x.zip.
         */
        override fun run() {
            val storageRef = FirebaseStorage.getInstance().reference
            val inProgressTasks = storageRef.activeDownloadTasks

            for (task in inProgressTasks) {
                var pathTask = task.snapshot.storage.path
                val tempIndex = pathTask.lastIndexOf('/')

                if (tempIndex != -1) {
                    pathTask = pathTask.substring(tempIndex + 1)
                }

                var pathRef = reference.path
                val tempIndex2 = pathRef.lastIndexOf('/')

                if (tempIndex2 != -1) {
                    pathRef = pathRef.substring(tempIndex2 + 1)
                }
                // Every match is canceled and reports false, so several matches give several
                // onFinished(false) calls.
                if (pathTask.isNotEmpty() && pathTask == pathRef) {
                    task.cancel()
                    LogBridge.logCommon("${StringDecoder.decode("", "")}$childName${StringDecoder.decode("", "")}${System.currentTimeMillis()}")
                    listener?.onFinished(false)
                }
            }
        }
    }
}

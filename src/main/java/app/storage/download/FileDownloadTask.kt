/*
 * Listener for a FileDownloader transfer. It forwards progress to the optional ProgressListener;
 * on completion it copies the file into the cache directory under fileName, logs, and reports
 * success. A transfer failure or a copy failure is logged and handed back to
 * RemoteLoader.startDownload, which retries through storage with the same name and listener. This
 * class never reports false itself; only that retry path can.
 */
package app.storage.download

import ads.utils.LogBridge
import android.content.Context
import app.analytics.StringDecoder
import analytics.Analytics
import app.rating.FileCopier
import app.rating.FileDirs
import app.util.DownloadListenerAdapter
import java.io.File

class FileDownloadTask(
        private val context: Context,
        private val file: File,
        private val fileName: String,
        private val listener: RemoteLoader.ProgressListener?,
        private val manager: RemoteLoader
) : DownloadListenerAdapter() {
    override fun onProgress(downloaded: Long, total: Long) {
        if (listener != null) {
            listener.onProgress(downloaded, total)
        }
    }

    override fun onFailure(cause: Throwable) {
        Analytics.logEvent(context, StringDecoder.decode("", ""), "${cause.message}${StringDecoder.decode("", "")}$fileName")
        LogBridge.logCommon("${StringDecoder.decode("", "")}$fileName${StringDecoder.decode("", "")}${cause.message}")
        // The retry goes through storage, not the URL downloader, and startDownload returns
        // without reporting anything once the loader is canceled.
        manager.startDownload(context, file, fileName, listener)
    }

    override fun onDownloaded(file: File) {
        try {
            // Inside this method, file is the parameter, which shadows the property. The copy
            // source and any retry target are therefore the file just downloaded.
            FileCopier.copyFile(file, File(FileDirs.getCacheDirPath(context), this.fileName))
            Analytics.logEvent(this.context, StringDecoder.decode("", ""), this.fileName)
            LogBridge.logCommon("${StringDecoder.decode("", "")}${this.fileName}${StringDecoder.decode("", "")}")

            if (listener != null) {
                this.listener.onFinished(true)
            }
        } catch (e: Exception) {
            LogBridge.logCommon("${StringDecoder.decode("", "")}$fileName${StringDecoder.decode("", "")}${e.message}")
            Analytics.logEvent(this.context, StringDecoder.decode("", ""), "${e.message+StringDecoder.decode("", "")+ fileName}")

            // The retry writes the storage download into the file passed to this method.
            manager.startDownload(context, file, fileName, listener)
        }
    }
}

package app.util

import app.download.DownloadListener
import java.io.File

/**
 * Adapter of the downloader's listener: a finished file arrives as [onDownloaded], an error as [onFailure].
 */
abstract class DownloadListenerAdapter : DownloadListener {
    /**
     * Start and progress are dropped; subclasses only see completion and error.
     */
    override fun onStart() {}

    override fun onProgress(downloadedBytes: Long, totalBytes: Long) {}

    override fun onComplete(file: File) = onDownloaded(file)

    override fun onError(tr: Throwable) = onFailure(tr)

    abstract fun onDownloaded(file: File)

    abstract fun onFailure(cause: Throwable)
}

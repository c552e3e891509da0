/*
 * Runnable that downloads by URL through FileDownloader instead of storage. It logs an analytics
 * event and stores the downloader on the RemoteLoader. It then points the downloader at the cache
 * file and URL and attaches a FileDownloadTask as its listener before running it.
 */
package app.storage.download

import android.content.Context
import app.analytics.StringDecoder
import app.download.FileDownloader
import analytics.Analytics
import java.io.File

class DownloadTask(
    private val context: Context,
    private val name: String,
    private val manager: RemoteLoader,
    private val cacheFile: File,
    private val downloadUrl: String,
    listener: LoadTask?
) : Runnable {

    private val listener: RemoteLoader.ProgressListener? = listener

    override fun run() {
        Analytics.logEvent(this.context, StringDecoder.decode("", ""), this.name)
        val downloader = FileDownloader()
        this.manager.mDownloader = downloader
        downloader.file = this.cacheFile
        downloader.url = this.downloadUrl
        downloader.listener = FileDownloadTask(
            this.context,
            this.cacheFile,
            this.name,
            this.listener,
            this.manager
        )
        // run is called directly, so the transfer happens on whatever thread executes this task.
        downloader.run()
    }
}

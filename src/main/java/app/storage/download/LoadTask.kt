/*
 * ProgressListener that turns byte counts into a percentage for the RemoteLoader callback. On
 * success it stores the version in CacheStore under the name and starts a DownloadRunnable on a
 * new thread; on failure it tells the callback.
 */
package app.storage.download

import android.content.Context
import app.model.ParcelInfo
import app.prefs.CacheStore
import app.tasks.DownloadRunnable
import java.io.File

class LoadTask(
    private val context: Context,
    private val name: String,
    private val version: Int,
    private val manager: RemoteLoader,
    private val cacheFile: File,
    private val packInfo: ParcelInfo
) : RemoteLoader.ProgressListener {
    override fun onProgress(downloadCount: Long, totalCount: Long) {
        // Counts above the total and non-positive totals are dropped, which also avoids a division
        // by zero. For example, 512 of 2048 bytes gives 25.
        if (downloadCount > totalCount || totalCount <= 0) {
            return
        }
        val percent = (downloadCount * 100 / totalCount).toInt()
        manager.callback?.onProgress(percent)
    }

    override fun onFinished(isSuccess: Boolean) {
        if (isSuccess) {
            CacheStore.putInt(context, name, version)
            Thread(DownloadRunnable(packInfo, manager, cacheFile, 1)).start()
        } else {
            manager.callback?.onFailed()
        }
    }
}

package runner

import android.content.Context
import app.model.ParcelInfo
import app.storage.download.RemoteLoader

/**
 * Run when the test screen closes: stops the brand's running download and lets go of the screen's callback;
 * a file whose load did not finish is deleted.
 */
class FinishTask(
    private val loader: RemoteLoader,
    private val brand: ParcelInfo,
    private val context: Context,
    private val kind: Int
) : Runnable {
    override fun run() {
        loader.mDownloadTask?.cancel()
        loader.mDownloader?.listener = null
        // Clearing both callbacks stops the loader from reaching the closed screen.
        loader.callback = null
        // Only a brand whose data reached dataCache keeps its file.
        if (!loader.dataCache.containsKey(brand.firstText)) {
            loader.deleteCache(context, brand)
        }
    }
}

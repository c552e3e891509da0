/*
 * Failure callback for a storage download. It logs the child name with the exception message and
 * reports an unsuccessful finish to the optional listener.
 */
package app.storage.download

import ads.utils.LogBridge
import app.analytics.StringDecoder
import com.google.android.gms.tasks.OnFailureListener

class DownloadFailureListener(
    private val childName: String,
    private val listener: RemoteLoader.ProgressListener?
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        LogBridge.logCommon("${StringDecoder.decode("", "")}$childName${StringDecoder.decode("", "")}${exception.message}")
        listener?.onFinished(false)
    }
}

/*
 * Forwards each storage download progress snapshot to the optional ProgressListener as transferred
 * and total byte counts; with no listener nothing happens.
 */
package app.storage.download

import com.google.firebase.storage.OnProgressListener

class DownloadProgressListener(private val listener: RemoteLoader.ProgressListener?) :
    OnProgressListener<com.google.firebase.storage.FileDownloadTask.TaskSnapshot> {

    override fun onProgress(state: com.google.firebase.storage.FileDownloadTask.TaskSnapshot) {
        listener?.run {
            onProgress(state.bytesTransferred, state.totalByteCount)
        }
    }
}

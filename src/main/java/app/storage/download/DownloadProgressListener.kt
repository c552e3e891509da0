package app.storage.download

import com.google.firebase.storage.OnProgressListener

class DownloadProgressListener(private val listener: RemoteLoader.ProgressListener?) :
    OnProgressListener<app.storage.download.FileDownloadTask.TaskSnapshot> {

    override fun onProgress(state: app.storage.download.FileDownloadTask.TaskSnapshot) {
        listener?.run {
            onProgress(state.bytesTransferred, state.totalByteCount)
        }
    }
}

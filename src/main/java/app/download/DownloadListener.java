/*
 * Download lifecycle callbacks, each delivered on the main thread by a notifier.
 */
package app.download;

import java.io.File;

public interface DownloadListener {
    void onStart();
    void onProgress(long downloadedBytes, long totalBytes);
    void onComplete(File file);
    void onError(Throwable tr);
}

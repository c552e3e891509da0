/*
 * Carries a byte count from the worker thread to whatever listener is set when it runs on the main
 * thread. Unlike completion or error, it leaves the active map untouched.
 */
package app.download;

public final class ProgressNotifier implements Runnable {
    public final Downloader downloader;
    public final long downloadedBytes;
    public final long totalBytes;

    public ProgressNotifier(Downloader downloader, long downloadedBytes, long totalBytes) {
        this.downloader = downloader;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        final DownloadListener listener = downloader.listener;
        if (listener == null) return;
        listener.onProgress(downloadedBytes, totalBytes);
    }
}

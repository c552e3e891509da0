/*
 * Tells the current listener a download began; it is posted before the transfer starts, so it runs
 * ahead of any progress callback.
 */
package app.download;

public final class StartNotifier implements Runnable {
    public final Downloader downloader;

    public StartNotifier(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        final DownloadListener listener = downloader.listener;
        if (listener == null) return;
        listener.onStart();
    }
}

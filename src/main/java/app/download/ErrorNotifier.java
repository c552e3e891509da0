/*
 * Runs on the main thread after a failed download. It drops the task from the active map, then
 * passes the throwable to whatever listener is set at that moment.
 */
package app.download;

public final class ErrorNotifier implements Runnable {
    public final Downloader downloader;
    public final Throwable error;

    public ErrorNotifier(Downloader downloader, Throwable error) {
        this.downloader = downloader;
        this.error = error;
    }

    @Override
    public final void run() {
        final DownloadListener listener = downloader.listener;
        // Done on the main thread, with or without a listener.
        Downloader.activeTasks.remove(downloader);
        if (listener == null) return;
        listener.onError(error);
    }
}

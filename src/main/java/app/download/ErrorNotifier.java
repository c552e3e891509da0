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
        if (listener == null) return;
        listener.onError(error);
        // Done on the main thread after the error callback; with no listener the task stays in the
        // map.
        Downloader.activeTasks.remove(downloader);
    }
}

package app.download;

import java.io.File;

public final class CompleteNotifier implements Runnable {
    public final Downloader downloader;
    public final File file;

    public CompleteNotifier(Downloader downloader, File file) {
        this.downloader = downloader;
        this.file = file;
    }

    @Override
    public final void run() {
        final DownloadListener listener = downloader.listener;
        // The task leaves the active map here or on error, whether or not a listener is still set.
        Downloader.activeTasks.remove(downloader);
        if (listener == null) return;
        listener.onComplete(file);
    }
}

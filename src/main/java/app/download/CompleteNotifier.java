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
        if (listener == null) return;
        listener.onComplete(file);
        // The task leaves the active map only here and on error, and only when a listener is still
        // set.
        Downloader.activeTasks.remove(downloader);
    }
}

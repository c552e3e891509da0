/*
 * Runs one download on whatever thread calls run, registers it in the shared task map, and sends
 * events to the main thread through a Handler. Subclasses supply download(). Any throwable from
 * setup or from download() becomes an error notification, or a direct removal from the map when no
 * listener is set.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class Downloader implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String url;
    public File file;
    public DownloadListener listener;
    /**
     * Shared and synchronized: written here on the worker thread and cleared from main-thread
     * notifiers.
     */
    public static final Map<Downloader, File> activeTasks = Collections.synchronizedMap(new HashMap<>());

    public abstract void download(File file, String url) throws Exception;

    @Override
    public final void run() {
        Handler handler = this.handler;
        try {
            File file = this.file;
            // The task is registered before any notifier is posted, so the remove in a notifier
            // always finds the entry already there.
            activeTasks.put(this, file);

            if (listener != null) {
                handler.post(new StartNotifier(this));
            }

            // A target with no parent makes getParentFile return null, and the resulting exception
            // takes the same catch path as a download failure.
            file.getParentFile().mkdirs();
            String url = this.url;
            download(file, url);
        } catch (Throwable e) {
            if (listener != null) {
                handler.post(new ErrorNotifier(this, e));
            } else {
                activeTasks.remove(this);
            }
        }
    }
}

// Stand-in for Firebase Storage (its server can't be had here): copies an object of a bucket folder to
// a local file, reporting progress, success or failure on the main thread; a missing object fails.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadTask {
    static final List<FileDownloadTask> ACTIVE = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    final StorageReference reference;
    private final File source;
    private final File destination;
    private volatile boolean canceled;
    private volatile long transferred;
    private volatile long total = -1;
    private boolean done;
    private Exception failure;

    FileDownloadTask(StorageReference reference, File source, File destination) {
        this.reference = reference;
        this.source = source;
        this.destination = destination;
    }

    void start() {
        synchronized (ACTIVE) {
            ACTIVE.add(this);
        }
        new Thread(this::copy).start();
    }

    private void copy() {
        Exception error = null;
        try {
            // Firebase Storage fails here with a StorageException of code ERROR_OBJECT_NOT_FOUND;
            // this stub fails with a plain FileNotFoundException.
            if (!source.isFile()) throw new FileNotFoundException("Object does not exist at location: " + reference.getPath());
            total = source.length();
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Firebase reports a cancel as a StorageException with code ERROR_CANCELED;
                    // here it is a plain Exception.
                    if (canceled) throw new Exception("The operation was cancelled.");
                    out.write(buffer, 0, n);
                    transferred += n;
                    main.post(() -> {
                        for (OnProgressListener<? super TaskSnapshot> l : copyOf(progressListeners)) l.onProgress(getSnapshot());
                    });
                }
            }
        } catch (Exception e) {
            error = e;
        }
        synchronized (ACTIVE) {
            ACTIVE.remove(this);
        }
        final Exception result = error;
        main.post(() -> finish(result));
    }

    private synchronized void finish(Exception error) {
        done = true;
        failure = error;
        if (error == null) {
            for (OnSuccessListener<? super TaskSnapshot> l : successListeners) l.onSuccess(getSnapshot());
        } else {
            for (OnFailureListener l : failureListeners) l.onFailure(error);
        }
    }

    private synchronized <L> List<L> copyOf(List<L> listeners) {
        return new ArrayList<>(listeners);
    }

    public synchronized FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        successListeners.add(listener);
        if (done && failure == null) main.post(() -> listener.onSuccess(getSnapshot()));
        return this;
    }

    public synchronized FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (done && failure != null) main.post(() -> listener.onFailure(failure));
        return this;
    }

    public synchronized FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    /**
     * Returns true even after the copy has ended, whereas Firebase's cancel returns false for a
     * task that is already complete.
     */
    public boolean cancel() {
        canceled = true;
        return true;
    }

    public TaskSnapshot getSnapshot() {
        return new TaskSnapshot(transferred, total);
    }

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }
}

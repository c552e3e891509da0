// Stand-in for Firebase Storage (its server can't be had here): a path in a bucket folder.
package com.google.firebase.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        String joined = path.isEmpty() ? childPath : path + "/" + childPath;
        return new StorageReference(storage, joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public String getPath() {
        return "/" + path;
    }

    /** Copies the object to the file on a background thread; the callbacks come on the main thread. */
    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask(this, new File(storage.bucketDir, path), destination);
        task.start();
        return task;
    }

    /** The downloads of this path that are still running. */
    public List<FileDownloadTask> getActiveDownloadTasks() {
        List<FileDownloadTask> tasks = new ArrayList<>();
        synchronized (FileDownloadTask.ACTIVE) {
            for (FileDownloadTask task : FileDownloadTask.ACTIVE) {
                if (task.reference.path.equals(path)) tasks.add(task);
            }
        }
        return tasks;
    }
}

// Stand-in for Firebase Storage (its server can't be had here): a download's progress callback.
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}

// Stand-in for Firebase Storage (its server can't be had here): a bucket is a folder on this machine,
// under the folder that the system property "firebase.storage.dir" names.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String ROOT_PROPERTY = "firebase.storage.dir";
    final File bucketDir;

    private FirebaseStorage(File bucketDir) {
        this.bucketDir = bucketDir;
    }

    public static FirebaseStorage getInstance() {
        return getInstance("");
    }

    public static FirebaseStorage getInstance(String bucket) {
        return new FirebaseStorage(new File(System.getProperty(ROOT_PROPERTY, ""), bucket));
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}

// Stand-in for Cloud Storage for Firebase (not served): in-memory bytes per path, one store per running application.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private Application app;

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    synchronized Map<String, byte[]> files() {
        if (app != ActivityThread.currentApplication()) {
            app = ActivityThread.currentApplication();
            files.clear();
        }
        return files;
    }
}

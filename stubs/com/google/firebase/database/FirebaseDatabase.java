// Stand-in for the Firebase Realtime Database (not served): an in-memory tree per running application; its URL is the string resource "firebase_database_url".
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private Application app;
    String url;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        root();
        return new DatabaseReference(this, "");
    }

    /**
     * The tree lives only in memory and is wiped whenever the running application changes, unlike
     * the real database, which keeps its data on the server.
     */
    synchronized Map<String, Object> root() {
        if (app != ActivityThread.currentApplication()) {
            app = ActivityThread.currentApplication();
            root.clear();
            listeners.clear();
            int id = app == null ? 0 : app.getResources().getIdentifier("firebase_database_url", "string", app.getPackageName());
            url = id != 0 ? app.getString(id) : System.getProperty("firebase_database_url", "http://localhost");
        }
        return root;
    }

    synchronized void addListener(Runnable check) {
        root();
        listeners.add(check);
        check.run();
    }

    void changed() {
        List<Runnable> all;
        synchronized (this) { all = new ArrayList<>(listeners); }
        for (Runnable r : all) r.run();
    }
}

// Stand-in for Cloud Firestore (not served): in-memory documents and queries, snapshot listeners, results on the main thread.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document path ("events/e1/participants/p1") to its fields; one store per running application. */
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private Application app;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized TreeMap<String, Map<String, Object>> docs() {
        if (app != ActivityThread.currentApplication()) {
            app = ActivityThread.currentApplication();
            docs.clear();
            listeners.clear();
        }
        return docs;
    }

    /** Runs a read, or the writes of one commit (then the listeners look again); the task completes on the main thread. */
    <T> Task<T> commit(boolean write, Callable<T> work) {
        TaskCompletionSource<T> tcs = new TaskCompletionSource<>();
        try {
            T result;
            synchronized (this) { result = work.call(); }
            post(() -> tcs.setResult(result));
            if (write) notifyListeners();
        } catch (Exception e) {
            post(() -> tcs.setException(e));
        }
        return tcs.getTask();
    }

    /** Registers a listener that delivers now and again whenever what it reads has changed. */
    <T> ListenerRegistration listen(Supplier<T> read, EventListener<T> listener) {
        Object[] last = {new Object()};
        boolean[] removed = {false};
        Runnable check = () -> post(() -> {
            T now;
            synchronized (this) { now = read.get(); }
            if (!removed[0] && !Objects.equals(now, last[0])) {
                last[0] = now;
                listener.onEvent(now, null);
            }
        });
        synchronized (this) { docs(); listeners.add(check); }
        check.run();
        return () -> {
            removed[0] = true;
            synchronized (this) { listeners.remove(check); }
        };
    }

    private void notifyListeners() {
        List<Runnable> all;
        synchronized (this) { all = new ArrayList<>(listeners); }
        for (Runnable r : all) r.run();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

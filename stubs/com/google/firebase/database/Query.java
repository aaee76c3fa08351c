// Stand-in for the Realtime Database's Query (not served): reads a location of the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.firestore.util.CustomClassMapper;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase db;
    final String path;

    Query(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    /** Delivers the value at this location once, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot()));
    }

    /** Delivers the value now and again whenever it changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object[] last = {new Object()};
        db.addListener(() -> new Handler(Looper.getMainLooper()).post(() -> {
            DataSnapshot now = snapshot();
            if (!Objects.equals(now.value, last[0])) {
                last[0] = now.value;
                listener.onDataChange(now);
            }
        }));
        return listener;
    }

    DataSnapshot snapshot() {
        synchronized (db) {
            Object v = db.root();
            for (String k : path.isEmpty() ? new String[0] : path.split("/")) v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
            return new DataSnapshot(CustomClassMapper.serialize(v));
        }
    }
}

// Stand-in for the Realtime Database's DatabaseReference (not served): a location of the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.CustomClassMapper;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    /** Writes a value (beans become maps); null, or an empty map, removes the location. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        Object v = CustomClassMapper.serialize(value);
        synchronized (db) {
            String[] keys = path.split("/");
            Map<String, Object> m = db.root();
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(m.get(keys[i]) instanceof Map)) m.put(keys[i], new LinkedHashMap<String, Object>());
                m = (Map<String, Object>) m.get(keys[i]);
            }
            if (v == null || v instanceof Map && ((Map<?, ?>) v).isEmpty()) m.remove(keys[keys.length - 1]);
            else m.put(keys[keys.length - 1], v);
        }
        db.changed();
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> tcs.setResult(null));
        return tcs.getTask();
    }

    /** The database URL followed by this location's path. */
    @Override
    public String toString() {
        db.root();
        return path.isEmpty() ? db.url : db.url + "/" + path;
    }
}

// Stand-in for Cloud Firestore's DocumentReference (not served): reads and writes one in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.CustomClassMapper;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, path + "/" + name);
    }

    /**
     * Reads come only from the in-memory store and complete on the next main-thread turn, unlike
     * the real get(), which asks the server and can fall back to a cache.
     */
    public Task<DocumentSnapshot> get() {
        return db.commit(false, this::snapshot);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.listen(this::snapshot, listener);
    }

    public Task<Void> set(Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    public Task<Void> set(Object data, SetOptions options) {
        // The write completes without any server, whereas a real write task completes only once
        // the backend acknowledges it.
        return db.commit(true, () -> write(data, options.merge));
    }

    /** Sets each (dot-separated) field path; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return db.commit(true, () -> {
            Map<String, Object> old = db.docs().get(path);
            if (old == null) throw new FirebaseFirestoreException("No document to update: " + path);
            Map<String, Object> doc = copy(old);
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String[] keys = e.getKey().split("\\.");
                Map<String, Object> m = doc;
                for (int i = 0; i < keys.length - 1; i++) {
                    if (!(m.get(keys[i]) instanceof Map)) m.put(keys[i], new LinkedHashMap<String, Object>());
                    m = asMap(m.get(keys[i]));
                }
                m.put(keys[keys.length - 1], CustomClassMapper.serialize(e.getValue()));
            }
            db.docs().put(path, doc);
            return null;
        });
    }

    public Task<Void> delete() {
        return db.commit(true, () -> {
            db.docs().remove(path);
            return null;
        });
    }

    Void write(Object data, boolean merge) {
        Map<String, Object> fields = asMap(CustomClassMapper.serialize(data));
        Map<String, Object> old = db.docs().get(path);
        db.docs().put(path, merge && old != null ? merge(copy(old), fields) : fields);
        return null;
    }

    DocumentSnapshot snapshot() {
        Map<String, Object> data = db.docs().get(path);
        return new DocumentSnapshot(this, data == null ? null : copy(data));
    }

    private static Map<String, Object> merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object old = into.get(e.getKey());
            into.put(e.getKey(), old instanceof Map && e.getValue() instanceof Map ? merge(asMap(old), asMap(e.getValue())) : e.getValue());
        }
        return into;
    }

    static Map<String, Object> copy(Map<String, Object> data) {
        return asMap(CustomClassMapper.serialize(data));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}

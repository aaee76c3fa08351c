// Stand-in for Cloud Firestore's Query (not served): filters the documents of one in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.CustomClassMapper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore db;
    final String path;
    private final List<Object[]> filters;

    Query(FirebaseFirestore db, String path, List<Object[]> filters) {
        this.db = db;
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, "==", value);
    }

    /** Field may be a dotted path into maps, such as "admins.someone". */
    public Query whereGreaterThan(String field, Object value) {
        return where(field, ">", value);
    }

    public Task<QuerySnapshot> get() {
        return db.commit(false, this::snapshot);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(this::snapshot, listener);
    }

    private Query where(String field, String op, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field.split("\\."), op, CustomClassMapper.serialize(value)});
        return new Query(db, path, f);
    }

    /** Matching documents directly in this collection, by id; a range filter orders by its field first. */
    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String[] orderBy = null;
        for (Map.Entry<String, Map<String, Object>> e : db.docs().subMap(path + "/", path + "0").entrySet()) {
            if (e.getKey().indexOf('/', path.length() + 1) >= 0) continue;
            boolean match = true;
            for (Object[] f : filters) {
                Object v = field(e.getValue(), (String[]) f[0]);
                if (f[1].equals(">")) orderBy = (String[]) f[0];
                // Equality uses equals, so a Long field does not match a Double of the same
                // number, whereas Firestore treats 1 and 1.0 as equal.
                match &= f[1].equals("==") ? v != null && v.equals(f[2]) : compare(v, f[2]) > 0;
            }
            if (match) result.add(new QueryDocumentSnapshot(new DocumentReference(db, e.getKey()), DocumentReference.copy(e.getValue())));
        }
        String[] by = orderBy;
        if (by != null) result.sort((a, b) -> compare(field(a.data, by), field(b.data, by)));
        return new QuerySnapshot(result);
    }

    private static Object field(Map<String, Object> data, String[] keys) {
        Object v = data;
        for (String k : keys) v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
        return v;
    }

    /** Numbers compare with numbers and strings with strings; anything else does not match a range. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && b instanceof String || a instanceof Boolean && b instanceof Boolean) return ((Comparable<Object>) a).compareTo(b);
        return Objects.equals(a, b) ? 0 : -1;
    }
}

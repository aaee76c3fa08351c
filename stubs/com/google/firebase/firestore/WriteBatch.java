// Stand-in for Cloud Firestore's WriteBatch (not served): sets and deletes applied together on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.CustomClassMapper;
import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore db;
    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore db) {
        this.db = db;
    }

    public WriteBatch set(DocumentReference ref, Object data) {
        return set(ref, data, SetOptions.OVERWRITE);
    }

    public WriteBatch set(DocumentReference ref, Object data, SetOptions options) {
        Object fields = CustomClassMapper.serialize(data);
        writes.add(() -> ref.write(fields, options.merge));
        return this;
    }

    public WriteBatch delete(DocumentReference ref) {
        writes.add(() -> db.docs().remove(ref.path));
        return this;
    }

    /**
     * Unlike Firestore, which rejects any use of a batch after commit(), this stub keeps its
     * writes and lets commit() run them again.
     */
    public Task<Void> commit() {
        return db.commit(true, () -> {
            for (Runnable w : writes) w.run();
            return null;
        });
    }
}

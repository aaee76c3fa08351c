/*
 * Firestore query success listener that receives the result as an Object, casts it to
 * QuerySnapshot and walks its documents in iteration order, reading each document's id.
 */
package app.ui.util;

import com.dorvarex.common.exceptions.DebugInRelease;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

/**
 * Gathers the id of every document in the received QuerySnapshot into keys, sized up front from the collection.
 */
public final class RemoveUserDataCallback implements OnSuccessListener {
    public final OnSuccessListener callback;

    public RemoveUserDataCallback(OnSuccessListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object object) {
        // The cast throws ClassCastException if this listener is attached to a task whose result
        // is not a QuerySnapshot.
        QuerySnapshot currentEvents = (QuerySnapshot) object;
        ArrayList keys = new ArrayList<>(currentEvents.size());
        Iterator<QueryDocumentSnapshot> iterator = currentEvents.iterator();
        while (true) {
            Iterator<QueryDocumentSnapshot> documentIterator = iterator;
            if (!documentIterator.hasNext()) {
                Timber.d("in remove user data", new Object[0]);
                throw new DebugInRelease();
            } else {
                // Each document adds exactly one entry, and an empty snapshot leaves keys empty.
                keys.add(documentIterator.next().getId());
                continue;
            }
        }
    }
}

/*
 * Given a query result of event documents, rewrites ownerProfilePic on each event whose stored
 * value differs from the new picture URL and logs each rewrite. Each changed event gets its own
 * merge write, and events that already hold the URL get none.
 */
package app.cloud.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.dorvarex.atcloud.database.model.Event;

import java.util.HashMap;
import timber.log.Timber;

public final class EventImageUpdater implements OnSuccessListener {

    /**
     * New picture URL, compared against each event and written where it differs.
     */
    public final String profilePicUrl;

    public EventImageUpdater(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        String profilePicUrl = this.profilePicUrl;
        QuerySnapshot it = (QuerySnapshot) obj;

        for (QueryDocumentSnapshot s : it) {
            // Only rewrite events whose stored owner picture differs
            String currentPic = s.toObject(Event.class).component8();
            // A null stored value always counts as changed; for example, stored "a" with new "b"
            // gives true, while stored "b" with new "b" gives false.
            boolean changed = currentPic == null || !currentPic.equals(profilePicUrl);
            if (changed) {
                HashMap<String, Object> entry = new HashMap<>();
                entry.put("ownerProfilePic", profilePicUrl);
                String id = s.getId();
                CollectionReference events = FirebaseFirestore.getInstance().collection("events");
                DocumentReference event2 = events.document(id);
                // The merge keeps the event's other fields; these writes are not batched, so each
                // one succeeds or fails on its own.
                event2.set(entry, SetOptions.merge());

                Timber.d("Written new account image for event: %s", s.getId());
            }
        }
    }
}

/*
 * Removes a participant from an event once a query for that participant's attendances returns. It
 * deletes each returned attendance under the event's attendances subcollection, then the
 * participant document under its participants subcollection, all in one WriteBatch so the deletes
 * commit together. Only document ids are taken from the query result; the paths are rebuilt from
 * eventKey.
 */
package app.cloud.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.HashSet;
import java.util.Iterator;

public final class EventParticipantRemover implements OnSuccessListener {

    /**
     * Id of the document under events that holds both subcollections.
     */
    public final String eventKey;
    public final String participantKey;

    public EventParticipantRemover(String eventKey, String participantKey) {
        this.eventKey = eventKey;
        this.participantKey = participantKey;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        String eventKey = this.eventKey;
        String participantKey = this.participantKey;
        QuerySnapshot it = (QuerySnapshot) obj;

        // Collect the keys of the participant's attendances
        HashSet<String> keys = new HashSet<>(it.size());
        Iterator<QueryDocumentSnapshot> s = it.iterator();
        while (s.hasNext()) {
            keys.add(s.next().getId());
        }
        WriteBatch batch = FirebaseFirestore.getInstance().batch();

        // Delete every attendance and then the participant in one batch
        for (String key : keys) {
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            CollectionReference events = firestore.collection("events");
            CollectionReference attendances = events.document(eventKey).collection("attendances");
            DocumentReference document = attendances.document(key);
            batch.delete(document);
        }

        FirebaseFirestore companion = FirebaseFirestore.getInstance();
        CollectionReference events = companion.collection("events");

        CollectionReference participants;
        DocumentReference event = events.document(eventKey);
        participants = event.collection("participants");
        DocumentReference participant = participants.document(participantKey);
        // The participant delete is queued after the attendance deletes and is still queued and
        // committed when the query found no attendances.
        batch.delete(participant);
        batch.commit();
    }
}

/*
 * Maps each live query snapshot to a list of ParticipantQueryItem values, pairing every document's
 * Participant with its id, and offers that list to a coroutine producer channel. Listener errors
 * close the channel, and each successful snapshot sends the full current result in query order.
 */
package app.cloud.listeners;

import app.attendance.query.ParticipantQueryItem;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorvarex.atcloud.database.model.Participant;
import kotlinx.coroutines.channels.ProducerScope;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import timber.log.Timber;

public final class ParticipantListListener implements EventListener<QuerySnapshot> {

    public final ProducerScope channel;

    public ParticipantListListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(QuerySnapshot parameter, FirebaseFirestoreException error) {
        if (error != null) {
            this.channel.close(error);
            return;
        }
        // Unlike an error, a null snapshot leaves the channel open and only writes a debug log.
        if (parameter == null) {
            Timber.d("Returned null", new Object[0]);
            return;
        }

        List<DocumentSnapshot> documents = parameter.getDocuments();
        ArrayList participants = new ArrayList(documents.size());
        for (DocumentSnapshot doc : documents) {
            Participant participant = doc.toObject(Participant.class);
            // A document that maps to no Participant throws, so nothing is sent for that snapshot.
            Objects.requireNonNull(participant);
            String str = doc.getId();
            participants.add(new ParticipantQueryItem(participant, str));
        }
        // The list passes through CollectionsKt.toList before it is offered.
        this.channel.offer(CollectionsKt.toList(participants));
    }
}
